package com.pelnovan.nmpml;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server (stubs/server) when nothing listens on its port, and waits for
 * network replies while the main looper runs.
 */
public final class TestSupport {

    public static final int PORT = java.net.URI.create(com.pelnovan.nmpml.constants.ApiConstants.BASE_URL).getPort();
    private static Process server;

    private TestSupport() {
    }

    public static synchronized void ensureServer() {
        if (listening()) {
            return;
        }
        try {
            server = new ProcessBuilder("sh", "stubs/server/run.sh")
                    .redirectErrorStream(true)
                    .redirectOutput(new File("target/stand-in-server.log"))
                    .start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        long end = System.currentTimeMillis() + 60_000;
        while (!listening()) {
            if (System.currentTimeMillis() > end) {
                fail("stand-in server did not start");
            }
            sleep(200);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Clears what outlives a test's app in static fields: the preference store (with its login and
     * language), the database, the shown no-internet dialog, Home's emergency messages, and the
     * default locale the language screen sets.
     */
    public static void reset() {
        java.util.Locale.setDefault(java.util.Locale.US);
        com.pelnovan.nmpml.utils.ScreenHelpers.errorDialog = null;
        com.pelnovan.nmpml.utils.PrefsHelper.instance = null;
        com.pelnovan.nmpml.utils.EncryptedSharedPreferences.instance = null;
        com.pelnovan.nmpml.dbhelper.AppDatabase.instance = null;
        EmergencyMessages.emergencyMessages.clear();
    }

    /** Logs the seeded user (stubs/server/data.json) in through the login screen. */
    public static void login() {
        ensureServer();
        com.pelnovan.nmpml.activity.account.LoginActivity login =
                org.robolectric.Robolectric.buildActivity(com.pelnovan.nmpml.activity.account.LoginActivity.class).setup().get();
        ((EditText) login.findViewById(com.nmpml.R.id.et_login_mobile)).setText("9876543210");
        ((EditText) login.findViewById(com.nmpml.R.id.et_login_password)).setText("Test@123");
        login.findViewById(com.nmpml.R.id.btn_login).performClick();
        waitUntil(() -> !com.pelnovan.nmpml.utils.PrefsHelper.isLoggedOut(login));
    }

    /** Calls the stand-in server: GET, or POST of a JSON body. */
    public static String server(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(com.pelnovan.nmpml.constants.ApiConstants.BASE_URL + path).openConnection();
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen that {@code from} started, checked to be a {@code type}, built from its intent. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Gives the location service a fix next to the seeded central bus station (stubs/server/data.json). */
    public static void simulateFixByCentralBusStation(android.content.Context context) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5205);
        fix.setLongitude(73.8566);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            sleep(50);
        }
    }

    /** The texts a screen shows, one a line, indented by depth. */
    public static String shownTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out, 0);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ".repeat(depth)).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, depth + 1);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
