/*
 * Shows an order screen titled with the "listItem" intent extra. It fills a product spinner with
 * fixed labels and gives the order RecyclerView a vertical linear layout. The action-bar Up button
 * behaves like Back.
 */
package com.valdatia.nurenabi.omsrestaurant.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.valdatia.nurenabi.omsrestaurant.R;

import java.util.ArrayList;

public class OrderActivity extends AppCompatActivity {
    Spinner sponner_product;
    RecyclerView recycler_view_order;
    String listItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        // The launching intent must carry extras with a "listItem" string; with no extras at all
        // getExtras returns null and this line throws.
        listItem = getIntent().getExtras().getString("listItem");
        // Assumes the activity's theme supplies an action bar; getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(listItem);


        sponner_product=findViewById(R.id.sponner_product);
        recycler_view_order=findViewById(R.id.recycler_view_order);
        recycler_view_order.setLayoutManager(new LinearLayoutManager(this));

        ArrayList<String> arrayList1=new ArrayList<>();
        arrayList1.add("Boilsed Milk - Rate-150");
        arrayList1.add("Hot Coffe - Rate-150");
        arrayList1.add("Cold Coffe - Rate-150");
        arrayList1.add("Tea Black - Rate-150");
        arrayList1.add("Lemon Tea - Rate-150");
        // The same support dropdown layout draws both the selected item and the open list rows.
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.support_simple_spinner_dropdown_item,arrayList1);
        sponner_product.setAdapter(adapter);


        ArrayList<String> order=new ArrayList<>();
        order.add("1");
        order.add("2");
        order.add("3");
        order.add("5");
        order.add("6");
        order.add("5");
        order.add("6");
        order.add("5");
        order.add("6");
        order.add("5");
        order.add("6");


    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed closes this screen before the superclass result is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
