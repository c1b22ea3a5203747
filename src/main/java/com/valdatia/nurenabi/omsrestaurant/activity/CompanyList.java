/*
 * Lists companies from Globle.getUserData() in a vertical RecyclerView using the ListCompany
 * adapter. setDBName stores the chosen database and company, then opens the main restaurant
 * screen.
 */
package com.valdatia.nurenabi.omsrestaurant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valdatia.nurenabi.omsrestaurant.Adapter.ListCompany;
import com.valdatia.nurenabi.omsrestaurant.Globle;
import com.valdatia.nurenabi.omsrestaurant.OMSRestaurantMainActivity;
import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;

public class CompanyList extends AppCompatActivity {
    RecyclerView listview;
    RokkerSharedPreferences rokkerSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        listview = findViewById(R.id.listview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listview.setLayoutManager(linearLayoutManager);
        rokkerSharedPreferences = new RokkerSharedPreferences(this);

        // The adapter receives this activity as well as the data, so it can call back into the
        // activity.
        ListCompany listCompany = new ListCompany(this, Globle.getUserData());
        listview.setAdapter(listCompany);
    }

    /**
     * Saves both values to ROKKERPref before starting OMSRestaurantMainActivity, so the next
     * screen can read them. finish() removes the list from the back stack, so pressing Back does
     * not return to it.
     */
    public void setDBName(String dbName, String companyname) {
        rokkerSharedPreferences.saveDatabaseName(dbName,companyname);
        Intent intent = new Intent(CompanyList.this,OMSRestaurantMainActivity.class);
        startActivity(intent);
        finish();
    }


}
