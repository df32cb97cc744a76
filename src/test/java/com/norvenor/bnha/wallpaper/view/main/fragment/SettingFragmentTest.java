/*
 * Robolectric tests for the settings page. They cover the version label, the premium row hidden
 * for "vip", and the sound and update switches mirroring their stored booleans. They also check
 * that the display-mode dialog stores "theme_dark" and recreates the activity, and that each
 * remaining row starts its intent, activity or dialog. openSettings fills the shared activity and
 * settings fields that clickRow and the display-mode helpers read. After a recreation,
 * openRecreatedSettings must re-point both fields at the new instance before anything else is
 * clicked.
 */
package com.norvenor.bnha.wallpaper.view.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.norvenor.bnha.wallpaper.AppTest;
import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.config.ConfigManager;
import com.norvenor.bnha.wallpaper.view.main.MainActivity;
import com.norvenor.bnha.wallpaper.view.premium.PremiumActivity;
import com.norvenor.bnha.wallpaper.view.setting.EffectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingFragmentTest extends AppTest {
    private MainActivity activity;
    private View settings;

    private void openSettings() {
        activity = launch();
        selectPage(activity, R.id.settings);
        settings = fragment(activity, SettingFragment.class).getView();
    }

    /**
     * Needs settings to be set by openSettings or openRecreatedSettings first.
     */
    private void clickRow(int id) {
        click(settings.findViewById(id));
    }

    @Test
    public void showsVersionAndHidesPremiumForVip() {
        // Stored before the page opens, so the test checks the state the page starts in.
        prefs().putBoolean("vip", true);
        openSettings();
        assertEquals("Version 1.0", text(settings, R.id.tv_version));
        assertEquals(View.GONE, settings.findViewById(R.id.row_setting_premium).getVisibility());
    }

    @Test
    public void soundRowAndSwitchKeepMuteInverted() {
        openSettings();
        SwitchCompat sound = settings.findViewById(R.id.swt_audio);
        assertTrue(sound.isChecked());
        assertEquals("On", text(settings, R.id.tv_audio_mode));
        clickRow(R.id.row_setting_live_sound);
        assertTrue(prefs().getBoolean("mute"));
        assertFalse(sound.isChecked());
        assertEquals("Off", text(settings, R.id.tv_audio_mode));
        sound.performClick();
        assertFalse(prefs().getBoolean("mute"));
        assertEquals("On", text(settings, R.id.tv_audio_mode));
    }

    @Test
    public void updateNoticeDefaultsOnAndFlips() {
        // The update config is supplied before the page opens, so the notify row is built with it.
        ConfigManager.init("{'update':{'enable':true,'version_code':1}}");
        openSettings();
        Switch notify = settings.findViewById(R.id.swt_notify);
        assertTrue(notify.isChecked());
        clickRow(R.id.row_setting_notify_update);
        // The default passed here is true, so the assertion can only pass if false was actually
        // stored.
        assertFalse(prefs().getBoolean("update_app_noti", true));
        assertFalse(notify.isChecked());
        notify.performClick();
        // With a default of false, passing proves true was written back rather than the key being
        // missing.
        assertTrue(prefs().getBoolean("update_app_noti", false));
    }

    @Test
    public void displayModeRecreatesInTheChosenTheme() {
        openSettings();
        // Item 1 of the mode list is dark and item 0 is light, as the assertions that follow show.
        pickDisplayMode(1);
        assertTrue(prefs().getBoolean("theme_dark"));
        // A different instance from the controller proves that choosing a mode recreated the
        // activity.
        assertNotSame(activity, controller.get());
        openRecreatedSettings();
        assertEquals("Dark", text(settings, R.id.tv_display_mode));
        assertFalse(isLightTheme());
        pickDisplayMode(0);
        openRecreatedSettings();
        assertEquals("Light", text(settings, R.id.tv_display_mode));
        assertTrue(isLightTheme());
    }

    private void pickDisplayMode(int item) {
        clickRow(R.id.row_setting_display);
        ListView modes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position and id are both the item index. idle() then runs the queued work, including the
        // recreation.
        modes.performItemClick(modes.getChildAt(item), item, item);
        idle();
    }

    private void openRecreatedSettings() {
        activity = controller.get();
        settings = fragment(activity, SettingFragment.class).getView();
    }

    private boolean isLightTheme() {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        // The theme's boolean isLightTheme attribute resolves to non-zero data when true.
        return value.data != 0;
    }

    @Test
    public void rowsOpenTheirLinksAndScreens() {
        openSettings();
        clickRow(R.id.row_setting_premium);
        assertStarts(PremiumActivity.class);
        clickRow(R.id.row_setting_fb);
        assertOpens("https://www.facebook.com/");
        clickRow(R.id.row_setting_shopping);
        assertOpens("https://example.com/shop");
        clickRow(R.id.row_setting_feedback);
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        clickRow(R.id.row_setting_rate);
        assertOpens(STORE);
        clickRow(R.id.row_setting_share);
        // The started intent wraps the actual share intent under EXTRA_INTENT, as a chooser does,
        // so that inner intent is checked.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        clickRow(R.id.row_setting_privacy);
        assertOpens("https://example.com/privacy");
        clickRow(R.id.row_setting_parallax);
        assertStarts(EffectActivity.class);
        clickRow(R.id.row_setting_disclaimer);
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        // The dialog body is read from the standard android.R.id.message view inside the dialog's
        // window.
        assertEquals(activity.getString(R.string.disclaimer_content), text(disclaimer.getWindow().getDecorView(), android.R.id.message));
        // Closed before moving on, so only the more-apps list is showing when it is read.
        disclaimer.dismiss();
        clickRow(R.id.row_setting_moreapp);
        ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The same position 1 is then clicked, tying that label to the store page it opens.
        assertEquals("Anime Quiz", apps.getAdapter().getItem(1));
        apps.performItemClick(apps.getChildAt(1), 1, 1);
        assertOpens("https://play.google.com/store/apps/details?id=com.example.quiz");
    }
}
