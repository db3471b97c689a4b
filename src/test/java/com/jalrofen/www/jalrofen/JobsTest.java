/*
 * Runs Robolectric tests on the login, profile, update and feed screens against a live server.
 * Replies arrive asynchronously, so each step polls while running the main looper. State passes
 * between steps through HomeScreen2's static fields.
 */
package com.jalrofen.www.jalrofen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Runs against stubs/server.py, which Maven starts.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Polls up to 200 times, 50 ms apart, so it waits about 10 seconds at most. Idling the main
     * looper runs the Volley callbacks delivered there. On timeout it returns silently, and the
     * assertions that follow then fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest toast, which may come from an earlier action if this click shows none.
     */
    private static String submit(Activity activity, int field, String text, int button) {
        ((TextView) activity.findViewById(field)).setText(text);
        activity.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String started(Activity activity) {
        // Pops the next started intent. If none was started this throws NullPointerException,
        // which fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static Login login(String rcpt, String password) throws InterruptedException {
        Login login = Robolectric.setupActivity(Login.class);
        ((TextView) login.findViewById(R.id.login_rcpt)).setText(rcpt);
        submit(login, R.id.login_pass, password, R.id.login_btn);
        // An empty password sends no request, so there is nothing to wait for. A dialog left over
        // from an earlier step also ends the wait at once.
        await(() -> password.isEmpty() || login.isFinishing() || ShadowDialog.getLatestDialog() != null);
        return login;
    }

    @Test
    public void login() throws Exception {
        assertEquals(".HomeScreen2", started(login("1002", "ravi123")));
        assertEquals("Ravi Kumar 200", HomeScreen2.name + " " + HomeScreen2.balance);
        login("1002", "wrong");
        assertEquals("Login Failed", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        login("1002", "");
        assertEquals("Enter receipt number and password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profile() throws Exception {
        Login login = login("1002", "ravi123");
        Activity home = Robolectric.buildActivity(HomeScreen2.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("Ravi Kumar", text(home, R.id.pro_name));
        home.findViewById(R.id.up_btn).performClick();
        assertEquals(".Update", started(home));
    }

    @Test
    public void update() throws Exception {
        // Ensures the login succeeded and filled HomeScreen2's fields, which Update then displays.
        started(login("1001", "asha123"));
        Activity update = Robolectric.setupActivity(Update.class);
        assertEquals(HomeScreen2.phone, text(update, R.id.up_phone));
        update.findViewById(R.id.up_rcpt).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("Reciept Number cannot be updated!", ShadowToast.getTextOfLatestToast());
        assertEquals("Phone number should be 10 digit", submit(update, R.id.up_phone, "12345", R.id.up_submit));
        // The phone field still holds "12345", so the expected message means the empty-field check
        // must come before the phone-length check.
        assertEquals("Except email,no field should be empty", submit(update, R.id.up_col, "", R.id.up_submit));
        submit(update, R.id.up_col, "Lake College", R.id.up_submit);
        // Changes the receipt number sent, and the reply is expected to be a dialog that keeps
        // Update open.
        HomeScreen2.rcpt_no = "1003";
        submit(update, R.id.up_phone, "9000000001", R.id.up_submit);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(false, update.isFinishing());
        // Clears the dialog so that it cannot end the wait inside the later login call early.
        ShadowDialog.reset();
        HomeScreen2.rcpt_no = "1001";
        update.findViewById(R.id.up_submit).performClick();
        await(update::isFinishing);
        assertEquals(".Login", started(update));
        // Logging in again fetches the stored values, which confirms the update persisted on the
        // server.
        login("1001", "asha123");
        assertEquals("9000000001 Lake College", HomeScreen2.phone + " " + HomeScreen2.college);
    }

    @Test
    public void feed() {
        // Reads the same "server" property that HomeScreen2.SERVER reads.
        assertEquals(System.getProperty("server") + "/new.php", shadowOf(Robolectric.setupActivity(HomeScreen2.class).<android.webkit.WebView>findViewById(R.id.feed_view)).getLastLoadedUrl());
    }
}
