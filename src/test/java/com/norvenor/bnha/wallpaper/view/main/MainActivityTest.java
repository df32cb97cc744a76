/*
 * Drives MainActivity through AppTest's helpers. It checks the starting page and the three pages,
 * and how the title, bottom menu and buttons change with the page. It also checks links hidden or
 * shown by the config, the update prompt, and the promo GIFs that follow the open count. Tests
 * that call ConfigManager.init before launch replace the shipped config with a JSON string. The
 * others rely on the shipped config.json, whose links the tests expect to be all present.
 */
package com.norvenor.bnha.wallpaper.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvenor.bnha.wallpaper.AppTest;
import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.config.ConfigManager;
import com.norvenor.bnha.wallpaper.view.main.fragment.HomeFragment;
import com.norvenor.bnha.wallpaper.view.main.fragment.SettingFragment;
import com.norvenor.bnha.wallpaper.view.premium.PremiumActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTest {
    /**
     * A single-quoted JSON template whose %d is the version code. The tests expect 2 to show the
     * prompt and 1 not to.
     */
    private static final String UPDATE = "{'update':{'enable':true,'version_code':%d,'message':'New wallpapers'}}";

    @Test
    public void opensOnHomeWithThreePages() {
        MainActivity activity = launch();
        assertEquals("Home", text(activity.mToolbar, R.id.tv_title));
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(3, activity.bottomMenu.getMenu().size());
        assertTrue(activity.bottomMenu.getMenu().findItem(R.id.home).isChecked());
        // MainPagerAdapter uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen
        // is resumed, and at start that is Home.
        assertTrue(fragment(activity, HomeFragment.class).isResumed());
        assertEquals(View.VISIBLE, activity.rowExtension.getVisibility());
        assertEquals(View.GONE, activity.mBtnSort.getVisibility());
        assertNotNull(activity.findViewById(R.id.banner));
    }

    @Test
    public void pageChangesMoveTitleMenuAndButtons() {
        MainActivity activity = launch();
        selectPage(activity, R.id.favorite);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertPage(activity, "Favorites", R.id.favorite, View.GONE, View.VISIBLE);
        // A smooth scroll, so idle runs before the check lets the page change finish.
        activity.viewPager.setCurrentItem(2, true);
        idle();
        assertPage(activity, "Settings", R.id.settings, View.GONE, View.GONE);
        // Without smooth scroll, and checked without idling, so the title, menu and buttons must
        // follow the page at once.
        activity.viewPager.setCurrentItem(0);
        assertPage(activity, "Home", R.id.home, View.VISIBLE, View.GONE);
        // Counts the INFO logs under tag "AdsManager" that start with "no popup". The test expects
        // three, one for each of the three page changes above.
        int popups = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsManager")) {
            if (item.type == Log.INFO && item.msg.startsWith("no popup")) popups++;
        }
        assertEquals(3, popups);
    }

    /**
     * extension and sort are the expected visibilities of rowExtension and mBtnSort on that page.
     */
    private static void assertPage(MainActivity activity, String title, int item, int extension, int sort) {
        assertEquals(title, activity.mTvTitle.getText().toString());
        assertTrue(activity.bottomMenu.getMenu().findItem(item).isChecked());
        assertEquals(extension, activity.rowExtension.getVisibility());
        assertEquals(sort, activity.mBtnSort.getVisibility());
    }

    @Test
    public void configHidesMissingOrDisabledLinks() {
        // Disables fanpage, leaves out youtube and update, and enables only shopping, so only the
        // shopping link may show. The empty more_app array must hide the more-app row and its
        // underline.
        ConfigManager.init("{'fanpage':{'enable':false,'url':'f'},'shopping':{'enable':true,'url':'s'},'more_app':[]}");
        MainActivity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_fb_like).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_youtube).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_shopping).getVisibility());
        selectPage(activity, R.id.settings);
        View settings = fragment(activity, SettingFragment.class).getView();
        for (int row : new int[]{R.id.row_setting_fb, R.id.row_setting_ytb, R.id.row_setting_notify_update,
                R.id.row_setting_moreapp, R.id.underline_moreapp}) {
            assertEquals(View.GONE, settings.findViewById(row).getVisibility());
        }
        assertEquals(View.VISIBLE, settings.findViewById(R.id.row_setting_shopping).getVisibility());
    }

    @Test
    public void shippedConfigShowsEveryLink() {
        MainActivity activity = launch();
        for (int button : new int[]{R.id.btn_fb_like, R.id.btn_youtube, R.id.btn_shopping}) {
            assertEquals(View.VISIBLE, activity.findViewById(button).getVisibility());
        }
        selectPage(activity, R.id.settings);
        View settings = fragment(activity, SettingFragment.class).getView();
        for (int row : new int[]{R.id.row_setting_fb, R.id.row_setting_ytb, R.id.row_setting_shopping,
                R.id.row_setting_moreapp, R.id.underline_moreapp}) {
            assertEquals(View.VISIBLE, settings.findViewById(row).getVisibility());
        }
    }

    @Test
    public void newerVersionShowsUpdatePrompt() {
        // version_code 2 with enable true must add the fragment tagged "update" and show its
        // dialog; the positive button must open the store page.
        ConfigManager.init(String.format(UPDATE, 2));
        MainActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update")).getDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertOpens(STORE);
    }

    @Test
    public void noUpdatePromptWhenTurnedOffOrNotNewer() {
        // version_code 1 must add no prompt. Version 2 with the "update_app_noti" preference set
        // to false must add none either.
        ConfigManager.init(String.format(UPDATE, 1));
        assertNull(launch().getSupportFragmentManager().findFragmentByTag("update"));
        ConfigManager.init(String.format(UPDATE, 2));
        prefs().putBoolean("update_app_noti", false);
        assertNull(launch().getSupportFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void toolbarLinksOpenConfigUrls() {
        MainActivity activity = launch();
        // The three URLs come from the shipped config.json; each click must start exactly one
        // ACTION_VIEW, checked in order.
        click(activity.findViewById(R.id.btn_fb_like));
        assertOpens("https://www.facebook.com/");
        click(activity.findViewById(R.id.btn_youtube));
        assertOpens("https://www.youtube.com/");
        click(activity.findViewById(R.id.btn_shopping));
        assertOpens("https://example.com/shop");
    }

    @Test
    public void promoGifsFollowTheOpenCount() throws InterruptedException {
        // The test expects each resume to add one to the count. launch's resume turns 4 into 5,
        // which shows the shop GIF. The next two pause-resume cycles give 6, which shows neither,
        // and 7, which shows the premium GIF. Setting 34 and resuming gives 35, which shows the
        // shop GIF again.
        prefs().putInt("open_count", 4);
        MainActivity activity = launch();
        assertGifs(activity, View.VISIBLE, View.GONE);
        // Glide loads the GIF asynchronously, so the test waits for the GifDrawable before
        // clicking.
        awaitGif(activity.mBtnGifShop);
        click(activity.mBtnGifShop);
        assertOpens("https://example.com/shop");
        controller.pause().resume();
        assertGifs(activity, View.GONE, View.GONE);
        controller.pause().resume();
        assertEquals(7, ConfigManager.getInstance().getOpenCount());
        assertGifs(activity, View.GONE, View.VISIBLE);
        awaitGif(activity.mBtnGifPremium);
        click(activity.mBtnGifPremium);
        assertStarts(PremiumActivity.class);
        // Set directly in preferences; the resume below raises it to 35 before the GIFs are
        // checked.
        prefs().putInt("open_count", 34);
        controller.pause().resume();
        assertGifs(activity, View.VISIBLE, View.GONE);
    }

    @Test
    public void shopGifNeedsShopping() {
        // With "{}" the shopping section is null, so even the count that shows the shop GIF above
        // (4 raised to 5) must show no shop GIF.
        ConfigManager.init("{}");
        prefs().putInt("open_count", 4);
        assertGifs(launch(), View.GONE, View.GONE);
    }

    private static void assertGifs(MainActivity activity, int shop, int premium) {
        assertEquals(shop, activity.mBtnGifShop.getVisibility());
        assertEquals(premium, activity.mBtnGifPremium.getVisibility());
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the looper each time so that
     * Glide's posted result reaches the view.
     */
    private static void awaitGif(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof GifDrawable); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(view.getDrawable() instanceof GifDrawable);
    }
}
