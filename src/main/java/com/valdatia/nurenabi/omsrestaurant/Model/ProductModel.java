/*
 * Describes a product by code, description, short name and group, with a buying rate and a selling
 * rate. Each field is package-private and reached through matching getters and setters.
 */
package com.valdatia.nurenabi.omsrestaurant.Model;

public class ProductModel {

    String PCode;
    String PDesc;
    String PShortName;
    String GroupName;
    /**
     * Float fields start at 0 when never set, so a missing rate reads back as 0 rather than null.
     */
    float BuyRate;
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
