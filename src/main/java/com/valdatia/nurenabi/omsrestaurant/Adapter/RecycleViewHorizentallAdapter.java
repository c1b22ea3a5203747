/*
 * Lists plain strings in the recycler_view_horizental_layout row, setting each string as the text
 * of that row's table1 view. The caller's list is held directly, so the count and bound text
 * follow that list as it is at bind time.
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

public class RecycleViewHorizentallAdapter extends RecyclerView.Adapter<RecycleViewHorizentallAdapter.FloorClass> {

    Context context;
    ArrayList<String> list;
    String name;

    public RecycleViewHorizentallAdapter(Context context,String name,ArrayList<String> list) {
        this.context = context;
        this.list = list;
        this.name = name;
        list.remove(list);
    }

    @NonNull
    @Override
    public FloorClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the returned row itself. The parent
        // is still passed so the layout's params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_horizental_layout,viewGroup,false);
        RecycleViewHorizentallAdapter.FloorClass floorClass = new RecycleViewHorizentallAdapter.FloorClass(view);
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
         * This initializer uses the outer adapter's context, so FloorClass depends on being an
         * inner class of a constructed adapter.
         */
        LinearLayout layout = new LinearLayout(context);
        public FloorClass(@NonNull View itemView) {
            super(itemView);

            // The horizontal layout must define a view with id table1. Otherwise text_floor is
            // null and binding fails.
            text_floor = itemView.findViewById(R.id.table1);

        }
    }

}
