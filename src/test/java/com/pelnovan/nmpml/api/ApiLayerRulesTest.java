/*
 * Three Robolectric tests, each run after TestSupport.reset(), cover three checks. A typed
 * ApiClient request to the test server must deliver its data list as objects of the class passed
 * last. A value written through the wrapper PrefsHelper hands out must read back, yet must not
 * appear in plain form in the raw "CTU" store. JsonUtils.isValid must pass JSON objects and arrays
 * but not markup or empty text.
 */
package com.pelnovan.nmpml.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dradaria.checkappversion.response.VersionResponse;
import com.dradaria.checkappversion.util.JsonUtils;
import com.google.gson.Gson;
import com.pelnovan.nmpml.TestSupport;
import com.pelnovan.nmpml.api.bean.AnnouncementList;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// The rules the server jobs rest on: the reply envelope, the encoded preferences, the update check's JSON test.
@RunWith(RobolectricTestRunner.class)
public class ApiLayerRulesTest {

    @Before
    public void fresh() {
        TestSupport.reset();
    }

    @Test
    public void envelopeListDataBecomesTheCallersClass() {
        // Only this test talks to the test server, so the server is started here and not in fresh.
        TestSupport.ensureServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onSuccess fires after requestTyped has returned, so the reply is held here for waitUntil
        // to poll; it stays null until then.
        final AtomicReference<GenericApiResponse<List<AnnouncementList>>> reply = new AtomicReference<>();
        // The element class comes last because the callback's generic type is erased at run time.
        new ApiClient(activity, false).requestTyped(1, new HashMap<String, Object>(), ApiConstants.ANNOUNCEMENTS_URL + "en",
                new ApiClient.GenericResponseCallback<List<AnnouncementList>>() {
                    @Override
                    public void onSuccess(GenericApiResponse<List<AnnouncementList>> data, String key) {
                        reply.set(data);
                    }

                    @Override
                    public void onError(String error, String key) {
                    }
                }, AnnouncementList.class);
        TestSupport.waitUntil(() -> reply.get() != null);
        assertTrue(reply.get().isIssuccess());
        assertFalse(reply.get().getData().isEmpty());
        // Parsed without the element class, Gson would give maps, and this assignment to
        // AnnouncementList would throw ClassCastException.
        AnnouncementList first = reply.get().getData().get(0);
        assertNotNull(first.getAnnouncementDetail());
    }

    @Test
    public void storedValuesAreEncodedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        EncryptedSharedPreferences prefs = PrefsHelper.getInstance(context);
        prefs.edit().putString("USER_EMAIL", "a@b.c").commit();
        // Screens that write through the raw store encode key and value themselves.
        prefs.prefs.edit().putString(prefs.encryptString("IS_LOGIN"), prefs.encryptString("true")).commit();
        assertEquals("a@b.c", prefs.getString("USER_EMAIL", ""));
        // isLoggedOut reads the hand-encoded IS_LOGIN through the wrapper, so it sees a login.
        assertFalse(PrefsHelper.isLoggedOut(context));
        SharedPreferences raw = context.getSharedPreferences("CTU", 0);
        // The wrapper's values live in the "CTU" file, but neither the plain key nor, under the
        // encoded key, the plain value is there.
        assertFalse(raw.contains("USER_EMAIL"));
        assertNotEquals("a@b.c", raw.getString(prefs.encryptString("USER_EMAIL"), ""));
    }

    @Test
    public void versionCheckAcceptsOnlyJson() {
        assertTrue(JsonUtils.isValid("{\"updateAvailable\":true,\"forceUpdate\":false}"));
        assertTrue(JsonUtils.isValid("[]"));
        assertFalse(JsonUtils.isValid("<html>"));
        assertFalse(JsonUtils.isValid(""));
        VersionResponse response = new Gson().fromJson("{\"updateAvailable\":true,\"forceUpdate\":false}", VersionResponse.class);
        assertTrue(response.updateAvailable);
        assertFalse(response.forceUpdate);
    }
}
