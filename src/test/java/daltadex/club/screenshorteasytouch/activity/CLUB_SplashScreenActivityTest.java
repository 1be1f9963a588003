/*
 * Drives the splash activity under Robolectric against a local MockWebServer, whose address
 * reaches the splash through the remote.config.url system property. Before each test a stored
 * appopen id is written into the bdcPref preferences. Each test launches the splash and waits
 * until it starts Start_App. It then checks which id ended up in the preferences and in the
 * activity's static appopen field: the stored one when offline or on an HTTP error, the fetched
 * one after a good response.
 */
package daltadex.club.screenshorteasytouch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import daltadex.club.screenshorteasytouch.MyApplication;
import daltadex.club.screenshorteasytouch.Start_App;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The launch: stored ids, the remote config from a server on this machine, then Start_App. */
@RunWith(RobolectricTestRunner.class)
public class CLUB_SplashScreenActivityTest {
    private final MockWebServer server = new MockWebServer();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before the activity is built so the splash asks this server, as the request path
        // check shows; tearDown clears it so no later test sees a closed port.
        System.setProperty("remote.config.url", server.url("/ids.txt").toString());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is in place before the splash reads it; the
        // offline and error tests expect exactly this value back.
        prefs.edit().putString("appopen", "stored").commit();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("remote.config.url");
        server.shutdown();
    }

    /** Runs the splash until it opens the next screen (the fetch answers on OkHttp's thread). */
    private void launchToStartApp() throws InterruptedException {
        CLUB_SplashScreenActivity splash = Robolectric.buildActivity(CLUB_SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Polls for at most 500 rounds of 10 ms, about five seconds, idling the main looper each
        // round so the callback posted from the network thread can run and start the next screen.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        assertEquals(Start_App.class.getName(), next.getComponent().getClassName());
        assertFalse(MyApplication.needToShow);
    }

    @Test
    public void offlineStartsWithStoredIds() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash behave as offline, which the zero request count
        // below confirms.
        shadowOf(cm).setActiveNetworkInfo(null);
        launchToStartApp();
        assertEquals("stored", CLUB_SplashScreenActivity.appopen);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void onlineSavesKnownKeysAndIgnoresUnknownOnes() throws Exception {
        // Entries are split on '#' and key from value on '$', with spaces and the trailing newline
        // dropped: " appopen$abc " gives appopen=abc, unknown$zzz is not stored at all, and the
        // empty admob_banner_home_id value is expected to read back as "11".
        server.enqueue(new MockResponse().setBody(" appopen$abc # pubid$xyz#unknown$zzz#admob_banner_home_id$\n"));
        launchToStartApp();
        assertEquals("/ids.txt", server.takeRequest().getPath());
        assertEquals("abc", prefs.getString("appopen", null));
        assertEquals("xyz", prefs.getString("pubid", null));
        assertEquals("11", prefs.getString("admob_banner_home_id", null));
        assertFalse(prefs.contains("unknown"));
        assertEquals("abc", CLUB_SplashScreenActivity.appopen);
    }

    @Test
    public void errorStatusKeepsStoredIds() throws Exception {
        // A 500 status still counts as one request, but its body must not replace the stored
        // appopen.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("appopen$new"));
        launchToStartApp();
        assertEquals(1, server.getRequestCount());
        assertEquals("stored", prefs.getString("appopen", null));
        assertEquals("stored", CLUB_SplashScreenActivity.appopen);
    }
}
