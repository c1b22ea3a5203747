/*
 * Stores and reads the app's session and connection settings in the private preferences file
 * "ROKKERPref": the server address, the chosen database and company name, the table status, and a
 * logged-in flag. Every save method writes through one shared editor and commits at once, so a
 * later read in another screen sees the new value. getUserDetails gives screens a single map of
 * all stored values to read from. logoutUser wipes the whole file and sends the user back to the
 * server-address screen.
 */
package com.valdatia.nurenabi.omsrestaurant.SharePrefrence;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valdatia.nurenabi.omsrestaurant.activity.ApiSettingActivity;

import java.util.HashMap;

public class RokkerSharedPreferences {
    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private static final int MODE_PRIVATE=0;
    private static final String KEY_IS_LOGGEDIN = "isLoggedIn";
    private static final String KEY_NAME_PREVIOUS = "LoginNamePrevious";
    public static final String KEY_NAME = "LoginName";
    /**
     * PASSWORD and KEY_PASSWORD both hold "password", and USER_CODE and User_Code both hold
     * "userCode", so each pair names one and the same stored entry.
     */
    public static final String PASSWORD = "password";
    public static final String SALESMAN_ID = "salesmanid";
    public static final String KEY_PASSWORD ="password";
    public static final String USER_CODE = "userCode";
    public static final String USER_NAME = "username";
    public static final String User_Code = "userCode";
    public static final String DB_NAME = "dbname";
    public static final String COMPANY_NAME = "companyName";
    public static final String TABLE_STATUS = "status";
    public static final String API = "api";
    public static final String APILOGOUT = "apilogout";
    private static final String PREFS_FILE_NAME = "ROKKERPref";


    /**
     * Opens the file in private mode and creates one editor that all save methods below reuse.
     * commit() writes synchronously, so each save has reached storage when it returns; its boolean
     * result is not checked anywhere.
     */
    public RokkerSharedPreferences(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_FILE_NAME, MODE_PRIVATE);
        editor = pref.edit();
    }
    HashMap<String,String> persistantConfig;

    /**
     * Both values go into one commit, so the database name and company name are stored together.
     */
    public void saveDatabaseName(String dbName,String companyname){
        editor.putString(COMPANY_NAME,companyname);
        editor.putString(DB_NAME,dbName);
        editor.commit();
    }

    public String returnCompanyName(){
        return pref.getString(COMPANY_NAME,"");
    }

    public void saveApi(String api){
        editor.putString(API,api);
        editor.commit();
    }

    public void saveTableStatus( String status){
        editor.putString(TABLE_STATUS,status);
        editor.commit();
    }


    public void saveApiAfterLogout(String api){
        editor.putString(APILOGOUT,api);
        editor.commit();
    }

    public String returnApi(){
        return pref.getString(API,"");
    }

    /**
     * Builds a new map on each call, so later saves are not reflected in a map taken earlier.
     * Missing keys give null, except the login name, which falls back to "Salesman", and the
     * previous login name, which falls back to "". Example: if only api was saved, the map holds
     * "api" with its value, "LoginName" -> "Salesman", and null for dbname.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // user name
        user.put(KEY_NAME, pref.getString(KEY_NAME, "Salesman"));
        user.put(PASSWORD, pref.getString(PASSWORD, null));

        user.put(DB_NAME, pref.getString(DB_NAME, null));

        user.put(API, pref.getString(API, null));
        user.put(APILOGOUT, pref.getString(APILOGOUT, null));

        user.put(SALESMAN_ID, pref.getString(SALESMAN_ID, null));
        user.put(USER_CODE, pref.getString(USER_CODE, null));
        user.put(COMPANY_NAME,  pref.getString(COMPANY_NAME, null));
        user.put(TABLE_STATUS,  pref.getString(TABLE_STATUS, null));

        user.put(KEY_NAME_PREVIOUS,  pref.getString(KEY_NAME_PREVIOUS, ""));

        return user;
    }

    public void setLoggedIn(boolean islogin){
        editor.putBoolean(KEY_IS_LOGGEDIN,islogin);
        editor.commit();
    }

    public boolean isLoggedIn(){

        return pref.getBoolean(KEY_IS_LOGGEDIN,false);
    }
    /**
     * Clears the file like logoutUser but uses a new editor and does not change screens.
     */
    public void removeUser(){
        pref.edit().clear().commit();
    }

    /**
     * Clear session details
     * */
    public void logoutUser(){
        // clear() removes every key in this file, including api, apilogout and isLoggedIn. After
        // the commit, isLoggedIn() is false, so ApiSettingActivity shows its input form instead of
        // skipping to login. FLAG_ACTIVITY_NEW_TASK is needed when the stored context is not an
        // Activity.
        editor.clear();
        editor.commit();

        // After logout redirect user to the API setting screen
        Intent i = new Intent(_context, ApiSettingActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Starting API setting Activity
        _context.startActivity(i);
    }
}
