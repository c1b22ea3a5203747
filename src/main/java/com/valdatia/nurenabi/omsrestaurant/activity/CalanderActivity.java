/*
 * Shows one room's booking calendar and lets the user record bookings and check-ins for that room.
 * onCreate reads the room name and rate from the launching intent and wires three click targets,
 * each opening the same guest-details dialog. The dialog's OK button validates the fields, builds
 * a UserBookRoomModel, passes it to UserDb and then calls showcalander, which re-reads the room's
 * stored dates and rebuilds the CalendarPickerView. Tapping a booked date opens a read-only detail
 * dialog; tapping any other date prints the selected range through showDateInText. Every handler
 * reads and writes the same activity fields (guest strings, gender, rate, roomName, the date
 * lists, sqLiteDatabase), so each handler sees whatever the last one stored.
 */
package com.valdatia.nurenabi.omsrestaurant.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valdatia.nurenabi.omsrestaurant.Model.UserBookRoomModel;
import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.UserDb;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The fields are shared by all dialogs and listeners below, so their values carry over from one
 * dialog to the next until something overwrites them.
 */
public class CalanderActivity extends AppCompatActivity {

    ArrayList<String> dateList;
    CalendarPickerView calendarPickerView;
    TextView txt_title, txt_booking, txt_checking, txt_from;
    UserDb userDb;
    LinearLayout ok_layout, layout_date;
    /**
     * Set by showDateInText to the first and last selected dates, and read by monthDecoratoe when
     * cells are decorated; both stay null until showDateInText has seen a non-empty selection.
     */
    Date tempDate2, tempDate3;
    SQLiteDatabase sqLiteDatabase;
    /**
     * DateToStr is today's date in dd/MM/yyyy form, fixed when the activity is created and shown
     * in every dialog. roomName keys every UserDb query and is also overwritten by the detail
     * lookup in the date listener.
     */
    String DateToStr, roomName, RList, RListDate;
    /**
     * dateBookList and dateListInCheck start empty and are replaced with fresh lists from UserDb
     * on every showcalander call; dateBookList decides both the booking conflict check and whether
     * a tapped date opens the detail dialog.
     */
    ArrayList<String> dateListDate, dateListRoom, dateBookList, dateListInCheck;
    /**
     * One picker field, reused by all four date touch listeners; only the most recently created
     * picker is held here.
     */
    private DatePickerDialog datePickerDialog;
    private int year;
    /**
     * month holds Calendar's 0-based value while a picker is being opened and the 1-based value
     * after a date is picked, because both steps write the same field.
     */
    private int month;
    private int day;
    /**
     * Last date picked by any picker, in the same dd/MM/yyyy shape as DateToStr and the stored
     * dates.
     */
    private String datePickDay;
    /**
     * Filled from the dialog inputs when OK is pressed, or from a stored record in the detail
     * dialog, so a field keeps an older value when the current path does not write it.
     */
    String noOfGuest, noOfAdult, noOfChild, guestName, guestNationality, arrivedFrom, guestAddress, fromDate, toDate, first_position, second_position, gender;
    /**
     * Taken from the intent extras; the detail dialog may replace it with the rate of a stored
     * record.
     */
    float rate;
    /**
     * Total guests written into the model: adults alone, or adults plus children.
     */
    int noGuest = 0;
    /**
     * Reassigned to the views of whichever dialog was built most recently, including the detail
     * dialog.
     */
    RadioGroup radio_group_button;
    RadioButton male, female;
    String selected;

