/*
 * Carries one row for an occupied table: the table's code and name, a note, the item's Pcode and
 * pDesc, mode, Sno, Vno, quantity and rate. Every field goes through a plain getter and setter
 * with no checks.
 */
package com.valdatia.nurenabi.omsrestaurant.Model;

public class OccupiedTableModel {

    private String Note;
    private String TableCode;
    private String TableName;
    private String Pcode;
    private String pDesc;
    private String mode;
    private String Sno;
    private String Vno;
    /**
     * These are package-private primitives: they default to 0, and classes in the same package can
     * change them without going through setQty or setRate.
     */
    int Qty;
    float Rate;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public String getPcode() {
        return Pcode;
    }

    public void setPcode(String pcode) {
        Pcode = pcode;
    }

    /**
     * The accessor keeps the lowercase p of the field name, so it is getpDesc rather than
     * getPDesc.
     */
    public String getpDesc() {
        return pDesc;
    }

    public void setpDesc(String pDesc) {
        this.pDesc = pDesc;
    }

    public String getVno() {
        return Vno;
    }

    public void setVno(String vno) {
        Vno = vno;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getTableCode() {
        return TableCode;
    }

    public void setTableCode(String tableCode) {
        TableCode = tableCode;
    }

    public String getSno() {
        return Sno;
    }

    public void setSno(String sno) {
        Sno = sno;
    }

    public float getRate() {
        return Rate;
    }

    public void setRate(float rate) {
        Rate = rate;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }
}
