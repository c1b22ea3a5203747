package com.valdatia.nurenabi.omsrestaurant.Model;

/**
 * One hotel floor in the room screen's floor list.
 */
public class RoomModel {

    String FloorCode;
    String FloorName;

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
