/*
 * Splash screen that prepares the database on a background thread and gates entry into
 * HomeActivity behind a chain of root checks run on every resume. If any check fires, a dialog
 * blocks the app. Otherwise a three-second delayed callback on delayHandler calls finishSplash,
 * which stores a device-ID preference and opens HomeActivity. onPause clears that pending
 * callback, so leaving the screen before the delay ends cancels navigation, and the next onResume
 * reruns all checks and restarts the timer. onRequestPermissionsResult offers a second route to
 * the same store-and-open step once phone permission is granted.
 */
package com.pelnovan.nmpml.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.pelnovan.nmpml.dbhelper.AppDatabase;
import com.pelnovan.nmpml.dbhelper.DatabaseSetup;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.nmpml.R;
import com.scottyab.rootbeer.RootBeerNative;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class SplashActivity extends Activity {

    /**
     * Splash screen timer
     */

    public Handler delayHandler = new Handler();

    /**
     * Static entry point used by the delayed callback posted in onResume.
     */
    public static void finishSplash(SplashActivity act) {
        act.storeDeviceIdAndOpenHome();
    }

    /**
     * Writes a DEVICE_ID entry, with both key and value passed through encryptString, then starts
     * HomeActivity and finishes the splash so Back does not return here. The stored value is the
     * literal "0" whichever path calls this.
     */
    public final void storeDeviceIdAndOpenHome() {
        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
        SharedPreferences.Editor editor = prefs.prefs.edit();
        // key and value are both stored in encoded form
        editor.putString(prefs.encryptString("DEVICE_ID"), prefs.encryptString("0"));
        editor.apply();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Database setup runs off the main thread so the splash layout can render while it
        // proceeds.
        new Thread() {
            @Override
            public void run() {
                // The static context is assigned before SingletonHolder.instance is read, so it is
                // already set when the holder is first touched.
                DatabaseSetup.context = getApplicationContext();
                DatabaseSetup dbHelper = DatabaseSetup.SingletonHolder.instance;
                Log.d("db_migration", "initalize db");
                AppDatabase.getInstance(getApplicationContext());
            }
        }.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        //stop handler when activity not visible
        delayHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 102 is handled, and an empty grantResults array is ignored without
        // finishing.
        if (requestCode == 102) {
            if (grantResults.length > 0) {
                boolean phoneAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (phoneAccepted) {
                    String deviceId = "";
                    try {
                        final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        deviceId = telephonyManager.getDeviceId();
                        // ANDROID_ID replaces the getDeviceId result, so an ANDROID_ID lookup that
                        // succeeds decides the emptiness check below; any exception leaves
                        // whatever value was already assigned.
                        deviceId = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                    } catch (Exception e) {
                        System.out.println("ERROR==> " + e);
                    }
                    if (!TextUtils.isEmpty(deviceId)) {
                        storeDeviceIdAndOpenHome();
                    } else {
                        Toast.makeText(this, "Device ID not found", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.scottyab.rootbeer.RootBeer rootBeer = new com.scottyab.rootbeer.RootBeer(this);
        boolean rooted;
        // Every check that finds root falls out of the nested ifs to rooted = true. Only the
        // innermost branch, reached when all checks come back negative, sets rooted = false and
        // jumps past that assignment with break rootCheck.
        rootCheck:
        {
            if (!rootBeer.detectRootManagementApps()) {
                if (!rootBeer.detectPotentiallyDangerousApps() && !rootBeer.checkForBinary("su")) {
                    // system properties that indicate an insecure build
                    HashMap<String, String> dangerousProps = new HashMap<>();
                    dangerousProps.put("ro.debuggable", "1");
                    dangerousProps.put("ro.secure", "0");
                    String[] props;
                    try {
                        InputStream inputStream = Runtime.getRuntime().exec("getprop").getInputStream();
                        if (inputStream != null) {
                            // The "\A" delimiter makes next() return the whole output as one
                            // token, which is then split into lines. Empty output throws
                            // NoSuchElementException, which is caught and leaves props null, and a
                            // null list counts as no dangerous property found.
                            props = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                        } else {
                            props = null;
                        }
                    } catch (IOException | NoSuchElementException e) {
                        e.printStackTrace();
                        props = null;
                    }
                    boolean dangerousPropFound = false;
                    if (props != null) {
                        for (String line : props) {
                            for (String key : dangerousProps.keySet()) {
                                // A line counts when it contains both the key and the bracketed
                                // bad value, e.g. "[ro.debuggable]: [1]" contains "ro.debuggable"
                                // and "[1]".
                                if (line.contains(key)) {
                                    String badValue = "[" + dangerousProps.get(key) + "]";
                                    if (line.contains(badValue)) {
                                        com.scottyab.rootbeer.util.QLog.v(key + " = " + badValue + " detected!");
                                        dangerousPropFound = true;
                                    }
                                }
                            }
                        }
                    }
                    if (!dangerousPropFound) {
                        String[] mounts;
                        try {
                            InputStream inputStream = Runtime.getRuntime().exec("mount").getInputStream();
                            if (inputStream != null) {
                                mounts = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                            } else {
                                mounts = null;
                            }
                        } catch (IOException | NoSuchElementException e) {
                            e.printStackTrace();
                            mounts = null;
                        }
                        boolean rwPathFound = false;
                        if (mounts != null) {
                            for (String line : mounts) {
                                // Field 1 is read as the mount point and field 3 as the option
                                // list; e.g. "dev /system ext4 rw,seclabel 0 0" gives "/system"
                                // and "rw,seclabel", which yields an exact "rw" option. Lines with
                                // fewer than four fields are logged and skipped.
                                String[] args = line.split(" ");
                                if (args.length < 4) {
                                    com.scottyab.rootbeer.util.QLog.e("Error formatting mount line: " + line);
                                } else {
                                    String mountPoint = args[1];
                                    String mountOptions = args[3];
                                    for (String path : com.scottyab.rootbeer.Const.pathsThatShouldNotBeWritable) {
                                        if (mountPoint.equalsIgnoreCase(path)) {
                                            String[] options = mountOptions.split(",");
                                            for (String option : options) {
                                                if (option.equalsIgnoreCase("rw")) {
                                                    com.scottyab.rootbeer.util.QLog.v(path
                                                            + " path is mounted with rw permissions! " + line);
                                                    rwPathFound = true;
                                                    // Exits only the option loop, and the remaining
                                                    // paths and mount lines are still scanned.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!rwPathFound) {
                            String buildTags = Build.TAGS;
                            // A build signed with test-keys counts as rooted on its own.
                            if (!(buildTags != null && buildTags.contains("test-keys"))) {
                                Process process = null;
                                boolean suFound;
                                try {
                                    process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                    InputStream inputStream = process.getInputStream();
                                    InputStreamReader reader = new InputStreamReader(inputStream);
                                    // Any output line at all from "which su" counts as finding su,
                                    // and any Throwable counts as not found; the finally block
                                    // destroys the process in both cases.
                                    suFound = new BufferedReader(reader).readLine() != null;
                                } catch (Throwable e) {
                                    suFound = false;
                                } finally {
                                    if (process != null) {
                                        process.destroy();
                                    }
                                }
                                if (!suFound) {
                                    boolean nativeRootFound;
                                    nativeRootFound = rootBeer.checkForRootNative();
                                    // The native check and the magisk binary lookup are the last
                                    // tests, and passing both is the only way to reach rooted =
                                    // false.
                                    if (!nativeRootFound && !rootBeer.checkForBinary("magisk")) {
                                        rooted = false;
                                        break rootCheck;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            rooted = true;
        }
        if (rooted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("This application can't be run on a rooted device!");
            // The dialog shows no delayed navigation, because this path returns before anything is
            // posted to delayHandler.
            builder.setPositiveButton(R.string.okay, new SplashDialogDismissListener(SplashActivity.this));
            builder.show();
            return;
        }
        // Posted on each resume that passes the checks; because onPause removes it, the
        // three-second wait starts over after every return to the screen.
        delayHandler.postDelayed(() -> finishSplash(SplashActivity.this), 3000);
    }
}
