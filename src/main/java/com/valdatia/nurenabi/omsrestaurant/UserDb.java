/*
 * Keeps a local SQLite store for a restaurant ordering app: floors, tables with a status and a
 * type, products, several kinds of order lines, and room booking and check-in records with their
 * dates. The schema is a set of CREATE TABLE strings that onCreate runs once. The other methods
 * are per-table inserts, filtered reads that copy each cursor row into a model object, a HashMap
 * or a String, and bulk deletes. No method opens or closes the database: each works on the
 * SQLiteDatabase handle the caller passes, so the caller controls that handle's lifetime and any
 * transaction around a batch of calls. Only the two order-save tables have a key, an autoincrement
 * id, so inserting the same data twice anywhere gives two rows.
 */
package com.valdatia.nurenabi.omsrestaurant;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valdatia.nurenabi.omsrestaurant.Model.FloorModel;
import com.valdatia.nurenabi.omsrestaurant.Model.InsertOrderInServerModel;
import com.valdatia.nurenabi.omsrestaurant.Model.OccupiedTableModel;
import com.valdatia.nurenabi.omsrestaurant.Model.ProductModel;
import com.valdatia.nurenabi.omsrestaurant.Model.RoomNoModel;
import com.valdatia.nurenabi.omsrestaurant.Model.TableModel;
import com.valdatia.nurenabi.omsrestaurant.Model.UserBookRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Supplies the schema and version to SQLiteOpenHelper, which opens the database file named by
 * DATABASENAME and calls onCreate only when that file does not exist yet.
 */
public class UserDb extends SQLiteOpenHelper {
    /**
     * The file name under the app's databases directory; changing it makes SQLiteOpenHelper open a
     * separate, empty database.
     */
    private static final String DATABASENAME = "OMSRestaurent";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
     * this number is higher; a lower number makes opening fail with a downgrade error.
     */
    private static final int VERSION = 12;


    /**
     * Holds floor codes and names; the table and room queries take a floor name and compare it
     * with FloorName text in their own tables, with no foreign key linking them.
     */
    private static final String FLOORTABLE="create table floorTable (FloorCode varchar(10),FloorName varchar(100))";
    /**
     * TableStatus is compared with 'O' and 'A' in the queries below, and TableType with
     * 'Takeaway', which separates takeaway rows from seated tables.
     */
    private static final String TABLE="create table forTable (TableCode varchar(10),TableName varchar(50),TableShortName varchar(50), FloorName varchar(50),TableStatus varchar(10),TableType varchar(50))";
    /**
     * BuyRate and SalesRate are text columns, so retrieveproduct parses them back to float.
     */
    private static final String PRODUCT="create table product (PCode varchar(20),PDesc varchar(100),PShortName varchar(50),GroupName varchar(50),BuyRate varchar(10),SalesRate varchar(10))";
    /**
     * Columns declared varchar get TEXT affinity in SQLite, so numbers put into qty and rate here,
     * as in the other tables, are stored as their text form and parsed again on read.
     */
    public static final String ORDER="create table orderTable (item varchar(50),qty varchar(5),rate varchar(5),tableName varchar(50))";
    /**
     * Per-table item and quantity rows, written by inserOccupiedTable and read by the two
     * occupiedTable methods.
     */
    public static final String OCCUPIEDTABLE="create table occupiedTable (TableName varchar(50),PDesc varchar(50),Qty varchar(5))";
    /**
     * Each row carries Vno and Sno, which retrieveOccupiedHashMap matches together, and TableCode,
     * which the per-table reads filter on; with no declared key, deleteFromList addresses a row by
     * SQLite's implicit rowid.
     */
    public static final String OCCUPIEDORDER="create table    occuoiedorderTable (TableName varchar(50),PDesc varchar(100),Vno varchar(50),Qty varchar(10),Sno varchar(50),Rate varchar(100),Note varchar(15),PCode varchr(15),TableCode varchar(15))";

    /**
     * id is an autoincrement key, so ids keep rising and a deleted id is not reused; updateextra
     * and deleteFromOrderList address single rows by it, and tableStatus 'O' marks the rows
     * retrieveOrderSaveOcuupiedTable returns.
     */
    public static final String ORDERSAVE="create table orderSaveTable (id integer primary key autoincrement,itemDesc varchar(50),PCode varchar(20),TableCode varchar(50),Qty varchar(5),Rate varchar(10),Mode varchar(10),Vno varchar(20),Sno varchar(50),Narration varchar(100),tableStatus varchar(5),tableName varchar(10))";
    /**
     * Same columns as orderSaveTable; inserOrderForAlraedy fills each of them except tableStatus,
     * which stays NULL in these rows.
     */
    public static final String ORDERSAVEALREADY="create table orderSaveAlready (id integer primary key autoincrement,itemDesc varchar(50),PCode varchar(20),TableCode varchar(50),Qty varchar(5),Rate varchar(10),Mode varchar(10),Vno varchar(20),Sno varchar(50),Narration varchar(100),tableStatus varchar(5),tableName varchar(10))";

    /**
     * Check-in records per room; the rate column has NUMERIC affinity from its decimal type, while
     * fromDate and toDate are stored as given text and read back unchanged.
     */
    private static final String DATASTOREINCHECK="create table inCheckTable (roomName varchar(50),rate decimal(10.2),noOfGuest varchar(5),noOfAdult varchar(5),noOfChild varchar(5),gender varchar(10),guestName varchar(100),guestAddress varchar(100),arrivedFrom varchar(100),guestNationality varchar(30),fromDate varchar(20),toDate varchar(20))";

    /**
     * Same column layout as inCheckTable, written by inserDetailsBooking and read by
     * retrieveOneDetails and retrieveOnlyBookingDate.
     */
    private static final String BOOKIN="create table BookingCheck (roomName varchar(50),rate decimal(10.2),noOfGuest varchar(5),noOfAdult varchar(5),noOfChild varchar(5),gender varchar(10),guestName varchar(100),guestAddress varchar(100),arrivedFrom varchar(100),guestNationality varchar(30),fromDate varchar(20),toDate varchar(20))";

    /**
     * Same columns as forTable but for rooms; fetchRoomNo filters it by floor only, with no
     * TableType or TableStatus condition.
     */
    private static final String ROOMNO="create table roomNoTable (TableCode varchar(10),TableName varchar(50),TableShortName varchar(50), FloorName varchar(50),TableStatus varchar(10),TableType varchar(50))";

    /**
     * One date range per row, tagged with its room; a room may have several rows.
     */
    private static final String CHECKDATE="create table checkDateTable (fromDate varchar(20),toDate varchar(20),roomName varchar(50))";
    /**
     * One checkDate text per row, so a room can have any number of dates; deleteCheckDate2 clears
     * them per room.
     */
    private static final String CHECKDATE2="create table checkDateTable2 (roomName varchar(50),checkDate varchar(200))";

    
    Context context;

