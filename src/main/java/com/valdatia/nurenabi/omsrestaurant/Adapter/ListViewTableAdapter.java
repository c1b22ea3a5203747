/*
 * Shows each TableModel's name in a table cell and gives occupied tables a separate background
 * drawable. Rows are built fresh on each getView call from the list given to the ArrayAdapter
 * superclass.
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

import com.valdatia.nurenabi.omsrestaurant.Model.TableModel;
import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.UserDb;

import java.util.ArrayList;

public class ListViewTableAdapter extends ArrayAdapter<TableModel> {
    Context context;
    ArrayList<TableModel> list;
    UserDb userDb;

    public ListViewTableAdapter(@NonNull Context context, ArrayList<TableModel> list) {
        super(context, 0, list);
        this.context = context;
        this.list = list;
        userDb = new UserDb(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new view is inflated every time, so an occupied_bg background set for one table is
        // never carried into another table's row.
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_table_layout, null);
        final TableModel model = getItem(position);
        TextView tableName = view.findViewById(R.id.table1);

        // The status check comes first. A table named "Takeaway" with status "O" still gets the
        // occupied background. Every branch after the first sets only the name, so status "A", the
        // "Takeaway" name and any other value all look the same.
        if (model.getTableStatus().equals("O")) {
            tableName.setText(model.getTableName());
            tableName.setBackgroundResource(R.drawable.occupied_bg);
        } else if (model.getTableStatus().equals("A")) {
            tableName.setText(model.getTableName());
        } else if (model.getTableName().equals("Takeaway")) {
            tableName.setText(model.getTableName());
        } else
            tableName.setText(model.getTableName());


        return view;
    }

}
