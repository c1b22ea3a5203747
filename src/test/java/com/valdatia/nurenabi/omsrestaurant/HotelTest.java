/*
 * Exercises the hotel screens: the floor list and room grid loaded from the server and the local
 * database, and a room's calendar with its guest dialog for bookings and check-ins. Tests fill the
 * dialog through the type helpers, then check toasts, field errors, the picker's selected dates
 * and the rows UserDb returns. Dates are built relative to today by inDays, so results do not
 * depend on the day a test runs.
 */
package com.valdatia.nurenabi.omsrestaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.valdatia.nurenabi.omsrestaurant.Model.RoomNoProductModel;
import com.valdatia.nurenabi.omsrestaurant.activity.CalanderActivity;
import com.valdatia.nurenabi.omsrestaurant.activity.HotelMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HotelTest extends AppTest {

    /**
     * Shared static formatter in the form the dialog's date fields hold; SimpleDateFormat keeps
     * internal state, so it suits only the single-threaded use here.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd/MM/yyyy");

    private CalanderActivity calendar;

    /**
     * Today plus the given days, cut to midnight so the result can be compared for equality with
     * the picker's selected dates, as one test does; negative values go back.
     */
    private static Date inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTime();
    }

    /**
     * Signs in to HOTEL01 and waits until both floors are listed, the room grid has an adapter and
     * UserDb holds Floor 1's two rooms, so the local copy is stored before any tap.
     */
    private HotelMainActivity hotel() throws Exception {
        signedInTo("HOTEL01", "Sea View Hotel");
        HotelMainActivity activity = Robolectric.buildActivity(HotelMainActivity.class).setup().get();
        RecyclerView floors = activity.findViewById(R.id.recyler_view_room);
        GridView rooms = activity.findViewById(R.id.grid_view_room_no);
        UserDb userDb = new UserDb(app());
        waitFor(() -> floors.getAdapter() != null && floors.getChildCount() == 2 && rooms.getAdapter() != null
                && userDb.fetchRoomNo("Floor 1", userDb.getReadableDatabase()).size() == 2);
        return activity;
    }

    /**
     * Reads names from the grid's adapter rather than its child views, so rooms count even if none
     * were laid out.
     */
    private static List<String> shownRooms(GridView rooms) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rooms.getAdapter().getCount(); i++) {
            names.add(((RoomNoProductModel) rooms.getAdapter().getItem(i)).getPDesc());
        }
        return names;
    }

    private CalanderActivity openRoom(String room, float rate) {
        Intent intent = new Intent(app(), CalanderActivity.class).putExtra("roomName", room).putExtra("rate", rate);
        calendar = Robolectric.buildActivity(CalanderActivity.class, intent).setup().get();
        return calendar;
    }

    private CalendarPickerView picker() {
        return calendar.findViewById(R.id.calender_view);
    }

    /** Taps the date's cell in its month, as the picker's list shows it. */
    private void tapDate(Date date) {
        // The month index assumes the picker's first month is the one a year before today.
        // Example: with that month being March, a date in May of the following year gives 12 + 4 -
        // 2 = 14.
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -1);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        int month = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH) - min.get(Calendar.YEAR) * 12 - min.get(Calendar.MONTH);
        // Builds that month's view straight from the adapter, since the list may not have laid it
        // out.
        View monthView = picker().getAdapter().getView(month, null, picker());
        // findCell matches only cells of the month itself, so same-numbered days of neighbouring
        // months shown in the grid are skipped.
        CalendarCellView cell = findCell(monthView, String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        assertTrue(cell.isClickable());
        cell.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search returning the first matching cell or null; a view that is neither a cell
     * nor a group ends its branch.
     */
    private static CalendarCellView findCell(View view, String dayOfMonth) {
        if (view instanceof CalendarCellView) {
            CalendarCellView cell = (CalendarCellView) view;
            return cell.isCurrentMonth() && cell.getDayOfMonthTextView().getText().toString().equals(dayOfMonth) ? cell : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CalendarCellView found = findCell(((ViewGroup) view).getChildAt(i), dayOfMonth);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static Dialog guestDialog(String name) {
        return guestDialog(ShadowDialog.getLatestDialog(), name);
    }

    /**
     * Two adults and one child, which the details dialog later shows as 3 guests.
     */
    private static Dialog guestDialog(Dialog dialog, String name) {
        type(dialog, R.id.txt_no_of_adult, "2");
        type(dialog, R.id.txt_no_of_child, "1");
        type(dialog, R.id.txt_guest_name, name);
        type(dialog, R.id.txt_guest_address, "12 Beach Road");
        type(dialog, R.id.txt_guest_arrived, "Chennai");
        type(dialog, R.id.txt_guest_nationality, "Indian");
        return dialog;
    }

    /**
     * Types the dates as text instead of using the date pickers, then presses OK on the booking
     * dialog.
     */
    private void book(String name, Date from, Date to) {
        calendar.findViewById(R.id.txt_booking).performClick();
        Dialog dialog = guestDialog(name);
        type(dialog, R.id.edt_from_date, DAY.format(from));
        type(dialog, R.id.edt_to_date, DAY.format(to));
        dialog.findViewById(R.id.txt_ok).performClick();
    }

    /**
     * Tapping the second floor shows its single room, then the first floor its two; a room tap
     * must pass the room name and a rate of 2800 to the calendar, which shows the name in both its
     * title view and the action bar.
     */
    @Test
    public void floorTapShowsItsRoomsAndRoomTapOpensCalendar() throws Exception {
        HotelMainActivity activity = hotel();
        RecyclerView floors = activity.findViewById(R.id.recyler_view_room);
        GridView rooms = activity.findViewById(R.id.grid_view_room_no);
        floors.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("[Room 201]", shownRooms(rooms).toString());
        // The first floor's row holder can be missing right after the tap, so the test idles until
        // it is bound again.
        waitFor(() -> floors.findViewHolderForAdapterPosition(0) != null);
        floors.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("[Room 101, Room 102]", shownRooms(rooms).toString());

        rooms.performItemClick(rooms.getAdapter().getView(1, null, rooms), 1, 1);
        Intent room = nextStarted(activity);
        assertEquals(CalanderActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("Room 102", room.getStringExtra("roomName"));
        assertEquals(2800f, room.getFloatExtra("rate", 0), 0.001);
        calendar = Robolectric.buildActivity(CalanderActivity.class, room).setup().get();
        assertEquals("Room 102", ((TextView) calendar.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Room 102", calendar.getSupportActionBar().getTitle().toString());
    }

    /**
     * Each OK press with a field missing puts an error on a field, in the order adults, guest
     * name, from date, as the three presses below show.
     */
    @Test
    public void bookingChecksFieldsPicksDatesAndRefusesBookedDates() {
        openRoom("Room 101", 2500f);
        calendar.findViewById(R.id.txt_booking).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rs :2500.00", ((TextView) dialog.findViewById(R.id.txt_room_rate)).getText().toString());
        dialog.findViewById(R.id.txt_ok).performClick();
        assertEquals("please enter no of adult", ((EditText) dialog.findViewById(R.id.txt_no_of_adult)).getError().toString());
        type(dialog, R.id.txt_no_of_adult, "2");
        dialog.findViewById(R.id.txt_ok).performClick();
        assertEquals("please enter guest name", ((EditText) dialog.findViewById(R.id.txt_guest_name)).getError().toString());
        guestDialog(dialog, "Asha Rao");
        dialog.findViewById(R.id.txt_ok).performClick();
        assertEquals("please enter from date", ((EditText) dialog.findViewById(R.id.edt_from_date)).getError().toString());

        EditText from = dialog.findViewById(R.id.edt_from_date);
        // A touch released just inside the field's right edge must open a DatePickerDialog, as the
        // cast below expects.
        from.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, from.getRight() - 1, 1, 0));
        Calendar day = Calendar.getInstance();
        day.setTime(inDays(3));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DAY.format(inDays(3)), from.getText().toString());

        type(dialog, R.id.edt_to_date, DAY.format(inDays(5)));
        dialog.findViewById(R.id.txt_ok).performClick();
        // Days 3 to 5 select three dates, both ends counted.
        assertEquals(3, picker().getSelectedDates().size());

        // Day 5 is already booked, so an overlap of one end day is refused with a toast.
        book("Ravi Kumar", inDays(5), inDays(6));
        assertEquals("This date already booked", ShadowToast.getTextOfLatestToast());
        UserDb userDb = new UserDb(app());
        // Days 2 to 6 also overlap the stored booking, so the room still has one row.
        book("Ravi Kumar", inDays(2), inDays(6));
        assertEquals(1, userDb.retrieveOneDetails("Room 101", userDb.getReadableDatabase()).size());
        // A free range becomes a second row, and the picker's first selected date is day 8.
        book("Ravi Kumar", inDays(8), inDays(9));
        assertEquals(inDays(8), picker().getSelectedDates().get(0));
        assertEquals(2, userDb.retrieveOneDetails("Room 101", userDb.getReadableDatabase()).size());

        // A fresh calendar for the same room reads the stored bookings back; the test expects two
        // selected dates.
        openRoom("Room 101", 2500f);
        assertEquals(2, picker().getSelectedDates().size());
    }

    /**
     * A tap on a booked day opens its details, with 3 guests from two adults and a child; three
     * taps on free days leave days 11 to 12 as the range, shown as 2 nights, with one decorator on
     * the picker.
     */
    @Test
    public void tappedDatesShowBookingOrRange() {
        openRoom("Room 101", 2500f);
        book("Asha Rao", inDays(3), inDays(5));
        book("Ravi Kumar", inDays(8), inDays(9));
        tapDate(inDays(3));
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Asha Rao", ((TextView) details.findViewById(R.id.txt_guest_name)).getText().toString());
        assertEquals("3", ((TextView) details.findViewById(R.id.txt_no_of_guest)).getText().toString());
        details.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        tapDate(inDays(10));
        tapDate(inDays(11));
        tapDate(inDays(12));
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.layout_date).getVisibility());
        assertEquals("From  " + DAY.format(inDays(11)) + "   to  " + DAY.format(inDays(12)) + "   (You are CheckIn 2 night)",
                ((TextView) calendar.findViewById(R.id.txt_from)).getText().toString());
        assertEquals(1, picker().getDecorators().size());
    }

    /**
     * After OK on the check-in dialog, the first row UserDb returns for the room carries the
     * guest's name, and the range line shows days 3 to 4 as 2 nights.
     */
    @Test
    public void checkInIsSavedAndRangeShown() {
        openRoom("Room 101", 2500f);
        book("Asha Rao", inDays(3), inDays(4));
        calendar.findViewById(R.id.txt_checking).performClick();
        Dialog dialog = guestDialog("Asha Rao");
        type(dialog, R.id.edt_from_date, DAY.format(inDays(3)));
        type(dialog, R.id.edt_to_date, DAY.format(inDays(4)));
        dialog.findViewById(R.id.txt_ok).performClick();
        UserDb userDb = new UserDb(app());
        assertEquals("Asha Rao", userDb.retrieveAllDetails("Room 101", userDb.getReadableDatabase()).get(0).getGuestName());
        assertEquals("From  " + DAY.format(inDays(3)) + "   to  " + DAY.format(inDays(4)) + "   (You are CheckIn 2 night)",
                ((TextView) calendar.findViewById(R.id.txt_from)).getText().toString());
    }

    /**
     * Pressing OK after picking two dates on a second room stores that room's guest and dates
     * while Room 101 keeps its two stored dates.
     */
    @Test
    public void okStoresTheSelectedDates() {
        openRoom("Room 101", 2500f);
        book("Asha Rao", inDays(3), inDays(4));
        openRoom("Room 102", 2800f);
        tapDate(inDays(1));
        tapDate(inDays(2));
        calendar.findViewById(R.id.ok_layout).performClick();
        Dialog dialog = guestDialog("Meera");
        type(dialog, R.id.edt_from_date, DAY.format(inDays(1)));
        type(dialog, R.id.edt_to_date, DAY.format(inDays(2)));
        dialog.findViewById(R.id.txt_ok).performClick();
        UserDb userDb = new UserDb(app());
        assertEquals("Meera", userDb.retrieveAllDetails("Room 102", userDb.getReadableDatabase()).get(0).getGuestName());
        assertEquals(2, userDb.retrieveCheckDate("Room 101", userDb.getReadableDatabase()).size());
        List<String> stored = userDb.retrieveCheckDate2("Room 102", userDb.getReadableDatabase());
        assertTrue(stored.contains(DAY.format(inDays(1))));
        assertTrue(stored.contains(DAY.format(inDays(2))));
    }
}
