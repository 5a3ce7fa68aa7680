/*
 * Robolectric tests of MainAcitivity and the screens its cards open. open clicks a card, checks
 * that the started intent names the expected class, then builds that class from the same intent,
 * so extras such as the preview kind carry over. assertShows and rate build on open and on the
 * back-button dialog.
 */
package com.valdanix.samsung.s8.edge.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import com.valdanix.samsung.s8.edge.launcher.gallery.AllPreviewsActivity;
import com.valdanix.samsung.s8.edge.launcher.gallery.SetAsWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainAcitivityTest {
    private static final String WEB_PAGE = "http://play.google.com/store/apps/details?id=com.valdanix.samsung.s8.edge.launcher";
    /**
     * JUnit makes a new test instance per method, so each test gets a freshly created, started and
     * resumed activity.
     */
    private final MainAcitivity activity = Robolectric.setupActivity(MainAcitivity.class);

    /**
     * card is a clickable view id, and screen is the activity the click must start.
     * getNextStartedActivity removes the intent it returns, so each call sees the next start in
     * order.
     */
    private <T extends Activity> T open(int card, Class<T> screen) {
        activity.findViewById(card).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Checks both the count and the order: images[i] must equal getItem(i) as a boxed Integer.
     */
    private void assertShows(int card, int... images) {
        GridView grid = open(card, AllPreviewsActivity.class).findViewById(R.id.grid);
        assertEquals(images.length, grid.getAdapter().getCount());
        for (int i = 0; i < images.length; i++) {
            assertEquals(images[i], grid.getAdapter().getItem(i));
        }
    }

    private String rate() {
        // Back shows the options dialog. Item 0 is Rate Us, following the order asserted in
        // backShowsTheOptionsAndExitFinishes.
        activity.onBackPressed();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void mainScreenShowsTheFourCards() {
        assertEquals("Apply Theme", ((TextView) activity.findViewById(R.id.app_title)).getText().toString());
        assertEquals("Theme Preview", ((TextView) activity.findViewById(R.id.prv_title)).getText().toString());
        assertEquals("Wallpapers", ((TextView) activity.findViewById(R.id.wall_title)).getText().toString());
        assertEquals("Wallpaper Preview", ((TextView) activity.findViewById(R.id.wallp_title)).getText().toString());
    }

    @Test
    public void eachCardOpensItsScreen() {
        // Each card has two clickable views, its title and its layout, listed in pairs, so
        // screens[i / 2] maps both to one screen: i = 5 (wallpapers_layout) gives 5 / 2 = 2,
        // SetAsWallpaper.
        int[] views = {R.id.apply_theme, R.id.apply_theme_layout, R.id.theme_preview, R.id.theme_preview_layout,
                R.id.wallpapers, R.id.wallpapers_layout, R.id.wallpaper_preview, R.id.wallpaper_preview_layout};
        Class<?>[] screens = {SetupTheme.class, AllPreviewsActivity.class, SetAsWallpaper.class, AllPreviewsActivity.class};
        for (int i = 0; i < views.length; i++) {
            open(views[i], screens[i / 2].asSubclass(Activity.class));
        }
    }

    @Test
    public void previewsShowEveryImageOfTheirKind() {
        assertShows(R.id.theme_preview, R.drawable.theme1, R.drawable.theme2);
        assertShows(R.id.wallpaper_preview, R.drawable.wallpaper1, R.drawable.wallpaper2);
    }

    @Test
    public void tapOnAWallpaperSetsIt() {
        SetAsWallpaper screen = open(R.id.wallpapers, SetAsWallpaper.class);
        GridView grid = screen.findViewById(R.id.grid);
        // Clicking position 1 must apply wallpaper2, the second entry of ImageAdapter.wallpapers.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(WallpaperManager.getInstance(screen).hasResourceWallpaper(R.drawable.wallpaper2));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applySetsTheThemesWallpaperAndOpensHome() {
        SetupTheme screen = open(R.id.apply_theme, SetupTheme.class);
        screen.findViewById(R.id.apply).performClick();
        // SetupTheme applies wallpapers[0], which is wallpaper1.
        assertTrue(WallpaperManager.getInstance(screen).hasResourceWallpaper(R.drawable.wallpaper1));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void backShowsTheOptionsAndExitFinishes() {
        activity.onBackPressed();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new CharSequence[]{"Rate Us", "More Apps", "Exit"}, dialog.getItems());
        dialog.clickOnItem(2);
        // Exit finishes the activity instead of only closing the dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageElseTheWebPage() {
        assertEquals("market://details?id=com.valdanix.samsung.s8.edge.launcher", rate());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE)), browser);
        // Robolectric by default records started intents without checking them, so the first
        // rate() sees the market: link. checkActivities(true) makes startActivity throw
        // ActivityNotFoundException when no activity resolves the intent. Only the web URL has a
        // registered browser, so RateUs falls back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(WEB_PAGE, rate());
    }
}