    /**
     * The constructor does not open the file; SQLiteOpenHelper opens or creates it on the first
     * getWritableDatabase or getReadableDatabase call, and the null factory gives the default
     * cursor type.
     */
    public UserDb(Context context) {
        super(context, DATABASENAME, null, VERSION);
        this.context=context;
    }

    /**
     * SQLiteOpenHelper runs onCreate inside a transaction, so if one statement throws the whole
     * creation rolls back and is attempted again on the next open.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // No CREATE statement references another table, so the order of these calls does not
        // matter.
        sqLiteDatabase.execSQL(FLOORTABLE);
        sqLiteDatabase.execSQL(TABLE);
        sqLiteDatabase.execSQL(PRODUCT);
        sqLiteDatabase.execSQL(ORDER);
        sqLiteDatabase.execSQL(OCCUPIEDTABLE);
        sqLiteDatabase.execSQL(OCCUPIEDORDER);
        sqLiteDatabase.execSQL(ORDERSAVE);
        sqLiteDatabase.execSQL(ORDERSAVEALREADY);
        sqLiteDatabase.execSQL(DATASTOREINCHECK);
        sqLiteDatabase.execSQL(BOOKIN);
        sqLiteDatabase.execSQL(ROOMNO);
        sqLiteDatabase.execSQL(CHECKDATE);
        sqLiteDatabase.execSQL(CHECKDATE2);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                     start floor table         >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public void inserFloor(FloorModel floorModel,SQLiteDatabase sqLiteDatabase){
        // ContentValues keys must match the column names in FLOORTABLE; a key with no matching
        // column makes the whole row's insert fail.
        ContentValues cv=new ContentValues();
        cv.put("FloorCode",floorModel.getFloorCode());
        cv.put("FloorName",floorModel.getFloorName());
        sqLiteDatabase.insert("floorTable",null,cv);
    }

    /**
     * Copies every floor row into a FloorModel; an empty table gives an empty list because
     * moveToFirst returns false and the loop is skipped.
     */
    public ArrayList<FloorModel> retrieveFloor(SQLiteDatabase sqLiteDatabase){
        ArrayList <FloorModel> allFloor=new ArrayList<FloorModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from floorTable",null);
        // The do/while after moveToFirst reads the current row before advancing, so the first row
        // is included and the loop stops when moveToNext finds no further row.
        if (c.moveToFirst()){
            do {
                FloorModel fm=new FloorModel();
                // getColumnIndex returns -1 for a name absent from the result, and getString(-1)
                // then throws, so these names must match the selected columns.
                fm.setFloorCode(c.getString(c.getColumnIndex("FloorCode")));
                fm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                allFloor.add(fm);
            }while (c.moveToNext());
        }
        // Closing the cursor here releases its window; the list holds only the copied Strings, so
        // it stays usable after the close.
        c.close();
        return allFloor;
    }
    /**
     * Removes all floors; a DELETE with no WHERE empties the table but keeps its schema.
     */
    public void deleteFloor(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from floorTable");
    }
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<              end floor table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   start table table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public void inserTable(TableModel tableModel,SQLiteDatabase sqLiteDatabase){
        // TableStatus and TableType values written here decide which of the reads below return the
        // row.
        ContentValues cv=new ContentValues();
        cv.put("TableCode",tableModel.getTableCode());
        cv.put("TableName",tableModel.getTableName());
        cv.put("TableShortName",tableModel.getTableShortName());
        cv.put("FloorName",tableModel.getFloorName());
        cv.put("TableStatus",tableModel.getTableStatus());
        cv.put("TableType",tableModel.getTableType());

        sqLiteDatabase.insert("forTable",null,cv);
    }

    /**
     * Seated tables of one floor. TableType <> 'Takeaway' evaluates to NULL, not true, when
     * TableType is NULL, so rows without a type are left out as well.
     */
    public ArrayList<TableModel> retrieveTable(String floorName,SQLiteDatabase sqLiteDatabase){
        ArrayList <TableModel> allTable=new ArrayList<TableModel>();
        // String.valueOf turns a null floorName into the text "null" rather than a null bind
        // argument, so the query then matches only rows whose FloorName is that literal text.
        Cursor c=sqLiteDatabase.rawQuery("select * from forTable where (FloorName = ? and TableType<>'Takeaway')",new String[]{String.valueOf(floorName)});
        if (c.moveToFirst()){
            do {
                TableModel fm=new TableModel();
                fm.setTableCode(c.getString(c.getColumnIndex("TableCode")));
                fm.setTableName(c.getString(c.getColumnIndex("TableName")));
                fm.setTableShortName(c.getString(c.getColumnIndex("TableShortName")));
                fm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                fm.setTableStatus(c.getString(c.getColumnIndex("TableStatus")));
                fm.setTableType(c.getString(c.getColumnIndex("TableType")));
                allTable.add(fm);
            }while (c.moveToNext());
        }
        c.close();
        return allTable;
    }

    /**
     * Seated tables of every floor: the same type rule as retrieveTable with no floor condition.
     */
    public ArrayList<TableModel> retrieveAllTable(SQLiteDatabase sqLiteDatabase){
        ArrayList <TableModel> allTable=new ArrayList<TableModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from forTable where TableType<>'Takeaway'",null);
        if (c.moveToFirst()){
            do {
                TableModel fm=new TableModel();
                fm.setTableCode(c.getString(c.getColumnIndex("TableCode")));
                fm.setTableName(c.getString(c.getColumnIndex("TableName")));
                fm.setTableShortName(c.getString(c.getColumnIndex("TableShortName")));
                fm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                fm.setTableStatus(c.getString(c.getColumnIndex("TableStatus")));
                fm.setTableType(c.getString(c.getColumnIndex("TableType")));
                allTable.add(fm);
            }while (c.moveToNext());
        }
        c.close();
        return allTable;
    }
    /**
     * Clears every row of forTable, takeaway rows included.
     */
    public void deleteTable(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from forTable");
    }

    /**
     * Every row of forTable with no filter, so takeaway tables and rows with a NULL TableType are
     * included.
     */
    public ArrayList<TableModel> retrieveTable2(SQLiteDatabase sqLiteDatabase){
        ArrayList <TableModel> allTable=new ArrayList<TableModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from forTable",null);
        if (c.moveToFirst()){
            do {
                TableModel fm=new TableModel();
                fm.setTableCode(c.getString(c.getColumnIndex("TableCode")));
                fm.setTableName(c.getString(c.getColumnIndex("TableName")));
                fm.setTableShortName(c.getString(c.getColumnIndex("TableShortName")));
                fm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                fm.setTableStatus(c.getString(c.getColumnIndex("TableStatus")));
                fm.setTableType(c.getString(c.getColumnIndex("TableType")));
                allTable.add(fm);
            }while (c.moveToNext());
        }
        c.close();
        return allTable;
    }