    /**
     * Requires API level 23. Sets up the toolbar, reads the extras, attaches the three dialog
     * handlers, loads the calendar and then attaches the date-selection listener.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calander);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The launching intent must carry extras; with none, getExtras returns null and the next
        // line throws. A missing "rate" key makes getFloat return 0.0.
        Bundle getBundle = getIntent().getExtras();
        roomName = getBundle.getString("roomName");
        getSupportActionBar().setTitle(roomName);
        rate = getBundle.getFloat("rate");
        txt_booking = findViewById(R.id.txt_booking);
        txt_checking = findViewById(R.id.txt_checking);
        txt_title = findViewById(R.id.txt_title);
        txt_from = findViewById(R.id.txt_from);
        txt_title.setText(roomName);
        // One UserDb helper serves every query in this activity.
        userDb = new UserDb(CalanderActivity.this);
        ok_layout = findViewById(R.id.ok_layout);
        layout_date = findViewById(R.id.layout_date);
        dateBookList = new ArrayList<>();
        dateListInCheck = new ArrayList<>();
        calendarPickerView = findViewById(R.id.calender_view);

        // The readable handle is kept in the field because showcalander and multipleDateSet read
        // it; it must be set before the first showcalander call further down.
        sqLiteDatabase = userDb.getReadableDatabase();
        // After this loop RList holds the last room name returned, or stays null when the list is
        // empty.
        dateListRoom = userDb.retrieveOnlyRoomName(sqLiteDatabase);
        for (int selectList = 0; selectList < dateListRoom.size(); selectList++) {
            RList = dateListRoom.get(selectList);
        }

        // With dd/MM/yyyy, day 5 of month 3 formats as "05/03" followed by the four-digit year,
        // the same shape the pickers and stored dates use.
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        DateToStr = dateFormat.format(date);

        // Opens the guest form with no date picker attached, so the from and to dates must be
        // typed by hand; on OK the entry is stored as a check-in.
        ok_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Not cancelable, so Back and taps outside do nothing; the dialog closes only
                // through Cancel or an OK that passes validation.
                final Dialog builder = new Dialog(CalanderActivity.this);
                builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                builder.setCancelable(false);
                builder.setContentView(R.layout.user_details_layout);
                // Full width and content height; ADJUST_RESIZE shrinks the window when the
                // keyboard opens so the lower fields stay reachable.
                builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                TextView txt_room_name = builder.findViewById(R.id.txt_room_name);
                TextView txt_room_rate = builder.findViewById(R.id.txt_room_rate);
                TextView txt_no_of_guest = builder.findViewById(R.id.txt_no_of_guest);
                final EditText txt_no_of_adult = builder.findViewById(R.id.txt_no_of_adult);
                final EditText txt_no_of_child = builder.findViewById(R.id.txt_no_of_child);
                final EditText txt_guest_name = builder.findViewById(R.id.txt_guest_name);
                TextView txt_date = builder.findViewById(R.id.txt_date);
                final EditText edt_from_date = builder.findViewById(R.id.edt_from_date);
                final EditText edt_to_date = builder.findViewById(R.id.edt_to_date);
                final EditText txt_guest_address = builder.findViewById(R.id.txt_guest_address);
                final EditText txt_guest_arrived = builder.findViewById(R.id.txt_guest_arrived);
                final EditText txt_guest_nationality = builder.findViewById(R.id.txt_guest_nationality);
                // These fields now point at this dialog's radio views until another dialog is
                // built.
                radio_group_button = builder.findViewById(R.id.radio_group_button);
                male = builder.findViewById(R.id.male);
                female = builder.findViewById(R.id.female);
                TextView cancelay = builder.findViewById(R.id.txt_cancel);
                TextView oklay = builder.findViewById(R.id.txt_ok);

                txt_room_name.setText(roomName);
                txt_date.setText(DateToStr);
                txt_no_of_adult.requestFocus();
                // "%.02f" prints two decimals, so a rate of 1500 shows as "Rs :1500.00".
                txt_room_rate.setText("Rs :" + String.format("%.02f", rate));
                // gender is reset each time a dialog opens and changes only when the radio
                // listener fires, so a form saved without touching the radios stores "Male".
                gender = "Male";
                radio_group_button.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup rg, int checkedId) {
                        // Any id other than the two radio buttons leaves gender unchanged.
                        switch (checkedId) {
                            case R.id.male:
                                gender = "Male";
                                break;
                            case R.id.female:
                                gender = "Female";
                                break;
                        }
                    }

                });

                oklay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new model per OK press, so nothing from an earlier attempt is reused.
                        final UserBookRoomModel userBookcheck = new UserBookRoomModel();

                        // Trimming makes a field holding only spaces count as empty in the checks
                        // below.
                        fromDate = edt_from_date.getText().toString().trim();
                        toDate = edt_to_date.getText().toString().trim();
                        noOfAdult = txt_no_of_adult.getText().toString().trim();
                        noOfAdult = txt_no_of_adult.getText().toString().trim();
                        noOfChild = txt_no_of_child.getText().toString().trim();
                        guestName = txt_guest_name.getText().toString().trim();
                        guestAddress = txt_guest_address.getText().toString().trim();
                        arrivedFrom = txt_guest_arrived.getText().toString().trim();
                        guestNationality = txt_guest_nationality.getText().toString().trim();


                        // Fields are checked in a fixed order and only the first empty one is
                        // flagged; the booking goes ahead only when all seven required fields are
                        // filled.
                        if (noOfAdult.length() == 0) {
                            txt_no_of_adult.requestFocus();
                            txt_no_of_adult.setError("please enter no of adult");
                        } else if (guestName.length() == 0) {
                            txt_guest_name.requestFocus();
                            txt_guest_name.setError("please enter guest name");
                        } else if (guestAddress.length() == 0) {
                            // This branch marks the address field but does not move focus to it.
                            txt_guest_address.setError("please enter guest address");
                        } else if (arrivedFrom.length() == 0) {
                            txt_guest_arrived.requestFocus();
                            txt_guest_arrived.setError("please enter arrived From");
                        } else if (guestNationality.length() == 0) {
                            txt_guest_nationality.requestFocus();
                            txt_guest_nationality.setError("please enter guest nationality");
                        } else if (fromDate.length() == 0) {
                            edt_from_date.requestFocus();
                            edt_from_date.setError("please enter from date");
                        } else if (toDate.length() == 0) {
                            edt_to_date.requestFocus();
                            edt_to_date.setError("please enter to date");
                        }
                        else {

                            // The adult and child fields must hold decimal integers;
                            // Integer.parseInt throws NumberFormatException for anything else, and
                            // that is not caught here. Adults "2" and children "1" give noGuest 3;
                            // a blank child field gives just 2.
                            if (noOfChild.length() <= 0) {
                                noGuest = 0;
                                noGuest = Integer.parseInt(noOfAdult);
                            } else if (noOfChild.length() > 0) {
                                noGuest = 0;
                                noGuest = Integer.parseInt(noOfAdult) + Integer.parseInt(noOfChild);
                            }
                            userBookcheck.setNoOfGuest(noGuest);
                            userBookcheck.setNoOfAdult(Integer.parseInt(noOfAdult));

                            // A length is never negative, so for a blank child field neither
                            // branch runs and setNoOfChild is not called.
                            if (noOfChild.length() < 0) {
                                userBookcheck.setNoOfChild(0);
                            } else if (noOfChild.length() > 0) {
                                userBookcheck.setNoOfChild(Integer.parseInt(noOfChild));
                            }
                            userBookcheck.setGuestName(guestName);
                            userBookcheck.setGuestAddress(guestAddress);
                            userBookcheck.setArrivedFrom(arrivedFrom);
                            userBookcheck.setGuestNationality(guestNationality);
                            userBookcheck.setGender(gender);
                            userBookcheck.setFromDate(fromDate);
                            userBookcheck.setToDate(toDate);
                            userBookcheck.setRoomName(roomName);
                            userBookcheck.setRate(rate);
                            // The guest details are saved as a check-in, and the calendar
                            // selection is written back through multipleDateSet.
                            builder.dismiss();
                            // Replaces the shared handle with a writable one; later showcalander
                            // and multipleDateSet calls use it too.
                            sqLiteDatabase = userDb.getWritableDatabase();
                            userDb.inserDetailsInCheck(userBookcheck, sqLiteDatabase);
                            // Called with "Yes", multipleDateSet already reloads the calendar
                            // through show, and the next line then rebuilds it once more from the
                            // database.
                            multipleDateSet("Yes");
                            showcalander();
                        }
                    }
                });
                // Closes the form without saving; the values already copied into fields stay
                // there.
                cancelay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });

                builder.show();
            }
        });
        // Opens the same guest form with date pickers on the two date fields; on OK the new range
        // is checked against this room's bookings before anything is stored.
        txt_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog builder = new Dialog(CalanderActivity.this);
                builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                builder.setCancelable(false);
                builder.setContentView(R.layout.user_details_layout);
                builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


                TextView txt_room_name = builder.findViewById(R.id.txt_room_name);
                TextView txt_room_rate = builder.findViewById(R.id.txt_room_rate);
                TextView txt_no_of_guest = builder.findViewById(R.id.txt_no_of_guest);
                final EditText txt_no_of_adult = builder.findViewById(R.id.txt_no_of_adult);
                final EditText txt_no_of_child = builder.findViewById(R.id.txt_no_of_child);
                final EditText txt_guest_name = builder.findViewById(R.id.txt_guest_name);
                TextView txt_date = builder.findViewById(R.id.txt_date);
                final EditText edt_from_date = builder.findViewById(R.id.edt_from_date);
                final EditText edt_to_date = builder.findViewById(R.id.edt_to_date);
                final EditText txt_guest_address = builder.findViewById(R.id.txt_guest_address);
                final EditText txt_guest_arrived = builder.findViewById(R.id.txt_guest_arrived);
                final EditText txt_guest_nationality = builder.findViewById(R.id.txt_guest_nationality);
                radio_group_button = builder.findViewById(R.id.radio_group_button);
                male = builder.findViewById(R.id.male);
                female = builder.findViewById(R.id.female);
                TextView cancelay = builder.findViewById(R.id.txt_cancel);
                TextView oklay = builder.findViewById(R.id.txt_ok);


                txt_room_name.setText(roomName);
                txt_date.setText(DateToStr);
                txt_no_of_adult.requestFocus();
                txt_room_rate.setText("Rs :" + String.format("%.02f", rate));
                gender = "Male";
                radio_group_button.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup rg, int checkedId) {
                        switch (checkedId) {
                            case R.id.male:
                                gender = "Male";
                                break;
                            case R.id.female:
                                gender = "Female";
                                break;
                        }
                    }

                });
                // Only a finger lift whose screen x lies within the right drawable's width of the
                // field's right edge opens the picker. Other touches return false, so the EditText
                // handles them as normal typing and cursor moves.
                edt_from_date.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Index 2 of getCompoundDrawables is the right-hand drawable; the
                            // field must have one, or getBounds is called on null.
                            if (event.getRawX() >= (edt_from_date.getRight() - edt_from_date.getCompoundDrawables()[2].getBounds().width())) {
                                // Each picker opens on today's date, taken fresh at every tap.
                                Calendar calendar = Calendar.getInstance();
                                year = calendar.get(Calendar.YEAR);
                                month = calendar.get(Calendar.MONTH);
                                day = calendar.get(Calendar.DAY_OF_MONTH);
                                datePickerDialog = new DatePickerDialog(CalanderActivity.this,
                                        new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                                  int dayOfMonth) {
                                                CalanderActivity.this.year = year;
                                                // DatePicker months are 0-based, so +1 turns its
                                                // value into the calendar month. With dayOfMonth 5
                                                // and monthOfYear 2, "%02d" pads both parts and the
                                                // text becomes "05/03/" plus the year, matching the
                                                // dd/MM/yyyy strings compared elsewhere.
                                                month = monthOfYear + 1;
                                                CalanderActivity.this.day = dayOfMonth;
                                                String y1 = String.valueOf(CalanderActivity.this.year);
                                                String m1 = String.valueOf(month);
                                                datePickDay = String.format("%02d", CalanderActivity.this.day) + "/" + String.format("%02d", month) + "/" + y1;
                                                edt_from_date.setText(datePickDay);
                                            }
                                        }, year, month, day);
                                datePickerDialog.show();
                                // Returning true consumes the tap, so the EditText does not also
                                // handle it after the picker opens.
                                return true;
                            }
                        }
                        return false;
                    }
                });
                // Same tap-zone rule as the from-date field, writing into the to-date field.
                edt_to_date.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (edt_to_date.getRight() - edt_to_date.getCompoundDrawables()[2].getBounds().width())) {
                                Calendar calendar = Calendar.getInstance();
                                year = calendar.get(Calendar.YEAR);
                                month = calendar.get(Calendar.MONTH);
                                day = calendar.get(Calendar.DAY_OF_MONTH);
                                datePickerDialog = new DatePickerDialog(CalanderActivity.this,
                                        new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                                  int dayOfMonth) {
                                                CalanderActivity.this.year = year;
                                                month = monthOfYear + 1;
                                                CalanderActivity.this.day = dayOfMonth;
                                                String y1 = String.valueOf(CalanderActivity.this.year);
                                                String m1 = String.valueOf(month);
                                                datePickDay = String.format("%02d", CalanderActivity.this.day) + "/" + String.format("%02d", month) + "/" + y1;
                                                edt_to_date.setText(datePickDay);
                                            }
                                        }, year, month, day);
                                datePickerDialog.show();
                                return true;
                            }
                        }
                        return false;
                    }
                });
                oklay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final UserBookRoomModel userBookcheck = new UserBookRoomModel();

                        fromDate = edt_from_date.getText().toString().trim();
                        toDate = edt_to_date.getText().toString().trim();
                        noOfAdult = txt_no_of_adult.getText().toString().trim();
                        noOfAdult = txt_no_of_adult.getText().toString().trim();
                        noOfChild = txt_no_of_child.getText().toString().trim();
                        guestName = txt_guest_name.getText().toString().trim();
                        guestAddress = txt_guest_address.getText().toString().trim();
                        arrivedFrom = txt_guest_arrived.getText().toString().trim();
                        guestNationality = txt_guest_nationality.getText().toString().trim();

                        // Same order of required-field checks as the check-in form above.
                        if (noOfAdult.length() == 0) {
                            txt_no_of_adult.requestFocus();
                            txt_no_of_adult.setError("please enter no of adult");
                        } else if (guestName.length() == 0) {
                            txt_guest_name.requestFocus();
                            txt_guest_name.setError("please enter guest name");
                        } else if (guestAddress.length() == 0) {
                            txt_guest_address.setError("please enter guest address");
                        } else if (arrivedFrom.length() == 0) {
                            txt_guest_arrived.requestFocus();
                            txt_guest_arrived.setError("please enter arrived From");
                        } else if (guestNationality.length() == 0) {
                            txt_guest_nationality.requestFocus();
                            txt_guest_nationality.setError("please enter guest nationality");
                        } else if (fromDate.length() == 0) {
                            edt_from_date.requestFocus();
                            edt_from_date.setError("please enter from date");
                        } else if (toDate.length() == 0) {
                            edt_to_date.requestFocus();
                            edt_to_date.setError("please enter to date");
                        }
                        else {

                            if (noOfChild.length() <= 0) {
                                noGuest = 0;
                                noGuest = Integer.parseInt(noOfAdult);
                            } else if (noOfChild.length() > 0) {
                                noGuest = 0;
                                noGuest = Integer.parseInt(noOfAdult) + Integer.parseInt(noOfChild);
                            }
                            userBookcheck.setNoOfGuest(noGuest);
                            userBookcheck.setNoOfAdult(Integer.parseInt(noOfAdult));

                            if (noOfChild.length() < 0) {
                                userBookcheck.setNoOfChild(0);
                            } else if (noOfChild.length() > 0) {
                                userBookcheck.setNoOfChild(Integer.parseInt(noOfChild));
                            }
                            userBookcheck.setGuestName(guestName);
                            userBookcheck.setGuestAddress(guestAddress);
                            userBookcheck.setArrivedFrom(arrivedFrom);
                            userBookcheck.setGuestNationality(guestNationality);
                            userBookcheck.setGender(gender);
                            userBookcheck.setFromDate(fromDate);
                            userBookcheck.setToDate(toDate);
                            userBookcheck.setRoomName(roomName);
                            userBookcheck.setRate(rate);
                            // The form closes before the conflict check, so a refused booking
                            // discards what was typed.
                            builder.dismiss();
                            sqLiteDatabase = userDb.getWritableDatabase();

                            // A booking is refused when its start date or end date matches an
                            // already booked date string, or its range shares a day with a
                            // booking of this room.
                            if (dateBookList.contains(fromDate) || dateBookList.contains(toDate) || overlapsBooking(fromDate, toDate)) {

                                // On a conflict nothing is stored, and the range text panel is
                                // hidden.
                                Toast.makeText(CalanderActivity.this, "This date already booked", Toast.LENGTH_SHORT).show();
                                layout_date.setVisibility(View.INVISIBLE);
                            } else {
                                // The booking record and its from/to dates are stored first.
                                // showcalander then re-reads dateBookList so the next conflict
                                // check sees them and re-selects the last two parsed booking
                                // dates. multipleDateSet then stores that selection as the room's
                                // check dates.
                                userDb.inserDetailsBooking(userBookcheck, sqLiteDatabase);
                                userDb.insertCheckDate(userBookcheck.getFromDate(), userBookcheck.getToDate(), roomName, sqLiteDatabase);
                                showcalander();
                                multipleDateSet("Yes");
                            }
                        }
                    }
                });
                cancelay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                builder.show();
            }
        });
        // Opens the guest form with date pickers; on OK the entry is stored as a check-in with no
        // conflict check, and the selected range is printed below the calendar.
        txt_checking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog builder = new Dialog(CalanderActivity.this);
                builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                builder.setCancelable(false);
                builder.setContentView(R.layout.user_details_layout);
                builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


                TextView txt_room_name = builder.findViewById(R.id.txt_room_name);
                TextView txt_room_rate = builder.findViewById(R.id.txt_room_rate);
                TextView txt_no_of_guest = builder.findViewById(R.id.txt_no_of_guest);
                final EditText txt_no_of_adult = builder.findViewById(R.id.txt_no_of_adult);
                final EditText txt_no_of_child = builder.findViewById(R.id.txt_no_of_child);
                final EditText txt_guest_name = builder.findViewById(R.id.txt_guest_name);
                TextView txt_date = builder.findViewById(R.id.txt_date);
                final EditText edt_from_date = builder.findViewById(R.id.edt_from_date);
                final EditText edt_to_date = builder.findViewById(R.id.edt_to_date);
                final EditText txt_guest_address = builder.findViewById(R.id.txt_guest_address);
                final EditText txt_guest_arrived = builder.findViewById(R.id.txt_guest_arrived);
                final EditText txt_guest_nationality = builder.findViewById(R.id.txt_guest_nationality);
                radio_group_button = builder.findViewById(R.id.radio_group_button);
                male = builder.findViewById(R.id.male);
                female = builder.findViewById(R.id.female);
                TextView cancelay = builder.findViewById(R.id.txt_cancel);
                TextView oklay = builder.findViewById(R.id.txt_ok);


                txt_room_name.setText(roomName);
                txt_date.setText(DateToStr);
                txt_no_of_adult.requestFocus();
                txt_room_rate.setText("Rs :" + String.format("%.02f", rate));
                gender = "Male";
                radio_group_button.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup rg, int checkedId) {
                        switch (checkedId) {
                            case R.id.male:
                                gender = "Male";
                                break;
                            case R.id.female:
                                gender = "Female";
                                break;
                        }
                    }

                });
                edt_from_date.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (edt_from_date.getRight() - edt_from_date.getCompoundDrawables()[2].getBounds().width())) {
                                Calendar calendar = Calendar.getInstance();
                                year = calendar.get(Calendar.YEAR);
                                month = calendar.get(Calendar.MONTH);
                                day = calendar.get(Calendar.DAY_OF_MONTH);
                                datePickerDialog = new DatePickerDialog(CalanderActivity.this,
                                        new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                                  int dayOfMonth) {
                                                CalanderActivity.this.year = year;
                                                month = monthOfYear + 1;
                                                CalanderActivity.this.day = dayOfMonth;
                                                String y1 = String.valueOf(CalanderActivity.this.year);
                                                String m1 = String.valueOf(month);
                                                datePickDay = String.format("%02d", CalanderActivity.this.day) + "/" + String.format("%02d", month) + "/" + y1;
                                                edt_from_date.setText(datePickDay);
                                            }
                                        }, year, month, day);
                                datePickerDialog.show();
                                return true;
                            }
                        }
                        return false;
                    }
                });
                edt_to_date.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (event.getRawX() >= (edt_to_date.getRight() - edt_to_date.getCompoundDrawables()[2].getBounds().width())) {
                                Calendar calendar = Calendar.getInstance();
                                year = calendar.get(Calendar.YEAR);
                                month = calendar.get(Calendar.MONTH);
                                day = calendar.get(Calendar.DAY_OF_MONTH);
                                datePickerDialog = new DatePickerDialog(CalanderActivity.this,
                                        new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                                  int dayOfMonth) {
                                                CalanderActivity.this.year = year;
                                                month = monthOfYear + 1;
                                                CalanderActivity.this.day = dayOfMonth;
                                                String y1 = String.valueOf(CalanderActivity.this.year);
                                                String m1 = String.valueOf(month);
                                                datePickDay = String.format("%02d", CalanderActivity.this.day) + "/" + String.format("%02d", month) + "/" + y1;
                                                edt_to_date.setText(datePickDay);
                                            }
                                        }, year, month, day);
                                datePickerDialog.show();
                                return true;
                            }
                        }
                        return false;
                    }
                });
                oklay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final UserBookRoomModel userBookcheck = new UserBookRoomModel();

                        fromDate = edt_from_date.getText().toString().trim();
                        toDate = edt_to_date.getText().toString().trim();
                        noOfAdult = txt_no_of_adult.getText().toString().trim();
                        noOfAdult = txt_no_of_adult.getText().toString().trim();
                        noOfChild = txt_no_of_child.getText().toString().trim();
                        guestName = txt_guest_name.getText().toString().trim();
                        guestAddress = txt_guest_address.getText().toString().trim();
                        arrivedFrom = txt_guest_arrived.getText().toString().trim();
                        guestNationality = txt_guest_nationality.getText().toString().trim();

                        if (noOfAdult.length() == 0) {
                            txt_no_of_adult.requestFocus();
                            txt_no_of_adult.setError("please enter no of adult");
                        } else if (guestName.length() == 0) {
                            txt_guest_name.requestFocus();
                            txt_guest_name.setError("please enter guest name");
                        } else if (guestAddress.length() == 0) {
                            txt_guest_address.setError("please enter guest address");
                        } else if (arrivedFrom.length() == 0) {
                            txt_guest_arrived.requestFocus();
                            txt_guest_arrived.setError("please enter arrived From");
                        } else if (guestNationality.length() == 0) {
                            txt_guest_nationality.requestFocus();
                            txt_guest_nationality.setError("please enter guest nationality");
                        } else if (fromDate.length() == 0) {
                            edt_from_date.requestFocus();
                            edt_from_date.setError("please enter from date");
                        } else if (toDate.length() == 0) {
                            edt_to_date.requestFocus();
                            edt_to_date.setError("please enter to date");
                        }
                        else {

                            if (noOfChild.length() <= 0) {
                                noGuest = 0;
                                noGuest = Integer.parseInt(noOfAdult);
                            } else if (noOfChild.length() > 0) {
                                noGuest = 0;
                                noGuest = Integer.parseInt(noOfAdult) + Integer.parseInt(noOfChild);
                            }
                            userBookcheck.setNoOfGuest(noGuest);
                            userBookcheck.setNoOfAdult(Integer.parseInt(noOfAdult));

                            if (noOfChild.length() < 0) {
                                userBookcheck.setNoOfChild(0);
                            } else if (noOfChild.length() > 0) {
                                userBookcheck.setNoOfChild(Integer.parseInt(noOfChild));
                            }
                            userBookcheck.setGuestName(guestName);
                            userBookcheck.setGuestAddress(guestAddress);
                            userBookcheck.setArrivedFrom(arrivedFrom);
                            userBookcheck.setGuestNationality(guestNationality);
                            userBookcheck.setGender(gender);
                            userBookcheck.setFromDate(fromDate);
                            userBookcheck.setToDate(toDate);
                            userBookcheck.setRoomName(roomName);
                            userBookcheck.setRate(rate);
                            builder.dismiss();
                            sqLiteDatabase = userDb.getWritableDatabase();
                            // The calendar is rebuilt before showDateInText reads the selection,
                            // so the printed range comes from the selection showcalander just set
                            // up.
                            userDb.inserDetailsInCheck(userBookcheck, sqLiteDatabase);
                            showcalander();
                            showDateInText("CheckIn");
                        }
                    }

                });
                cancelay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                builder.show();
            }
        });
        // First load; before this call dateBookList is the empty list from above, so no date
        // counts as booked.
        showcalander();

        // Attached after showcalander, so the date listener is in place only once the calendar has
        // been initialised.
        calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                // The tapped date is formatted as dd/MM/yyyy so it can be matched against the
                // stored date strings; a stored string must match this pattern character for
                // character, zero padding included.
                String selected = android.text.format.DateFormat.format("dd/MM/yyyy", calendar).toString();

                // A date in dateBookList opens a read-only view of the stored booking; any other
                // date shows the current selection in the text panel.
                if (dateBookList.contains(selected)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(CalanderActivity.this);
                    alertDialog.setTitle(selected);
                    alertDialog.setCancelable(false);
                    LayoutInflater inflater = getLayoutInflater();
                    // Inflated with no parent; the dialog becomes its container when shown.
                    View v = inflater.inflate(R.layout.user_book_details_layout, null);
                    final TextView txt_room_name = v.findViewById(R.id.txt_room_name);
                    final TextView txt_room_rate = v.findViewById(R.id.txt_room_rate);
                    final TextView txt_no_of_guest = v.findViewById(R.id.txt_no_of_guest);
                    final TextView txt_no_of_adult = v.findViewById(R.id.txt_no_of_adult);
                    final TextView txt_no_of_child = v.findViewById(R.id.txt_no_of_child);
                    final TextView txt_guest_name = v.findViewById(R.id.txt_guest_name);
                    final TextView txt_guest_address = v.findViewById(R.id.txt_guest_address);
                    final TextView txt_guest_arrived = v.findViewById(R.id.txt_guest_arrived);
                    final TextView txt_guest_nationality = v.findViewById(R.id.txt_guest_nationality);
                    radio_group_button = v.findViewById(R.id.radio_group_button);
                    male = v.findViewById(R.id.male);
                    female = v.findViewById(R.id.female);


                    alertDialog.setView(txt_room_name);
                    alertDialog.setView(txt_room_rate);
                    alertDialog.setView(txt_no_of_guest);
                    alertDialog.setView(txt_no_of_adult);
                    alertDialog.setView(txt_no_of_child);
                    alertDialog.setView(txt_guest_name);
                    alertDialog.setView(txt_guest_address);
                    alertDialog.setView(txt_guest_arrived);
                    alertDialog.setView(txt_guest_nationality);
                    alertDialog.setView(radio_group_button);
                    alertDialog.setView(male);
                    alertDialog.setView(female);
                    // AlertDialog.Builder keeps only the view from its latest setView call, so the
                    // inflated layout v is what the dialog shows.
                    alertDialog.setView(v);

                    sqLiteDatabase = userDb.getReadableDatabase();
                    // The room's bookings are looked up by room name; the one that starts or ends
                    // on the tapped date fills the fields.
                    List<UserBookRoomModel> userDateList = userDb.retrieveOneDetails(roomName, sqLiteDatabase);
                    // Later matches overwrite earlier ones, so the last matching record wins. When
                    // none matches, the fields keep their earlier values, which may come from the
                    // last form that was saved.
                    for (UserBookRoomModel uMode : userDateList) {
                        if (!selected.equals(uMode.getFromDate()) && !selected.equals(uMode.getToDate())) {
                            continue;
                        }
                        // Overwrites the activity-wide roomName and rate, so later queries and
                        // forms use the values from the matched record.
                        roomName = uMode.getRoomName();
                        rate = uMode.getRate();
                        noOfGuest = String.valueOf(uMode.getNoOfGuest());
                        noOfAdult = String.valueOf(uMode.getNoOfAdult());
                        noOfChild = String.valueOf(uMode.getNoOfChild());
                        gender = uMode.getGender();
                        guestName = uMode.getGuestName();
                        guestAddress = uMode.getGuestAddress();
                        arrivedFrom = uMode.getArrivedFrom();
                        guestNationality = uMode.getGuestNationality();
                    }
                    txt_room_name.setText(roomName);
                    // Shown as a plain float, so a rate of 1500 appears as "1500.0", not in the
                    // "Rs :" form the entry dialog uses.
                    txt_room_rate.setText(String.valueOf(rate));
                    // The radio matching the stored gender is checked and the other is made
                    // unclickable; any other stored value leaves both radios as they are.
                    if ("Male".equals(gender)) {
                        male.setChecked(true);
                        female.setClickable(false);
                    } else if ("Female".equals(gender)) {
                        male.setClickable(false);
                        female.setChecked(true);
                    }
                    txt_no_of_guest.setText(noOfGuest);
                    txt_no_of_adult.setText(noOfAdult);
                    txt_no_of_child.setText(noOfChild);
                    txt_guest_name.setText(guestName);
                    txt_guest_address.setText(guestAddress);
                    txt_guest_arrived.setText(arrivedFrom);
                    txt_guest_nationality.setText(guestNationality);

                    // The only button; it just closes the dialog, and nothing is written.
                    alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();


                } else {
                    // Prints whatever range the picker currently holds, labelled as a check-in.
                    showDateInText("CheckIn");
                }

            }

            // Deselection needs no action, since the text panel is only refreshed on selection.
            @Override
            public void onDateUnselected(Date date) {

            }
        });

    }

    /**
     * The toolbar's up arrow behaves like Back, which by default finishes this activity; the
     * superclass result is returned afterwards.
     */
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();

