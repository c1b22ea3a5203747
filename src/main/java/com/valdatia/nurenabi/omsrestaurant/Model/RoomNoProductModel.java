/*
 * Has the same six product fields and accessors as ProductModel, declared in a different order:
 * code, description, short name, group and the two float rates.
 */
package com.valdatia.nurenabi.omsrestaurant.Model;

public class RoomNoProductModel {

    /**
     * These fields are package-private; the rates default to 0 and the strings to null until a
     * setter or code in the same package assigns them.
     */
    float BuyRate;
    String GroupName;
    String PCode;
    String PDesc;
    String PShortName;
    float SalesRate;

    public String getPCode() {
        return PCode;
    }

    public void setPCode(String pCode) {
        PCode = pCode;
    }

    public String getPDesc() {
        return PDesc;
    }

    public void setPDesc(String pDesc) {
        PDesc = pDesc;
    }

    public String getPShortName() {
        return PShortName;
    }

    public void setPShortName(String pShortName) {
        PShortName = pShortName;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public float getBuyRate() {
        return BuyRate;
    }

    public void setBuyRate(float buyRate) {
        BuyRate = buyRate;
    }

    public float getSalesRate() {
        return SalesRate;
    }

    public void setSalesRate(float salesRate) {
        SalesRate = salesRate;
    }
}