     /**
      * Selects the same rows as retrieveTable: all seated tables of the floor, whatever their
      * status; the parentheses in retrieveTable's condition change nothing.
      */
     public ArrayList<TableModel> retrieveTableOccupied(String floorName,SQLiteDatabase sqLiteDatabase){
         ArrayList <TableModel> allTable=new ArrayList<TableModel>();
         Cursor c=sqLiteDatabase.rawQuery("select * from forTable where FloorName = ? and TableType<>'Takeaway'",new String[]{String.valueOf(floorName)});
         if (c.moveToFirst()){
             do {
                 TableModel fm=new TableModel();
                 fm.setTableCode(c.getString(c.getColumnIndex("TableCode")));
                 fm.setTableName(c.getString(c.getColumnIndex("TableName")));
                 fm.setTableShortName(c.getString(c.getColumnIndex("TableShortName")));
                 fm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                 fm.setTableStatus(c.getString(c.getColumnIndex("TableStatus")));
                 fm.setTableType(c.getString(c.getColumnIndex("TableType")));
                 allTable.add(fm);
             }while (c.moveToNext());
         }
         c.close();
         return allTable;
     }
     /**
      * Filters on status across all floors; for example tableST "O" gives every seated table whose
      * status is 'O' on any floor.
      */
     public ArrayList<TableModel> retrieveTableOccupiedAll(String tableST,SQLiteDatabase sqLiteDatabase){
         ArrayList <TableModel> allTable=new ArrayList<TableModel>();
         Cursor c=sqLiteDatabase.rawQuery("select * from forTable where TableStatus = ? and TableType<>'Takeaway'",new String[]{String.valueOf(tableST)});
         if (c.moveToFirst()){
             do {
                 TableModel fm=new TableModel();
                 fm.setTableCode(c.getString(c.getColumnIndex("TableCode")));
                 fm.setTableName(c.getString(c.getColumnIndex("TableName")));
                 fm.setTableShortName(c.getString(c.getColumnIndex("TableShortName")));
                 fm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                 fm.setTableStatus(c.getString(c.getColumnIndex("TableStatus")));
                 fm.setTableType(c.getString(c.getColumnIndex("TableType")));
                 allTable.add(fm);
             }while (c.moveToNext());
         }
         c.close();
         return allTable;
     }

     /**
      * Seated tables on one floor whose status is exactly 'O'.
      */
     public ArrayList<TableModel> retrieveTableOnlyOccupied(String floor,SQLiteDatabase sqLiteDatabase){
        ArrayList<TableModel> allOccupied=new ArrayList<TableModel>();
         Cursor c=sqLiteDatabase.rawQuery("select * from forTable where (TableStatus ='O' and TableType<>'Takeaway' and FloorName = ?)",new String[]{String.valueOf(floor)});
         if (c.moveToFirst()){
             do {
                 TableModel fm=new TableModel();
                 fm.setTableCode(c.getString(c.getColumnIndex("TableCode")));
                 fm.setTableName(c.getString(c.getColumnIndex("TableName")));
                 fm.setTableShortName(c.getString(c.getColumnIndex("TableShortName")));
                 fm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                 fm.setTableStatus(c.getString(c.getColumnIndex("TableStatus")));
                 fm.setTableType(c.getString(c.getColumnIndex("TableType")));
                 allOccupied.add(fm);
             }while (c.moveToNext());
         }
         c.close();
         return allOccupied;
     }

     /**
      * Seated tables on one floor whose status is exactly 'A'; a table with any other status is
      * returned by neither this method nor retrieveTableOnlyOccupied.
      */
     public ArrayList<TableModel> retrieveTableAvailable(String floor,SQLiteDatabase sqLiteDatabase){
         ArrayList<TableModel> allOccupied=new ArrayList<TableModel>();
         Cursor c=sqLiteDatabase.rawQuery("select * from forTable where (TableStatus = 'A' and  TableType<>'Takeaway' and FloorName = ?)",new String[]{String.valueOf(floor)});
         if (c.moveToFirst()){
             do {
                 TableModel fm=new TableModel();
                 fm.setTableCode(c.getString(c.getColumnIndex("TableCode")));
                 fm.setTableName(c.getString(c.getColumnIndex("TableName")));
                 fm.setTableShortName(c.getString(c.getColumnIndex("TableShortName")));
                 fm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                 fm.setTableStatus(c.getString(c.getColumnIndex("TableStatus")));
                 fm.setTableType(c.getString(c.getColumnIndex("TableType")));
                 allOccupied.add(fm);
             }while (c.moveToNext());
         }
         c.close();
         return allOccupied;
     }
    /**
     * Only takeaway rows of one floor; = compares text with SQLite's default BINARY collation, so
     * a type stored as 'takeaway' in lower case is not matched.
     */
    public ArrayList<TableModel> retrieveTableTakeAway(String floorName,SQLiteDatabase sqLiteDatabase){
        ArrayList <TableModel> allTable=new ArrayList<TableModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from forTable where FloorName = ? and  TableType = 'Takeaway'",new String[]{String.valueOf(floorName)});
        if (c.moveToFirst()){
            do {
                TableModel fm=new TableModel();
                fm.setTableCode(c.getString(c.getColumnIndex("TableCode")));
                fm.setTableName(c.getString(c.getColumnIndex("TableName")));
                fm.setTableShortName(c.getString(c.getColumnIndex("TableShortName")));
                fm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                fm.setTableStatus(c.getString(c.getColumnIndex("TableStatus")));
                fm.setTableType(c.getString(c.getColumnIndex("TableType")));
                allTable.add(fm);
            }while (c.moveToNext());
        }
        c.close();
        return allTable;
    }