        return super.onSupportNavigateUp();
    }


    /**
     * Rebuilds the picker from the database each time it is called, using roomName and the shared
     * sqLiteDatabase handle. In the selection step, five parsed booking dates give subList(3, 5),
     * the last two; one date gives subList(0, 1); none gives an empty list and no selection.
     */
    public void showcalander() {

        // Both lists are replaced, not merged, so dates removed from the database also disappear
        // from the conflict checks.
        dateListInCheck = userDb.retrieveOnlyInCheckDate(roomName, sqLiteDatabase);
        dateBookList = userDb.retrieveOnlyBookingDate(roomName, sqLiteDatabase);

        ArrayList<Date> arrayList = new ArrayList<>();
        ArrayList<Date> arrayCheckList = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // parse the stored booking dates; a badly formatted one is skipped and the dates after it
        // are still shown
        for (int i = 0; i < dateBookList.size(); i++) {
            try {
                arrayList.add(dateFormat.parse(dateBookList.get(i).toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Check-in dates are parsed into their own list, and that list is not passed to the picker
        // below.
        // parse the stored check-in dates
        for (int i = 0; i < dateListInCheck.size(); i++) {
            try {
                arrayCheckList.add(dateFormat.parse(dateListInCheck.get(i).toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        //*************Calender view starting and ending data***************************
        Calendar nextYear = Calendar.getInstance();
        // nextYear ends up one year before now and lastYear one year after now; these two bound
        // the calendar passed to init.
        nextYear.add(Calendar.YEAR, -1);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, 1);
        Date today = new Date();
        Calendar week = Calendar.getInstance();
        week.add(Calendar.YEAR, 1);

        // calendar range runs from one year back to one year ahead, booked dates highlighted; RANGE
        // mode selects two dates at most, so the latest booking's dates are the ones selected

        calendarPickerView.init(nextYear.getTime(), lastYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(arrayList.subList(Math.max(0, arrayList.size() - 2), arrayList.size()))
                .withHighlightedDates(arrayList);
    }

    /**
     * True when the range from..to shares a day with a booking of this room; dateBookList holds
     * each booking's first and last date in turn.
     */
    private boolean overlapsBooking(String from, String to) {
        // The from and to strings must parse as dd/MM/yyyy. A parse error in either of them or in
        // any stored entry ends the scan, and the method returns false.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date fromDay = dateFormat.parse(from);
            Date toDay = dateFormat.parse(to);
            // Steps through the list two entries at a time; with an odd count the last unpaired
            // entry is skipped.
            for (int i = 0; i + 1 < dateBookList.size(); i += 2) {
                // Both ends are inclusive. With a stored pair running from day 10 to day 12 of one
                // month, a request from day 12 to 14 overlaps, because 12 is not after 12 and 10
                // is not after 14. A request from 13 to 15 does not overlap, because 13 is after
                // 12.
                if (!fromDay.after(dateFormat.parse(dateBookList.get(i + 1)))
                        && !dateFormat.parse(dateBookList.get(i)).after(toDay)) {
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Replaces the room's stored check dates with the dates now selected in the picker, then
     * redraws the calendar when save1 is "yes" in any letter case.
     */
    public void multipleDateSet(String save1) {
        // Reads the picker's current selection, which after a showcalander call is the pair of
        // booking dates selected there.
        ArrayList<Date> dates = (ArrayList<Date>) calendarPickerView.getSelectedDates();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // The delete uses this local readable handle, while the inserts below use the activity's
        // shared sqLiteDatabase field.
        SQLiteDatabase sqLiteDatabase = userDb.getReadableDatabase();
        // This room's stored check dates are cleared before the current selection is written back,
        // so the room ends up holding only the dates selected now.
        userDb.deleteCheckDate2(roomName, sqLiteDatabase);
        // Writes one row per selected date, each formatted as dd/MM/yyyy.
        for (int i = 0; i < dates.size(); i++) {
            String formatDate = dateFormat.format(dates.get(i));
            userDb.insertCheckDate2(formatDate, roomName, this.sqLiteDatabase);
        }
        show(save1);
    }

    /**
     * Reloads only for "yes" in any letter case; any other value, null included, leaves the
     * calendar as it is, since equalsIgnoreCase returns false for null.
     */
    public void show(String show) {
        if ("yes".equalsIgnoreCase(show)) {
            showcalander();
        }
    }

    /**
     * For each cell, Date.compareTo returns -1, 0 or 1, so the test holds when the date lies from
     * tempDate2 to tempDate3 inclusive. It needs both fields set, which showDateInText does before
     * it installs this decorator. The colour is applied to calendarPickerView: blue inside the
     * range and green outside it.
     */
    public class monthDecoratoe implements CalendarCellDecorator {

        @Override
        public void decorate(CalendarCellView calendarCellView, Date date) {
            if (date.compareTo(tempDate2) != -1 && date.compareTo(tempDate3) != 1) {
                calendarPickerView.setBackgroundColor(getResources().getColor(R.color.blue));
            } else {
                calendarPickerView.setBackgroundColor(getResources().getColor(R.color.green));
            }
        }
    }

    /**
     * Prints the picker's current range with a label and a count, and installs the range
     * decorator. Every pass of the loop stores the same first and last dates, so after it dateNoL
     * equals the number of selected dates. Three selected dates with the label "CheckIn" print
     * "(You are CheckIn 3 night)".
     */
    public void showDateInText(String showCheckInBook) {

        ArrayList<Date> dates = (ArrayList<Date>) calendarPickerView.getSelectedDates();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        int dateNoL = 0;
        for (int i = 0; i < dates.size(); i++) {

            tempDate2 = dates.get(0);
            tempDate3 = dates.get(dates.size() - 1);
            String formatStartDate = dateFormat.format(tempDate2);
            String formatEndDate = dateFormat.format(tempDate3);
            first_position = formatStartDate;
            second_position = formatEndDate;
            dateNoL = dateNoL + 1;

        }
        // second_position is null only before any non-empty selection. After that it keeps its old
        // value, so an empty selection reprints the previous range with a count of 0.
        if (second_position != null) {
            layout_date.setVisibility(View.VISIBLE);
            // setDecorators takes the given list, so each call leaves a single monthDecoratoe
            // installed.
            calendarPickerView.setDecorators(Collections.<CalendarCellDecorator>singletonList(new monthDecoratoe()));
            txt_from.setText("From  " + first_position + "   to  " + second_position + "   (You are " + showCheckInBook + " " + String.valueOf(dateNoL) + " night)");
        }


    }

}
