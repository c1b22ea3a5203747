/*
 * Holds one table's code, name, short name, floor name, status and type as strings, with a getter
 * and a setter for each and no validation. RoomNoModel has the identical shape.
 */
package com.valdatia.nurenabi.omsrestaurant.Model;

public class TableModel {

    /**
     * These fields are package-private: unset values stay null, and classes in this package can
     * bypass the setters and assign them directly.
     */
    String TableCode;
    String TableName;
    String TableShortName;
    String FloorName;
    String TableStatus;
    String TableType;

    public String getTableCode() {
        return TableCode;
    }

    public void setTableCode(String tableCode) {
        TableCode = tableCode;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public String getTableShortName() {
        return TableShortName;
    }

    public void setTableShortName(String tableShortName) {
        TableShortName = tableShortName;
    }

    public String getFloorName() {
        return FloorName;
    }

    public void setFloorName(String floorName) {
        FloorName = floorName;
    }

    public String getTableStatus() {
        return TableStatus;
    }

    public void setTableStatus(String tableStatus) {
        TableStatus = tableStatus;
    }

    public String getTableType() {
        return TableType;
    }

    public void setTableType(String tableType) {
        TableType = tableType;
    }
}
