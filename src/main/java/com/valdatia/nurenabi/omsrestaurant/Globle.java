package com.valdatia.nurenabi.omsrestaurant;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valdatia.nurenabi.omsrestaurant.Model.DataItem;

import java.util.ArrayList;

/**
 * App-wide helpers: the network check before login, and the companies that the last login
 * received, handed from the login screen to the company list.
 */
public class Globle {

    private static ArrayList<DataItem> userData = new ArrayList<>();
    Context context;

    public Globle(Context context) {
        this.context = context;
    }

    public boolean getConnectivityStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void setUserData(ArrayList<DataItem> data) {
        userData = data;
    }

    public static ArrayList<DataItem> getUserData() {
        return userData;
    }
}
