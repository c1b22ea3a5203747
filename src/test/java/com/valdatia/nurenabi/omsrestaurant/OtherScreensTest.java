package com.valdatia.nurenabi.omsrestaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valdatia.nurenabi.omsrestaurant.Adapter.RecycleViewHorizentallAdapter;
import com.valdatia.nurenabi.omsrestaurant.Adapter.RecyclerViewFloorAdapter;
import com.valdatia.nurenabi.omsrestaurant.Adapter.listViewFloorAdapter;
import com.valdatia.nurenabi.omsrestaurant.Fragment.AllFloorFragment;
import com.valdatia.nurenabi.omsrestaurant.Fragment.FirstFloorFragment;
import com.valdatia.nurenabi.omsrestaurant.Fragment.FourthFloorFragment;
import com.valdatia.nurenabi.omsrestaurant.Fragment.SecondFloorFragment;
import com.valdatia.nurenabi.omsrestaurant.Fragment.ThierFloorFragment;
import com.valdatia.nurenabi.omsrestaurant.Model.FloorModel;
import com.valdatia.nurenabi.omsrestaurant.activity.CheckCalendarActivity;
import com.valdatia.nurenabi.omsrestaurant.activity.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

public class OtherScreensTest extends AppTest {

    @Test
    public void checkCalendarShowsAMonth() {
        CheckCalendarActivity activity = Robolectric.buildActivity(CheckCalendarActivity.class).setup().get();
        android.widget.CalendarView month = activity.findViewById(R.id.calendarView);
        assertTrue(month.isShown());
        assertTrue(month.getWidth() > 0 && month.getHeight() > 0);
    }

    @Test
    public void orderActivityShowsProductsUnderItsTitle() {
        Intent intent = new Intent(app(), OrderActivity.class).putExtra("listItem", "Table 5");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        assertEquals("Table 5", activity.getSupportActionBar().getTitle().toString());
        Spinner products = activity.findViewById(R.id.sponner_product);
        assertEquals(5, products.getAdapter().getCount());
        assertEquals("Boilsed Milk - Rate-150", ((TextView) products.getSelectedView()).getText().toString());
    }

    private static View host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment.getView();
    }

    private static AllFloorFragment floorList(String key) {
        AllFloorFragment fragment = new AllFloorFragment();
        Bundle arguments = new Bundle();
        arguments.putString("Key", key);
        fragment.setArguments(arguments);
        return fragment;
    }

    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.table1)).getText().toString();
    }

    @Test
    public void floorFragmentsShowFloorsTablesAndLayouts() {
        RecyclerView floors = host(floorList("ALL")).findViewById(R.id.list_all);
        assertEquals(6, floors.getAdapter().getItemCount());
        assertEquals("FLOOR5", row(floors, 5));
        RecyclerView tables = host(floorList("FLOOR2")).findViewById(R.id.list_all);
        assertEquals("TABLE", row(tables, 0));
        assertEquals("TABLE2", row(tables, 1));
        assertEquals(0, ((RecyclerView) host(floorList("floor1")).findViewById(R.id.list_all)).getAdapter().getItemCount());

        assertEquals("First floor", ((TextView) host(new FirstFloorFragment())).getText().toString());
        assertEquals("Second floor", ((TextView) host(new SecondFloorFragment())).getText().toString());
        assertEquals("Third floor", ((TextView) host(new ThierFloorFragment())).getText().toString());
        assertEquals("Fourth floor", ((TextView) host(new FourthFloorFragment())).getText().toString());
    }

    @Test
    public void unusedAdaptersBindTheirRows() {
        signedInTo("RESTO01", "Green Leaf Restaurant");
        OMSRestaurantMainActivity activity = Robolectric.buildActivity(OMSRestaurantMainActivity.class).setup().get();
        FloorModel ground = new FloorModel();
        ground.setFloorName("Ground Floor");
        FloorModel first = new FloorModel();
        first.setFloorName("First Floor");
        ArrayList<FloorModel> floorList = new ArrayList<>(Arrays.asList(ground, first));
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));

        RecyclerViewFloorAdapter floors = new RecyclerViewFloorAdapter(activity, floorList, "all");
        RecyclerViewFloorAdapter.floorClass chosen = floors.createViewHolder(parent, 0);
        floors.bindViewHolder(chosen, 0);
        RecyclerViewFloorAdapter.floorClass other = floors.createViewHolder(parent, 0);
        floors.bindViewHolder(other, 1);
        assertEquals(Color.parseColor("#FF8C00"), ((ColorDrawable) chosen.itemView.getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) other.itemView.getBackground()).getColor());
        assertEquals("First Floor", ((TextView) other.itemView.findViewById(R.id.text_floor)).getText().toString());

        listViewFloorAdapter plain = new listViewFloorAdapter(activity, floorList);
        assertEquals("Ground Floor", ((TextView) plain.getView(0, null, parent).findViewById(R.id.text_floor)).getText().toString());

        RecycleViewHorizentallAdapter strip = new RecycleViewHorizentallAdapter(activity, "strip",
                new ArrayList<>(Arrays.asList("ALL", "FLOOR1")));
        parent.setAdapter(strip);
        assertEquals(2, strip.getItemCount());
        assertEquals("FLOOR1", row(parent, 1));
    }
}
