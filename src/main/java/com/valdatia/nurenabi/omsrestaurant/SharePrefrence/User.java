/*
 * Keeps a second, separate session store in the private preferences file "Restuarant", holding
 * only a server address and a logged-in flag. Its values do not touch those in
 * RokkerSharedPreferences, even where the key names match. logoutUser clears this file and opens
 * the login screen.
 */
package com.valdatia.nurenabi.omsrestaurant.SharePrefrence;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valdatia.nurenabi.omsrestaurant.activity.LoginPageActivity;

import java.util.HashMap;

public class User {

    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    private static final int MODE_PRIVATE = 0;
    private static final String PREFS_FILE_NAME = "Restuarant";
    private static final String KEY_IS_LOGGEDIN = "isLoggedIn";
    private static final String API ="api";


    /**
     * Opens the file and creates one editor that each save method reuses and commits right away.
     */
    public User(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFS_FILE_NAME, MODE_PRIVATE);
        editor = pref.edit();
    }
    public void saveApi(String api){
        editor.putString(API,api);
        editor.commit();
    }

   /**
    * Returns a new map whose only entry is "api", which is null until saveApi has been called.
    */
   public HashMap<String, String> getUser() {
        HashMap<String, String> user = new HashMap<String, String>();

       user.put(API, pref.getString(API, null));

        return user;
    }


   public boolean isLoggedIn() {

      return pref.getBoolean(KEY_IS_LOGGEDIN, false);
    }


    public void setLoggedIn(boolean login) {

       editor.putBoolean(KEY_IS_LOGGEDIN, login);
        editor.commit();
    }
    public void removeUser(){
        pref.edit().clear().commit();
    }
    /**
     * Clear session details
     * */
    public void logoutUser() {

        // This clears only the "Restuarant" file, so the server address in ROKKERPref is kept when
        // the login screen opens.
        editor.clear();
        editor.commit();
        // After logout redirect user to Login Activity
       Intent i = new Intent(_context, LoginPageActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Starting Login Activity
        _context.startActivity(i);
    }
}
