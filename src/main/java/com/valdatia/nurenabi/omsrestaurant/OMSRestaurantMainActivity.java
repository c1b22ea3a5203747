/*
 * Shows a restaurant's floors and tables from a local SQLite cache and lets the user pick a table
 * to open in ProductOrderActivity. tableShow and floorShow read the cache; when it is empty they
 * call floorTable or floorData, whose Volley GET responses replace the cached rows and call the
 * show method again, with fromServer set so the call does not recurse. Floor taps in
 * RecyclerViewFloorAdapter and the four status tabs share the static LocalHostUrl.floorName and
 * LocalHostUrl.tableSttus, so picking a floor reapplies the last status filter to that floor. The
 * sync menu item and the drawer's clear item reset this filter state and refetch both lists; the
 * other drawer items log out and close the activity.
 */
package com.valdatia.nurenabi.omsrestaurant;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valdatia.nurenabi.omsrestaurant.Adapter.ListViewTableAdapter;
import com.valdatia.nurenabi.omsrestaurant.Model.FloorModel;
import com.valdatia.nurenabi.omsrestaurant.Model.TableModel;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.User;
import com.valdatia.nurenabi.omsrestaurant.activity.LocalHostUrl;
import com.valdatia.nurenabi.omsrestaurant.activity.ProductOrderActivity;
import com.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OMSRestaurantMainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Key into the preference map for the server host that starts every request URL.
     */
    private static final String API = "api";
    HashMap<String, String> userApi;
    User user;
    /**
     * Status filter buttons, in order: all, available, occupied and takeaway, each handled by its
     * own show method.
     */
    ImageButton tab1,tab2,tab3,tab4;
    /**
     * Set to "all" by a floor tap and to "" by every reset; rows in the floor strip are recoloured
     * only while it is "all".
     */
    String all="";

    RokkerSharedPreferences rokkerSharedPreferences;
    HashMap<String, String> userDetails;
    public static final String COMPANY_NAME = "companyName";
    /**
     * Key for the database name sent as the DbName query parameter on both server requests.
     */
    public static final String DB_NAME = "dbname";
    RecyclerView list_item;
    GridView list_view_table;
    ListViewTableAdapter adapterTable;
    /**
     * Rows currently bound to the grid; the item click indexes into it by position, so every
     * method that sets a new grid adapter also reassigns this list first.
     */
    ArrayList<TableModel> tableList;
    ArrayList<FloorModel> floorList;
    UserDb userDb;
    TextView txt_all,txt_no;
    TabLayout tabLayout;
    String floorName;
    /**
     * Result of open's fallback query, also assigned to tableList so clicks match what is shown.
     */
    ArrayList<TableModel> listAllTable;
    /**
     * floorData appends each parsed floor here; it must exist before any response arrives.
     */
    ArrayList<FloorModel> listFloor;

    /**
     * Read from the launching intent's extras; null when the intent carries none.
     */
    String tableCode,tableName;
    // True while a server answer is shown, so that an answer with no rows is not fetched again.
    boolean fromServer;


    private int[] tabIcons = {
            R.drawable.ic_spoon,
            R.drawable.ic_leaf,
            R.drawable.ic_cart
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: preferences are read before tableShow and floorShow run, because a
        // cache miss builds request URLs from userDetails.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omsrestaurant_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        user = new User(this);
        userApi = user.getUser();


        rokkerSharedPreferences = new RokkerSharedPreferences(this);
        userDetails = rokkerSharedPreferences.getUserDetails();
        // Copies the server host from RokkerSharedPreferences into the User store.
        user.saveApi(userDetails.get(API));


        //create table
        userDb = new UserDb(this);
        // Created before tableShow and floorShow, since either may start a request whose response
        // fills these lists.
        listFloor = new ArrayList<>();
        tableList = new ArrayList<>();

        Intent intent = getIntent();
        tableCode = intent.getStringExtra("tableCode");
        tableName=intent.getStringExtra("tableName");

        floorName=intent.getStringExtra("floorName");


        list_item=findViewById(R.id.list_item);
        list_item.setHasFixedSize(true);
        list_item.setLayoutManager(new LinearLayoutManager(this));

        list_view_table=findViewById(R.id.list_view_table);
        txt_all=findViewById(R.id.txt_all);
        txt_no=findViewById(R.id.txt_no);

        // "All" starts highlighted because no floor has been chosen yet.
        txt_all.setBackgroundColor(Color.parseColor("#614CA3"));
        txt_all.setTextColor(Color.parseColor("#ffffff"));

        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        tab3 = findViewById(R.id.tab3);
        tab4 = findViewById(R.id.tab4);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The drawer header is the first header view; it shows the company name saved at login.
        View headerView = navigationView.getHeaderView(0);
        TextView textCompanyName = headerView.findViewById(R.id.txt_company_name);
        String loginCompanyName = rokkerSharedPreferences.returnCompanyName();

        textCompanyName.setText(loginCompanyName);

        // Tables are loaded before floors; each call may start its own request if its part of the
        // cache is empty, and the two responses can arrive in either order.
        tableShow();
        floorShow();


        // "All" clears the chosen floor, its highlight flag and the tab highlight, then reloads
        // every table regardless of floor or status.
        txt_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_all.setBackgroundColor(Color.parseColor("#614CA3"));
                txt_all.setTextColor(Color.parseColor("#ffffff"));

                all="";
                LocalHostUrl.floorName="";

                tab1.setBackgroundResource(R.drawable.round_image);
                tab2.setBackgroundResource(R.drawable.round_image);
                tab3.setBackgroundResource(R.drawable.round_image);
                tab4.setBackgroundResource(R.drawable.round_image);

                tab1.setColorFilter(Color.parseColor("#FF494848"));
                tab2.setColorFilter(Color.parseColor("#FF494848"));
                tab3.setColorFilter(Color.parseColor("#FF494848"));
                tab4.setColorFilter(Color.parseColor("#FF494848"));

                tableShow();
                floorShow();
            }
        });


        // Opens the order screen for the tapped table.
        list_view_table.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OMSRestaurantMainActivity.this, ProductOrderActivity.class);

                // Position is valid only because each filter sets tableList to the same list it
                // gives the adapter.
                TableModel model = tableList.get(position);
                String tableName = model.getTableName();
                String tableStatus = model.getTableStatus();
                String tableCode = model.getTableCode();

                Bundle bundle = new Bundle();

                bundle.putString("tableName", tableName);
                bundle.putString("tableStatus", tableStatus);
                bundle.putString("tableCode", tableCode);
                // Sends the floor last picked in the strip, which is "" after any reset.
                bundle.putString("floorName", LocalHostUrl.floorName);
                // The adapter's item id, passed as text.
                bundle.putString("position",String.valueOf(id));

                intent.putExtras(bundle);
                view.setSelected(true);


                startActivity(intent);

            }
        });


        // Each tab first applies its status filter to the current floor and then shows a label
        // tooltip above the button.
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allAvailableTable();
                showToolTip1(v,Gravity.TOP);
            }
        });

        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avalableShowTable();
                showToolTip2(v,Gravity.TOP);
            }
        });

        tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                occupiedShowTable();
                showToolTip3(v,Gravity.TOP);
            }
        });

        tab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeawayShowAllTable();
                showToolTip4(v,Gravity.TOP);
            }
        });

    }

    /**
     * Shows every cached table. When the cache is empty it fetches from the server, and floorTable
     * calls back into this method once rows are stored, without fetching again.
     */
    public void tableShow(){
        // tableList is replaced by the cached rows even when none are found.
        SQLiteDatabase database=userDb.getWritableDatabase();
        tableList=userDb.retrieveAllTable(database);
        // The adapter is built on every call but attached only when there are rows; otherwise the
        // grid keeps its previous adapter.
        adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,tableList);
        if (tableList.size() > 0) {
            adapterTable.notifyDataSetChanged();
            list_view_table.setAdapter(adapterTable);
            txt_no.setVisibility(View.GONE);
            list_view_table.setVisibility(View.VISIBLE);
        }else if (!fromServer) {
            floorTable();
        }
    }

    /**
     * An inner class, so it reads and writes the activity's all field and recolours txt_all
     * directly.
     */
    public class RecyclerViewFloorAdapter extends RecyclerView.Adapter<RecyclerViewFloorAdapter.floorClass> {
        OMSRestaurantMainActivity context;
        ArrayList<FloorModel> list;

        public RecyclerViewFloorAdapter(OMSRestaurantMainActivity context, ArrayList<FloorModel> arrayList) {

            this.context = context;
            this.list = arrayList;

        }

        /**
         * Position of the highlighted floor row; it starts at 0, but nothing is highlighted until
         * all becomes "all".
         */
        int row_index=0;

        @NonNull
        @Override
        public floorClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_view_floor_layout, viewGroup, false);
            return new floorClass(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final floorClass viewHolder, final int position) {
            final FloorModel model = list.get(position);
            viewHolder.text_floor.setText(model.getFloorName());

            viewHolder.floor_latout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap records the row, switches highlighting on, rebinds every row so only
                    // this one is coloured, and then filters the grid by this floor.
                    row_index=position;
                    all="all";
                    notifyDataSetChanged();
                    // position is the final value captured when the row was bound.
                    open(list.get(position).getFloorName());

                }
            });


            // While all is "" the row colours are left as they were, so the strip is recoloured
            // only after a floor tap.
            if (all.equals("all")) {

                if (row_index == position) {
                    viewHolder.floor_latout.setBackgroundColor(Color.parseColor("#614CA3"));
                    viewHolder.text_floor.setTextColor(Color.parseColor("#ffffff"));
                    // A highlighted floor row also switches the "All" label back to plain colours.
                    txt_all.setBackgroundColor(Color.parseColor("#ffffff"));
                    txt_all.setTextColor(Color.parseColor("#000000"));
                }  else {
                    viewHolder.floor_latout.setBackgroundColor(Color.parseColor("#ffffff"));
                    viewHolder.text_floor.setTextColor(Color.parseColor("#000000"));

                }
            }

        }

        @Override
        public int getItemCount() {
            // Counts the list passed in, which floorShow builds fresh on each call.
            return list.size();
        }



        public class floorClass extends RecyclerView.ViewHolder {


            /**
             * Floor name label inside each row.
             */
            private TextView text_floor;
            /**
             * Row container that receives the tap listener and the highlight colour.
             */
            LinearLayout floor_latout;

            public floorClass(View view) {
                super(view);

                text_floor=view.findViewById(R.id.text_floor);
                floor_latout=view.findViewById(R.id.floor_latout);

            }
        }

    }

    /**
     * Fills the floor strip from the cache; an empty cache triggers floorData, which calls this
     * again after storing the server rows, without fetching again.
     */
    public  void floorShow(){
        // A new adapter is built on each call, so row_index goes back to 0.
        SQLiteDatabase database=userDb.getReadableDatabase();
        floorList=userDb.retrieveFloor(database);
        if (floorList.size() > 0) {
            RecyclerViewFloorAdapter adapter = new RecyclerViewFloorAdapter(OMSRestaurantMainActivity.this, floorList);
            adapter.notifyDataSetChanged();
            list_item.setAdapter(adapter);
        }else if (!fromServer) {
            // Same recursion guard as tableShow: an empty server answer ends here without another
            // request.
            floorData();

        }
    }

    public void floorData(){

        String url = "http://" + userDetails.get(API) + ":802/api/MasterList/ListResturentFloor?DbName=" + userDetails.get(DB_NAME);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    SQLiteDatabase database = userDb.getReadableDatabase();
                    // Old floors are removed before parsing, so a body that fails to parse leaves
                    // the floor cache empty and the exception is only printed.
                    userDb.deleteFloor(database);
                    JSONObject json = new JSONObject(response);
                    // Expects a top-level object with a "data" array; each element must have
                    // FloorCode and FloorName, or getString throws and stops the loop with earlier
                    // rows already stored.
                    JSONArray jsonArray = json.getJSONArray("data");
                    for (int i = 0 ; i < jsonArray.length(); i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        FloorModel floorModel = new FloorModel();
                        floorModel.setFloorCode(object.getString("FloorCode"));

                        floorModel.setFloorName(object.getString("FloorName"));
                        SQLiteDatabase db = userDb.getWritableDatabase();
                        userDb.inserFloor(floorModel, db);

                        listFloor.add(floorModel);
                    }
                    // Marks the redraw as coming from the server so an empty result does not
                    // trigger another fetch; the flag is cleared right after.
                    fromServer = true;
                    floorShow();
                    fromServer = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // The request goes on the queue returned by Globle.getRequestQueue.
        RequestQueue requestQueue = Globle.getRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    public void floorTable(){


        // Same host, port and DbName parameter as floorData, but asks for the table list.
        String url = "http://" + userDetails.get(API) + ":802/api/MasterList/ListResturentTable?DbName=" + userDetails.get(DB_NAME);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);

                    SQLiteDatabase db = userDb.getReadableDatabase();
                    // The table cache is cleared before the loop, so it matches the response
                    // unless a row fails to parse partway.
                    userDb.deleteTable(db);
                    ArrayList<TableModel> tableArrayList = new ArrayList<>();
                    JSONArray jsonArray = json.getJSONArray("data");

                    for (int i = 0 ; i < jsonArray.length() ; i++){
                        JSONObject object = jsonArray.getJSONObject(i);

                        TableModel tableModel = new TableModel();

                        // Each element must have all six fields as strings; a missing one throws
                        // JSONException and ends parsing.
                        tableModel.setTableCode(object.getString("TableCode"));
                        tableModel.setTableName(object.getString("TableName"));
                        tableModel.setTableShortName(object.getString("TableShortName"));
                        tableModel.setFloorName(object.getString("FloorName"));
                        tableModel.setTableStatus(object.getString("TableStatus"));
                        tableModel.setTableType(object.getString("TableType"));

                        SQLiteDatabase database = userDb.getWritableDatabase();
                        userDb.inserTable(tableModel, database);

                        tableArrayList.add(tableModel);
                    }

                    fromServer = true;
                    // Redraws from the cache just written rather than from tableArrayList.
                    tableShow();
                    fromServer = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        RequestQueue requestQueue = Globle.getRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Stores the chosen floor globally, then repeats whichever status filter was last applied so
     * the tab and floor combine.
     */
    private void open(String floorName){
        LocalHostUrl.floorName=floorName;
        // The four codes are the ones the tab methods store; each of those methods reads floorName
        // again itself.
        if (LocalHostUrl.tableSttus.equals("O")){
            occupiedShowTable();
        }else if (LocalHostUrl.tableSttus.equals("A")){
            avalableShowTable();
        }else if (LocalHostUrl.tableSttus.equals("All")){
            allAvailableTable();
        }else if (LocalHostUrl.tableSttus.equals("Takeaway")){
            takeawayShowAllTable();
        }else {
            // Any other status value is passed as is, together with the floor, to
            // retrieveTableAllPerform.
            SQLiteDatabase database=userDb.getReadableDatabase();
            listAllTable=userDb.retrieveTableAllPerform(LocalHostUrl.tableSttus,floorName,database);
            tableList=listAllTable;

            // Both branches attach a new adapter; the empty branch also hides the grid and shows
            // the "no table" text.
            if (listAllTable.size() > 0) {
                adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,listAllTable);
                adapterTable.notifyDataSetChanged();
                list_view_table.setAdapter(adapterTable);
                list_view_table.setVisibility(View.VISIBLE);
                txt_no.setVisibility(View.GONE);
            }else {

                txt_no.setVisibility(View.VISIBLE);
                list_view_table.setVisibility(View.GONE);
                adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,listAllTable);
                adapterTable.notifyDataSetChanged();
                list_view_table.setAdapter(adapterTable);
            }
        }
    }


    @Override
    public void onBackPressed() {

        // Back asks for confirmation instead of closing the activity.
        new android.support.v7.app.AlertDialog.Builder(OMSRestaurantMainActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit")
                .setMessage("Do you want to Exit from the App?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                        // "Yes" starts the home screen, which only moves the app to the background
                        // and leaves this activity in its task.
                        Intent a = new Intent();
                        a.setAction(Intent.ACTION_MAIN);
                        a.addCategory(Intent.CATEGORY_HOME);
                        startActivity(a);
                    }
                })
                .setNegativeButton("no", null).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.omsrestaurant_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // Sync resets the floor choice and tab highlights like "All", but keeps tableSttus, so the
        // next floor tap still uses the last filter.
        if(id==R.id.sync){
            txt_all.setBackgroundColor(Color.parseColor("#614CA3"));
            txt_all.setTextColor(Color.parseColor("#ffffff"));

            all="";
            LocalHostUrl.floorName="";

            tab1.setBackgroundResource(R.drawable.round_image);
            tab2.setBackgroundResource(R.drawable.round_image);
            tab3.setBackgroundResource(R.drawable.round_image);
            tab4.setBackgroundResource(R.drawable.round_image);

            tab1.setColorFilter(Color.parseColor("#FF494848"));
            tab2.setColorFilter(Color.parseColor("#FF494848"));
            tab3.setColorFilter(Color.parseColor("#FF494848"));
            tab4.setColorFilter(Color.parseColor("#FF494848"));

            // Both lists are refetched whatever the cache holds; each response replaces its rows
            // and redraws through floorShow or tableShow.
            floorData();
            floorTable();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The home item only closes the drawer.
        if (id == R.id.nav_homepage) {

        } else if (id == R.id.nav_clear) {
            new android.support.v7.app.AlertDialog.Builder(OMSRestaurantMainActivity.this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Are you sure delete ?")
                    .setMessage("Everything will be cleared and new data will be fetched from server.")
                    .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {

                            // The local cache is wiped first, so the refetch below repopulates
                            // empty tables.
                            clearData();

                            txt_all.setBackgroundColor(Color.parseColor("#614CA3"));
                            txt_all.setTextColor(Color.parseColor("#ffffff"));

                            all="";
                            LocalHostUrl.floorName="";

                            tab1.setBackgroundResource(R.drawable.round_image);
                            tab2.setBackgroundResource(R.drawable.round_image);
                            tab3.setBackgroundResource(R.drawable.round_image);
                            tab4.setBackgroundResource(R.drawable.round_image);

                            tab1.setColorFilter(Color.parseColor("#FF494848"));
                            tab2.setColorFilter(Color.parseColor("#FF494848"));
                            tab3.setColorFilter(Color.parseColor("#FF494848"));
                            tab4.setColorFilter(Color.parseColor("#FF494848"));

                            floorData();
                            floorTable();
                        }
                    })
                    .setNegativeButton("no", null).show();

        } else if (id == R.id.nav_logout) {
            // Logout clears only the User store before closing the activity.
            user.logoutUser();
            finish();
        } else if (id == R.id.nav_setapi) {
            // Setting a new server clears both preference stores and the local cache, so the next
            // login starts with no saved host or data.
            user.logoutUser();
            rokkerSharedPreferences.logoutUser();
            clearData();
            finish();
        }

        // Runs for every item, including clear, whose dialog stays open after the drawer closes.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The four tooltip methods differ only in their label.
     */
    private void showToolTip1(View anchorView, int gravity) {
        // Tapping the tooltip or outside it dismisses it.
        Tooltip.Builder builder = new Tooltip.Builder(anchorView)
                .setText("ALL")
                .setTextColor(Color.WHITE)
                .setGravity(gravity)
                .setCornerRadius(5f)
                .setBackgroundColor(Color.BLACK)
                .setDismissOnClick(true)

                .setCancelable(true);


        builder.show();
    }

    private void showToolTip2(View anchorView, int gravity) {
        Tooltip.Builder builder = new Tooltip.Builder(anchorView)
                .setText("AVAILABLE")
                .setTextColor(Color.WHITE)
                .setGravity(gravity)
                .setBackgroundColor(Color.BLACK)
                .setCornerRadius(5f)
                .setDismissOnClick(true)

                .setCancelable(true);


        builder.show();
    }

    private void showToolTip3(View anchorView, int gravity) {
        Tooltip.Builder builder = new Tooltip.Builder(anchorView)
                .setText("OCCUPIED")
                .setTextColor(Color.WHITE)
                .setGravity(gravity)
                .setCornerRadius(5f)
                .setDismissOnClick(true)
                .setCancelable(true)
                .setBackgroundColor(Color.BLACK);


        builder.show();
    }

    private void showToolTip4(View anchorView, int gravity) {
        Tooltip.Builder builder = new Tooltip.Builder(anchorView)
                .setText("TAKE AWAY")
                .setTextColor(Color.WHITE)
                .setGravity(gravity)
                .setCornerRadius(5f)

                .setBackgroundColor(Color.BLACK)
                .setDismissOnClick(true)
                .setCancelable(true);


        builder.show();
    }


    public void clearData(){
        SQLiteDatabase db = userDb.getReadableDatabase();
        // Each statement removes every row from a cached table but keeps the schema; order data is
        // removed along with floors, tables and products.
        db.execSQL("delete from floorTable");
        db.execSQL("delete from forTable");
        db.execSQL("delete from product");
        db.execSQL("delete from orderTable");
        db.execSQL("delete from occuoiedorderTable");
        db.execSQL("delete from occupiedTable");
        db.execSQL("delete from occuoiedorderTable");
        db.execSQL("delete from orderSaveAlready");

        db.execSQL("delete from inCheckTable");
    }

    public void occupiedShowTable(){
        // The status is stored before querying so a later floor tap repeats this filter.
        LocalHostUrl.tableSttus = "O";
        SQLiteDatabase database=userDb.getReadableDatabase();
        // Uses the floor last picked, passed as is; an empty value after a reset is interpreted by
        // UserDb.
        tableList=userDb.retrieveTableOnlyOccupied(LocalHostUrl.floorName,database);

        // Highlights this tab and dims the other three; the other filter methods do the same for
        // their own tab.
        tab3.setBackgroundResource(R.drawable.round_image_click);
        tab1.setBackgroundResource(R.drawable.round_image);
        tab2.setBackgroundResource(R.drawable.round_image);
        tab4.setBackgroundResource(R.drawable.round_image);

        tab3.setColorFilter(Color.parseColor("#9BC53D"));
        tab1.setColorFilter(Color.parseColor("#FF494848"));
        tab2.setColorFilter(Color.parseColor("#FF494848"));
        tab4.setColorFilter(Color.parseColor("#FF494848"));


        // Both branches replace the adapter, so the grid never shows rows from an earlier filter;
        // an empty result also shows the "no table" text.
        if (tableList.size() > 0) {
            adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,tableList);
            adapterTable.notifyDataSetChanged();
            list_view_table.setAdapter(adapterTable);
            list_view_table.setVisibility(View.VISIBLE);
            txt_no.setVisibility(View.GONE);
        }else {

            txt_no.setVisibility(View.VISIBLE);
            list_view_table.setVisibility(View.GONE);
            adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,tableList);
            adapterTable.notifyDataSetChanged();
            list_view_table.setAdapter(adapterTable);
        }
    }

    public void avalableShowTable(){
        // "A" is the code open matches to repeat this filter.
        LocalHostUrl.tableSttus = "A";
        SQLiteDatabase database=userDb.getReadableDatabase();
        // Rows come from retrieveTableAvailable for the current floor.
        tableList=userDb.retrieveTableAvailable(LocalHostUrl.floorName,database);

        tab2.setBackgroundResource(R.drawable.round_image_click);
        tab1.setBackgroundResource(R.drawable.round_image);
        tab3.setBackgroundResource(R.drawable.round_image);
        tab4.setBackgroundResource(R.drawable.round_image);

        tab2.setColorFilter(Color.parseColor("#9BC53D"));
        tab1.setColorFilter(Color.parseColor("#FF494848"));
        tab3.setColorFilter(Color.parseColor("#FF494848"));
        tab4.setColorFilter(Color.parseColor("#FF494848"));

        if (tableList.size() > 0) {
            adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,tableList);
            adapterTable.notifyDataSetChanged();
            list_view_table.setAdapter(adapterTable);
            list_view_table.setVisibility(View.VISIBLE);
            txt_no.setVisibility(View.GONE);
        }else {


            txt_no.setVisibility(View.VISIBLE);
            list_view_table.setVisibility(View.GONE);
            adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,tableList);
            adapterTable.notifyDataSetChanged();
            list_view_table.setAdapter(adapterTable);
        }
    }

    public void allAvailableTable(){
        // "All" is the code open matches; the rows come from retrieveTableOccupied for the current
        // floor.
        LocalHostUrl.tableSttus = "All";
        SQLiteDatabase database=userDb.getReadableDatabase();
        tableList=userDb.retrieveTableOccupied(LocalHostUrl.floorName,database);

        tab1.setBackgroundResource(R.drawable.round_image_click);
        tab2.setBackgroundResource(R.drawable.round_image);
        tab3.setBackgroundResource(R.drawable.round_image);
        tab4.setBackgroundResource(R.drawable.round_image);

        tab1.setColorFilter(Color.parseColor("#9BC53D"));
        tab2.setColorFilter(Color.parseColor("#FF494848"));
        tab3.setColorFilter(Color.parseColor("#FF494848"));
        tab4.setColorFilter(Color.parseColor("#FF494848"));


        // Same display rule as the other filters: rows shown in the grid, or the "no table" text
        // when none.
        if (tableList.size() > 0) {
            adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,tableList);
            adapterTable.notifyDataSetChanged();
            list_view_table.setAdapter(adapterTable);
            list_view_table.setVisibility(View.VISIBLE);
            txt_no.setVisibility(View.GONE);
        }else {


            txt_no.setVisibility(View.VISIBLE);
            list_view_table.setVisibility(View.GONE);
            adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,tableList);
            adapterTable.notifyDataSetChanged();
            list_view_table.setAdapter(adapterTable);
        }



    }

    public void takeawayShowAllTable(){
        // "Takeaway" is the code open matches to repeat this filter.
        LocalHostUrl.tableSttus = "Takeaway";
        SQLiteDatabase database=userDb.getReadableDatabase();
        // Rows come from retrieveTableTakeAway for the current floor.
        tableList=userDb.retrieveTableTakeAway(LocalHostUrl.floorName,database);

        tab4.setBackgroundResource(R.drawable.round_image_click);
        tab1.setBackgroundResource(R.drawable.round_image);
        tab3.setBackgroundResource(R.drawable.round_image);
        tab2.setBackgroundResource(R.drawable.round_image);

        tab4.setColorFilter(Color.parseColor("#9BC53D"));
        tab1.setColorFilter(Color.parseColor("#FF494848"));
        tab3.setColorFilter(Color.parseColor("#FF494848"));
        tab2.setColorFilter(Color.parseColor("#FF494848"));


        // The new list replaces tableList either way, so a tap on the grid opens a row from this
        // result.
        if (tableList.size() > 0) {
            adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,tableList);
            adapterTable.notifyDataSetChanged();
            list_view_table.setAdapter(adapterTable);
            list_view_table.setVisibility(View.VISIBLE);
            txt_no.setVisibility(View.GONE);
        }else {


            txt_no.setVisibility(View.VISIBLE);
            list_view_table.setVisibility(View.GONE);
            adapterTable=new ListViewTableAdapter(OMSRestaurantMainActivity.this,tableList);
            adapterTable.notifyDataSetChanged();
            list_view_table.setAdapter(adapterTable);
        }
    }

}
