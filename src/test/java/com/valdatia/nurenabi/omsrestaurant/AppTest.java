package com.valdatia.nurenabi.omsrestaurant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.User;
import com.valdatia.nurenabi.omsrestaurant.activity.LocalHostUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import orderserver.OrderServer;

/**
 * Starts the order server's stand-in fresh from its data file for each test, and helps a test
 * wait for the server's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String HOST = "127.0.0.1";
    protected OrderServer server;
    /**
     * Collects what the server prints. The autoflush flag keeps it current after every println.
     */
    protected final ByteArrayOutputStream kitchen = new ByteArrayOutputStream();

    @Before
    public void startServer() throws IOException {
        // A new process starts with these app-wide filters empty.
        LocalHostUrl.tableSttus = "";
        LocalHostUrl.floorName = "";
        // Started fresh from the data file, so no test sees another test's orders.
        server = OrderServer.start(new File("stubs/orderserver-data.json"), new PrintStream(kitchen, true));
    }

    @After
    public void stopServer() {
        // Stopped after every test, so the next test can bind the same port again.
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms of looper time make the ten seconds. The sleep gives Volley's worker
        // threads time to post their answers.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // One last idle runs anything already posted, so a condition met in the final round still
        // passes.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets the app run for the given time, the server's answers included. */
    protected static void idle(long millis) throws InterruptedException {
        // Bounded by the wall clock rather than by rounds, so idle(1000) lasts about one second
        // whatever each round costs.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The state that the API screen, a login and a company choice leave behind. */
    protected static void signedInTo(String dbName, String companyName) {
        // Both login flags are set: LoginPageActivity goes on to the tables by User's flag alone.
        RokkerSharedPreferences preferences = new RokkerSharedPreferences(app());
        preferences.saveApi(HOST);
        preferences.setLoggedIn(true);
        preferences.saveDatabaseName(dbName, companyName);
        new User(app()).setLoggedIn(true);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Posts an order line to the server as another device of the restaurant would. */
    protected static String post(String call, String body) throws IOException {
        // Plain HTTP on port 802 under /api/. Reading the input stream sends the request, and a
        // 4xx or 5xx answer throws IOException.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + HOST + ":802/api/" + call).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole body. An empty body throws
            // NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /**
     * One NEW line for RESTO01 at rate 180.0, with qty sent as text, e.g. 2 becomes "2". pCode,
     * tableCode and note go in unescaped, so they must hold no quotes.
     */
    protected static String newOrder(String tableCode, String pCode, int qty, String note) throws IOException {
        return post("Order/SaveResturentSalesOrder", "{\"PResOrderModels\":[{\"DbName\":\"RESTO01\",\"PCode\":\"" + pCode
                + "\",\"TableCode\":\"" + tableCode + "\",\"Qty\":\"" + qty + "\",\"Rate\":\"180.0\",\"Mode\":\"NEW\",\"Vno\":\"\","
                + "\"Sno\":\"0\",\"Narration\":\"" + note + "\"}]}");
    }
}
