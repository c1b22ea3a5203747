package com.valdatia.nurenabi.omsrestaurant;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import orderserver.OrderServer;

/**
 * The start command (README): starts the order server's stand-in on this machine and opens the
 * app's launcher activity in Robolectric, or the hotel launcher given -Dlaunch=hotel, then prints
 * what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        OrderServer server = OrderServer.start(new File("stubs/orderserver-data.json"), System.out);
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            String wanted = "hotel".equals(System.getProperty("launch")) ? "HotelMainActivity" : "ApiSettingActivity";
            for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)) {
                if (info.activityInfo.name.endsWith(wanted)) {
                    Activity activity = Robolectric.buildActivity(
                            Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
                    System.out.println("== " + activity.getTitle());
                    print(activity.getWindow().getDecorView());
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof EditText ? "field" : view.isClickable() ? "button" : "text";
            System.out.println("[" + kind + "] " + text.getText() + (text.getHint() != null ? " (" + text.getHint() + ")" : ""));
        } else if (view.isClickable() && view.getContentDescription() != null) {
            System.out.println("[button] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
