/*
 * Runs the order screen for one restaurant table. It shows the table's current order lines and a
 * searchable product list, and sends each change to the order server as a JSON POST. Order lines
 * and products are read first from the local UserDb cache. When either cache is empty, a GET to
 * the server refills it and the list is drawn again, with fromServer blocking a second fetch.
 * Choosing a product opens a quantity and note dialog that either adds the line to the table's
 * existing voucher or starts a new one. After a POST answers with status 200, the occupied-order
 * cache is fetched again and the list redraws.
 */
package com.valdatia.nurenabi.omsrestaurant.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.valdatia.nurenabi.omsrestaurant.Adapter.RecyclerViewOrderAdapter;
import com.valdatia.nurenabi.omsrestaurant.Globle;
import com.valdatia.nurenabi.omsrestaurant.Model.InsertOrderInServerModel;
import com.valdatia.nurenabi.omsrestaurant.Model.OccupiedTableModel;
import com.valdatia.nurenabi.omsrestaurant.Model.ProductModel;
import com.valdatia.nurenabi.omsrestaurant.OMSRestaurantMainActivity;
import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;
import com.valdatia.nurenabi.omsrestaurant.UserDb;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all screen state in fields that the dialogs, adapters and network callbacks read and write
 * on the main thread. The payload fields, the qty counter and the scratch lists are shared between
 * several handlers, so a handler sees the values the last one left.
 */
public class ProductOrderActivity extends AppCompatActivity {

