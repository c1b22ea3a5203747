/*
 * Shows each FloorModel's floor name in the floor row layout. getView inflates a new row on every
 * call and fills it from the list handed to the ArrayAdapter superclass.
 */
package com.valdatia.nurenabi.omsrestaurant.Adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valdatia.nurenabi.omsrestaurant.Model.FloorModel;
import com.valdatia.nurenabi.omsrestaurant.R;

import java.util.ArrayList;

public class listViewFloorAdapter extends ArrayAdapter<FloorModel> {
    Context context;
    ArrayList<FloorModel> list;
    int count = 0;

    public listViewFloorAdapter(@NonNull Context context, ArrayList<FloorModel> list) {
        super(context, 0, list);
        this.context = context;
    }

    /**
     * The annotation only tells lint that callers need API level 21 or higher. It adds no runtime
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        // The incoming view parameter is overwritten, so any recycled row passed in is discarded
        // and a fresh one is used.
        view = LayoutInflater.from(context).inflate(R.layout.list_view_floor_layout,null);
        FloorModel model = getItem(position);
        TextView text_floor = view.findViewById(R.id.text_floor);


            text_floor.setText(model.getFloorName());

            return view;
    }
}
