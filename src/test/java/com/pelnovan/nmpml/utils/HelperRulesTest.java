/*
 * Robolectric tests of ScreenHelpers' static helpers, each run after TestSupport.reset(). The
 * network check is flipped by clearing the shadow ConnectivityManager's active network, and a
 * saved language is read back through three getters. Mobile numbers are probed at their edges, and
 * Aadhaar text is rebuilt one typed character at a time.
 */
package com.pelnovan.nmpml.utils;

import com.pelnovan.nmpml.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.SpannableStringBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// The rules the screens rest on: network check, saved language, mobile number and Aadhaar text.
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Before
    public void fresh() {
        TestSupport.reset();
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(ScreenHelpers.isNetworkAvailable(context));
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active NetworkInfo, the check returns false instead of failing on the null.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(ScreenHelpers.isNetworkAvailable(context));
    }

    @Test
    public void savedLanguageIsAppliedToContexts() {
        Context context = RuntimeEnvironment.getApplication();
        ScreenHelpers.saveLanguage(context, "mr");
        assertEquals("mr", ScreenHelpers.getSavedLanguage(context));
        // getLanguage takes no context yet follows the latest saveLanguage, both here and after
        // the switch to en.
        assertEquals("mr", ScreenHelpers.getLanguage());
        assertEquals("mr", ScreenHelpers.applySavedLanguage(context).getResources().getConfiguration().getLocales().get(0).getLanguage());
        ScreenHelpers.saveLanguage(context, "en");
        assertEquals("en", ScreenHelpers.getLanguage());
    }

    @Test
    public void mobileNumberIsTenDigitsStartingSixToNine() {
        // 6000000000 passes with 6 as its first digit and 5876543210 fails with 5; nine or eleven
        // digits fail, and so does a hyphen among ten digits.
        assertTrue(ScreenHelpers.isValidMobileNumber("9876543210"));
        assertTrue(ScreenHelpers.isValidMobileNumber("6000000000"));
        assertFalse(ScreenHelpers.isValidMobileNumber("5876543210"));
        assertFalse(ScreenHelpers.isValidMobileNumber("987654321"));
        assertFalse(ScreenHelpers.isValidMobileNumber("98765432100"));
        assertFalse(ScreenHelpers.isValidMobileNumber("98765-43210"));
    }

    @Test
    public void aadhaarTextIsGroupedAsTyped() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // What the Aadhaar field's watcher does after each typed character.
        for (char c : "1234a5678 90123456".toCharArray()) {
            text.append(c);
            if (!ScreenHelpers.isValidGroupedDigits(text, 14, 5, '-')) {
                text.replace(0, text.length(), ScreenHelpers.groupDigits(ScreenHelpers.digitsOf(text, 12), 4, '-'));
            }
        }
        assertEquals("1234-5678-9012", text.toString());
        // "1234-56" passes with the hyphen as its fifth character; "12345" fails because its fifth
        // character is a digit.
        assertTrue(ScreenHelpers.isValidGroupedDigits("1234-56", 14, 5, '-'));
        assertFalse(ScreenHelpers.isValidGroupedDigits("12345", 14, 5, '-'));
    }
}
