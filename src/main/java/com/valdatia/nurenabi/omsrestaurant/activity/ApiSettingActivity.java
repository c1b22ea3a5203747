/*
 * First screen for entering the server address. If RokkerSharedPreferences already marks the user
 * as logged in, it goes straight to LoginPageActivity. Otherwise it waits for a non-blank address,
 * stores it, and opens the login screen with the address passed along as an extra.
 */
package com.valdatia.nurenabi.omsrestaurant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valdatia.nurenabi.omsrestaurant.R;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.User;

import java.util.HashMap;

public class ApiSettingActivity extends AppCompatActivity {
    User user;
    HashMap<String, String> userApi;
    String apiInput, api;
    EditText edt_api;
    RokkerSharedPreferences rokkerSharedPreferences;
    HashMap<String, String> userDetails;
    Button button_checkapi;
    private static final String API = "api";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_setting);
        edt_api = findViewById(R.id.edt_api);
        button_checkapi = findViewById(R.id.button_checkapi);

        user = new User(this);
        userApi = user.getUser();

        rokkerSharedPreferences = new RokkerSharedPreferences(this);
        userDetails = rokkerSharedPreferences.getUserDetails();

        // finish() does not leave onCreate, so the click listener below is still attached before
        // this activity closes.
        if (rokkerSharedPreferences.isLoggedIn()) {
            Intent intent = new Intent(ApiSettingActivity.this, LoginPageActivity.class);
            startActivity(intent);
            finish();
        }


        button_checkapi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Input is trimmed first, so an entry made only of spaces counts as empty and only
                // shows the toast.
                String api = edt_api.getText().toString().trim();
                if (api.equals("")) {
                    Toast.makeText(ApiSettingActivity.this, "Please enter api...", Toast.LENGTH_SHORT).show();
                } else {
                    // The address goes into ROKKERPref under "api", the key that HotelMainActivity
                    // later reads to build its request URLs. It is also passed to the login screen
                    // as the "api" extra.
                    rokkerSharedPreferences.saveApi(api);
                    Intent intent = new Intent(ApiSettingActivity.this, LoginPageActivity.class);
                    intent.putExtra(API, api);
                    startActivity(intent);
                    finish();
                }
            }


        });
    }
}
