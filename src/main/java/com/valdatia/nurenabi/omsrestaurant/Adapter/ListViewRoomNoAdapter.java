/*
 * Shows the product description of each RoomNoProductModel in the table-cell layout. getView
 * inflates a fresh row on every call and ignores convertView, so no state carries over from a
 * recycled row. Items come from the list handed to the ArrayAdapter superclass.
 */
package com.valdatia.nurenabi.omsrestaurant.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valdatia.nurenabi.omsrestaurant.Model.RoomNoProductModel;
import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.UserDb;

import java.util.List;

public class ListViewRoomNoAdapter extends ArrayAdapter<RoomNoProductModel> {
    Context context;
    List<RoomNoProductModel> list;
    String v;
    UserDb userDb;
    String occupied = "O";
    String available = "A";
    String takeAway = "Takeaway";
    public ListViewRoomNoAdapter(@NonNull Context context, List<RoomNoProductModel> list) {
        super(context, 0, list);
        this.context = context;
        userDb = new UserDb(context);
    }
    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_table_layout, null);
        // getItem reads from the list passed to super in the constructor, so position is an index
        // into that list.
        final RoomNoProductModel model = getItem(position);
        TextView textView = view.findViewById(R.id.table1);
        textView.setText(model.getPDesc());
        return view;
    }
}
