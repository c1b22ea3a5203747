package com.valdatia.nurenabi.omsrestaurant.Model;

/**
 * One company that the logged-in user may open: its database name and its display name.
 */
public class DataItem {

    /**
     * DbName is what a company choice saves. CompanyName is what the company list shows.
     */
    String CompanyName;
    String DbName;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getDbName() {
        return DbName;
    }

    public void setDbName(String dbName) {
        DbName = dbName;
    }
}
