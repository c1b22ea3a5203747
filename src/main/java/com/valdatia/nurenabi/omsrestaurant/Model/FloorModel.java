package com.valdatia.nurenabi.omsrestaurant.Model;

/**
 * One restaurant floor as the server and floorTable hold it.
 */
public class FloorModel {

    /**
     * A plain holder: both fields stay null until set, and nothing here checks them.
     */
    String FloorCode;
    String FloorName;

    public String getFloorCode() {
        return FloorCode;
    }

    public void setFloorCode(String floorCode) {
        FloorCode = floorCode;
    }

    public String getFloorName() {
        return FloorName;
    }

    public void setFloorName(String floorName) {
        FloorName = floorName;
    }
}
