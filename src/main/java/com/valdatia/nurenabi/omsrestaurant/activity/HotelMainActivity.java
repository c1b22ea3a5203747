/*
 * Shows restaurant floors in a list and table products in a grid, loading both from the server
 * whose address and database name are in ROKKERPref. onCreate sends three GET requests through the
 * shared Volley queue: floors fill the RecyclerView, tables are rewritten into the local UserDb,
 * and products are gathered into list and shown in the grid. onClickRoom then rebuilds the grid
 * from the stored tables and list. This relies on both the table and product responses having
 * arrived first. Tapping a grid item opens CalanderActivity with that product's description and
 * sales rate.
 */
package com.valdatia.nurenabi.omsrestaurant.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valdatia.nurenabi.omsrestaurant.Adapter.ListViewRoomNoAdapter;
import com.valdatia.nurenabi.omsrestaurant.Adapter.RecyclerViewRoomAdapter;
import com.valdatia.nurenabi.omsrestaurant.Globle;
import com.valdatia.nurenabi.omsrestaurant.Model.RoomModel;
import com.valdatia.nurenabi.omsrestaurant.Model.RoomNoModel;
import com.valdatia.nurenabi.omsrestaurant.Model.RoomNoProductModel;
import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;
import com.valdatia.nurenabi.omsrestaurant.UserDb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelMainActivity extends AppCompatActivity {
    GridView grid_view_room_no;
    RecyclerView recyler_view_room;
    RecyclerViewRoomAdapter adapter;
    RokkerSharedPreferences rokkerSharedPreferences;
    HashMap<String, String> userDetails;
    public static final String DB_NAME = "dbname";
    private static final String API = "api";
    ListViewRoomNoAdapter adapterListRoomNo;
    /**
     * Products from showProduct are appended here. showRoomNoFromDb filters this list, so it must
     * hold the full product set.
     */
    List<RoomNoProductModel> list;
    List<RoomNoModel>roomNoList;
    UserDb userDb;
    SQLiteDatabase sqLiteDatabase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_main);
        grid_view_room_no =findViewById(R.id.grid_view_room_no);
        recyler_view_room =findViewById(R.id.recyler_view_room);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this);
        recyler_view_room.setLayoutManager(linearLayoutManager);

        rokkerSharedPreferences = new RokkerSharedPreferences(this);
        userDetails = rokkerSharedPreferences.getUserDetails();
        userDb =new UserDb(this);
        list =new ArrayList<>();
        roomNoList =new ArrayList<>();

        // The three requests run independently, and their responses can arrive in any order.
        // Volley delivers each response on the main thread, so the listeners can update views
        // directly.
        showRoom();
        showRoomNo();
        showProduct();

        grid_view_room_no.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Grid items are always RoomNoProductModel, from both showProduct and
                // showRoomNoFromDb. The description is sent as "roomName" and the sales rate as
                // the float "rate".
                RoomNoProductModel model =(RoomNoProductModel) parent.getItemAtPosition(position);
                String roomName = model.getPDesc();
                float salesRate=model.getSalesRate();

                Bundle bundle =new Bundle();
                bundle.putString("roomName",roomName);
                bundle.putFloat("rate",salesRate);
                Intent intent =new Intent(HotelMainActivity.this,CalanderActivity.class);
              intent.putExtras(bundle);
                startActivity(intent);


            }
        });

    }

    public void showRoom(){
        String api = userDetails.get(API);
        String databasename = userDetails.get(DB_NAME);
        final String floorUrl ="http://" + api + ":802/api/MasterList/ListResturentFloor?DbName=" +
                databasename;
        StringRequest stringRequest=new StringRequest(Request.Method.GET, floorUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    List<RoomModel> roomModelList = new ArrayList<>();
                    // Expects an object with a "data" array. A missing key throws JSONException,
                    // which is only printed, and then no adapter is set.
                    JSONArray array = object.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        final JSONObject roomObject=array.getJSONObject(i);
                        RoomModel roomModel =new RoomModel();
                        roomModel.setFloorCode(roomObject.getString("FloorCode"));
                        roomModel.setFloorName(roomObject.getString("FloorName"));
                        roomModelList.add(roomModel);
                    }
                    adapter =new RecyclerViewRoomAdapter(HotelMainActivity.this,roomModelList);
                    recyler_view_room.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue= Globle.getRequestQueue(HotelMainActivity.this);
        requestQueue.add(stringRequest);

    }

    /**
     * Replaces the locally stored tables with the server's list. The database is written here and
     * read later by showRoomNoFromDb.
     */
    public void showRoomNo(){
        String databasename = userDetails.get(DB_NAME);
        String api = userDetails.get(API);
        final String roomNoUrl ="http://" + api + ":802/api/MasterList/ListResturentTable?DbName=" +
                databasename;
        StringRequest stringRequest =new StringRequest(Request.Method.GET, roomNoUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    sqLiteDatabase =userDb.getReadableDatabase();
                    // deleteRoom runs once, before any row of this response is inserted. If
                    // parsing fails partway, the rows already inserted stay and the rest are
                    // skipped.
                    userDb.deleteRoom(sqLiteDatabase);


                    JSONObject object =new JSONObject(response);
                    // This local list hides the roomNoList field, so the field is only filled by
                    // showRoomNoFromDb.
                    List<RoomNoModel> roomNoList =new ArrayList<>();
                    JSONArray array =object.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject roomNoObject =array.getJSONObject(i);

                        RoomNoModel roomNoModel =new RoomNoModel();
                        roomNoModel.setTableCode(roomNoObject.getString("TableCode"));
                        roomNoModel.setTableName(roomNoObject.getString("TableName"));
                        roomNoModel.setTableShortName(roomNoObject.getString("TableShortName"));
                        roomNoModel.setFloorName(roomNoObject.getString("FloorName"));
                        roomNoModel.setTableStatus(roomNoObject.getString("TableStatus"));
                        roomNoModel.setTableType(roomNoObject.getString("TableType"));
                        roomNoList.add(roomNoModel);

                        // A writable database is requested for each row, and each parsed table is
                        // inserted on its own.
                        sqLiteDatabase =userDb.getWritableDatabase();
                        userDb.insertRoomNo(roomNoModel,sqLiteDatabase);


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue= Globle.getRequestQueue(HotelMainActivity.this);
        requestQueue.add(stringRequest);
    }

    public void showProduct(){
        String databasename = userDetails.get(DB_NAME);
        String api = userDetails.get(API);
        String roomNoProductUrl ="http://" + api + ":802/api/MasterList/ProductList?DbName=" +
                databasename;
        StringRequest stringRequest =new StringRequest(Request.Method.GET, roomNoProductUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object =new JSONObject(response);
                    JSONArray array =object.getJSONArray("data");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject roomNoObject =array.getJSONObject(i);
                        RoomNoProductModel productModel=new RoomNoProductModel();
                        productModel.setPCode(roomNoObject.getString("PCode"));
                        productModel.setPDesc(roomNoObject.getString("PDesc"));
                        productModel.setPShortName(roomNoObject.getString("PShortName"));
                        productModel.setGroupName(roomNoObject.getString("GroupName"));
                        // The rates arrive as strings and are parsed to float, e.g. "120.50"
                        // becomes 120.5f.
                        productModel.setBuyRate(Float.parseFloat(roomNoObject.getString("BuyRate")));
                        productModel.setSalesRate(Float.parseFloat(roomNoObject.getString("SalesRate")));
                        // Products are appended to the field without clearing it first;
                        // showProduct is only called from onCreate.
                        list.add(productModel);


                    }
                    adapterListRoomNo=new ListViewRoomNoAdapter(HotelMainActivity.this,list);
                    adapterListRoomNo.notifyDataSetChanged();
                    grid_view_room_no.setAdapter(adapterListRoomNo);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue =Globle.getRequestQueue(HotelMainActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Takes the name of the selected floor and rebuilds the grid from local data alone, without a
     * network call.
     */
    public void onClickRoom(String roomName){

        showRoomNoFromDb(roomName);

    }

    /**
     * Keeps each product whose description equals a stored table name. Example: products "T1",
     * "T2", "Bar" and tables "T1", "T2" give a grid of T1 and T2. If the product or table response
     * has not arrived yet, the grid comes out empty.
     */
    public void showRoomNoFromDb(String roomName){
        sqLiteDatabase =userDb.getReadableDatabase();
        roomNoList =userDb.fetchRoomNo(roomName,sqLiteDatabase);
        List<RoomNoProductModel> floorRooms =new ArrayList<>();
        for (RoomNoProductModel productModel : list) {
            // Because of the nested loop, a product that matches two tables with the same name is
            // added twice.
            for (RoomNoModel roomNoModel : roomNoList) {
                if (productModel.getPDesc().equals(roomNoModel.getTableName())) {
                    floorRooms.add(productModel);
                }
            }
        }
        adapterListRoomNo=new ListViewRoomNoAdapter(HotelMainActivity.this,floorRooms);
        grid_view_room_no.setAdapter(adapterListRoomNo);
    }
}
