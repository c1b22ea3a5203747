/*
 * Holds one order line for a table: the table's code, name and status, the fields Mode, Vno, Sno
 * and Narration, and an item's PCode, description, quantity and rate. It has no logic, and each
 * field is read and written through its own getter and setter pair.
 */
package com.valdatia.nurenabi.omsrestaurant.Model;

public class InsertOrderInServerModel {

    private String TableCode;
    private String tableName;
    private String tableStatus;
    private String Mode;
    private String Vno;
    private String Sno;
    private String Narration;
    /**
     * Unlike the string fields, these are package-private, so classes in this package can read or
     * change them without the setters. Unset numbers stay 0, while unset strings stay null.
     */
    int id;
    int Qty;
    float Rate;
    private String PCode;
    private String itemDesc;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableStatus() {
        return tableStatus;
    }

    public void setTableStatus(String tableStatus) {
        this.tableStatus = tableStatus;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPCode() {
        return PCode;
    }

    /**
     * The accessors follow the field name PCode, while the parameter is pCode; the assignment
     * reaches the field because the two names differ in case.
     */
    public void setPCode(String pCode) {
        PCode = pCode;
    }

    public String getTableCode() {
        return TableCode;
    }

    public void setTableCode(String tableCode) {
        TableCode = tableCode;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getVno() {
        return Vno;
    }

    public void setVno(String vno) {
        Vno = vno;
    }

    public String getSno() {
        return Sno;
    }

    public void setSno(String sno) {
        Sno = sno;
    }

    public String getNarration() {
        return Narration;
    }

    public void setNarration(String narration) {
        Narration = narration;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public float getRate() {
        return Rate;
    }

    public void setRate(float rate) {
        Rate = rate;
    }
}
