/*
 * Shows one row per DataItem with its company name, and reports a tapped row's database name and
 * company name back to the CompanyList activity through setDBName. The adapter holds the caller's
 * list itself, not a copy. Binding and click handling both index into that same list, so any
 * change to it needs a matching adapter notification to keep positions aligned.
 */
package com.valdatia.nurenabi.omsrestaurant.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdatia.nurenabi.omsrestaurant.Model.DataItem;
import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.activity.CompanyList;

import java.util.List;

public class ListCompany extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<DataItem> data;
    private final CompanyList activity;

    public ListCompany(CompanyList activity, List<DataItem> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_item, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataItem item = data.get(position);
        ((UserHolder) holder).company.setText(item.getCompanyName());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type, so RecyclerView only hands a recycled
        // holder back to the same position. onCreateViewHolder ignores the type and always
        // inflates the same layout.
        return position;
    }

    private class UserHolder extends RecyclerView.ViewHolder {
        private final TextView company;

        public UserHolder(View itemView) {
            super(itemView);
            company = itemView.findViewById(R.id.company);

            company.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the tap happens, not when the row was bound, so
                    // the callback gets whatever item sits in that slot now.
                    int position = getAdapterPosition();
                    activity.setDBName(data.get(position).getDbName(), data.get(position).getCompanyName());

                }
            });
        }
    }
}
