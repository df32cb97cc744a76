/*
 * Turns each menu action into an Intent or dialog started from the Context given to getInstance.
 * getInstance builds a fresh MenuUtil on every call and keeps none. Store links are the Play
 * details URL followed by a package name. The fanpage, YouTube and shopping links read their URLs
 * from ConfigManager. Feedback and the privacy policy take their targets from string resources.
 */
package com.norvenor.bnha.wallpaper.util.menu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.config.ConfigManager;
import com.norvenor.bnha.wallpaper.config.moreapp.MoreApp;
import com.norvenor.bnha.wallpaper.view.premium.PremiumActivity;

import java.util.List;

/**
 * The menu's links. Each one starts an Intent or shows a dialog from the context it was made with;
 * none is kept in a static field.
 */
public class MenuUtil {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    private final Context mContext;

    private MenuUtil(Context context) {
        mContext = context;
    }

    /**
     * A new object on every call, so the Context it holds lives only as long as the caller keeps
     * the result.
     */
    public static MenuUtil getInstance(Context context) {
        return new MenuUtil(context);
    }

    private void openUrl(String url) {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void rate() {
        // For the package com.norvenor.bnha.wallpaper this yields the STORE URL that the tests
        // expect.
        openUrl(STORE_URL + mContext.getPackageName());
    }

    public void fb() {
        // getFanpage is null when the config lacks that section, so callers may offer this link
        // only when the section is present. The same holds for ytb and shopping.
        openUrl(ConfigManager.getInstance().getFanpage().getUrl());
    }

    public void ytb() {
        openUrl(ConfigManager.getInstance().getYoutube().getUrl());
    }

    public void shopping() {
        openUrl(ConfigManager.getInstance().getShopping().getUrl());
    }

    public void moreApp() {
        final List<MoreApp> apps = ConfigManager.getInstance().getMoreApp();
        // The names are filled in list order, so the index the dialog reports in onClick picks the
        // same MoreApp. apps is final so the anonymous listener can capture it. An empty list
        // shows a titled dialog with no items.
        String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = apps.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.more_app)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the store page of the chosen app's package, not of this app.
                        openUrl(STORE_URL + apps.get(which).getPackageName());
                    }
                })
                .show();
    }

    public void feedback() {
        email(mContext.getString(R.string.email));
    }

    public void email(String address) {
        // ACTION_SENDTO with a mailto: URI addresses the message to that one address.
        mContext.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, STORE_URL + mContext.getPackageName());
        // The chooser lets the user pick a sharing app each time; the shared text is this app's
        // store link.
        mContext.startActivity(Intent.createChooser(send, mContext.getString(R.string.share)));
    }

    public void privacyPolicy() {
        openUrl(mContext.getString(R.string.privacy_policy_url));
    }

    public void disclaimer(Activity activity) {
        // Builds the dialog on the Activity passed in, not on mContext.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.disclaimer)
                .setMessage(R.string.disclaimer_content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void goToPremium(Context context) {
        // Also uses the Context argument instead of mContext.
        context.startActivity(new Intent(context, PremiumActivity.class));
    }
}
