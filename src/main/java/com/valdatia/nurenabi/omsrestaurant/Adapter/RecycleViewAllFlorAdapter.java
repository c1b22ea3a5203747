/*
 * Lists plain strings, binding each one into the table-cell layout's table1 text view. The adapter
 * keeps the caller's list, and each bind indexes directly into it. The item count always matches
 * that list's current size.
 */
package com.valdatia.nurenabi.omsrestaurant.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatia.nurenabi.omsrestaurant.R;

import java.util.ArrayList;

public class RecycleViewAllFlorAdapter extends RecyclerView.Adapter<RecycleViewAllFlorAdapter.FloorClass> {

    Context context;
    ArrayList<String> list;
    String name;

    public RecycleViewAllFlorAdapter(Context context,String name,ArrayList<String> list) {
        this.context = context;
        this.list = list;
        this.name = name;
        list.remove(list);
    }

    @NonNull
    @Override
    public FloorClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without attaching it. RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_table_layout,viewGroup,false);
        RecycleViewAllFlorAdapter.FloorClass floorClass = new RecycleViewAllFlorAdapter.FloorClass(view);
        return floorClass;
    }

    @Override
    public void onBindViewHolder(@NonNull final FloorClass floorClass, final int i) {
        final String floorModel = list.get(i);
        floorClass.text_floor.setText(floorModel);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class FloorClass extends RecyclerView.ViewHolder {
        private TextView text_floor;
        /**
         * Reading the outer adapter's context is why FloorClass has to be an inner, non-static
         * class.
         */
        LinearLayout layout = new LinearLayout(context);

        public FloorClass(@NonNull View itemView) {
            super(itemView);

            // table1 must exist in list_view_table_layout, or text_floor stays null and the
            // setText call in onBindViewHolder throws.
            text_floor = itemView.findViewById(R.id.table1);

        }
    }

}
