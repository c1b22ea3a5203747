/*
 * Shows a vertical list of labels chosen by a string key that arrives in the fragment's arguments
 * under "Key". onCreate reads the key, then onCreateView inflates the layout, builds a fixed label
 * list for that key and passes both the key and the list to RecycleViewAllFlorAdapter. The key
 * "ALL" yields the floor names, and each floor key yields one "TABLE" entry followed by five
 * identical table labels. clearData works only after onCreateView has set the adapter.
 */
package com.valdatia.nurenabi.omsrestaurant.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valdatia.nurenabi.omsrestaurant.Adapter.RecycleViewAllFlorAdapter;
import com.valdatia.nurenabi.omsrestaurant.Model.FloorModel;
import com.valdatia.nurenabi.omsrestaurant.R;

import java.util.ArrayList;

public class AllFloorFragment extends Fragment {

    RecyclerView list_all;
    LinearLayout increase_layout;
    RecycleViewAllFlorAdapter adapter;
    ArrayList<String> list;

    /**
     * Set from the arguments in onCreate; it stays null when no arguments were supplied, which
     * leaves the label list empty.
     */
    String key;
    /**
     * These are the keys compared against key; equals is called on them rather than on key, so a
     * null key matches none of them instead of throwing.
     */
    String All = "ALL";
    String FLOOR1 = "FLOOR1";
    String FLOOR2 = "FLOOR2";
    String FLOOR3 = "FLOOR3";
    String FLOOR4 = "FLOOR4";
    String FLOOR5 = "FLOOR5";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Non-null only when setArguments was called before the fragment was created.
            key = bundle.getString("Key");

            Toast.makeText(getActivity(), "hi1 =  " + key, Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getActivity(), "by ", Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.all_floor_layout_fragment, null);

        FloorModel floorModel = new FloorModel();
        floorModel.getFloorName();

        list_all = view.findViewById(R.id.list_all);
        list_all.setHasFixedSize(true);
        list_all.setLayoutManager(new LinearLayoutManager(getContext()));
        list_all.setAdapter(null);
        // A fresh list is built on every view creation, so coming back to the fragment does not
        // add duplicate rows.
        list = new ArrayList<>();



        if (All.equals(key)){

            list.add("ALL");
            list.add("FLOOR1");
            list.add("FLOOR2");
            list.add("FLOOR3");
            list.add("FLOOR4");
            list.add("FLOOR5");


        } else if (FLOOR1.equals(key)){

            // Example: key "FLOOR1" gives six rows, "TABLE" then "TABLE1" five times. An unmatched
            // key such as "FLOOR6" leaves the list empty, so the adapter shows no rows.
            list.add("TABLE");
            list.add("TABLE1");
            list.add("TABLE1");
            list.add("TABLE1");
            list.add("TABLE1");
            list.add("TABLE1");
        }else if (FLOOR2.equals(key)){

            list.add("TABLE");
            list.add("TABLE2");
            list.add("TABLE2");
            list.add("TABLE2");
            list.add("TABLE2");
            list.add("TABLE2");
        }else if (FLOOR3.equals(key)){

            list.add("TABLE");
            list.add("TABLE3");
            list.add("TABLE3");
            list.add("TABLE3");
            list.add("TABLE3");
            list.add("TABLE3");
        }else if (FLOOR4.equals(key)){

            list.add("TABLE");
            list.add("TABLE4");
            list.add("TABLE4");
            list.add("TABLE4");
            list.add("TABLE4");
            list.add("TABLE4");
        }else if (FLOOR5.equals(key)){

            list.add("TABLE");
            list.add("TABLE5");
            list.add("TABLE5");
            list.add("TABLE5");
            list.add("TABLE5");
            list.add("TABLE5");
        }



        // The adapter is created even for a null or unmatched key; it then simply holds zero
        // items.
        adapter = new RecycleViewAllFlorAdapter(getContext(), key, list);
        list_all.setAdapter(adapter);



            Toast.makeText(getActivity(), "hisdffsdf1 =  " + key, Toast.LENGTH_SHORT).show();

        return view;
    }

    /**
     * Redraws the current rows without changing the list. Calling it before onCreateView has run
     * throws a NullPointerException, because adapter is still null.
     */
    public void clearData() {
        adapter.notifyDataSetChanged();
    }
}
