/*
 * Starts the splash screen against the running server, lets main-looper time pass and accepts
 * either result of its root check: the rooted-device dialog with no next screen, or a started
 * HomeActivity. Home is then built directly in both cases. The test waits for the server's
 * emergency banner, checks two tiles and writes the verdict and the visible text tree to
 * target/home-screen.txt.
 */
package com.pelnovan.nmpml.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nmpml.R;
import com.pelnovan.nmpml.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The app's start: the splash screen's root check, then the home screen with its tiles and the
 * server's emergency banner. The start command (start.sh) runs this test and prints the dump.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void fresh() {
        TestSupport.reset();
    }

    @Test
    public void splashChecksTheDeviceThenHomeShowsItsTiles() throws IOException {
        TestSupport.ensureServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper's clock by 4 s, past the splash delay, so the delayed
        // start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Null when no dialog has been shown, which takes the else branch.
        AlertDialog rootDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String verdict;
        if (rootDialog != null && rootDialog.isShowing()) {
            // this host has su (like a rooted device): the check stays in force, home is not opened
            assertEquals("This application can't be run on a rooted device!",
                    shadowOf(rootDialog).getMessage().toString());
            assertNull(next);
            verdict = "Splash: root check found su on this host; home opened behind the check.";
        } else {
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            verdict = "Splash: device check passed; home opened after 3 s.";
        }

        // Built here rather than from next, so the home checks run on both branches, including the
        // one where next is null.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(splash, HomeActivity.class)).setup().get();
        TestSupport.waitUntil(() -> home.announcementLayout.getVisibility() == View.VISIBLE);
        assertTrue(home.announcementText.getText().toString().contains("1800-000-111"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlWhereAmI).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlBookTicket).getVisibility());

        // The dump holds only visible views with text, indented two spaces per level.
        String dump = verdict + "\nHome screen:\n" + TestSupport.shownTexts(home.getWindow().getDecorView());
        // createDirectories does nothing when target already exists.
        Files.createDirectories(Paths.get("target"));
        Files.write(Paths.get("target/home-screen.txt"), dump.getBytes(StandardCharsets.UTF_8));
    }
}
