/*
 * Room or floor selector for HotelMainActivity. Each RoomModel shows its floor name. The row at
 * first_row_index is orange with white text, and all others are white with black text. A tap moves
 * the selection, redraws every row and sends that entry's floor name to the activity's
 * onClickRoom.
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

import com.valdatia.nurenabi.omsrestaurant.Model.RoomModel;
import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.activity.HotelMainActivity;

import java.util.List;

public class RecyclerViewRoomAdapter extends RecyclerView.Adapter<RecyclerViewRoomAdapter.roomClass> {

    List<RoomModel> list;
    HotelMainActivity activity;

    public RecyclerViewRoomAdapter(HotelMainActivity activity,List<RoomModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public roomClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_view_room_layout,parent,false);
        roomClass roomClass = new RecyclerViewRoomAdapter.roomClass(view);
        return roomClass;
    }

    /**
     * Starts at 0, so the first entry is highlighted before any tap, though onClickRoom is not
     * called for it until it is tapped.
     */
    int first_row_index = 0;
    @Override
    public void onBindViewHolder(@NonNull final roomClass roomClass,final int position) {

        RoomModel model = list.get(position);

        roomClass.txt_room.setText(model.getFloorName());
        roomClass.room_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The index is updated before notifyDataSetChanged, so the rebind paints the new
               // selection. For example, in a three-item list, tapping position 1 leaves only
               // position 1 orange.
               first_row_index = position;
                notifyDataSetChanged();
                // The floor name is read from the list at the position captured when this row was
                // bound.
                activity.onClickRoom(list.get(position).getFloorName());
            }
        });
        // Both branches set colours, so a recycled holder never keeps an old highlight.
        if (first_row_index == position){
            roomClass.room_layout.setBackgroundColor(Color.parseColor("#FF8C00"));
            roomClass.txt_room.setTextColor(Color.parseColor("#ffffff"));
        }else {
            roomClass.room_layout.setBackgroundColor(Color.parseColor("#ffffff"));
            roomClass.txt_room.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class roomClass extends RecyclerView.ViewHolder{
        public TextView txt_room;
        public LinearLayout room_layout;
        public roomClass(@NonNull View itemView) {
            super(itemView);
            room_layout = itemView.findViewById(R.id.room_layout);
            txt_room = itemView.findViewById(R.id.txt_room);
        }
    }
}
