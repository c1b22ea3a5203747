/*
 * Drives the host-setting screen: the app must declare two launcher entries, saving an empty field
 * only shows a toast, a padded address is trimmed, stored and leads to login, and an existing
 * signed-in state makes the screen forward to login and finish during setup.
 */
package com.valdatia.nurenabi.omsrestaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;

import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;
import com.valdatia.nurenabi.omsrestaurant.activity.ApiSettingActivity;
import com.valdatia.nurenabi.omsrestaurant.activity.HotelMainActivity;
import com.valdatia.nurenabi.omsrestaurant.activity.LoginPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ApiSettingTest extends AppTest {

    @Test
    public void launcherSavesHostAndOpensLogin() throws Exception {
        // The query is limited to this package, so the two launchers counted below are this app's
        // own.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<String> launchers = new ArrayList<>();
        for (ResolveInfo info : app().getPackageManager().queryIntentActivities(launch, 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertEquals(2, launchers.size());
        assertEquals(true, launchers.contains(HotelMainActivity.class.getName()));
        assertEquals(true, launchers.contains(ApiSettingActivity.class.getName()));

        Activity activity = Robolectric.buildActivity(ApiSettingActivity.class, launch).setup().get();
        Button save = activity.findViewById(R.id.button_checkapi);
        save.performClick();
        assertEquals("Please enter api...", ShadowToast.getTextOfLatestToast());
        // nextStarted takes the next started intent, so null means the empty save launched
        // nothing.
        assertNull(nextStarted(activity));

        ((EditText) activity.findViewById(R.id.edt_api)).setText(" 127.0.0.1 ");
        save.performClick();
        assertEquals(LoginPageActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("127.0.0.1", new RokkerSharedPreferences(app()).returnApi());
    }

    @Test
    public void loggedInGoesStraightOn() {
        // Leaves a saved host and both logged-in flags, the state in which the form is skipped.
        signedInTo("RESTO01", "Green Leaf Restaurant");
        Activity activity = Robolectric.buildActivity(ApiSettingActivity.class).setup().get();
        assertEquals(LoginPageActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
    }
}
