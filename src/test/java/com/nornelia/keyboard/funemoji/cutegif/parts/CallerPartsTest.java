/*
 * Robolectric tests that drive several app helpers through their public calls against the emulated
 * framework: the song table DAO, the name-art preferences, the text-style grid adapter, the
 * interstitial ad manager's callback, the accelerometer shake detector and the generated resource
 * id constants. Each test builds its subject from the shared application and checks only results
 * it can read back, so the tests do not depend on one another's order.
 */
package com.nornelia.keyboard.funemoji.cutegif.parts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.app.resources.ResourceIds;
import com.nornelia.keyboard.funemoji.cutegif.adapter.Category;
import com.nornelia.keyboard.funemoji.cutegif.adapter.TextStyleAdapter;
import com.nornelia.keyboard.funemoji.cutegif.common.InterstitialAdManager;
import com.nornelia.keyboard.funemoji.cutegif.common.NameArtPreferences;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeDetector;
import com.nornelia.keyboard.funemoji.cutegif.common.ShakeListener;
import com.nornelia.keyboard.funemoji.cutegif.common.ShareUtils;
import com.nornelia.keyboard.funemoji.cutegif.database.SongDao;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CallerPartsTest {
    /**
     * Robolectric gives each test a fresh application, which is why the first preferences read in
     * nameArtPreferencesSaveAndLoad can expect null.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void songDaoFillsQueriesMarksFavouritesAndListsSoundItems() {
        SongDao songs = new SongDao(app);
        // The default rows must be inserted before any query; after this, category "1" holds 19
        // songs and "Opening" is the first display name.
        songs.populateDefaultSongs();
        List<String> names = songs.getNamesByCategory("1");
        assertEquals(19, names.size());
        assertEquals("Opening", songs.getShowNamesByCategory("1").get(0));
        // Display names and stored names differ: the row shown as "Marimba" is stored as
        // "applering", and the later favourite checks cross between the two keys.
        assertEquals("applering", songs.getNameByShowName("Marimba"));

        // Favourites are set by display name but read back by stored name as well, and the flag is
        // the string "1" or "0", not a boolean.
        songs.markFavourite("Marimba");
        assertEquals(List.of("applering"), songs.getNamesByFavourite("1"));
        assertEquals(List.of("Marimba"), songs.getShowNamesByFavourite("1"));
        assertEquals("1", songs.getFavouriteByName("applering"));
        songs.unmarkFavourite("Marimba");
        assertEquals("0", songs.getFavouriteByShowName("Marimba"));
        assertTrue(songs.getNamesByFavourite("1").isEmpty());

        ArrayList<Category> items = songs.getSoundItemsByCategory("1");
        assertEquals(19, items.size());
        for (Category item : items) {
            // Dropping the last 4 characters removes ".mp3", so "xylophone.mp3" is looked up as
            // raw resource "xylophone"; getIdentifier gives 0 when no such resource exists, and
            // the file name is the failure message.
            String raw = item.fileName.substring(0, item.fileName.length() - 4);
            assertNotEquals(item.fileName, 0, app.getResources().getIdentifier(raw, "raw", app.getPackageName()));
            // Only the first child is checked: it sits at level 1 and repeats its parent's title.
            assertEquals(1, item.children.get(0).level);
            assertEquals(item.title, item.children.get(0).title);
        }
        assertEquals("Xylophone", items.get(1).title);
        assertEquals("xylophone.mp3", items.get(1).fileName);
        // Unknown names give null rather than throwing, and an unknown category gives empty lists.
        assertNull(songs.getFavouriteByName("nothing"));
        assertNull(songs.getNameByShowName("nothing"));
        assertTrue(songs.getNamesByCategory("2").isEmpty());
        assertTrue(songs.getSoundItemsByCategory("2").isEmpty());
        assertEquals(19, songs.getAllSongs().size());
        // The count returned matches the 19 rows inserted, so the delete removes every default
        // row.
        assertEquals(19, (int) songs.deleteAllSongs());
    }

    @Test
    public void nameArtPreferencesSaveAndLoad() {
        assertNull(new NameArtPreferences(app).loadNames().get(NameArtPreferences.KEY_ART_NAME));
        new NameArtPreferences(app).saveNames("Ann", "menu2");
        NameArtPreferences later = new NameArtPreferences(app);
        assertEquals("Ann", later.loadNames().get(NameArtPreferences.KEY_ART_NAME));
        assertEquals("menu2", later.loadNames().get(NameArtPreferences.KEY_MENU_SCREEN));
    }

    @Test
    public void textStyleAdapterShowsEachModesText() {
        GridView grid = new GridView(app);
        // Twelve identical descriptions are enough for every template position; mode 3 shows them
        // under the text.
        String[] descriptions = new String[12];
        java.util.Arrays.fill(descriptions, "style");
        TextStyleAdapter adapter = new TextStyleAdapter(app, ShareUtils.templates, descriptions, "Hi 1", 1);
        grid.setAdapter(adapter);
        // Mode 1 maps letters to circled small letters and leaves the space and the digit as they
        // are: "Hi 1" becomes the two circled letters followed by " 1".
        assertEquals("\u24D7\u24D8 1", text(adapter, grid, 0));
        // No style may fall back to the plain lower-cased input.
        for (int p = 0; p < adapter.getCount(); p++) assertNotEquals("hi 1", text(adapter, grid, p));
        // updateQuery swaps both the text and the mode on the same adapter, so later views are
        // built from the new values.
        adapter.updateQuery("Hi", 2);
        assertEquals("\u2661 Hi \u2661", text(adapter, grid, 2));
        // Mode 2 decorates around the text, so every position keeps " Hi " with its spaces.
        for (int p = 0; p < adapter.getCount(); p++) assertTrue(text(adapter, grid, p).contains(" Hi "));
        adapter.updateQuery("Hi", 3);
        // Mode 3 puts the text and that position's description on two lines.
        assertEquals("Hi\nstyle", text(adapter, grid, 5));
    }

    /**
     * Passing a null convertView forces a new row view for each call, so no text is left over from
     * an earlier position.
     */
    String text(TextStyleAdapter adapter, GridView grid, int position) {
        return ((TextView) adapter.getView(position, null, grid).findViewById(com.nornelia.keyboard.funemoji.cutegif.R.id.textView)).getText().toString();
    }

    @Test
    public void interstitialAdManagerCallsBackOnceOnEveryPath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager ads = new InterstitialAdManager();
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] calls = {0};
        InterstitialAdManager.AdCallback callback = () -> calls[0]++;
        ads.showAd(activity, callback);          // no ad yet
        assertEquals(1, calls[0]);
        ads.loadAd(activity);
        ads.showAd(activity, callback);          // still loading
        assertEquals(2, calls[0]);
        ShadowLooper.idleMainLooper();           // the stand-in never fills
        ads.showAd(activity, callback);          // not loaded: loads again, goes on
        // The reload's failure is posted to the main looper; idling again delivers it before the
        // count is read, and the count staying at 3 shows showAd called back once per call.
        ShadowLooper.idleMainLooper();
        assertEquals(3, calls[0]);
    }

    @Test
    public void shakeDetectorReportsShakeFromReadings() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // Registering an accelerometer with the shadow manager gives the detector a sensor to
        // listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        List<Float> shakes = new ArrayList<>();
        int[] readings = {0};
        ShakeDetector.isSensorAvailable(app);
        ShakeDetector.start(new ShakeListener() {
            public void onShake(float force) { shakes.add(force); }
            public void onAcceleration(float x, float y, float z) { readings[0]++; }
        });
        assertTrue(ShakeDetector.isRunning());
        long time = System.nanoTime();
        // Readings at rest, then x moves by 1, then jumps to 20, then drops back to 0; each comes
        // 200 ms after the one before except the last, which comes 20 ms later.
        float[][] values = {{0, 0, 9.8f}, {1, 0, 9.8f}, {20, 0, 9.8f}, {0, 0, 9.8f}};
        for (float[] reading : values) {
            if (reading == values[1]) shakes.clear(); // the first reading is the baseline
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setTimestamp(time += reading == values[3] ? 20_000_000 : 200_000_000)
                    .setValues(reading).build());
        }
        assertEquals(1, shakes.size()); // the jump back 20 ms later is within the 200 ms interval
        // The one reported force, 19, matches the change in x from 1 to 20; the step of 1 from
        // rest is not reported.
        assertEquals(19f, shakes.get(0), 0.01f);
        // Every reading reaches onAcceleration, the baseline included, whether or not it counts as
        // a shake.
        assertEquals(4, readings[0]);
        ShakeDetector.stop();
        assertFalse(ShakeDetector.isRunning());
        // stop must unregister the listener from the sensor manager, not just clear the running
        // flag.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void resourceIdsResolveToSdpDimensionsAndLayouts() {
        Resources res = app.getResources();
        float ten = res.getDimension(ResourceIds.SdpDimenIds._10sdp);
        assertTrue(ten > 0);
        // Negative sdp dimensions mirror the positive ones exactly.
        assertEquals(-ten, res.getDimension(ResourceIds.SdpDimenIds._minus10sdp), 0);
        // 600sdp is checked against 59 rather than 60 times 10sdp, which leaves room for rounding
        // in each scaled value.
        assertTrue(res.getDimension(ResourceIds.SdpDimenIds._600sdp) > 59 * ten);
        View example = LayoutInflater.from(app).inflate(ResourceIds.DimenIds.sdp_example, null);
        assertNotNull(example.findViewById(ResourceIds.ReviewLandmineIds.give_us_a_review_landmine_main_layout));
        assertNotNull(example.findViewById(ResourceIds.ReviewLandmineIds.give_us_a_review_landmine_button));
        assertNotNull(LayoutInflater.from(app).inflate(ResourceIds.DimenIds.dp_example, null));
    }
}
