/*
 * Product list for ProductOrderActivity. Each row shows a product's description and sales rate. A
 * tap passes that product's description, rate and code to setProduct. search swaps the displayed
 * list for a copy of the given results and refreshes the rows, so later binds and taps all refer
 * to the filtered list.
 */
package com.valdatia.nurenabi.omsrestaurant.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatia.nurenabi.omsrestaurant.Model.ProductModel;
import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.activity.ProductOrderActivity;

import java.util.ArrayList;

public class RecyclerViewOrderAdapter extends RecyclerView.Adapter<RecyclerViewOrderAdapter.OrderList> {

    ProductOrderActivity context;
    ArrayList<ProductModel> list;

    public RecyclerViewOrderAdapter(ProductOrderActivity context, ArrayList<ProductModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderList onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_order_layout, viewGroup, false);
        OrderList orderList = new OrderList(view);
        return orderList;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderList orderList, int i) {

        ProductModel productModel = list.get(i);
        orderList.text_product.setText(productModel.getPDesc());
        // Appending an empty string turns the rate into text before it reaches setText.
        orderList.text_price.setText(productModel.getSalesRate() + "");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void search(ArrayList<ProductModel> list1) {

        // A new list is built instead of refilling the old one. Later changes to list1 by the
        // caller therefore do not alter the displayed rows, and the constructor's list is left
        // untouched.
        list = new ArrayList<>();
        list.addAll(list1);
        notifyDataSetChanged();

    }

    public class OrderList extends RecyclerView.ViewHolder {

        TextView text_product, text_price;
        LinearLayout layout_product;

        public OrderList(@NonNull View itemView) {
            super(itemView);
            text_product = itemView.findViewById(R.id.text_product);
            text_price = itemView.findViewById(R.id.text_price);
            layout_product = itemView.findViewById(R.id.layout_product);

            layout_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the current list field at tap time, so after search
                    // a tap reports the product from the filtered results.
                    int position = getAdapterPosition();
                    context.setProduct(list.get(position).getPDesc(), list.get(position).getSalesRate(), list.get(position).getPCode());
                }
            });

        }
    }
}
