/*
 * Describes one table by code, name, short name, floor name, status and type, held as six string
 * fields with plain getters and setters. TableModel declares the same six fields and accessors.
 */
package com.valdatia.nurenabi.omsrestaurant.Model;

public class RoomNoModel {

    /**
     * All fields are package-private strings, so any unset value reads back as null, and code in
     * the same package can assign them directly.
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
