package com.valdatia.nurenabi.omsrestaurant;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.valdatia.nurenabi.omsrestaurant.Model.DataItem;

import java.util.ArrayList;

/**
 * App-wide helpers: the network check before login, the companies that the last login received,
 * handed from the login screen to the company list, and the one request queue of the app.
 */
public class Globle {

    /**
     * Starts as an empty list, so a read before any login gets no companies. setUserData keeps the
     * caller's list itself, so later changes to that list show here.
     */
    private static ArrayList<DataItem> userData = new ArrayList<>();
    private static RequestQueue requestQueue;
    Context context;

    public Globle(Context context) {
        this.context = context;
    }

    /**
     * Uses the context passed in, not the field. Returns false when no network is active, so a
     * missing network counts as offline.
     */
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

    /** Every screen sends its requests through this one queue, so its threads are started once. */
    public static RequestQueue getRequestQueue(Context context) {
        // Built from the application context, so the long-lived queue keeps no activity alive.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
