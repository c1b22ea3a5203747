package com.valdatia.nurenabi.omsrestaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.valdatia.nurenabi.omsrestaurant.Model.OccupiedTableModel;
import com.valdatia.nurenabi.omsrestaurant.activity.ProductOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class OrderScreenTest extends AppTest {

    private ActivityController<ProductOrderActivity> controller;
    private ProductOrderActivity activity;
    private ListView lines;

    @Before
    public void signIn() {
        signedInTo("RESTO01", "Green Leaf Restaurant");
    }

    private void start(String tableCode, String tableName, String status) {
        Intent intent = new Intent(app(), ProductOrderActivity.class)
                .putExtra("tableName", tableName).putExtra("tableStatus", status)
                .putExtra("tableCode", tableCode).putExtra("floorName", "Ground Floor").putExtra("position", "0");
        controller = Robolectric.buildActivity(ProductOrderActivity.class, intent).setup();
        activity = controller.get();
        lines = activity.findViewById(R.id.order_list);
    }

    private void open(String tableCode, String tableName, String status) throws Exception {
        start(tableCode, tableName, status);
        RecyclerView products = activity.findViewById(R.id.recycler_view);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 4);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<OccupiedTableModel> localLines(String tableCode) {
        UserDb userDb = new UserDb(app());
        return userDb.retrieveOrderOccupied(tableCode, userDb.getReadableDatabase());
    }

    private int lineCount() {
        return lines.getAdapter() == null ? 0 : lines.getAdapter().getCount();
    }

    private View line(int position) {
        View row = lines.getAdapter().getView(position, null, lines);
        row.performClick();
        return row;
    }

    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void tapProduct(int position) {
        RecyclerView products = activity.findViewById(R.id.recycler_view);
        products.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_product).performClick();
    }

    @Test
    public void showsTableVoucherLinesAndTotal() throws Exception {
        newOrder("T2", "P1", 2, "");
        post("Order/SaveResturentSalesOrder", "{\"PResOrderModels\":[{\"DbName\":\"RESTO01\",\"PCode\":\"P3\",\"TableCode\":\"T2\","
                + "\"Qty\":\"1\",\"Rate\":\"25.0\",\"Mode\":\"NEW\",\"Vno\":\"1001\",\"Sno\":\"0\",\"Narration\":\"\"}]}");
        open("T2", "Table 2", "O");
        waitFor(() -> lineCount() == 2);
        assertEquals("Table 2", text(R.id.text_tableNo));
        assertEquals("1001", text(R.id.text_orderNo));
        assertEquals("3", text(R.id.text_qty_item));
        View first = lines.getAdapter().getView(0, null, lines);
        assertEquals("Chicken Biryani", ((TextView) first.findViewById(R.id.text_item)).getText().toString());
    }

    @Test
    public void productsFilterByName() throws Exception {
        server.stop();
        start("T1", "Table 1", "A");
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("TEA", false);
        ((EditText) activity.findViewById(R.id.edt_search)).setText("co");
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());

        startServer();
        open("T1", "Table 1", "A");
        RecyclerView products = activity.findViewById(R.id.recycler_view);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("TEA", false);
        assertEquals(1, products.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.edt_search)).setText("co");
        assertEquals(1, products.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.edt_search)).setText("");
        assertEquals(4, products.getAdapter().getItemCount());
    }

    @Test
    public void addedItemsGoToOneVoucherAndOccupyTheTable() throws Exception {
        long dispatchers = volleyThreads();
        open("T1", "Table 1", "A");
        idle(1000);
        assertEquals(1, server.calls("MasterList/ListResturentExistingOrder"));
        tapProduct(0);
        AlertDialog add = dialog();
        assertEquals("Chicken Biryani", ((TextView) add.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        TextView qty = add.findViewById(R.id.ed_qty);
        add.findViewById(R.id.minus).performClick();
        assertEquals("1", qty.getText().toString());
        add.findViewById(R.id.add).performClick();
        add.findViewById(R.id.add).performClick();
        add.findViewById(R.id.minus).performClick();
        assertEquals("2", qty.getText().toString());
        ((TextView) add.findViewById(R.id.ed_note)).setText("no onion");
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> localLines("T1").size() == 1);
        assertEquals("no onion", localLines("T1").get(0).getNote());
        waitFor(() -> "2".equals(text(R.id.text_qty_item)) && lineCount() == 1);

        tapProduct(1);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> localLines("T1").size() == 2 && lineCount() == 2);
        assertEquals(localLines("T1").get(0).getVno(), localLines("T1").get(1).getVno());
        assertEquals("3", text(R.id.text_qty_item));
        assertTrue(volleyThreads() - dispatchers <= 4);

        activity.onBackPressed();
        OMSRestaurantMainActivity tables = Robolectric.buildActivity(OMSRestaurantMainActivity.class, nextStarted(activity)).setup().get();
        android.widget.GridView grid = tables.findViewById(R.id.list_view_table);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        assertEquals("O", ((com.valdatia.nurenabi.omsrestaurant.Model.TableModel) grid.getAdapter().getItem(0)).getTableStatus());
    }

    @Test
    public void lineQuantityNoteAndDeleteGoToServer() throws Exception {
        newOrder("T2", "P1", 2, "");
        open("T2", "Table 2", "O");
        waitFor(() -> lineCount() == 1);

        line(0).findViewById(R.id.text_qty).performClick();
        dialog().findViewById(R.id.add).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> localLines("T2").get(0).getQty() == 3);
        waitFor(() -> "3".equals(text(R.id.text_qty_item)));

        line(0).findViewById(R.id.img_extra).performClick();
        ((EditText) dialog().findViewById(R.id.ed_note)).setText("extra spicy");
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "extra spicy".equals(localLines("T2").get(0).getNote()));

        line(0).findViewById(R.id.add).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, localLines("T2").size());
        line(0).findViewById(R.id.add).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> localLines("T2").isEmpty());
        assertEquals(0, lineCount());
    }

    @Test
    public void changeOfALineGoneFromServerIsRefused() throws Exception {
        newOrder("T2", "P1", 2, "");
        open("T2", "Table 2", "O");
        waitFor(() -> lineCount() == 1);
        post("Order/SaveResturentSalesOrder", "{\"PResOrderModels\":[{\"DbName\":\"RESTO01\",\"PCode\":\"P1\",\"TableCode\":\"T2\","
                + "\"Qty\":\"2\",\"Rate\":\"180.0\",\"Mode\":\"DELETE\",\"Vno\":\"1001\",\"Sno\":\"1\",\"Narration\":\"\"}]}");
        line(0).findViewById(R.id.text_qty).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "No Data Updated".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void waitingLinesAreDeletedAndNotedLocally() throws Exception {
        open("T1", "Table 1", "A");
        server.stop();
        tapProduct(1);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, lineCount());
        UserDb userDb = new UserDb(app());

        line(0).findViewById(R.id.img_extra).performClick();
        ((TextView) dialog().findViewById(R.id.ed_note)).setText("half portion");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("half portion", userDb.retrieveOrderSaveMOdel("T1", userDb.getReadableDatabase()).get(0).getNarration());

        line(0).findViewById(R.id.add).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, userDb.retrieveOrderSaveMOdel("T1", userDb.getReadableDatabase()).size());
        assertEquals("0", text(R.id.text_qty_item));
    }

    @Test
    public void saveOrderPrintsTheLineInTheKitchen() throws Exception {
        newOrder("T2", "P1", 2, "less salt");
        open("T2", "Table 2", "O");
        waitFor(() -> lineCount() == 1);
        activity.findViewById(R.id.text_save_order).performClick();
        waitFor(() -> kitchen.toString().contains("KITCHEN TICKET"));
        String ticket = kitchen.toString();
        assertTrue(ticket, ticket.contains("table Table 2 | Chicken Biryani x 2 | note: less salt | voucher 1001 | serial 1"));
    }

    @Test
    public void backUpAndBackTextReturnToTables() throws Exception {
        open("T1", "Table 1", "A");
        activity.onBackPressed();
        Intent back = nextStarted(activity);
        assertEquals(OMSRestaurantMainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("T1", back.getStringExtra("tableCode"));
        assertEquals(true, activity.isFinishing());
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        open("T1", "Table 1", "A");
        activity.onSupportNavigateUp();
        assertEquals(OMSRestaurantMainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        open("T1", "Table 1", "A");
        activity.findViewById(R.id.text_back).performClick();
        Intent text = nextStarted(activity);
        assertEquals(OMSRestaurantMainActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, text.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
