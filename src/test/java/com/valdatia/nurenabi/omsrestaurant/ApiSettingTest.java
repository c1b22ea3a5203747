package com.valdatia.nurenabi.omsrestaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiSettingTest {

    @Test
    public void launcherShowsApiField() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(2, launchers.size());
        android.app.Activity activity = Robolectric.buildActivity(
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(android.app.Activity.class), launch).setup().get();
        EditText api = activity.findViewById(R.id.edt_api);
        Button save = activity.findViewById(R.id.button_checkapi);
        assertNotNull(api);
        assertEquals("Save", save.getText().toString());
    }
}
