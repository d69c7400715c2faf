/*
 * Robolectric tests of the wallpaper screens, run against a local HTTP server started once for the
 * class. The built-in grid and the gift and HD buttons are checked through the intents their
 * clicks start. The HD list and set screens load over HTTP, so await polls the main looper until a
 * condition holds. The last test stops the server and restarts it on the same port, so the shared
 * static server stays usable by the tests after it.
 */
package com.nornelia.keyboard.funemoji.cutegif.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.nornelia.keyboard.funemoji.cutegif.R;
import com.nornelia.keyboard.funemoji.cutegif.common.InterstitialAdManager;
import com.nornelia.keyboard.funemoji.cutegif.common.WallpaperApi;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import wallpaperserver.WallpaperServer;

/** The built-in wallpaper grid and the HD wallpapers from the wallpaper server. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Shared by every test and replaced by the restart in the last one; each URL is built from its
     * current port.
     */
    static HttpServer server;

    /** The server takes a free port; WALLPAPER_URL is read once, so the property is set before it loads. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = WallpaperServer.start(0, null);
        System.setProperty("wallpaper.url", "http://localhost:" + server.getAddress().getPort() + "/get_wallpaper.php");
    }

    @AfterClass
    public static void stopServer() {
        // The null check covers a start that threw before the field was assigned.
        if (server != null) server.stop(0);
    }

    /**
     * Polls at most 200 times, sleeping 25 ms and then draining the main looper, about five
     * seconds in all, and fails if the condition is still false; the sleep gives work on other
     * threads time while idling delivers results posted back.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 200 && !done.getAsBoolean(); n++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static String started(Activity a) {
        // getNextStartedActivity returns null when nothing was started, so this throws instead of
        // returning a name.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gridTapSetsTappedWallpaperFifthTapThroughInterstitial() {
        WallpaperActivity a = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        InterstitialAdManager.getInstance().loadAd(a); // as the splash screen does; the stand-in never fills
        ShadowLooper.idleMainLooper();
        GridView grid = a.findViewById(R.id.grid);
        // 18 built-in wallpapers; grid position p must map to wallpaper_(p+1), for example
        // position 17 to wallpaper_18.
        assertEquals(18, grid.getAdapter().getCount());
        int[] taps = {0, 17, 4, 9, 2, 11};
        int[] ids = {R.drawable.wallpaper_01, R.drawable.wallpaper_18, R.drawable.wallpaper_05,
                R.drawable.wallpaper_10, R.drawable.wallpaper_03, R.drawable.wallpaper_12};
        Intent intent = null;
        // Six taps, so the fifth passes through the interstitial path and must still start
        // WallpaperSetActivity with the tapped drawable's id in POSITION.
        for (int t = 0; t < taps.length; t++) {
            grid.performItemClick(null, taps[t], 0);
            intent = shadowOf(a).getNextStartedActivity();
            assertNotNull("tap " + (t + 1), intent);
            assertEquals(WallpaperSetActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[t], intent.getIntExtra("POSITION", 0));
        }
        // The last intent, for position 11, opens the set screen, which must display wallpaper_12.
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
        ImageView shown = set.findViewById(R.id.img_wallpaper);
        assertEquals(R.drawable.wallpaper_12, shadowOf(shown.getDrawable()).getCreatedFromResId());
        WallpaperManager wallpapers = WallpaperManager.getInstance(set);
        // No system wallpaper id exists before the button; a positive id afterwards shows that the
        // button applied one, followed by the wallpaper_set toast.
        assertFalse(wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
        set.findViewById(R.id.btn_setwallpaper).performClick();
        assertTrue(wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
        assertEquals(set.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftDialogOpensAndClosesHdButtonOpensHdList() {
        WallpaperActivity a = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        a.findViewById(R.id.btn_gift).performClick();
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        gift.findViewById(R.id.img_dialogclose).performClick();
        assertFalse(gift.isShowing());
        a.findViewById(R.id.hdwallpaper).performClick();
        assertEquals(HDWallpaperActivity.class.getName(), started(a));
    }

    @Test
    public void hdListFromServerTapSetsTappedWallpaper() throws Exception {
        String base = "http://localhost:" + server.getAddress().getPort();
        // Confirms that the URL set in startServer is the one the app reads.
        assertEquals(base + "/get_wallpaper.php", WallpaperApi.WALLPAPER_URL);
        HDWallpaperActivity a = Robolectric.buildActivity(HDWallpaperActivity.class).setup().get();
        // The first child of recycler_wallpaper holds the rows, and each row's children are its
        // image cells.
        ViewGroup rows = (ViewGroup) ((ViewGroup) a.findViewById(R.id.recycler_wallpaper)).getChildAt(0);
        await(() -> rows.getChildCount() > 0);
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        assertEquals(2, rows.getChildCount()); // 6 images in rows of 3
        InterstitialAdManager.getInstance().loadAd(a); // the fifth tap goes through the interstitial
        ShadowLooper.idleMainLooper();
        Intent intent = null;
        for (int p : new int[]{0, 3, 1, 4, 5}) {
            ((ViewGroup) rows.getChildAt(p / 3)).getChildAt(p % 3).performClick();
            intent = shadowOf(a).getNextStartedActivity();
            assertEquals(HDWallpaperSetActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(base + "/wallpapers/hd_0" + (p + 1) + ".png", intent.getStringExtra("imageurl"));
        }

        // The last intent, for p = 5, carries the URL of hd_06.png.
        HDWallpaperSetActivity set = Robolectric.buildActivity(HDWallpaperSetActivity.class, intent).setup().get();
        ImageView shown = set.findViewById(R.id.img_wallpaper);
        await(() -> ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 32); // the 32x48 image, not the 8x8 placeholder
        set.findViewById(R.id.btn_setwallpaper).performClick();
        // The system wallpaper bitmap is set asynchronously, so it is awaited before its width is
        // compared with the image's 32.
        await(() -> shadowOf(WallpaperManager.getInstance(set)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(32, shadowOf(WallpaperManager.getInstance(set)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        await(() -> set.getString(R.string.wallpaper_set).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A missing image is reported and sets nothing; with the server down the list says so and is empty. */
    @Test
    public void hdMissingImageAndUnreachableServerAreReported() throws Exception {
        int port = server.getAddress().getPort();
        // An image URL the set screen must fail to load, shown by the wallpaper_failed toast, with
        // no wallpaper bitmap set.
        Intent intent = new Intent().putExtra("imageurl", "http://localhost:" + port + "/wallpapers/missing.png");
        HDWallpaperSetActivity set = Robolectric.buildActivity(HDWallpaperSetActivity.class, intent).setup().get();
        set.findViewById(R.id.btn_setwallpaper).performClick();
        await(() -> set.getString(R.string.wallpaper_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(WallpaperManager.getInstance(set)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // With the server stopped, the list request fails; the finally block restarts on the same
        // port because WALLPAPER_URL stays fixed to that port for the other tests.
        server.stop(0);
        try {
            HDWallpaperActivity a = Robolectric.buildActivity(HDWallpaperActivity.class).setup().get();
            // The progress view turning GONE marks the end of the failed load, after which the
            // failure toast and an empty row container are expected.
            await(() -> a.findViewById(R.id.progress).getVisibility() == View.GONE);
            assertEquals(a.getString(R.string.wallpaper_list_failed), ShadowToast.getTextOfLatestToast());
            assertEquals(0, ((ViewGroup) ((ViewGroup) a.findViewById(R.id.recycler_wallpaper)).getChildAt(0)).getChildCount());
        } finally {
            server = WallpaperServer.start(port, null);
        }
    }
}