    private static final String API = "api";
    /**
     * Key under which the stored user details hold the database name; it is sent as the DbName
     * query parameter on GETs and as the DbName field of each POSTed order line.
     */
    public static final String DB_NAME = "dbname";
    TextView text_tableNo, text_orderNo, text_back;
    ListView order_list, order_list2;
    ListViewOrderAdapterCh adapter;
    RecyclerView recyclerView;
    RecyclerViewOrderAdapter adapter2;
    SearchView searchView;
    RelativeLayout relative_layout_main;
    ArrayList<ProductModel> searchListProduct;
    ArrayList<OccupiedTableModel> retrieveOrderTable;
    HashMap<String, String> userDetails;
    RokkerSharedPreferences rokkerSharedPreferences;
    /**
     * tableCode, tableName, tableStatus, floorName and position come from the launching intent.
     * itemDesc and Pcode are set by setProduct and read when the product dialog's OK is pressed.
     * vno and Vno hold voucher numbers taken from the last cached row. qtyM, qtyy, SNO, NOTE,
     * vCode and vRate are scratch values overwritten by the row dialogs' loops.
     */
    String vno, itemDesc, Pcode, tableCode, tableStatus, tableName, floorName, position, Vno, vCode, qtyM, qtyy, vRate, SNO, NOTE;
    /**
     * Scratch lists rebuilt from the cache inside the row dialogs; each is indexed by the adapter
     * row position, so they only line up when the cache returns the table's rows in the same order
     * the list shows them.
     */
    ArrayList<String> vNo_list, qty_list, rateList, sNList, noteList, qtyList;
    /**
     * Quantity counter shared by the product dialog and the row quantity dialog; the plus and
     * minus buttons change this field, and minus stops at 1, so starting from 3 two presses give 1
     * and a third press leaves 1.
     */
    int qty = 1;
    /**
     * Sales rate of the product last passed to setProduct; it is copied into the new order line
     * when the dialog's OK is pressed.
     */
    float rate;
    EditText edt_search;
    /**
     * Each POST method stores its JSON payload in one of these fields before queueing the request;
     * the request's getBody turns the payload into UTF-8 bytes.
     */
    Object printOrderObject, updateNote, deleteItem, orderAlready, addedload;
    UserDb userDb;
    /**
     * c is never assigned here, so it keeps its default 0 and is only passed to popUpEditText;
     * countQty is the running quantity total that showOccupiedList rebuilds from zero on each
     * call.
     */
    int c, countQty;
    Toolbar toolbar;
    TextView text_qty_item, text_save_order;
    // True while a server answer is shown, so that an answer with no rows is not fetched again.
    boolean fromServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_order);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        // The launching intent must carry extras; getExtras returns null when there are none, and
        // the first getString call would then throw.
        Bundle bundle = getIntent().getExtras();
        tableName = bundle.getString("tableName");
        tableStatus = bundle.getString("tableStatus");
        tableCode = bundle.getString("tableCode");
        floorName = bundle.getString("floorName");
        position = bundle.getString("position");
        // Enables the toolbar's up arrow; tapping it runs onSupportNavigateUp, which returns to
        // the main screen with this table's extras.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(tableName);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow_icon);

        rokkerSharedPreferences = new RokkerSharedPreferences(ProductOrderActivity.this);
        userDetails = rokkerSharedPreferences.getUserDetails();

        // Keeps the soft keyboard closed when the screen opens; onTouchEvent hides it again after
        // touches that no child view handles.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        vNo_list = new ArrayList<>();
        qty_list = new ArrayList<>();
        rateList = new ArrayList<>();
        sNList = new ArrayList<>();
        noteList = new ArrayList<>();
        qtyList = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler_view);
        relative_layout_main = findViewById(R.id.relative_layout_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(ProductOrderActivity.this));
        text_tableNo = findViewById(R.id.text_tableNo);
        text_orderNo = findViewById(R.id.text_orderNo);
        text_back = findViewById(R.id.text_back);
        order_list = findViewById(R.id.order_list);
        order_list2 = findViewById(R.id.order_list2);
        searchView = findViewById(R.id.search_view);
        text_save_order = findViewById(R.id.text_save_order);
        edt_search = findViewById(R.id.edt_search);
        order_list.setAdapter(adapter);
        text_qty_item = findViewById(R.id.text_qty_item);
        text_tableNo.setText(tableName);

        userDb = new UserDb(ProductOrderActivity.this);
        SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
        // The occupied-order cache is read first so the order number can be shown before either
        // list is built.
        ArrayList<HashMap> retrieveOccupiedlist = userDb.retrieveOccupiedHashMapOnlyVno(tableCode, sqLiteDatabase);

        // The loop keeps only the last row's Vno; with no rows Vno stays null until
        // showOccupiedList or a later server reload sets the order number.
        for (HashMap aData : retrieveOccupiedlist) {
            Vno = (String) aData.get("Vno");
        }
        text_orderNo.setText(Vno);
        // The order list is loaded before the product list; either call may start its own
        // asynchronous server fetch, and the two replies can arrive in either order.
        showOccupiedList();
        showList();

        SQLiteDatabase sqLiteDatabase2 = userDb.getReadableDatabase();
        // Reads the product cache again for the search filters; if showList started a download,
        // this list is empty until productShow's reply calls showList, which replaces
        // searchListProduct with the fresh rows.
        searchListProduct = userDb.retrieveproduct(sqLiteDatabase2);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query is lowercased once and matched as a substring of each lowercased
                // product description, so "chi" matches any description containing "Chi" or "CHI";
                // an empty query matches every product and restores the full list.
                newText = newText.toLowerCase();
                ArrayList<ProductModel> newList = new ArrayList<>();

                for (ProductModel data : searchListProduct) {
                    String isi = data.getPDesc().toLowerCase();

                    if (isi.contains(newText)) {
                        newList.add(data);
                    }

                }
                // adapter2 is null if the product cache was empty at start-up and the download has
                // not finished yet; there is nothing to filter then.
                if (adapter2 != null) {
                    adapter2.search(newList);
                }
                return false;
            }
        });


        // Second search input using the same case-insensitive substring rule as the SearchView;
        // both filter the same searchListProduct and push their result into adapter2.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String isi;
                ArrayList<ProductModel> newList = new ArrayList<>();
                for (ProductModel data : searchListProduct) {
                    isi = data.getPDesc().toLowerCase();
                    // The typed text is lowercased again for each product; with 200 products one
                    // keystroke does 200 such conversions.
                    if (isi.contains(s.toString().toLowerCase())) {
                        newList.add(data);
                    }
                }
                if (adapter2 != null) {
                    adapter2.search(newList);
                }
            }
        });

        // Returns to the main screen; FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
        // existing main-screen instance instead of stacking a new one on top.
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductOrderActivity.this, OMSRestaurantMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("tableCode", "tableCode");
                startActivity(intent);
            }
        });
        // Sends the table's order to the print endpoint using the voucher and serial number of the
        // table's last cached row.
        text_save_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> sNList = new ArrayList<>();
                ArrayList<String> vNo_list = new ArrayList<>();
                SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                String vnno = null;
                String snNo = null;
                ArrayList<HashMap> listDetails = userDb.retrieveOccupiedHashMap2(tableCode, sqLiteDatabase);
                // After the loop vnno and snNo hold the last row's values; when the table has no
                // cached rows both stay null and are passed to printOrderShow as null.
                for (HashMap aData : listDetails) {
                    vnno = (String) aData.get("Vno");
                    snNo = (String) aData.get("Sno");
                    sNList.add(snNo);
                    vNo_list.add(vnno);

                }
                printOrderShow(vnno, snNo);
            }
        });
        // This starts the self-rescheduling runnable. It keeps posting itself to the main looper
        // every 2 seconds until the screen is destroyed.
        handler = new Handler();
        m_Runnable.run();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback ends the two-second loop; without it the runnable would
        // keep posting itself after the screen is gone.
        handler.removeCallbacks(m_Runnable);
        super.onDestroy();
    }

    /**
     * Assigned in onCreate before the first run; m_Runnable dereferences it, so run must not be
     * called before this field is set.
     */
    private Handler handler;
    // Reschedules itself every 2 seconds; performs no other work.
    private final Runnable m_Runnable = new Runnable() {
        public void run() {
            handler.postDelayed(m_Runnable, 2000);
        }
    };

    /**
     * Shows the cached products in the RecyclerView. When the cache is empty and this is not the
     * nested call from productShow's reply, it starts a download instead and leaves the list as it
     * was.
     */
    public void showList() {
        SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
        searchListProduct = userDb.retrieveproduct(sqLiteDatabase);
        if (searchListProduct.size() > 0) {
            adapter2 = new RecyclerViewOrderAdapter(ProductOrderActivity.this, searchListProduct);
            recyclerView.setAdapter(adapter2);
        } else if (!fromServer) {
            productShow();
        }
    }

    /**
     * Rebuilds the order list and the item count for this table from the cache. The count is the
     * sum of the rows' quantities, so rows with 2, 1 and 3 show 6, and an empty cache shows 0.
     */
    public void showOccupiedList() {
        countQty = 0;
        SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
        retrieveOrderTable = userDb.retrieveOrderOccupied(tableCode, sqLiteDatabase);

        // When nothing is cached, the server is queried and this method runs again when the reply
        // arrives, but does not query again. The old adapter stays on screen in the meantime.
        if (retrieveOrderTable.size() > 0) {
            adapter = new ListViewOrderAdapterCh(ProductOrderActivity.this, retrieveOrderTable, tableName);
            order_list.setAdapter(adapter);
            // The order number shown is the Vno of the last cached row for the table.
            text_orderNo.setText(retrieveOrderTable.get(retrieveOrderTable.size() - 1).getVno());
            // order_list2 is hidden and order_list shown, so the cached lines replace any other
            // list on screen.
            order_list2.setVisibility(View.GONE);
            order_list.setVisibility(View.VISIBLE);
        } else if (!fromServer) {
            occupiesTableShow();
        }

        // The total is added up even when the list is empty, so the counter drops to 0 while a
        // server fetch is pending.
        for (OccupiedTableModel aData : retrieveOrderTable) {
            countQty += aData.getQty();
        }
        String qty = String.valueOf(countQty);
        text_qty_item.setText(qty);
    }

    /**
     * Downloads the full product list for the stored database, writes it to the cache row by row
     * and redraws the product list. Nothing is shown while the request is in flight.
     */
    private void productShow() {
        String url = "http://" + userDetails.get(API) + ":802/api/MasterList/ProductList?DbName=" + userDetails.get(DB_NAME);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                    // The cache is cleared before parsing starts. If parsing then throws, the
                    // catch only prints the trace, rows inserted before the failing element stay
                    // in the cache, and the list is not redrawn.
                    userDb.deleteProduct(sqLiteDatabase);
                    ArrayList<ProductModel> productModels = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Each element needs PCode, PDesc, PShortName, GroupName, BuyRate and
                    // SalesRate; the two rates arrive as strings and are parsed to float.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ProductModel productModel = new ProductModel();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        productModel.setPCode(jsonObject1.getString("PCode"));
                        productModel.setPDesc(jsonObject1.getString("PDesc"));
                        productModel.setPShortName(jsonObject1.getString("PShortName"));
                        productModel.setGroupName(jsonObject1.getString("GroupName"));
                        productModel.setBuyRate(Float.parseFloat(jsonObject1.getString("BuyRate")));
                        productModel.setSalesRate(Float.parseFloat(jsonObject1.getString("SalesRate")));
                        productModels.add(productModel);
                        // A writable handle is taken for each row's insert, while the parsed
                        // models are also collected in productModels.
                        SQLiteDatabase sqLiteDatabase1 = userDb.getWritableDatabase();
                        userDb.inserProduct(productModel, sqLiteDatabase1);
                    }
                    // The flag is raised only for the nested showList call, which runs
                    // synchronously on the main thread. An empty download therefore does not start
                    // another download, and the next ordinary call to showList may fetch again.
                    fromServer = true;
                    showList();
                    fromServer = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Failed downloads are ignored: the cache stays as deleted or unchanged, and no
            // message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        Globle.getRequestQueue(ProductOrderActivity.this).add(request);
    }

    /**
     * Downloads the existing orders of every table in the stored database, since the URL has no
     * table parameter. The reply replaces the whole occupied-order cache, and showOccupiedList
     * then picks out this table's rows.
     */
    private void occupiesTableShow() {
        String url = "http://" + userDetails.get(API) + ":802/api/MasterList/ListResturentExistingOrder?DbName=" + userDetails.get(DB_NAME);
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                    // All cached order lines are cleared before the reply is parsed, for every
                    // table and not just this one.
                    userDb.deleteOrderOccu(sqLiteDatabase);
                    ArrayList<OccupiedTableModel> occupiedTableModels = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OccupiedTableModel occupiedTableModel = new OccupiedTableModel();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        occupiedTableModel.setTableName(jsonObject1.getString("TableName"));
                        occupiedTableModel.setpDesc(jsonObject1.getString("PDesc"));
                        occupiedTableModel.setVno(jsonObject1.getString("Vno"));
                        // Qty is read as an int, which the item counter sums; Rate arrives as a
                        // string and is parsed to float.
                        occupiedTableModel.setQty(jsonObject1.getInt("Qty"));
                        occupiedTableModel.setSno(jsonObject1.getString("Sno"));
                        occupiedTableModel.setRate(Float.parseFloat(jsonObject1.getString("Rate")));
                        occupiedTableModel.setNote(jsonObject1.getString("Note"));
                        occupiedTableModel.setPcode(jsonObject1.getString("Pcode"));
                        occupiedTableModel.setTableCode(jsonObject1.getString("TableCode"));
                        occupiedTableModels.add(occupiedTableModel);

                        SQLiteDatabase sqLiteDatabase1 = userDb.getWritableDatabase();
                        userDb.inserOrderOccupied(occupiedTableModel, sqLiteDatabase1);
                    }
                    // If the server returned no rows for this table, the list stays as it is and
                    // is not fetched again.
                    fromServer = true;
                    showOccupiedList();
                    fromServer = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // On a network error the cache and the list stay as they were, and nothing is reported
            // to the user.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        Globle.getRequestQueue(ProductOrderActivity.this).add(request);
    }

    /**
     * Row adapter for order lines already known to the server. Each row shows description,
     * quantity, rate and voucher number, and its delete, note and quantity controls post DELETE or
     * EDIT lines for that row's voucher and serial number.
     */
    public class ListViewOrderAdapterCh extends ArrayAdapter<OccupiedTableModel> {

        ProductOrderActivity context;
        ArrayList<OccupiedTableModel> list;
        String tableName;
        UserDb userDb;

        /**
         * The adapter works on the same list object passed in, so list.remove in the delete
         * handler changes what it shows; resource 0 is never inflated because getView inflates its
         * own layout.
         */
        public ListViewOrderAdapterCh(@NonNull ProductOrderActivity context, ArrayList<OccupiedTableModel> list, String tableName) {
            super(context, 0, list);
            this.context = context;
            this.list = list;
            this.tableName = tableName;

            userDb = new UserDb(context);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A fresh row is inflated on each call and convertView is not used, so the click
            // handlers below are attached to a new view every time.
            View listView = LayoutInflater.from(context).inflate(R.layout.order_list_layout, null);
            OccupiedTableModel item = getItem(position);

            TextView itemText = listView.findViewById(R.id.text_item);
            TextView text_qty = listView.findViewById(R.id.text_qty);
            TextView rateText = listView.findViewById(R.id.text_rate);
            TextView vnoText = listView.findViewById(R.id.text_vNo);
            // The view with id add serves as the row's delete control.
            TextView del = listView.findViewById(R.id.add);
            TextView img_extra = listView.findViewById(R.id.img_extra);
            listView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The delete, note and quantity handlers are attached when the row is shown
                    // (callOnClick below) and again on each tap on the row.
                    del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Are You Sure Delete Item");
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // position is the row's index at the time getView ran; the
                                    // item at that index is removed from the shown list, and
                                    // notifyDataSetChanged redraws the remaining rows.
                                    OccupiedTableModel item = getItem(position);
                                    list.remove(item);
                                    notifyDataSetChanged();

                                    // The count comes from the cache, which nothing above has
                                    // changed, so it still includes the removed row's quantity.
                                    int count = 0;
                                    SQLiteDatabase sqLiteDatabase2 = userDb.getReadableDatabase();
                                    ArrayList<OccupiedTableModel> retrieveTableList = userDb.retrieveOrderOccupied(tableCode, sqLiteDatabase2);
                                    for (OccupiedTableModel aData : retrieveTableList) {
                                        count += aData.getQty();
                                    }
                                    String qty = String.valueOf(count);
                                    text_qty_item.setText(qty);

                                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                                    ArrayList<HashMap> listItem = userDb.retrieveOccupiedHashMap2(tableCode, sqLiteDatabase);
                                    // The shared lists are cleared and refilled from the cache so
                                    // the row's voucher, quantity and serial number can be looked
                                    // up by position.
                                    vNo_list.clear();
                                    qty_list.clear();
                                    sNList.clear();
                                    for (HashMap aData : listItem) {
                                        String vnno = (String) aData.get("Vno");
                                        qtyM = (String) aData.get("Qty");
                                        SNO = (String) aData.get("Sno");
                                        vNo_list.add(vnno);
                                        qty_list.add(qtyM);
                                        sNList.add(SNO);
                                    }
                                    // Looking up by position requires the cache to hold at least
                                    // position + 1 rows for this table, in the same order as the
                                    // adapter list; otherwise get throws.
                                    String vnno = vNo_list.get(position);
                                    String qMy = qty_list.get(position);
                                    String serialNo = sNList.get(position);

                                    // The removed row's quantity is subtracted from the cache
                                    // total: with a total of 7 and a row quantity of 2 the counter
                                    // shows 5 until the server reload redraws it.
                                    int newQty = count - Integer.parseInt(qMy);
                                    text_qty_item.setText(newQty + "");

                                    // Only the voucher and serial number go on; saveDataDelete
                                    // reads that row's product, quantity and rate from the cache
                                    // again.
                                    orderSaveWhenDelete(vnno, serialNo);

                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    });
                    img_extra.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Extra");
                            builder.setCancelable(false);

                            View view = context.getLayoutInflater().inflate(R.layout.pop_up_layout_extra, null);
                            EditText ed_note = view.findViewById(R.id.ed_note);

                            // Each setView call replaces the previous one, so only the inflated
                            // layout is shown; the note field is already inside it.
                            builder.setView(ed_note);
                            builder.setView(view);

                            OccupiedTableModel item = getItem(position);
                            // String.valueOf turns a null note into the text "null", which is what
                            // the field then shows.
                            ed_note.setText(String.valueOf(item.getNote()));
                            // Puts the cursor after the existing note so typing appends to it.
                            ed_note.setSelection(ed_note.getText().length());


                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The note is read before the field is reset below, so the
                                    // value sent is what the user typed; the later setText calls
                                    // do not change it.
                                    String note = ed_note.getText().toString().trim();

                                    ed_note.setText(String.valueOf(item.getNote()));


                                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                                    ArrayList<HashMap> listItem = userDb.retrieveOccupiedHashMap2(tableCode, sqLiteDatabase);

                                    sNList.clear();
                                    vNo_list.clear();
                                    rateList.clear();
                                    noteList.clear();
                                    for (HashMap aData : listItem) {
                                        String vnno = (String) aData.get("Vno");
                                        String rate = (String) aData.get("Rate");
                                        SNO = (String) aData.get("Sno");
                                        NOTE = (String) aData.get("Note");

                                        sNList.add(SNO);
                                        vNo_list.add(vnno);
                                        rateList.add(rate);
                                        noteList.add(NOTE);
                                    }

                                    // Voucher, rate, serial and note are read from the cache at
                                    // the row's position; only the voucher and serial number are
                                    // passed on, together with the typed note.
                                    vCode = vNo_list.get(position);
                                    vRate = rateList.get(position);
                                    String snNo = sNList.get(position);
                                    String note1 = noteList.get(position);
                                    ed_note.setText(note1);
                                    // saveDataUpdate sends this row with Mode EDIT and the typed
                                    // note as Narration, keeping the cached quantity and rate.
                                    orderSaveWhenUpdate(vCode, snNo, note);
                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    });
                    text_qty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Update Qty");
                            builder.setCancelable(false);

                            View view = context.getLayoutInflater().inflate(R.layout.pop_up_layout_qty, null);
                            EditText ed_Qty = view.findViewById(R.id.ed_qty);
                            ImageButton button = view.findViewById(R.id.add);
                            ImageButton button1 = view.findViewById(R.id.minus);

                            // As in the note dialog, only the last setView counts; the buttons and
                            // the field are children of the inflated layout.
                            builder.setView(button);
                            builder.setView(button1);
                            builder.setView(ed_Qty);
                            builder.setView(view);

                            OccupiedTableModel item = getItem(position);
                            // Seeds the shared qty counter with the row's current quantity, so
                            // plus and minus start from that value.
                            qty = item.getQty();
                            ed_Qty.setText(qty + "");

                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    qty++;
                                    ed_Qty.setText(qty + "");
                                }
                            });
                            button1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Minus stops at 1, so the dialog's buttons cannot bring a
                                    // line below one item.
                                    if (qty > 1) {
                                        qty--;
                                    }
                                    ed_Qty.setText(qty + "");
                                }
                            });


                            // Sets the same quantity again and moves the cursor to the end so
                            // typed digits are appended.
                            ed_Qty.setText(String.valueOf(item.getQty()));
                            ed_Qty.setSelection(ed_Qty.getText().length());


                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The typed text is sent, not the qty field. Typing changes
                                    // only the text: with a row quantity of 2, typing 5 and then
                                    // pressing plus shows 3, because plus continues from the field
                                    // value.
                                    String editQty = ed_Qty.getText().toString().trim();


                                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                                    ArrayList<HashMap> listItem = userDb.retrieveOccupiedHashMap2(tableCode, sqLiteDatabase);

                                    sNList.clear();
                                    vNo_list.clear();
                                    rateList.clear();
                                    qtyList.clear();
                                    for (HashMap aData : listItem) {
                                        String vnno = (String) aData.get("Vno");
                                        String rate = (String) aData.get("Rate");
                                        qtyy = (String) aData.get("Qty");
                                        SNO = (String) aData.get("Sno");
                                        sNList.add(SNO);
                                        vNo_list.add(vnno);
                                        rateList.add(rate);
                                        qtyList.add(qtyy);
                                    }

                                    vCode = vNo_list.get(position);
                                    vRate = rateList.get(position);
                                    String sno = sNList.get(position);
                                    // The cached quantity at this position is written back into
                                    // the field just before the dialog closes, while editQty
                                    // already holds the typed value.
                                    String qtyUpdate = qtyList.get(position);
                                    ed_Qty.setText(qtyUpdate);
                                    // Sends the typed text as Qty unchanged, so whatever was
                                    // typed, including an empty string, becomes the Qty sent for
                                    // this voucher and serial number.
                                    orderSaveWhenUpdateQty(vCode, sno, editQty);
                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    });
                }
            });
            listView.callOnClick();

            // The texts are filled after the handlers are attached; item was fetched once for this
            // position at the top of getView.
            itemText.setText(item.getpDesc());
            text_qty.setText(String.valueOf(item.getQty()));
            rateText.setText(String.valueOf(item.getRate()));
            vnoText.setText(item.getVno());

            return listView;
        }
    }

    /**
     * Row adapter for a new order staged locally before the server returns a voucher. Its delete
     * and note controls change only the local staging rows by id and send nothing to the server.
     */
    public class ListViewOrderAdapterCh2 extends ArrayAdapter<InsertOrderInServerModel> {

        ProductOrderActivity context;

        ArrayList<InsertOrderInServerModel> list;
        String tableName;
        UserDb userDb;

        /**
         * popUpEditText passes tableCode as the tableName argument, so the staging queries below
         * filter by the table code.
         */
        public ListViewOrderAdapterCh2(@NonNull ProductOrderActivity context, ArrayList<InsertOrderInServerModel> list, String tableName) {
            super(context, 0, list);
            this.context = context;
            this.list = list;
            this.tableName = tableName;

            userDb = new UserDb(context);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View listView = LayoutInflater.from(context).inflate(R.layout.order_list_layout, null);
            InsertOrderInServerModel item = getItem(position);

            TextView itemText = listView.findViewById(R.id.text_item);
            TextView qty = listView.findViewById(R.id.text_qty);
            TextView rateText = listView.findViewById(R.id.text_rate);
            TextView del = listView.findViewById(R.id.add);
            TextView img_extra = listView.findViewById(R.id.img_extra);

            listView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Are You Sure Delete Item");
                            builder.setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The row is removed from the shown list first and then
                                    // deleted from the staging cache by its id.
                                    InsertOrderInServerModel item = getItem(position);
                                    list.remove(item);
                                    notifyDataSetChanged();

                                    SQLiteDatabase sqLiteDatabase1 = userDb.getReadableDatabase();
                                    userDb.deleteFromOrderList(item.getId(), sqLiteDatabase1);

                                    int count = 0;
                                    SQLiteDatabase sqLiteDatabase2 = userDb.getReadableDatabase();
                                    // The counter is recomputed from the remaining staged rows of
                                    // the table, so after deleting a 2-item line from a 5-item
                                    // order it shows 3.
                                    ArrayList<InsertOrderInServerModel> retrieveTableList = userDb.retrieveOrderSaveMOdel(tableName, sqLiteDatabase2);
                                    for (InsertOrderInServerModel aData1 : retrieveTableList) {
                                        count += aData1.getQty();
                                    }
                                    text_qty_item.setText(count + "");

                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    });
                    img_extra.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Extra");
                            builder.setCancelable(false);

                            View view = context.getLayoutInflater().inflate(R.layout.pop_up_layout_extra, null);
                            // The note is read through TextView here, which EditText extends, so
                            // the typed text is still returned.
                            TextView ed_note = view.findViewById(R.id.ed_note);
                            builder.setView(ed_note);
                            builder.setView(view);
                            InsertOrderInServerModel info = getItem(position);
                            // String.valueOf turns a missing narration into the text "null".
                            ed_note.setText(String.valueOf(info.getNarration()));

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The trimmed note is stored on the staged row by its id; no
                                    // request is made, so the server sees it only when the staging
                                    // rows are sent again.
                                    String note = ed_note.getText().toString().trim();

                                    SQLiteDatabase sqLiteDatabase1 = userDb.getReadableDatabase();
                                    userDb.updateextra(note, info.getId(), sqLiteDatabase1);

                                    ed_note.setText(String.valueOf(info.getNarration()));
                                }
                            });
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    });
                }
            });
            // Attaches the row's delete and note handlers at once, as ListViewOrderAdapterCh does.
            listView.callOnClick();

            itemText.setText(item.getItemDesc());
            qty.setText(String.valueOf(item.getQty()));
            rateText.setText(String.valueOf(item.getRate()));
            return listView;
        }
    }

    /**
     * Entry point when a product is picked. The dialog is shown without blocking, so the fields
     * assigned after popUpEditText are already set when its OK button is pressed and reads them.
     */
    public void setProduct(String itemDesc, float rate, String code) {
        popUpEditText(itemDesc, c);
        this.itemDesc = itemDesc;
        this.rate = rate;
        this.Pcode = code;
    }

    /**
     * Builds the quantity and note dialog for the picked product. On OK the line is staged and
     * posted either against the table's existing voucher or as a new order, depending on whether
     * the cache holds occupied rows for this table.
     */
    private void popUpEditText(String itemDesc, float c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ProductOrderActivity.this);
        builder.setTitle(itemDesc);
        builder.setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.pop_up_layout, null);
        TextView ed_qty = view.findViewById(R.id.ed_qty);
        TextView ed_note = view.findViewById(R.id.ed_note);
        ImageButton button = view.findViewById(R.id.add);
        ImageButton button1 = view.findViewById(R.id.minus);

        // Only the last setView takes effect; the note field, quantity field and buttons are all
        // children of the inflated layout.
        builder.setView(ed_note);
        builder.setView(ed_qty);
        builder.setView(button);
        builder.setView(button1);
        builder.setView(view);

        // The shared counter starts at 1 for each product dialog, whatever value the row quantity
        // dialog left in it.
        qty = 1;
        ed_qty.setText(qty + "");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qty++;
                ed_qty.setText(qty + "");
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qty > 1) {
                    qty--;
                }
                ed_qty.setText(qty + "");
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The note is trimmed, so a note of only spaces is sent as an empty narration.
                String note = ed_note.getText().toString().trim();

                SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();

                // A table with cached order lines already has a voucher; the new line is added to
                // it. Otherwise a new order is staged and posted without a voucher number.
                ArrayList<OccupiedTableModel> retrieveOccupiedList = userDb.retrieveOrderOccupied(tableCode, sqLiteDatabase);
                if (retrieveOccupiedList.size() > 0) {
                    int alreadyCount = 0;

                    SQLiteDatabase sqLiteDatabase2 = userDb.getReadableDatabase();
                    // The staging table for additions is cleared first, so the payload built by
                    // createOrderAlready holds only the line added here.
                    userDb.deleteFromOrderAlready(sqLiteDatabase2);

                    SQLiteDatabase sqLiteDatabase3 = userDb.getReadableDatabase();

                    // vno ends as the Vno of the last row returned for this table and becomes the
                    // voucher the new line is added to.
                    ArrayList<HashMap> retrieveOccupiedListOnlyVno = userDb.retrieveOccupiedHashMapOnlyVno(tableCode, sqLiteDatabase3);
                    for (HashMap aData : retrieveOccupiedListOnlyVno) {
                        vno = (String) aData.get("Vno");
                    }

                    OccupiedTableModel sdata = new OccupiedTableModel();
                    sdata.setPcode(Pcode);
                    sdata.setpDesc(itemDesc);
                    sdata.setTableCode(tableCode);
                    sdata.setQty(qty);
                    sdata.setRate(rate);
                    // Mode NEW with Sno "0" marks the line as a new entry on the voucher; edits
                    // and deletes instead carry the row's real serial number.
                    sdata.setMode("NEW");
                    sdata.setVno(vno);
                    sdata.setSno("0");
                    sdata.setNote(note);
                    sdata.setTableName(tableName);

                    SQLiteDatabase sqliteDatabase = userDb.getWritableDatabase();
                    userDb.inserOrderForAlraedy(sdata, sqliteDatabase);

                    SQLiteDatabase sqLiteDatabase4 = userDb.getReadableDatabase();
                    // The counter shows the quantity of the staged addition rows for this table
                    // until the server reply reloads the full list.
                    ArrayList<OccupiedTableModel> occupiedItem = userDb.retrieveOrderAlready(tableCode, sqLiteDatabase4);
                    for (OccupiedTableModel aData1 : occupiedItem) {
                        alreadyCount += aData1.getQty();
                    }
                    String qtySum = String.valueOf(alreadyCount);
                    text_qty_item.setText(qtySum);

                    // Posts the staged addition; on status 200 the reply handler reloads the
                    // occupied orders, and the list shows the new line among the others.
                    orderSaveAlready();

                } else {

                    SQLiteDatabase sqLiteDatabase1 = userDb.getReadableDatabase();
                    // The new-order staging table is cleared before this line is inserted;
                    // createOrderSaveNew later reads the table's rows back from it.
                    userDb.deleteFromOrderList2(sqLiteDatabase1);

                    InsertOrderInServerModel data = new InsertOrderInServerModel();
                    data.setPCode(Pcode);
                    data.setItemDesc(itemDesc);
                    data.setTableCode(tableCode);
                    data.setQty(qty);
                    data.setRate(rate);
                    data.setMode("NEW");
                    // With no cached voucher for this table, Vno is sent empty.
                    data.setVno("");
                    data.setSno("0");
                    data.setNarration(note);
                    // TableStatus is set to "O" on the staged new order line.
                    data.setTableStatus("O");
                    data.setTableName(tableName);


                    int countQty = 0;
                    SQLiteDatabase sqLiteDatabase3 = userDb.getWritableDatabase();
                    userDb.inserOrderForSave(data, sqLiteDatabase3);

                    SQLiteDatabase sqLiteDatabase4 = userDb.getReadableDatabase();
                    ArrayList<InsertOrderInServerModel> retrieveOrderTable = userDb.retrieveOrderSaveMOdel(tableCode, sqLiteDatabase4);

                    for (InsertOrderInServerModel aData1 : retrieveOrderTable) {
                        countQty += aData1.getQty();
                    }
                    String qty = String.valueOf(countQty);
                    text_qty_item.setText(qty);

                    // The staging adapter replaces the occupied-list adapter so the line shows at
                    // once; a 200 reply later runs showOccupiedList, which swaps the occupied
                    // adapter back in when the server returns rows for this table.
                    ListViewOrderAdapterCh2 adapter = new ListViewOrderAdapterCh2(ProductOrderActivity.this, retrieveOrderTable, tableCode);
                    order_list.setAdapter(adapter);

                    orderSaveNew();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Hides the keyboard on any touch that no child view consumes; returning true marks the event
     * as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(relative_layout_main.getWindowToken(), 0);
        return true;
    }

    /**
     * Posts the DELETE payload for one voucher line. On any parsed reply the local table cache is
     * cleared, and only status 200 reloads the occupied orders; non-200 replies change nothing on
     * screen.
     */
    public void orderSaveWhenDelete(String vnno, String serialNo) {
        deleteItem = saveDataDelete(vnno, serialNo);
        Log.d("LEDGERDETAILS", deleteItem.toString());

        String url = "http://" + userDetails.get(API) + ":802/api/Order/SaveResturentSalesOrder";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("RESPONSEENTER", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String message = jsonObject.getString("message");
                    String statusCode = jsonObject.getString("status_code");
                    Log.d("StatusCode", statusCode);
                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                    // deleteTable runs before the status check, so it happens for every reply that
                    // parses, including failures.
                    userDb.deleteTable(sqLiteDatabase);
                    // getString coerces a numeric status to text, so both 200 and "200" match, and
                    // trim also accepts " 200".
                    if (statusCode.trim().equals("200")) {
                        occupiesTableShow();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only server errors that carry a body are decoded and logged; timeouts and
                // connection failures leave no trace and no message.
                final NetworkResponse networkResponse = error.networkResponse;
                if (error instanceof ServerError && networkResponse != null) {
                    try {
                        String res = new String(networkResponse.data,
                                HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                        JSONObject obj = new JSONObject(res);
                        Log.d("JSONERRORSAVENEWOUTLET", obj.toString());
                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        Log.d("ERRORSAVENEWOUTLET", "DECODE-ERROR");
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        Log.d("ERRORSAVENEWOUTLET", "DATA RETURNED ERROR");
                        e2.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                // String.format with no arguments returns the text unchanged; the body is declared
                // as UTF-8 JSON.
                return String.format("application/json; charset=utf-8");
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // The body is the JSON text of the deleteItem field, UTF-8 encoded; a null
                    // field gives no body.
                    return deleteItem == null ? null : deleteItem.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", deleteItem, "utf-8");
                    return null;
                }
            }
        };
        Globle.getRequestQueue(ProductOrderActivity.this).add(request);
    }

    /**
     * Builds {"PResOrderModels": [...]} with one DELETE element for each cached row matching the
     * serial number and voucher; with no matching row the array is empty but still sent.
     */
    public JSONObject saveDataDelete(String vnno, String serialNo) {
        ArrayList<HashMap> mobileAdmitList = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();

        ArrayList<HashMap> mobileAdmit = userDb.retrieveOccupiedHashMap(serialNo, vnno, sqLiteDatabase);

        HashMap<String, String> admitData = new HashMap<>();

        JSONArray jsonArray = new JSONArray();
        for (HashMap aData : mobileAdmit) {

            // The map is reused across rows: each put overwrites the previous row's value, and new
            // JSONObject(admitData) copies the current entries, so every array element keeps its
            // own row's values.
            JSONObject jsonObject1 = new JSONObject(admitData);
            admitData.put("DbName", userDetails.get(DB_NAME));
            // String.valueOf turns a missing column into the text "null", which is then sent as
            // the value.
            admitData.put("PCode", String.valueOf(aData.get("PCode")));
            admitData.put("TableCode", tableCode);
            admitData.put("Qty", String.valueOf(aData.get("Qty")));
            admitData.put("Rate", String.valueOf(aData.get("Rate")));
            admitData.put("Mode", "DELETE");
            admitData.put("Vno", String.valueOf(aData.get("Vno")));
            admitData.put("Sno", String.valueOf(aData.get("Sno")));
            // Deletes send an empty narration; the line is identified by Vno and Sno.
            admitData.put("Narration", "");

            jsonArray.put(new JSONObject(admitData));
            Log.d("MOBILECASHBANKSTRING", jsonArray.toString());
        }

        JSONObject paramSerial = new JSONObject();
        try {
            // JSONObject.put throws only for invalid keys or non-finite numbers, so with a fixed
            // key and an array value the catch is not reached.
            paramSerial.put("PResOrderModels", jsonArray);
            Log.d("SerialDeials", paramSerial.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramSerial;
    }

    /**
     * Posts the EDIT payload that carries a new note. The payload is captured in a final local, so
     * the body sent is the one built by this call.
     */
    public void orderSaveWhenUpdate(String vCode, String sno, String note) {
        updateNote = saveDataUpdate(vCode, sno, note);
        Log.d("LEDGERDETAILS", updateNote.toString());
        final Object body = updateNote;

        String url = "http://" + userDetails.get(API) + ":802/api/Order/SaveResturentSalesOrder";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("RESPONSEENTER", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String message = jsonObject.getString("message");
                    String statusCode = jsonObject.getString("status_code");
                    Log.d("StatusCode", statusCode);
                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                    userDb.deleteTable(sqLiteDatabase);
                    if (statusCode.trim().equals("200")) {
                        occupiesTableShow();
                    } else {
                        // A parsed reply with any status other than 200 shows a short toast, and
                        // the table cache has already been cleared by then.
                        Toast.makeText(ProductOrderActivity.this, "No Data Updated", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final NetworkResponse networkResponse = error.networkResponse;
                if (error instanceof ServerError && networkResponse != null) {
                    try {
                        // The error body is decoded with the charset from the response headers,
                        // falling back to UTF-8.
                        String res = new String(networkResponse.data,
                                HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                        JSONObject obj = new JSONObject(res);
                        Log.d("JSONERRORSAVENEWOUTLET", obj.toString());
                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        Log.d("ERRORSAVENEWOUTLET", "DECODE-ERROR");
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        Log.d("ERRORSAVENEWOUTLET", "DATA RETURNED ERROR");
                        e2.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return String.format("application/json; charset=utf-8");
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return body == null ? null : body.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
                    return null;
                }
            }
        };
        Globle.getRequestQueue(ProductOrderActivity.this).add(request);
    }

    /**
     * Like saveDataDelete but with Mode EDIT and the note as Narration; quantity and rate come
     * from the cached row, so only the note changes.
     */
    public JSONObject saveDataUpdate(String vCode, String sno, String note) {
        ArrayList<HashMap> mobileAdmitList = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();

        ArrayList<HashMap> mobileAdmit = userDb.retrieveOccupiedHashMap(sno, vCode, sqLiteDatabase);

        HashMap<String, String> admitData = new HashMap<>();

        JSONArray jsonArray = new JSONArray();
        for (HashMap aData : mobileAdmit) {

            JSONObject jsonObject1 = new JSONObject(admitData);
            admitData.put("DbName", userDetails.get(DB_NAME));
            admitData.put("PCode", String.valueOf(aData.get("PCode")));
            admitData.put("TableCode", tableCode);
            admitData.put("Qty", String.valueOf(aData.get("Qty")));
            admitData.put("Rate", String.valueOf(aData.get("Rate")));
            admitData.put("Mode", "EDIT");
            admitData.put("Vno", String.valueOf(aData.get("Vno")));
            admitData.put("Sno", String.valueOf(aData.get("Sno")));
            admitData.put("Narration", note);

            jsonArray.put(new JSONObject(admitData));
            Log.d("MOBILECASHBANKSTRING", jsonArray.toString());
        }

        JSONObject paramSerial = new JSONObject();
        try {
            paramSerial.put("PResOrderModels", jsonArray);
            Log.d("SerialDeials", paramSerial.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramSerial;
    }

    /**
     * Sends the table's lines to the print endpoint instead of the order endpoint; the reply
     * handling matches the order posts, so a 200 reply also reloads the occupied orders.
     */
    public void printOrderShow(String vnno, String serialNo) {
        printOrderObject = printOder(vnno, serialNo);
        Log.d("LEDGERDETAILS", printOrderObject.toString());

        String url = "http://" + userDetails.get(API) + ":802/api/Order/SaveResturentPrintItem";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("RESPONSEENTER", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String message = jsonObject.getString("message");
                    String statusCode = jsonObject.getString("status_code");
                    Log.d("StatusCode", statusCode);
                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                    userDb.deleteTable(sqLiteDatabase);
                    if (statusCode.trim().equals("200")) {
                        occupiesTableShow();
                    } else {
                        Toast.makeText(ProductOrderActivity.this, "No Data Updated", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final NetworkResponse networkResponse = error.networkResponse;
                if (error instanceof ServerError && networkResponse != null) {
                    try {
                        String res = new String(networkResponse.data,
                                HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                        JSONObject obj = new JSONObject(res);
                        Log.d("JSONERRORSAVENEWOUTLET", obj.toString());
                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        Log.d("ERRORSAVENEWOUTLET", "DECODE-ERROR");
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        Log.d("ERRORSAVENEWOUTLET", "DATA RETURNED ERROR");
                        e2.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return String.format("application/json; charset=utf-8");
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // The body comes from the printOrderObject field when the queue asks for it; a
                    // null field gives no body.
                    return printOrderObject == null ? null : printOrderObject.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", printOrderObject, "utf-8");
                    return null;
                }
            }
        };
        Globle.getRequestQueue(ProductOrderActivity.this).add(request);
    }

    /**
     * Builds the print payload with only DbName, PCode, Vno and Sno for each cached row matching
     * the serial number and voucher; a null voucher or serial is passed to the query unchanged.
     */
    public JSONObject printOder(String vnno, String serialNo) {
        ArrayList<HashMap> mobileAdmitList = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();

        ArrayList<HashMap> mobileAdmit = userDb.retrieveOccupiedHashMap(serialNo, vnno, sqLiteDatabase);

        HashMap<String, String> admitData = new HashMap<>();

        JSONArray jsonArray = new JSONArray();
        for (HashMap aData : mobileAdmit) {

            JSONObject jsonObject1 = new JSONObject(admitData);
            admitData.put("DbName", userDetails.get(DB_NAME));
            admitData.put("PCode", String.valueOf(aData.get("PCode")));
            admitData.put("Vno", String.valueOf(aData.get("Vno")));
            admitData.put("Sno", String.valueOf(aData.get("Sno")));

            jsonArray.put(new JSONObject(admitData));
            Log.d("PRINTORDER", jsonArray.toString());
        }

        JSONObject paramSerial = new JSONObject();
        try {
            paramSerial.put("PResOrderModels", jsonArray);
            Log.d("SerialDeials", paramSerial.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramSerial;
    }

    public void orderSaveWhenUpdateQty(String vCode, String sno, String qty) {
        // The update-quantity request shares the updateNote field with the note-update request;
        // each request keeps its own payload in body, so a later call does not change what an
        // earlier queued request sends.
        updateNote = saveDataUpdateQty(vCode, sno, qty);
        Log.d("LEDGERDETAILS", updateNote.toString());
        final Object body = updateNote;

        String url = "http://" + userDetails.get(API) + ":802/api/Order/SaveResturentSalesOrder";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("RESPONSEENTER", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String message = jsonObject.getString("message");
                    String statusCode = jsonObject.getString("status_code");
                    Log.d("StatusCode", statusCode);
                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                    userDb.deleteTable(sqLiteDatabase);
                    if (statusCode.trim().equals("200")) {
                        occupiesTableShow();
                    } else {
                        Toast.makeText(ProductOrderActivity.this, "No Data Updated", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final NetworkResponse networkResponse = error.networkResponse;
                if (error instanceof ServerError && networkResponse != null) {
                    try {
                        String res = new String(networkResponse.data,
                                HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                        JSONObject obj = new JSONObject(res);
                        Log.d("JSONERRORSAVENEWOUTLET", obj.toString());
                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        Log.d("ERRORSAVENEWOUTLET", "DECODE-ERROR");
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        Log.d("ERRORSAVENEWOUTLET", "DATA RETURNED ERROR");
                        e2.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return String.format("application/json; charset=utf-8");
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return body == null ? null : body.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
                    return null;
                }
            }
        };
        Globle.getRequestQueue(ProductOrderActivity.this).add(request);
    }

    /**
     * Like saveDataUpdate but the Qty is the typed string from the dialog rather than the cached
     * quantity, and Narration is sent empty.
     */
    public JSONObject saveDataUpdateQty(String vCode, String sno, String qty) {
        ArrayList<HashMap> mobileAdmitList = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();

        ArrayList<HashMap> mobileAdmit = userDb.retrieveOccupiedHashMap(sno, vCode, sqLiteDatabase);

        HashMap<String, String> admitData = new HashMap<>();

        JSONArray jsonArray = new JSONArray();
        for (HashMap aData : mobileAdmit) {

            JSONObject jsonObject1 = new JSONObject(admitData);
            admitData.put("DbName", userDetails.get(DB_NAME));
            admitData.put("PCode", String.valueOf(aData.get("PCode")));
            admitData.put("TableCode", tableCode);
            // The quantity goes out as the exact typed text: typing 4 sends "4", and nothing here
            // checks that it is a number.
            admitData.put("Qty", qty);
            admitData.put("Rate", String.valueOf(aData.get("Rate")));
            admitData.put("Mode", "EDIT");
            admitData.put("Vno", String.valueOf(aData.get("Vno")));
            admitData.put("Sno", String.valueOf(aData.get("Sno")));
            admitData.put("Narration", "");

            jsonArray.put(new JSONObject(admitData));
            Log.d("MOBILECASHBANKSTRING", jsonArray.toString());
        }

        JSONObject paramSerial = new JSONObject();
        try {
            paramSerial.put("PResOrderModels", jsonArray);
            Log.d("SerialDeials", paramSerial.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramSerial;
    }

    /**
     * Posts the staged new-order lines for this table; on a 200 reply the occupied orders are
     * fetched again, which replaces the staging list on screen with the server's rows.
     */
    public void orderSaveNew() {
        addedload = createOrderSaveNew();
        Log.d("LEDGERDETAILS", addedload.toString());

        String url = "http://" + userDetails.get(API) + ":802/api/Order/SaveResturentSalesOrder";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("RESPONSEENTER", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String message = jsonObject.getString("message");
                    String statusCode = jsonObject.getString("status_code");
                    Log.d("StatusCode", statusCode);
                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                    userDb.deleteTable(sqLiteDatabase);
                    if (statusCode.trim().equals("200")) {
                        occupiesTableShow();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final NetworkResponse networkResponse = error.networkResponse;
                if (error instanceof ServerError && networkResponse != null) {
                    try {
                        String res = new String(networkResponse.data,
                                HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                        JSONObject obj = new JSONObject(res);
                        Log.d("JSONERRORSAVENEWOUTLET", obj.toString());
                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        Log.d("ERRORSAVENEWOUTLET", "DECODE-ERROR");
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        Log.d("ERRORSAVENEWOUTLET", "DATA RETURNED ERROR");
                        e2.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return String.format("application/json; charset=utf-8");
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // The body is read from the addedload field when the request is sent; a null
                    // field gives no body.
                    return addedload == null ? null : addedload.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", addedload, "utf-8");
                    return null;
                }
            }
        };
        Globle.getRequestQueue(ProductOrderActivity.this).add(request);
    }

    /**
     * Collects every staged new-order row for this table into PResOrderModels, copying Mode, Vno,
     * Sno and Narration from each row instead of fixing them here.
     */
    public JSONObject createOrderSaveNew() {
        ArrayList<HashMap> mobileAdmitList = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();

        ArrayList<HashMap> mobileAdmit = userDb.retrieveOrderHashMap(tableCode, sqLiteDatabase);

        HashMap<String, String> admitData = new HashMap<>();

        JSONArray jsonArray = new JSONArray();
        for (HashMap aData : mobileAdmit) {

            // As in the other builders, the map is overwritten per row and copied into a new
            // JSONObject, so each element holds its own row.
            JSONObject jsonObject1 = new JSONObject(admitData);

            admitData.put("DbName", userDetails.get(DB_NAME));
            admitData.put("PCode", String.valueOf(aData.get("PCode")));
            admitData.put("TableCode", String.valueOf(aData.get("TableCode")));
            admitData.put("Qty", String.valueOf(aData.get("Qty")));
            admitData.put("Rate", String.valueOf(aData.get("Rate")));
            admitData.put("Mode", String.valueOf(aData.get("Mode")));
            admitData.put("Vno", String.valueOf(aData.get("Vno")));
            admitData.put("Sno", String.valueOf(aData.get("Sno")));
            admitData.put("Narration", String.valueOf(aData.get("Narration")));

            jsonArray.put(new JSONObject(admitData));
            Log.d("MOBILECASHBANKSTRING", jsonArray.toString());
        }

        JSONObject paramSerial = new JSONObject();
        try {
            paramSerial.put("PResOrderModels", jsonArray);
            Log.d("SerialDeials", paramSerial.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramSerial;
    }

    /**
     * Posts the staged addition to the table's existing voucher; the reply handling is the same as
     * orderSaveNew, reloading on status 200 and doing nothing visible otherwise.
     */
    public void orderSaveAlready() {
        orderAlready = createOrderAlready();
        Log.d("LEDGERDETAILS", orderAlready.toString());

        String url = "http://" + userDetails.get(API) + ":802/api/Order/SaveResturentSalesOrder";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("RESPONSEENTER", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String message = jsonObject.getString("message");
                    String statusCode = jsonObject.getString("status_code");
                    Log.d("StatusCode", statusCode);

                    SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
                    userDb.deleteTable(sqLiteDatabase);
                    if (statusCode.trim().equals("200")) {
                        occupiesTableShow();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                final NetworkResponse networkResponse = error.networkResponse;
                if (error instanceof ServerError && networkResponse != null) {
                    try {
                        String res = new String(networkResponse.data,
                                HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                        JSONObject obj = new JSONObject(res);
                        Log.d("JSONERRORSAVENEWOUTLET", obj.toString());
                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        Log.d("ERRORSAVENEWOUTLET", "DECODE-ERROR");
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        Log.d("ERRORSAVENEWOUTLET", "DATA RETURNED ERROR");
                        e2.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return String.format("application/json; charset=utf-8");
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return orderAlready == null ? null : orderAlready.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", orderAlready, "utf-8");
                    return null;
                }
            }
        };
        Globle.getRequestQueue(ProductOrderActivity.this).add(request);
    }

    /**
     * Collects the staged addition rows for this table; popUpEditText clears that staging before
     * inserting, so this normally carries the one line just added.
     */
    public JSONObject createOrderAlready() {
        ArrayList<HashMap> mobileAdmitList = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();

        ArrayList<HashMap> mobileAdmit = userDb.retrieveOrderAlreadyHashMap(tableCode, sqLiteDatabase);

        HashMap<String, String> admitData = new HashMap<>();

        JSONArray jsonArray = new JSONArray();
        for (HashMap aData : mobileAdmit) {

            JSONObject jsonObject1 = new JSONObject(admitData);

            admitData.put("DbName", userDetails.get(DB_NAME));
            admitData.put("PCode", String.valueOf(aData.get("PCode")));
            admitData.put("TableCode", String.valueOf(aData.get("TableCode")));
            admitData.put("Qty", String.valueOf(aData.get("Qty")));
            admitData.put("Rate", String.valueOf(aData.get("Rate")));
            admitData.put("Mode", String.valueOf(aData.get("Mode")));
            admitData.put("Vno", String.valueOf(aData.get("Vno")));
            admitData.put("Sno", String.valueOf(aData.get("Sno")));
            admitData.put("Narration", String.valueOf(aData.get("Narration")));

            jsonArray.put(new JSONObject(admitData));
            Log.d("MOBILECASHBANKSTRING", jsonArray.toString());
        }

        JSONObject paramSerial = new JSONObject();
        try {
            paramSerial.put("PResOrderModels", jsonArray);
            Log.d("SerialDeials", paramSerial.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramSerial;
    }

    /**
     * Starts the main screen with this table's code, name and floor and finishes this one, so the
     * up arrow does not leave this screen on the back stack.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(ProductOrderActivity.this, OMSRestaurantMainActivity.class);
        intent.putExtra("tableCode", tableCode);
        intent.putExtra("tableName", tableName);
        intent.putExtra("floorName", floorName);
        startActivity(intent);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * The back key is redirected like the up arrow: the main screen is started with the table
     * extras and this screen finishes; super is not called, so the default back handling does not
     * run.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ProductOrderActivity.this, OMSRestaurantMainActivity.class);
        intent.putExtra("tableCode", tableCode);
        intent.putExtra("tableName", tableName);
        intent.putExtra("floorName", floorName);
        startActivity(intent);
        this.finish();
    }
}
