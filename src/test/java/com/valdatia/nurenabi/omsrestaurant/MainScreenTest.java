/*
 * Tests the restaurant tables screen: floors and tables loaded from the server and kept locally,
 * floor and status filters, the sync menu, the drawer actions and the exit prompt. Before each
 * test a signed-in RESTO01 state is written and an order for T2 is posted, so one table starts
 * occupied. open waits for both adapters and the two floor rows, and the helpers read the grid
 * through its adapter.
 */
package com.valdatia.nurenabi.omsrestaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valdatia.nurenabi.omsrestaurant.Model.TableModel;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.User;
import com.valdatia.nurenabi.omsrestaurant.activity.ApiSettingActivity;
import com.valdatia.nurenabi.omsrestaurant.activity.LoginPageActivity;
import com.valdatia.nurenabi.omsrestaurant.activity.ProductOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends AppTest {

    private OMSRestaurantMainActivity activity;
    private GridView grid;

    @Before
    public void signIn() throws Exception {
        signedInTo("RESTO01", "Green Leaf Restaurant");
        newOrder("T2", "P1", 2, "");
    }

    private OMSRestaurantMainActivity open() throws Exception {
        activity = Robolectric.buildActivity(OMSRestaurantMainActivity.class).setup().get();
        grid = activity.findViewById(R.id.list_view_table);
        RecyclerView floors = activity.findViewById(R.id.list_item);
        waitFor(() -> grid.getAdapter() != null && floors.getAdapter() != null && floors.getChildCount() == 2);
        return activity;
    }

    private List<String> shownTables() {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        // A hidden grid counts as no tables, so a tab that hides the grid reads as [].
        for (int i = 0; grid.getVisibility() == View.VISIBLE && i < adapter.getCount(); i++) {
            names.add(((TableModel) adapter.getItem(i)).getTableName());
        }
        return names;
    }

    private boolean shownOccupied(int position) {
        // Inflates a fresh row and compares the resource its background was created from with
        // occupied_bg.
        Drawable background = grid.getAdapter().getView(position, null, grid).findViewById(R.id.table1).getBackground();
        return background != null && shadowOf(background).getCreatedFromResId() == R.drawable.occupied_bg;
    }

    private void tapFloor(int position) {
        RecyclerView floors = activity.findViewById(R.id.list_item);
        floors.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void tapTab(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tablesComeFromServerThenFromLocalData() throws Exception {
        open();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        assertEquals("Green Leaf Restaurant",
                ((TextView) navigation.getHeaderView(0).findViewById(R.id.txt_company_name)).getText().toString());
        // Four tables, the first free and the second occupied by the order posted in setup.
        assertEquals(4, shownTables().size());
        assertEquals(false, shownOccupied(0));
        assertEquals(true, shownOccupied(1));

        // With the server stopped, a second screen still shows the four tables and the occupied
        // one, so they come from the copy stored by the first load.
        server.stop();
        open();
        assertEquals(4, shownTables().size());
        assertEquals(true, shownOccupied(1));
    }

    @Test
    public void floorTapShowsItsTablesAndOpensTheTappedOne() throws Exception {
        open();
        tapFloor(1);
        // -1 is the int of opaque white, so the All label turns white once a floor is chosen.
        assertEquals(-1, ((TextView) activity.findViewById(R.id.txt_all)).getCurrentTextColor());
        assertEquals(2, shownTables().size());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent order = nextStarted(activity);
        assertEquals(ProductOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("Table 4", order.getStringExtra("tableName"));
        assertEquals("T4", order.getStringExtra("tableCode"));
        assertEquals("First Floor", order.getStringExtra("floorName"));

        activity.findViewById(R.id.txt_all).performClick();
        assertEquals(4, shownTables().size());
        // "All" leaves no floor chosen, so a status tab no longer shows the floor tapped before.
        tapTab(R.id.tab2);
        assertEquals("[]", shownTables().toString());
    }

    @Test
    public void companyWithNoFloorsOrTablesIsFetchedOnce() throws Exception {
        // A company with no floors or tables; after a second of idling each list call must have
        // been made once, so an empty answer starts no repeated fetching.
        signedInTo("NEW01", "New Company");
        activity = Robolectric.buildActivity(OMSRestaurantMainActivity.class).setup().get();
        idle(1000);
        assertEquals(1, server.calls("MasterList/ListResturentTable"));
        assertEquals(1, server.calls("MasterList/ListResturentFloor"));
    }

    @Test
    public void statusTabsFilterTheChosenFloor() throws Exception {
        open();
        tapFloor(0);
        // On the first floor tabs 2, 3 and 4 each show one table and tab 1 both; the chosen tab
        // gets round_image_click while the others go back to round_image, and a tooltip popup
        // shows.
        tapTab(R.id.tab2);
        assertEquals("[Table 1]", shownTables().toString());
        ImageButton tab2 = activity.findViewById(R.id.tab2);
        assertEquals(R.drawable.round_image_click, shadowOf(tab2.getBackground()).getCreatedFromResId());
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(true, tooltip.isShowing());
        tapTab(R.id.tab3);
        assertEquals("[Table 2]", shownTables().toString());
        assertEquals(R.drawable.round_image, shadowOf(tab2.getBackground()).getCreatedFromResId());
        tapTab(R.id.tab4);
        assertEquals("[Parcel 1]", shownTables().toString());
        tapTab(R.id.tab1);
        assertEquals("[Table 1, Table 2]", shownTables().toString());

        tapFloor(1);
        tapTab(R.id.tab3);
        // A tab with no match on this floor hides the grid and shows txt_no.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no).getVisibility());
        assertEquals("[]", shownTables().toString());
    }

    @Test
    public void syncReloadsFromServer() throws Exception {
        open();
        // The new order exists only on the server, so only the sync reload can show table 1 as
        // occupied.
        newOrder("T1", "P3", 1, "");
        shadowOf(activity).clickMenuItem(R.id.sync);
        waitFor(() -> shownOccupied(0));
    }

    @Test
    public void drawerClearsLogsOutAndResetsApi() throws Exception {
        open();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(R.id.nav_homepage, 0);
        assertNull(nextStarted(activity));
        assertEquals(false, ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));

        newOrder("T1", "P3", 1, "");
        // Clearing asks first; after confirming, the four tables return with table 1 occupied by
        // the order just posted.
        navigation.getMenu().performIdentifierAction(R.id.nav_clear, 0);
        confirm();
        waitFor(() -> shownTables().size() == 4 && shownOccupied(0));

        navigation.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Intent login = nextStarted(activity);
        assertEquals(LoginPageActivity.class.getName(), login.getComponent().getClassName());
        // Logout starts login as a new task with the stack cleared, clears the User flag and keeps
        // the saved host.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        assertEquals(false, new User(app()).isLoggedIn());
        assertEquals(HOST, new RokkerSharedPreferences(app()).returnApi());

        open();
        navigation = activity.findViewById(R.id.nav_view);
        // Set API empties the saved host and the local table store, and starts the API screen with
        // the same flags.
        navigation.getMenu().performIdentifierAction(R.id.nav_setapi, 0);
        Intent apiSetting = nextStarted(activity);
        assertEquals(ApiSettingActivity.class.getName(), apiSetting.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, apiSetting.getFlags());
        assertEquals("", new RokkerSharedPreferences(app()).returnApi());
        assertEquals(0, new UserDb(app()).retrieveTable2(new UserDb(app()).getReadableDatabase()).size());
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        open();
        // After confirming, the started intent is the MAIN intent with the HOME category.
        activity.onBackPressed();
        confirm();
        Intent home = nextStarted(activity);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertEquals(true, home.hasCategory(Intent.CATEGORY_HOME));
    }
}
