/*
 * Signs a user in against a server whose host name comes from stored preferences, then opens the
 * company list. On create it wires up the views, reads the stored user details once, and jumps
 * straight to the main screen if the user is already logged in. Each sign-in tap checks
 * connectivity, copies the trimmed field text, validates it and sends a Volley GET. A 200 reply is
 * parsed into DataItem entries handed to Globle, the logged-in flag is set in two stores and
 * CompanyList opens. Any other reply or a parse error shows a toast, and a request error also
 * calls removeUser on the preferences.
 */
package com.valdatia.nurenabi.omsrestaurant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valdatia.nurenabi.omsrestaurant.Globle;
import com.valdatia.nurenabi.omsrestaurant.Model.DataItem;
import com.valdatia.nurenabi.omsrestaurant.OMSRestaurantMainActivity;
import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPageActivity extends AppCompatActivity {

    EditText edtUsername, edtPassword,edt_api;
    Button signInButton,button_checkapi;
    /**
     * Trimmed copies of the input made by initialize; login reads these rather than the EditTexts.
     */
    String userName, password,api;
    private boolean isInternetAvailbale;
    Globle globleContext;
    User user;
    RokkerSharedPreferences rokkerSharedPreferences;
    HashMap<String,String> userDetails;
    String edt_text;
    /**
     * Key used to look up the server host in userDetails.
     */
    private String API="api";





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);
        edtUsername = findViewById(R.id.edt_username);
        edtPassword = findViewById(R.id.edt_password);
        signInButton=findViewById(R.id.button_signin);
        edt_api=findViewById(R.id.edt_api);
        button_checkapi=findViewById(R.id.button_checkapi);
        globleContext=new Globle(this);
        rokkerSharedPreferences=new RokkerSharedPreferences(this);
        // Read once here, so the host used by login is whatever was stored when the screen was
        // created.
        userDetails=rokkerSharedPreferences.getUserDetails();
        user=new User(this);
        edtPassword.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        // Finishing removes this screen from the back stack so Back does not return to login; the
        // rest of onCreate still runs and attaches the listener.
        if (user.isLoggedIn()){
            startActivity(new Intent(LoginPageActivity.this,OMSRestaurantMainActivity.class));
            finish();

        }

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // Connectivity is checked again on every tap, not cached from an earlier tap.
                isInternetAvailbale = globleContext.getConnectivityStatus(getApplicationContext());
                if (isInternetAvailbale) {

                    register();
                    // Checks stop at the first failure and show one dialog, so with both fields
                    // empty only the username message appears.
                    if (validate()) {
                      login();
                      // Clearing the fields here does not affect the request, because login has
                      // already built its URL from userName and password.
                      edtUsername.setText("");
                      edtPassword.setText("");
                      edtUsername.requestFocus();

                    }

                } else {
                    Toast.makeText(getApplicationContext(), "No internet available.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    public void register() {
        initialize();

    }

    public void initialize() {
        userName = edtUsername.getText().toString().trim();
        password = edtPassword.getText().toString().trim();

    }

    public boolean validate() {
        if (!isValidUsername(userName)) {
            ViewDialog viewDialog=new ViewDialog();
            viewDialog.showDialog(this,"Login Failed","Valid Username is required");
            return false;
        } else if (!isValidPassword(password)) {
            ViewDialog viewDialog=new ViewDialog();
            viewDialog.showDialog(this,"Login Failed","Valid Password is required");
            return false;
        } else {
            return true;
        }
    }

    public boolean isValidUsername(String username) {
        // Values arrive already trimmed, so a whitespace-only entry such as "   " becomes "" with
        // length 0 and is rejected.
        if (username != null && username.length()>=1) {
            return true;
        }
        return false;
    }

    public boolean isValidPassword(String password) {
        if (password != null && password.length()>=1) {
            return true;
        }
        return false;
    }

    public void login()
    {

        final ProgressDialog progressView = new ProgressDialog(this);
        progressView.setMessage("Logging In ...");
        progressView.show();

        String url ="http://"+userDetails.get(API)+":802/api/User/mobileloginuser?username="+Uri.encode(userName)+"&Password="+Uri.encode(password);



        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    // These are fields of the listener object, reassigned on each response and on
                    // each loop pass.
                    private String message;
                    private String statusCode;
                    private String dbName;
                    private String comName;


                    @Override
                    public void onResponse(String response) {

                        try {
                            // getString and getJSONArray throw JSONException when "message",
                            // "status_code" or "data" is absent, which sends control to the catch
                            // block.
                            JSONObject jsonObject = new JSONObject(response);
                             message = jsonObject.getString("message");
                            statusCode = jsonObject.getString("status_code");
                            JSONArray jsonArray=jsonObject.getJSONArray("data");


                            ArrayList<DataItem> userDataMain = new ArrayList<>();

                            // The status is compared as text, so only the exact string "200"
                            // counts as success.
                            if (statusCode.equals("200"))
                            {

                                // Every element must contain DbName and CompanyName; one missing
                                // key aborts the whole login through the catch block. An empty
                                // array still logs in, with an empty company list.
                                for (int i=0;i<jsonArray.length();i++){
                                     dbName=jsonArray.getJSONObject(i).getString("DbName");
                                     comName=jsonArray.getJSONObject(i).getString("CompanyName");

                                    DataItem companyIndatabase=new DataItem();
                                    companyIndatabase.setCompanyName(comName);
                                    companyIndatabase.setDbName(dbName);

                                    userDataMain.add(companyIndatabase);
                                }

                                // The flag is set in both User and RokkerSharedPreferences; the
                                // User flag is what onCreate checks on the next launch.
                                user.setLoggedIn(true);
                                rokkerSharedPreferences.setLoggedIn(true);

                                // Dismissed before finish so the dialog does not outlive its
                                // activity.
                                progressView.dismiss();
                                Globle.setUserData(userDataMain);

                                Intent intent=new Intent(LoginPageActivity.this,CompanyList.class);
                                startActivity(intent);
                                finish();



                            }
                            else {
                                    // Reached when the server answers with any status other than
                                    // "200".
                                    progressView.dismiss();
                                Toast.makeText(LoginPageActivity.this, "login failed", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressView.dismiss();
                            Toast.makeText(LoginPageActivity.this, "login failed", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

             // Called for network failures and HTTP error responses; the stored details are
             // cleared through a fresh preferences object.
             progressView.dismiss();
                RokkerSharedPreferences rokkerSharedPreferences=new RokkerSharedPreferences(LoginPageActivity.this);
                rokkerSharedPreferences.removeUser();

                Toast.makeText(LoginPageActivity.this, "No match api please enter valid api", Toast.LENGTH_SHORT).show();

            }
        }
        );



        // The shared queue comes from Globle rather than one created per request.
        RequestQueue requestQueue = Globle.getRequestQueue(this);
        requestQueue.add(stringRequest);


    }

    /**
     * Shows a titleless modal dialog with a title text, a message and an OK button.
     */
    public class ViewDialog {

        public void showDialog(Activity activity, String title, String message) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside touches do not close it; only the OK button does.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialogboxlayout);

            TextView dlgTextView = dialog.findViewById(R.id.dialogtv);
            TextView messageTextView = dialog.findViewById(R.id.messagetv);
            dlgTextView.setText(title);
            messageTextView.setText(message);


            Button dialogButton = dialog.findViewById(R.id.okbutn);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });



            dialog.show();
        }
    }

    /**
     * Masks the password field with asterisks instead of the platform's default mask character.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;
            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }
            public char charAt(int index) {
                // The index is ignored, so every position displays '*' while the length still
                // matches the real text.
                return '*'; // Every character is shown as an asterisk
            }
            public int length() {
                return mSource.length(); // Return default
            }
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end); // Return default
            }
        }
    }
}
