/*
 * Puts two companies into Globle's shared list before the company screen is built, then checks
 * that the rows show them in order, that they follow a change made to the same objects, and that
 * tapping a row saves that company's database and name and opens the tables screen.
 */
package com.valdatia.nurenabi.omsrestaurant;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valdatia.nurenabi.omsrestaurant.Model.DataItem;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;
import com.valdatia.nurenabi.omsrestaurant.activity.CompanyList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyListTest extends AppTest {

    private static DataItem company(String dbName, String name) {
        DataItem item = new DataItem();
        item.setDbName(dbName);
        item.setCompanyName(name);
        return item;
    }

    @Test
    public void tapOnCompanySavesItAndOpensTables() {
        ArrayList<DataItem> companies = new ArrayList<>();
        companies.add(company("RESTO01", "Green Leaf Restaurant"));
        companies.add(company("HOTEL01", "Sea View Hotel"));
        // Filled before the screen is built, and the same DataItem objects are renamed below while
        // the screen shows them.
        Globle.setUserData(companies);
        CompanyList activity = Robolectric.buildActivity(CompanyList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listview);
        assertEquals(2, list.getChildCount());
        TextView second = list.getChildAt(1).findViewById(R.id.company);
        assertEquals("Sea View Hotel", second.getText().toString());
        // Renaming in place and notifying the adapter shows that rows are bound from these shared
        // objects; the second row's text stays unchanged.
        companies.get(0).setCompanyName("Green Leaf Cafe");
        list.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertEquals("Green Leaf Cafe", ((TextView) list.getChildAt(0).findViewById(R.id.company)).getText().toString());
        assertEquals("Sea View Hotel", second.getText().toString());
        // The click goes to the name view of the second row, which must save HOTEL01 and its
        // company name.
        second.performClick();
        HashMap<String, String> saved = new RokkerSharedPreferences(app()).getUserDetails();
        assertEquals("HOTEL01", saved.get(RokkerSharedPreferences.DB_NAME));
        assertEquals("Sea View Hotel", saved.get(RokkerSharedPreferences.COMPANY_NAME));
        assertEquals(OMSRestaurantMainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
