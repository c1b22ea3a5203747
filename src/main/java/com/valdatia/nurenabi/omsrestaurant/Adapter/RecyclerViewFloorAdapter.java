/*
 * Floor selector for OMSRestaurantMainActivity. Each FloorModel shows its floor name, and at most
 * one row is highlighted: the row whose index equals row_index is orange with white text, and the
 * others are white with black text. A tap stores that row's index and rebinds every row.
 * Highlighting is applied only while the all field equals "all".
 */
package com.valdatia.nurenabi.omsrestaurant.Adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatia.nurenabi.omsrestaurant.Model.FloorModel;
import com.valdatia.nurenabi.omsrestaurant.OMSRestaurantMainActivity;
import com.valdatia.nurenabi.omsrestaurant.R;

import java.util.ArrayList;

public class RecyclerViewFloorAdapter extends RecyclerView.Adapter<RecyclerViewFloorAdapter.floorClass> {

    OMSRestaurantMainActivity context;
    ArrayList<FloorModel> list;

    public RecyclerViewFloorAdapter(OMSRestaurantMainActivity context, ArrayList<FloorModel> list,String all) {
        this.context = context;
        this.list = list;
        // The initializer for all at its declaration runs before this constructor body, even
        // though it appears later in the file. The argument therefore replaces "all", and any
        // other value turns highlighting off until a row is tapped.
        this.all = all;
    }

    String all = "all";

    @NonNull
    @Override
    public floorClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_floor_layout,viewGroup,false);
        floorClass floorClass = new floorClass(view);
        return floorClass;
    }

    /**
     * Starts at 0, so the first floor is highlighted before any tap.
     */
    int row_index = 0;
    @Override
    public void onBindViewHolder(@NonNull final floorClass floorClass, final int i) {

        FloorModel floorModel = list.get(i);
        floorClass.text_floor.setText(floorModel.getFloorName());


        floorClass.floor_latout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bound position i. notifyDataSetChanged rebinds every
                // visible row, so listeners and colours are all refreshed after a tap. For
                // example, tapping the third row sets row_index to 2, and only position 2 turns
                // orange.
                row_index = i;
                notifyDataSetChanged();

                // Rebinding happens on a later layout pass, not inside notifyDataSetChanged.
                // Setting all afterwards is still seen by that rebind and re-enables highlighting.
                all = "all";


            }
        });

        // When all is not "all", no colours are set here, so a recycled holder keeps whatever
        // colours it last had.
        if (this.all.equals("all")) {
            if (row_index == i) {
                floorClass.floor_latout.setBackgroundColor(Color.parseColor("#FF8C00"));
                floorClass.text_floor.setTextColor(Color.parseColor("#ffffff"));
            } else {
                floorClass.floor_latout.setBackgroundColor(Color.parseColor("#ffffff"));
                floorClass.text_floor.setTextColor(Color.parseColor("#000000"));
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class floorClass extends RecyclerView.ViewHolder {
        private TextView text_floor;
        LinearLayout floor_latout;
        public floorClass(@NonNull View itemView) {
            super(itemView);

            text_floor = itemView.findViewById(R.id.text_floor);
            floor_latout = itemView.findViewById(R.id.floor_latout);
        }
    }
}
