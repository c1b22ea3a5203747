/*
 * Runs the login screen against the test server and against failures: a good login, empty fields,
 * a wrong password, a stopped server, a server answering with an unrelated page, no network, and a
 * user already logged in. loginScreen saves the host first, so the screen has a server to call.
 */
package com.valdatia.nurenabi.omsrestaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.RokkerSharedPreferences;
import com.valdatia.nurenabi.omsrestaurant.SharePrefrence.User;
import com.valdatia.nurenabi.omsrestaurant.activity.CompanyList;
import com.valdatia.nurenabi.omsrestaurant.activity.LoginPageActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import orderserver.OrderServer;

public class LoginTest extends AppTest {

    private LoginPageActivity loginScreen() {
        new RokkerSharedPreferences(app()).saveApi(HOST);
        return Robolectric.buildActivity(LoginPageActivity.class).setup().get();
    }

    /**
     * Types both fields and presses sign in; where a request is made its answer arrives later on
     * the main looper, so those tests wait for its result.
     */
    private static void signIn(LoginPageActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.edt_username)).setText(username);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        activity.findViewById(R.id.button_signin).performClick();
    }

    @Test
    public void knownUserGetsCompanyList() throws Exception {
        LoginPageActivity activity = loginScreen();
        signIn(activity, "waiter", "waiter123");
        // Peeks instead of taking, so nextStarted below still finds the intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = nextStarted(activity);
        assertEquals(CompanyList.class.getName(), next.getComponent().getClassName());
        // The server's two companies land in Globle's shared list in the order received, for the
        // company screen to read.
        assertEquals(2, Globle.getUserData().size());
        assertEquals("Sea View Hotel", Globle.getUserData().get(1).getCompanyName());
        assertEquals(true, new User(app()).isLoggedIn());
    }

    @Test
    public void emptyUsernameOrPasswordOpensLoginFailedDialog() {
        LoginPageActivity activity = loginScreen();
        // Empty fields are refused without waiting on any request, each with its own message in
        // the same Login Failed dialog.
        signIn(activity, "", "waiter123");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Login Failed", ((TextView) dialog.findViewById(R.id.dialogtv)).getText().toString());
        assertEquals("Valid Username is required", ((TextView) dialog.findViewById(R.id.messagetv)).getText().toString());
        dialog.findViewById(R.id.okbutn).performClick();
        signIn(activity, "waiter", "");
        assertEquals("Valid Password is required",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messagetv)).getText().toString());
    }

    @Test
    public void wrongPasswordFails() throws Exception {
        LoginPageActivity activity = loginScreen();
        signIn(activity, "waiter", "nope");
        waitFor(() -> "login failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(activity));
    }

    @Test
    public void unreachableServerClearsSettings() throws Exception {
        LoginPageActivity activity = loginScreen();
        // With nothing listening the request fails, a toast appears and the saved host is removed,
        // as the null API entry shows.
        server.stop();
        signIn(activity, "waiter", "waiter123");
        waitFor(() -> "No match api please enter valid api".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(new RokkerSharedPreferences(app()).getUserDetails().get(RokkerSharedPreferences.API));
    }

    @Test
    public void answerThatIsNotTheServersFails() throws Exception {
        LoginPageActivity activity = loginScreen();
        server.stop();
        // Another HTTP server on the same port answers every path with status 200 and an HTML page
        // instead of the server's reply.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), OrderServer.PORT), 0);
        other.createContext("/", exchange -> {
            byte[] page = "<html>It works</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        other.start();
        try {
            signIn(activity, "waiter", "waiter123");
            waitFor(() -> "login failed".equals(ShadowToast.getTextOfLatestToast()));
            // The latest dialog must not be left showing after the failure.
            assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Stopped in finally so the port is free for the next test's server even when an
            // assertion fails.
            other.stop(0);
        }
    }

    @Test
    public void noNetwork() {
        LoginPageActivity activity = loginScreen();
        // With no active network the toast is checked at once, without waiting.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signIn(activity, "waiter", "waiter123");
        assertEquals("No internet available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInUserGoesToTables() {
        // Only the User flag is set here, and it is enough for the screen to forward to the tables
        // screen during setup.
        new User(app()).setLoggedIn(true);
        LoginPageActivity activity = loginScreen();
        assertEquals(OMSRestaurantMainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