    /**
     * Seated tables on one floor with any status other than 'O', such as 'A'; a NULL TableStatus
     * makes <>'O' NULL, so those rows are left out.
     */
    public ArrayList<TableModel> retrieveTableAllPerform(String tableType,String floorName,SQLiteDatabase sqLiteDatabase) {
        ArrayList<TableModel> allTable = new ArrayList<TableModel>();
        Cursor c = sqLiteDatabase.rawQuery("select * from forTable where  TableType<>'Takeaway' and TableStatus <>'O' and FloorName = ?", new String[]{String.valueOf(floorName)});
        if (c.moveToFirst()) {
            do {
                TableModel fm = new TableModel();
                fm.setTableCode(c.getString(c.getColumnIndex("TableCode")));
                fm.setTableName(c.getString(c.getColumnIndex("TableName")));
                fm.setTableShortName(c.getString(c.getColumnIndex("TableShortName")));
                fm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                fm.setTableStatus(c.getString(c.getColumnIndex("TableStatus")));
                fm.setTableType(c.getString(c.getColumnIndex("TableType")));
                allTable.add(fm);
            } while (c.moveToNext());
        }
        c.close();
        return allTable;
    }
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   end table table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   start product table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public void inserProduct(ProductModel pm,SQLiteDatabase sqLiteDatabase){
        // The rates go into varchar columns, so SQLite keeps them as text; retrieveproduct
        // converts them back.
        ContentValues cv=new ContentValues();
        cv.put("PCode",pm.getPCode());
        cv.put("PDesc",pm.getPDesc());
        cv.put("PShortName",pm.getPShortName());
        cv.put("GroupName",pm.getGroupName());
        cv.put("BuyRate",pm.getBuyRate());
        cv.put("SalesRate",pm.getSalesRate());
        sqLiteDatabase.insert("product",null,cv);
    }
    /**
     * Empties the product table.
     */
    public void deleteProduct(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from product");
    }
    /**
     * Reads every product; Float.valueOf throws NumberFormatException for a rate that is not a
     * number and NullPointerException for a NULL rate, which ends the read with that exception.
     */
    public ArrayList<ProductModel> retrieveproduct(SQLiteDatabase sqLiteDatabase){
        ArrayList <ProductModel> allproduct=new ArrayList<ProductModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from product",null);
        if (c.moveToFirst()){
            do {
                ProductModel fm=new ProductModel();
                fm.setPDesc(c.getString(c.getColumnIndex("PDesc")));
                fm.setPCode(c.getString(c.getColumnIndex("PCode")));
                fm.setPShortName(c.getString(c.getColumnIndex("PShortName")));
                fm.setGroupName(c.getString(c.getColumnIndex("GroupName")));
                // A stored "12.50" becomes 12.5f here.
                fm.setBuyRate(Float.valueOf(c.getString(c.getColumnIndex("BuyRate"))));
                fm.setSalesRate(Float.valueOf(c.getString(c.getColumnIndex("SalesRate"))));
                allproduct.add(fm);
            }while (c.moveToNext());
        }
        c.close();
        return allproduct;
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   end product table                      >>>>>>>>>>>>>>>><<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>><<<
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   start order table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public void inserOrder(OccupiedTableModel otm,SQLiteDatabase sqLiteDatabase){
        // One orderTable row keyed by tableName, with the item text taken from pDesc.
        ContentValues cv=new ContentValues();
        cv.put("item",otm.getpDesc());
        cv.put("qty",otm.getQty());
        cv.put("rate",otm.getRate());
        cv.put("tableName",otm.getTableName());
        sqLiteDatabase.insert("orderTable",null,cv);
    }
    public void inserOrderOccupied(OccupiedTableModel otm,SQLiteDatabase sqLiteDatabase){
        // Stores nine columns per order line; PCode and Note are kept so that
        // retrieveOccupiedHashMap can return them with the line.
        ContentValues cv=new ContentValues();
        cv.put("TableName",otm.getTableName());
        cv.put("PDesc",otm.getpDesc());
        cv.put("Vno",otm.getVno());
        cv.put("Qty",otm.getQty());
        cv.put("Sno",otm.getSno());
        cv.put("Rate",otm.getRate());
        cv.put("Note",otm.getNote());
        cv.put("PCode",otm.getPcode());
        cv.put("TableCode",otm.getTableCode());
        sqLiteDatabase.insert("occuoiedorderTable",null,cv);
    }
    /**
     * The id is joined into the SQL inside quotes; rowid has integer affinity, so SQLite turns '5'
     * into 5 before comparing and removes the row with rowid 5. If no row has that rowid, nothing
     * is deleted and no error is raised.
     */
    public void deleteFromList(int id,SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from occuoiedorderTable where rowid ='"+ id+"'");
    }
    /**
     * The narration is bound as a parameter, and String.valueOf(null) stores the text "null"; id
     * is matched against orderSaveTable's autoincrement id, the value retrieveOrderSaveMOdel puts
     * into each model.
     */
    public void updateextra(String narration,int id,SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("update orderSaveTable set Narration = ? where id='"+id+"'",new Object[]{String.valueOf(narration)});
    }

    /**
     * Order lines for one table code; PCode and TableCode are not copied into the models, and a
     * NULL or non-numeric Qty or Rate makes the read throw.
     */
    public ArrayList<OccupiedTableModel> retrieveOrderOccupied(String tableCode,SQLiteDatabase sqLiteDatabase){
        ArrayList <OccupiedTableModel> allorder=new ArrayList<OccupiedTableModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from occuoiedorderTable where TableCode = ?",new String[]{String.valueOf(tableCode)});
        if (c.moveToFirst()){
            do {
                OccupiedTableModel oc=new OccupiedTableModel();
                oc.setpDesc(c.getString(c.getColumnIndex("PDesc")));
                // Qty text "3" becomes 3, while text such as "3.0" makes Integer.valueOf throw
                // NumberFormatException.
                oc.setQty(Integer.valueOf(c.getString(c.getColumnIndex("Qty"))));
                oc.setVno(c.getString(c.getColumnIndex("Vno")));
                oc.setRate(Float.valueOf(c.getString(c.getColumnIndex("Rate"))));
                oc.setSno(c.getString(c.getColumnIndex("Sno")));
                oc.setNote(c.getString(c.getColumnIndex("Note")));
                allorder.add(oc);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }
    /**
     * Same mapping as retrieveOrderOccupied, over the lines of every table at once.
     */
    public ArrayList<OccupiedTableModel> retrieveOrderAll(SQLiteDatabase sqLiteDatabase){
        ArrayList <OccupiedTableModel> allorder=new ArrayList<OccupiedTableModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from occuoiedorderTable",null);
        if (c.moveToFirst()){
            do {
                OccupiedTableModel oc=new OccupiedTableModel();
                oc.setpDesc(c.getString(c.getColumnIndex("PDesc")));
                oc.setQty(Integer.valueOf(c.getString(c.getColumnIndex("Qty"))));
                oc.setVno(c.getString(c.getColumnIndex("Vno")));
                oc.setRate(Float.valueOf(c.getString(c.getColumnIndex("Rate"))));
                oc.setSno(c.getString(c.getColumnIndex("Sno")));
                oc.setNote(c.getString(c.getColumnIndex("Note")));
                allorder.add(oc);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }

    /**
     * Lines matching both Sno and Vno. Each map uses the column names as keys and keeps every
     * value as the String read, so Qty "2" and Rate "150.0" stay text.
     */
    public ArrayList<HashMap> retrieveOccupiedHashMap(String sno,String vno, SQLiteDatabase sqLiteDatabase){
        ArrayList <HashMap> allorder=new ArrayList<HashMap>();
        Cursor c=sqLiteDatabase.rawQuery("select * from occuoiedorderTable where Sno = ? and Vno = ?",new String[]{String.valueOf(sno),String.valueOf(vno)});
         if (c.moveToFirst()){
             do {
                 HashMap hashMap=new HashMap();
                 hashMap.put("PCode",c.getString(c.getColumnIndex("PCode")));
                 hashMap.put("Qty",c.getString(c.getColumnIndex("Qty")));
                 hashMap.put("Rate",c.getString(c.getColumnIndex("Rate")));
                 hashMap.put("Note",c.getString(c.getColumnIndex("Note")));
                 hashMap.put("Vno",c.getString(c.getColumnIndex("Vno")));
                 hashMap.put("Sno",c.getString(c.getColumnIndex("Sno")));

                 allorder.add(hashMap);
             }while (c.moveToNext());
         }
         c.close();
         return allorder;
    }

    /**
     * The tableName argument is compared with the TableCode column; the maps hold only Qty, Rate,
     * Vno and Sno, as strings.
     */
    public ArrayList<HashMap> retrieveOccupiedHashMap2(String tableName, SQLiteDatabase sqLiteDatabase){
        ArrayList <HashMap> allorder=new ArrayList<HashMap>();
        Cursor c=sqLiteDatabase.rawQuery("select * from occuoiedorderTable where TableCode = ?",new String[]{String.valueOf(tableName)});
        if (c.moveToFirst()){
            do {
                HashMap hashMap=new HashMap();
                hashMap.put("Qty",c.getString(c.getColumnIndex("Qty")));
                hashMap.put("Rate",c.getString(c.getColumnIndex("Rate")));
                hashMap.put("Vno",c.getString(c.getColumnIndex("Vno")));
                hashMap.put("Sno",c.getString(c.getColumnIndex("Sno")));

                allorder.add(hashMap);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }

    /**
     * One map per order line holding only Vno; with no DISTINCT, a table with three lines sharing
     * one Vno yields three equal maps.
     */
    public ArrayList<HashMap> retrieveOccupiedHashMapOnlyVno(String tableName, SQLiteDatabase sqLiteDatabase){
        ArrayList <HashMap> allorder=new ArrayList<HashMap>();
        Cursor c=sqLiteDatabase.rawQuery("select Vno from occuoiedorderTable where TableCode = ?",new String[]{String.valueOf(tableName)});
        if (c.moveToFirst()){
            do {
                HashMap hashMap=new HashMap();
                hashMap.put("Vno",c.getString(c.getColumnIndex("Vno")));

                allorder.add(hashMap);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }

    /**
     * Total quantity on one table. SQLite column names are case-insensitive, so qty and tableName
     * match the Qty and TableName columns, and sum converts each text Qty to a number: lines "2"
     * and "3" give 5.
     */
    public int retrieveCount(String tableName,SQLiteDatabase sqLiteDatabase){
        Cursor c=sqLiteDatabase.rawQuery("select sum(qty) as sum from occuoiedorderTable where tableName = ?",new String[]{String.valueOf(tableName)});
        int count=1;
        // An aggregate without GROUP BY returns exactly one row, so the loop body runs once; with
        // no lines for the table, sum is NULL, which the default cursor window reads as 0 through
        // getInt.
        if (c.moveToFirst()){
            do {
                count=c.getInt(c.getColumnIndex("sum"));
            }while (c.moveToNext());
        }
        c.close();
        return count;
    }

    /**
     * All order lines of every table, with only PDesc, Qty and Rate filled in each model.
     */
    public ArrayList<OccupiedTableModel> retrieveOrderOccupied2(SQLiteDatabase sqLiteDatabase){
        ArrayList <OccupiedTableModel> allorder=new ArrayList<OccupiedTableModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from occuoiedorderTable ",null);
        if (c.moveToFirst()){
            do {
                OccupiedTableModel otm=new OccupiedTableModel();
                otm.setpDesc(c.getString(c.getColumnIndex("PDesc")));
                otm.setQty(Integer.valueOf(c.getString(c.getColumnIndex("Qty"))));
                otm.setRate(Float.valueOf(c.getString(c.getColumnIndex("Rate"))));
                allorder.add(otm);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }
    /**
     * Clears the order lines of every table at once.
     */
    public void  deleteOrderOccu(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from occuoiedorderTable");
    }

    /**
     * Lines in orderTable for one table name, mapping item to pDesc; a qty or rate that is not a
     * number makes the read throw.
     */
    public ArrayList<OccupiedTableModel> retrieveOrder(String tableName,SQLiteDatabase sqLiteDatabase){
        ArrayList <OccupiedTableModel> allorder=new ArrayList<OccupiedTableModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from orderTable where tableName = ?",new String[]{String.valueOf(tableName)});
        if (c.moveToFirst()){
            do {
                OccupiedTableModel otm=new OccupiedTableModel();
                otm.setpDesc(c.getString(c.getColumnIndex("item")));
                otm.setQty(Integer.valueOf(c.getString(c.getColumnIndex("qty"))));
                otm.setRate(Float.valueOf(c.getString(c.getColumnIndex("rate"))));
                allorder.add(otm);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }
    /**
     * Counts every row in orderTable, of any table; count(*) is never NULL, so an empty table
     * yields "0", and the HashMap only passes that String through.
     */
    public String retrieveOrderCount(String tableName,SQLiteDatabase sqLiteDatabase){
        Cursor c=sqLiteDatabase.rawQuery("select count(*) as count from orderTable",null);
        String count="o";
        if (c.moveToFirst()){
            do {
                HashMap map=new HashMap();
                map.put("count",c.getString(c.getColumnIndex("count")));
                count=(String) map.get("count");
            }while (c.moveToNext());
        }
        c.close();
        return count;
    }
    /**
     * Empties orderTable for every table.
     */
    public void  deleteOrder(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from orderTable");
    }
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   end order table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   start occupied table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public void inserOccupiedTable(OccupiedTableModel otm,SQLiteDatabase sqLiteDatabase){
        // These rows hold only table name, item and quantity, with no code or voucher columns.
        ContentValues cv=new ContentValues();
        cv.put("TableName", otm.getTableName());
        cv.put("PDesc",otm.getpDesc());
        cv.put("Qty",otm.getQty());
        sqLiteDatabase.insert("occupiedTable", null,cv);
    }
    /**
     * Every occupiedTable row; Qty is parsed to an int, so a non-numeric value throws.
     */
    public ArrayList<OccupiedTableModel> retrieveOccupiedtable(SQLiteDatabase sqLiteDatabase){
        ArrayList <OccupiedTableModel> allorder=new ArrayList<OccupiedTableModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from occupiedTable",null);
        if (c.moveToFirst()){
            do {
                OccupiedTableModel otm=new OccupiedTableModel();
                otm.setTableName(c.getString(c.getColumnIndex("TableName")));
                otm.setpDesc(c.getString(c.getColumnIndex("PDesc")));
                otm.setQty(Integer.valueOf(c.getString(c.getColumnIndex("Qty"))));
                allorder.add(otm);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }

    /**
     * Rows for one table name as maps of strings, with Qty left as text.
     */
    public ArrayList<HashMap> retrieveOccupiedtableHashMap(String tableName,SQLiteDatabase sqLiteDatabase){
        ArrayList <HashMap> allorder=new ArrayList<HashMap>();
        Cursor c=sqLiteDatabase.rawQuery("select * from occupiedTable where TableName = ?",new String[]{String.valueOf(tableName)});
        if (c.moveToFirst()){
            do {
                HashMap hashMap=new HashMap();
                hashMap.put("TableName",c.getString(c.getColumnIndex("TableName")));
                hashMap.put("PDesc",c.getString(c.getColumnIndex("PDesc")));
                hashMap.put("Qty",c.getString(c.getColumnIndex("Qty")));
                allorder.add(hashMap);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }



    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   end occupied table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   start order save table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public void inserOrderForSave(InsertOrderInServerModel inosm, SQLiteDatabase sqLiteDatabase){
        // Fills all eleven non-key columns; id is left out, so SQLite assigns the next
        // autoincrement value.
        ContentValues cv=new ContentValues();
        cv.put("PCode",inosm.getPCode());
        cv.put("itemDesc",inosm.getItemDesc());
        cv.put("TableCode",inosm.getTableCode());
        cv.put("Qty",inosm.getQty());
        cv.put("Rate",inosm.getRate());
        cv.put("Mode",inosm.getMode());
        cv.put("Vno",inosm.getVno());
        cv.put("Sno",inosm.getSno());
        cv.put("Narration",inosm.getNarration());
        cv.put("tableStatus",inosm.getTableStatus());
        cv.put("tableName",inosm.getTableName());

        sqLiteDatabase.insert("orderSaveTable",null,cv);
    }
    /**
     * Per-table maps from orderSaveTable holding only the eight columns listed; itemDesc,
     * tableStatus and tableName are not included.
     */
    public ArrayList<HashMap> retrieveOrderHashMap(String tableCode,SQLiteDatabase sqLiteDatabase){
        ArrayList <HashMap> allorder=new ArrayList<HashMap>();
        Cursor c=sqLiteDatabase.rawQuery("select * from orderSaveTable where TableCode = ?",new String[]{String.valueOf(tableCode)});
        if (c.moveToFirst()){
            do {
                HashMap hashMap=new HashMap();
                hashMap.put("PCode",c.getString(c.getColumnIndex("PCode")));
                hashMap.put("TableCode",c.getString(c.getColumnIndex("TableCode")));
                hashMap.put("Qty",c.getString(c.getColumnIndex("Qty")));
                hashMap.put("Rate",c.getString(c.getColumnIndex("Rate")));
                hashMap.put("Mode",c.getString(c.getColumnIndex("Mode")));
                hashMap.put("Vno",c.getString(c.getColumnIndex("Vno")));
                hashMap.put("Sno",c.getString(c.getColumnIndex("Sno")));
                hashMap.put("Narration",c.getString(c.getColumnIndex("Narration")));
                allorder.add(hashMap);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }
    /**
     * The models carry the row id, which lets a later updateextra or deleteFromOrderList call
     * target exactly one row; Qty and Rate are parsed and throw on NULL or non-numeric text.
     */
    public ArrayList<InsertOrderInServerModel> retrieveOrderSaveMOdel(String tableCode,SQLiteDatabase sqLiteDatabase){
        ArrayList <InsertOrderInServerModel> allorder=new ArrayList<InsertOrderInServerModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from orderSaveTable where TableCode = ?",new String[]{String.valueOf(tableCode)});
        if (c.moveToFirst()){
            do {
                InsertOrderInServerModel iosiM=new InsertOrderInServerModel();
                // getString on the integer id gives text such as "7", turned back into 7; an
                // INTEGER PRIMARY KEY cannot be NULL.
                iosiM.setId(Integer.valueOf(c.getString(c.getColumnIndex("id"))));
                iosiM.setItemDesc(c.getString(c.getColumnIndex("itemDesc")));
                iosiM.setQty(Integer.valueOf(c.getString(c.getColumnIndex("Qty"))));
                iosiM.setRate(Float.valueOf(c.getString(c.getColumnIndex("Rate"))));
                iosiM.setNarration(c.getString(c.getColumnIndex("Narration")));
                iosiM.setTableStatus(c.getString(c.getColumnIndex("tableStatus")));
                iosiM.setTableName(c.getString(c.getColumnIndex("tableName")));
                allorder.add(iosiM);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }
    /**
     * One model per saved line with status 'O', carrying only status and table name; a table with
     * three such lines appears three times.
     */
    public ArrayList<InsertOrderInServerModel> retrieveOrderSaveOcuupiedTable(SQLiteDatabase sqLiteDatabase){
        ArrayList <InsertOrderInServerModel> allorder=new ArrayList<InsertOrderInServerModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from orderSaveTable where tableStatus ='O'",null);
        if (c.moveToFirst()){
            do {
                InsertOrderInServerModel inosM=new InsertOrderInServerModel();
                inosM.setTableStatus(c.getString(c.getColumnIndex("tableStatus")));
                inosM.setTableName(c.getString(c.getColumnIndex("tableName")));
                allorder.add(inosM);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }

    /**
     * Same quoting as deleteFromList: id has integer affinity, so the quoted text is converted to
     * a number before the comparison.
     */
    public void deleteFromOrderList(int id,SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from orderSaveTable where id ='"+ id+"'");
    }
    /**
     * Removes the saved lines of all tables.
     */
    public void deleteFromOrderList2(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from orderSaveTable");
    }


    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   end order save table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   start order save already                   >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public void inserOrderForAlraedy(OccupiedTableModel otm, SQLiteDatabase sqLiteDatabase){
        // Mirrors inserOrderForSave but reads an OccupiedTableModel: Note goes into Narration, and
        // tableStatus is not set, so it stays NULL.
        ContentValues cv=new ContentValues();
        cv.put("PCode",otm.getPcode());
        cv.put("itemDesc",otm.getpDesc());
        cv.put("TableCode",otm.getTableCode());
        cv.put("Qty",otm.getQty());
        cv.put("Rate",otm.getRate());
        cv.put("Mode",otm.getMode());
        cv.put("Vno",otm.getVno());
        cv.put("Sno",otm.getSno());
        cv.put("Narration",otm.getNote());
        cv.put("tableName",otm.getTableName());

        sqLiteDatabase.insert("orderSaveAlready",null,cv);
    }
    /**
     * Already-saved lines for one table code, returning Narration as the model's note; Qty and
     * Rate are parsed and throw on non-numeric text.
     */
    public ArrayList<OccupiedTableModel> retrieveOrderAlready(String tableCode,SQLiteDatabase sqLiteDatabase){
        ArrayList <OccupiedTableModel> allFloor=new ArrayList<OccupiedTableModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from orderSaveAlready where TableCode = ?",new String[]{String.valueOf(tableCode)});
        if (c.moveToFirst()){
            do {
                OccupiedTableModel otm=new OccupiedTableModel();
                otm.setpDesc(c.getString(c.getColumnIndex("itemDesc")));
                otm.setQty(Integer.valueOf(c.getString(c.getColumnIndex("Qty"))));
                otm.setRate(Float.valueOf(c.getString(c.getColumnIndex("Rate"))));
                otm.setNote(c.getString(c.getColumnIndex("Narration")));
                otm.setTableName(c.getString(c.getColumnIndex("tableName")));
                allFloor.add(otm);
            }while (c.moveToNext());
        }
        c.close();
        return allFloor;
    }
    /**
     * Uses the same eight keys as retrieveOrderHashMap, so lists from both order-save tables have
     * the same shape.
     */
    public ArrayList<HashMap> retrieveOrderAlreadyHashMap(String tableCode,SQLiteDatabase sqLiteDatabase){
        ArrayList <HashMap> allorder=new ArrayList<HashMap>();
        Cursor c=sqLiteDatabase.rawQuery("select * from orderSaveAlready where TableCode = ?",new String[]{String.valueOf(tableCode)});
        if (c.moveToFirst()){
            do {
                HashMap hashMap=new HashMap();
                hashMap.put("PCode",c.getString(c.getColumnIndex("PCode")));
                hashMap.put("TableCode",c.getString(c.getColumnIndex("TableCode")));
                hashMap.put("Qty",c.getString(c.getColumnIndex("Qty")));
                hashMap.put("Rate",c.getString(c.getColumnIndex("Rate")));
                hashMap.put("Mode",c.getString(c.getColumnIndex("Mode")));
                hashMap.put("Vno",c.getString(c.getColumnIndex("Vno")));
                hashMap.put("Sno",c.getString(c.getColumnIndex("Sno")));
                hashMap.put("Narration",c.getString(c.getColumnIndex("Narration")));
                allorder.add(hashMap);
            }while (c.moveToNext());
        }
        c.close();
        return allorder;
    }
    /**
     * Clears orderSaveAlready for every table.
     */
    public void deleteFromOrderAlready(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from orderSaveAlready");
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   start Book and check In table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    public void inserDetailsInCheck(UserBookRoomModel ubm,SQLiteDatabase sqLiteDatabase){
        // Each call adds a row, even for a room that already has one, since roomName is not
        // unique.
        ContentValues cv=new ContentValues();
        cv.put("roomName",ubm.getRoomName());
        cv.put("rate",ubm.getRate());
        cv.put("noOfGuest",ubm.getNoOfGuest());
        cv.put("noOfAdult",ubm.getNoOfAdult());
        cv.put("noOfChild",ubm.getNoOfChild());
        cv.put("gender",ubm.getGender());
        cv.put("guestName",ubm.getGuestName());
        cv.put("guestAddress",ubm.getGuestAddress());
        cv.put("arrivedFrom",ubm.getArrivedFrom());
        cv.put("guestNationality",ubm.getGuestNationality());
        cv.put("fromDate",ubm.getFromDate());
        cv.put("toDate",ubm.getToDate());

        sqLiteDatabase.insert("inCheckTable",null,cv);
    }

    /**
     * Returns the dates of every check-in for the room as a flat list with two entries per row:
     * rows (A, B) and (C, D) give [A, B, C, D], so index 2k is a start and 2k+1 its end.
     */
    public ArrayList<String> retrieveOnlyInCheckDate(String room,SQLiteDatabase sqLiteDatabase){
        ArrayList <String> allDate=new ArrayList<String>();
        Cursor c=sqLiteDatabase.rawQuery("select fromDate,toDate from inCheckTable where roomName = ?",new String[]{String.valueOf(room)});
        if (c.moveToFirst()){
            do {
                String fromDate=c.getString(c.getColumnIndex("fromDate"));
                String toDate=c.getString(c.getColumnIndex("toDate"));
                allDate.add(fromDate);
                allDate.add(toDate);
            }while (c.moveToNext());
        }
        c.close();
        return allDate;
    }

    /**
     * Room names of all check-in rows, repeated once per row, since there is no DISTINCT.
     */
    public ArrayList<String> retrieveOnlyRoomName(SQLiteDatabase sqLiteDatabase){
        ArrayList <String> allRoomName=new ArrayList<String>();
        Cursor c=sqLiteDatabase.rawQuery("select roomName from inCheckTable",null);
        if (c.moveToFirst()){
            do {
                String firstN=c.getString(c.getColumnIndex("roomName"));
                allRoomName.add(firstN);
            }while (c.moveToNext());
        }
        c.close();
        return allRoomName;
    }
    /**
     * The fromDate argument is compared with roomName, so this returns every check-in for one
     * room; rate and the three counts are parsed and throw on NULL or non-numeric values.
     */
    public ArrayList<UserBookRoomModel> retrieveAllDetails(String fromDate,SQLiteDatabase sqLiteDatabase){
        ArrayList <UserBookRoomModel> allDate=new ArrayList<UserBookRoomModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from inCheckTable where roomName = ?",new String[]{String.valueOf(fromDate)});
        if (c.moveToFirst()){
            do {
                UserBookRoomModel ubm=new UserBookRoomModel();
                ubm.setRoomName(c.getString(c.getColumnIndex("roomName")));
                // rate has NUMERIC affinity; getString gives its text, such as "1500" or "1500.5",
                // and parseFloat accepts both.
                ubm.setRate(Float.parseFloat(c.getString(c.getColumnIndex("rate"))));
                ubm.setNoOfGuest(Integer.parseInt(c.getString(c.getColumnIndex("noOfGuest"))));
                ubm.setNoOfAdult(Integer.parseInt(c.getString(c.getColumnIndex("noOfAdult"))));
                ubm.setNoOfChild(Integer.parseInt(c.getString(c.getColumnIndex("noOfChild"))));
                ubm.setGender(c.getString(c.getColumnIndex("gender")));
                String name=c.getString(c.getColumnIndex("guestName"));
                ubm.setGuestName(name);
                ubm.setGuestAddress(c.getString(c.getColumnIndex("guestAddress")));
                ubm.setArrivedFrom(c.getString(c.getColumnIndex("arrivedFrom")));
                ubm.setGuestNationality(c.getString(c.getColumnIndex("guestNationality")));
                ubm.setFromDate(c.getString(c.getColumnIndex("fromDate")));
                ubm.setToDate(c.getString(c.getColumnIndex("toDate")));

                allDate.add(ubm);
            }while (c.moveToNext());
        }
        c.close();
        return allDate;
    }



    /**
     * Same column mapping as inserDetailsInCheck, written into BookingCheck instead.
     */
    public void inserDetailsBooking(UserBookRoomModel ubm,SQLiteDatabase sqLiteDatabase){
        ContentValues cv=new ContentValues();
        cv.put("roomName",ubm.getRoomName());
        cv.put("rate",ubm.getRate());
        cv.put("noOfGuest",ubm.getNoOfGuest());
        cv.put("noOfAdult",ubm.getNoOfAdult());
        cv.put("noOfChild",ubm.getNoOfChild());
        cv.put("gender",ubm.getGender());
        cv.put("guestName",ubm.getGuestName());
        cv.put("guestAddress",ubm.getGuestAddress());
        cv.put("arrivedFrom",ubm.getArrivedFrom());
        cv.put("guestNationality",ubm.getGuestNationality());
        cv.put("fromDate",ubm.getFromDate());
        cv.put("toDate",ubm.getToDate());

        sqLiteDatabase.insert("BookingCheck",null,cv);
    }
    /**
     * The fromDate argument is compared with roomName, and every matching booking is returned in
     * no set order, since there is no ORDER BY.
     */
    public ArrayList<UserBookRoomModel> retrieveOneDetails(String fromDate,SQLiteDatabase sqLiteDatabase){
        ArrayList <UserBookRoomModel> allDate=new ArrayList<UserBookRoomModel>();
        Cursor c=sqLiteDatabase.rawQuery("select * from BookingCheck where roomName = ?",new String[]{String.valueOf(fromDate)});
        if (c.moveToFirst()){
            do {
                UserBookRoomModel ubm=new UserBookRoomModel();
                ubm.setRoomName(c.getString(c.getColumnIndex("roomName")));
                ubm.setRate(Float.parseFloat(c.getString(c.getColumnIndex("rate"))));
                ubm.setNoOfGuest(Integer.parseInt(c.getString(c.getColumnIndex("noOfGuest"))));
                ubm.setNoOfAdult(Integer.parseInt(c.getString(c.getColumnIndex("noOfAdult"))));
                ubm.setNoOfChild(Integer.parseInt(c.getString(c.getColumnIndex("noOfChild"))));
                ubm.setGender(c.getString(c.getColumnIndex("gender")));
                ubm.setGuestName(c.getString(c.getColumnIndex("guestName")));
                ubm.setGuestAddress(c.getString(c.getColumnIndex("guestAddress")));
                ubm.setArrivedFrom(c.getString(c.getColumnIndex("arrivedFrom")));
                ubm.setGuestNationality(c.getString(c.getColumnIndex("guestNationality")));
                ubm.setFromDate(c.getString(c.getColumnIndex("fromDate")));
                ubm.setToDate(c.getString(c.getColumnIndex("toDate")));

                allDate.add(ubm);
            }while (c.moveToNext());
        }
        c.close();
        return allDate;
    }
    /**
     * Same flat from/to pairing as retrieveOnlyInCheckDate, read from BookingCheck; select * is
     * used, but only the two date columns are read.
     */
    public ArrayList<String> retrieveOnlyBookingDate(String room,SQLiteDatabase sqLiteDatabase){
        ArrayList <String> allDate=new ArrayList<String>();
        Cursor c=sqLiteDatabase.rawQuery("select * from BookingCheck where roomName = ?",new String[]{String.valueOf(room)});
        if (c.moveToFirst()){
            do {
                String fromDate=c.getString(c.getColumnIndex("fromDate"));
                String toDate=c.getString(c.getColumnIndex("toDate"));
                allDate.add(fromDate);
                allDate.add(toDate);
            }while (c.moveToNext());
        }
        c.close();
        return allDate;
    }

    /**
     * Room rows use the forTable column layout.
     */
    public void insertRoomNo(RoomNoModel roomNoModel,SQLiteDatabase sqLiteDatabase){
        ContentValues cv=new ContentValues();
        cv.put("TableCode",roomNoModel.getTableCode());
        cv.put("TableName",roomNoModel.getTableName());
        cv.put("TableShortName",roomNoModel.getTableShortName());
        cv.put("FloorName",roomNoModel.getFloorName());
        cv.put("TableStatus",roomNoModel.getTableStatus());
        cv.put("TableType",roomNoModel.getTableType());

        sqLiteDatabase.insert("roomNoTable",null,cv);
    }
    /**
     * Rooms of one floor with no type or status filter; the same String.valueOf rule applies, so a
     * null floor becomes the text "null".
     */
    public List<RoomNoModel> fetchRoomNo(String floor,SQLiteDatabase sqLiteDatabase){
        List<RoomNoModel> allRoom=new ArrayList<>();

        Cursor c=sqLiteDatabase.rawQuery("select * from roomNoTable where FloorName = ?",new String[]{String.valueOf(floor)});
        if (c.moveToFirst()){
            do {
                RoomNoModel rnm=new RoomNoModel();
                rnm.setTableCode(c.getString(c.getColumnIndex("TableCode")));
                rnm.setTableName(c.getString(c.getColumnIndex("TableName")));
                rnm.setTableShortName(c.getString(c.getColumnIndex("TableShortName")));
                rnm.setFloorName(c.getString(c.getColumnIndex("FloorName")));
                rnm.setTableStatus(c.getString(c.getColumnIndex("TableStatus")));
                rnm.setTableType(c.getString(c.getColumnIndex("TableType")));

                allRoom.add(rnm);
            }while (c.moveToNext());
        }

        c.close();
        return allRoom;
    }
    /**
     * Clears all rooms.
     */
    public void deleteRoom(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from roomNoTable");
    }
    /**
     * Stores one range for a room; ranges are not merged or checked against each other.
     */
    public void insertCheckDate(String fromDate,String toDate,String roomName,SQLiteDatabase sqLiteDatabase){
        ContentValues cv=new ContentValues();
        cv.put("fromDate",fromDate);
        cv.put("toDate",toDate);
        cv.put("roomName",roomName);

        sqLiteDatabase.insert("checkDateTable",null,cv);
    }

    /**
     * Flat [from, to, from, to] list for one room, paired as in retrieveOnlyInCheckDate.
     */
    public ArrayList<String> retrieveCheckDate(String roomName,SQLiteDatabase sqLiteDatabase){
        ArrayList <String> allDate=new ArrayList<String>();
        Cursor c=sqLiteDatabase.rawQuery("select fromDate,toDate from checkDateTable where roomName = ?",new String[]{String.valueOf(roomName)});
        if (c.moveToFirst()){
            do {
                String fromDate=c.getString(c.getColumnIndex("fromDate"));
                String toDate=c.getString(c.getColumnIndex("toDate"));
                allDate.add(fromDate);
                allDate.add(toDate);
            }while (c.moveToNext());
        }
        c.close();
        return allDate;
    }

    /**
     * Clears the ranges of all rooms, whereas deleteCheckDate2 works on one room.
     */
    public void deletecheckdate(SQLiteDatabase sqLiteDatabase){
        sqLiteDatabase.execSQL("delete from checkDateTable");
    }

    /**
     * The fromDate argument is stored as checkDate; a room can have any number of these rows,
     * duplicates included.
     */
    public void insertCheckDate2(String fromDate,String roomName,SQLiteDatabase sqLiteDatabase){
        ContentValues cv=new ContentValues();
        cv.put("checkDate",fromDate);
        cv.put("roomName",roomName);


        sqLiteDatabase.insert("checkDateTable2",null,cv);
    }
    /**
     * This removes the single dates stored for one room.
     */
    public void deleteCheckDate2(String roomName,SQLiteDatabase sqLiteDatabase){
        // roomName is passed as a bind argument; a null binds SQL NULL and matches no row, since a
        // comparison with NULL is never true.
        sqLiteDatabase.execSQL("delete from checkDateTable2 where roomName = ?",new Object[]{roomName});
    }
    /**
     * One String per stored checkDate for the room, in no set order, since there is no ORDER BY.
     */
    public ArrayList<String> retrieveCheckDate2(String roomName,SQLiteDatabase sqLiteDatabase){
        ArrayList <String> allDate=new ArrayList<String>();
        Cursor c=sqLiteDatabase.rawQuery("select checkDate from checkDateTable2 where roomName = ?",new String[]{String.valueOf(roomName)});
        if (c.moveToFirst()){
            do {
                String fromDate=c.getString(c.getColumnIndex("checkDate"));

                allDate.add(fromDate);
            }while (c.moveToNext());
        }
        c.close();
        return allDate;
    }
 //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<                   end Book and check In table                      >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
}
