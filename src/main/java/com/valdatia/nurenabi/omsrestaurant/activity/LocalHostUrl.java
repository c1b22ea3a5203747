/*
 * Holds request URLs as static strings built from one base address on port 802. The query-style
 * URLs end in "DbName=", so a caller appends the database name. tableSttus and floorName are
 * shared mutable strings that start empty.
 */
package com.valdatia.nurenabi.omsrestaurant.activity;

public class LocalHostUrl {
    public static String rokkarUrl = "http://orders.example:802/api/";
    public static String MOBILEUSERLOGIN =rokkarUrl+"User/mobileloginuser";
    public static String floorUrl =rokkarUrl+"MasterList/ListResturentFloor?DbName=";
    public static String tableUrl =rokkarUrl+"MasterList/ListResturentTable?DbName=";
    public static String productUrl =rokkarUrl+"MasterList/ProductList?DbName=";
    public static String takeOrderUrl =rokkarUrl+"MasterList/ListResturentExistingOrder?DbName=";
    public static String saveOrder =rokkarUrl+"Order/SaveResturentSalesOrder";
    /**
     * Any code can change these static fields, and the new value is visible across the whole
     * process.
     */
    public static String tableSttus ="";
    public static String floorName ="";

}
