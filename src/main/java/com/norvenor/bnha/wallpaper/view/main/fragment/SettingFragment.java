/*
 * Shows the settings screen and keeps its switches, labels and optional rows in step with stored
 * preferences and remote config. Views are bound when the layout is inflated. onResume then
 * rereads the preference flags and ConfigManager models each time the screen returns: it shows or
 * hides rows and attaches switch listeners that write back to preferences. A row click either
 * toggles a stored flag and updates the matching switch and label, opens a dialog or activity, or
 * hands off to MenuUtil using the context saved in onAttach. The "mute" flag is stored inverted
 * relative to the audio switch, where checked means sound on.
 */
package com.norvenor.bnha.wallpaper.view.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvenor.bnha.wallpaper.R;
import com.norvenor.bnha.wallpaper.config.ConfigManager;
import com.norvenor.bnha.wallpaper.config.fanpage.Fanpage;
import com.norvenor.bnha.wallpaper.config.shopping.ShopModel;
import com.norvenor.bnha.wallpaper.config.update.UpdateModel;
import com.norvenor.bnha.wallpaper.config.youtube.Youtube;
import com.norvenor.bnha.wallpaper.util.AppInfoUtil;
import com.norvenor.bnha.wallpaper.util.LogDebug;
import com.norvenor.bnha.wallpaper.util.SharedPreferenceUtil;
import com.norvenor.bnha.wallpaper.util.menu.MenuUtil;
import com.norvenor.bnha.wallpaper.view.dialog.DisplayModeDialog;
import com.norvenor.bnha.wallpaper.view.observables.ThemeChangeObservable;
import com.norvenor.bnha.wallpaper.view.setting.EffectActivity;

public class SettingFragment extends Fragment {

    private final String TAG = SettingFragment.class.getSimpleName();

    /**
     * Set in onAttach and passed to MenuUtil and to the effect Intent; it stays null until the
     * fragment is attached.
     */
    private Context mContext;
    @BindView(R.id.row_setting_premium)
    LinearLayout mRowSettingPremium;

    @BindView(R.id.row_setting_notify_update)
    LinearLayout mRowSettingNotifyUpdate;

    @BindView(R.id.row_setting_shopping)
    LinearLayout mRowShopping;

    @BindView(R.id.row_setting_moreapp)
    LinearLayout mRowMoreApp;

    @BindView(R.id.underline_moreapp)
    View mUnderlineMoreApp;

    @BindView(R.id.row_setting_fb)
    LinearLayout mRowFacebook;

    @BindView(R.id.row_setting_ytb)
    LinearLayout mRowYtb;

    /**
     * The update switch is a platform Switch and the audio switch a SwitchCompat; the layout must
     * use the same widget types, because binding casts to them.
     */
    @BindView(R.id.swt_notify)
    Switch mSwtNotifyUpdate;

    @BindView(R.id.swt_audio)
    SwitchCompat mSwtAudio;

    @BindView(R.id.tv_display_mode)
    TextView mTvDisplayMode;

    @BindView(R.id.tv_audio_mode)
    TextView mTvAudioMode;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    public SettingFragment() {
    }

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Must run before any annotated field is used; it fills them all from rootView and fails
        // if any of their ids is missing.
        ButterKnife.bind(this, rootView);

        // Joins the label resource, a space and the version name; for example, a version name of
        // 1.2 yields the label text followed by " 1.2".
        mTvVersion.setText(getString(R.string.app_version) + " " + AppInfoUtil.getVersionName(getContext()));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The premium row is only ever hidden, never made visible again, so once the flag is set
        // it stays hidden for this view tree.
        if (SharedPreferenceUtil.getInstance().getBoolean("vip", false)) {
            mRowSettingPremium.setVisibility(View.GONE);
        }

        // The switch is set before the new listener below is attached, so this setChecked never
        // reaches it. A listener from an earlier onResume may still be attached, but it writes
        // back the same value.
        if (SharedPreferenceUtil.getInstance().getBoolean("mute")) {
            LogDebug.i(TAG, "setting_mute_off");
            mTvAudioMode.setText(getString(R.string.off));
            mSwtAudio.setChecked(false);
        } else {
            LogDebug.i(TAG, "setting_mute_on");
            mTvAudioMode.setText(getString(R.string.on));
            mSwtAudio.setChecked(true);
        }
        mSwtAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogDebug.i(TAG, "setting_mute_on_check " + isChecked);
                // Stored inverted: checking the switch turns sound on and writes mute=false, and
                // unchecking writes mute=true.
                SharedPreferenceUtil.getInstance().putBoolean("mute", !isChecked);
                if (isChecked) {
                    LogDebug.i(TAG, "setting_mute_on_check");
                    mTvAudioMode.setText(getString(R.string.on));
                } else  {
                    mTvAudioMode.setText(getString(R.string.off));
                }
            }
        });

        UpdateModel updateModel = ConfigManager.getInstance().getUpdate();
        // A null or disabled update config hides the row. Otherwise the switch starts from
        // update_app_noti, which defaults to true when it was never saved.
        if (updateModel != null && updateModel.isEnable()) {
            mRowSettingNotifyUpdate.setVisibility(View.VISIBLE);
            boolean notifyUpdate = SharedPreferenceUtil.getInstance().getBoolean("update_app_noti", true);
            mSwtNotifyUpdate.setChecked(notifyUpdate);
            mSwtNotifyUpdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferenceUtil.getInstance().putBoolean("update_app_noti", isChecked);
                }
            });
        } else  {
            mRowSettingNotifyUpdate.setVisibility(View.GONE);
        }

        Fanpage fanpage = ConfigManager.getInstance().getFanpage();
        if (fanpage != null && fanpage.isEnable()) {
            mRowFacebook.setVisibility(View.VISIBLE);
        } else  {
            mRowFacebook.setVisibility(View.GONE);
        }

        Youtube youtube = ConfigManager.getInstance().getYoutube();
        if (youtube != null && youtube.isEnable()) {
            mRowYtb.setVisibility(View.VISIBLE);
        } else  {
            mRowYtb.setVisibility(View.GONE);
        }

        ShopModel shopModel = ConfigManager.getInstance().getShopping();
        if (shopModel != null && shopModel.isEnable()) {
            mRowShopping.setVisibility(View.VISIBLE);
        } else  {
            mRowShopping.setVisibility(View.GONE);
        }

        // The list returned by getMoreApp is used without a null check, and the separator line
        // always follows the row's visibility.
        if (ConfigManager.getInstance().getMoreApp().size() > 0) {
            mRowMoreApp.setVisibility(View.VISIBLE);
            mUnderlineMoreApp.setVisibility(View.VISIBLE);
        } else  {
            mRowMoreApp.setVisibility(View.GONE);
            mUnderlineMoreApp.setVisibility(View.GONE);
        }

        // The label reflects theme_dark as stored; the display mode dialog changes that flag and
        // recreates the activity, so the label is refreshed on the next resume.
        if (SharedPreferenceUtil.getInstance().getBoolean("theme_dark")) {
            mTvDisplayMode.setText(getString(R.string.dark));
        } else {
            mTvDisplayMode.setText(getString(R.string.light));
        }
    }

    @OnClick(R.id.row_setting_premium)
    public void settingBuyPremium() {
        MenuUtil.getInstance(mContext).goToPremium(getContext());
    }

    @OnClick (R.id.row_setting_display)
    public void settingDisplayMode() {
        // Whatever mode the dialog reports, the flag is stored, ThemeChangeObservable observers
        // are notified and the activity is recreated so the new theme applies. Any mode other than
        // DARK_MODE is saved as light.
        new DisplayModeDialog(new DisplayModeDialog.Listener() {
            @Override
            public void OnDisplayMode(int mode) {
                if (mode == DisplayModeDialog.DARK_MODE) {
                    LogDebug.i(TAG, "dark_mode");
                    SharedPreferenceUtil.getInstance().putBoolean("theme_dark", true);
                } else {
                    SharedPreferenceUtil.getInstance().putBoolean("theme_dark", false);
                }
                ThemeChangeObservable.getInstance().notifyChanged();
                getActivity().recreate();
            }
        }).show(getFragmentManager(), "display_mode");
    }

    @OnClick(R.id.row_setting_fb)
    public void settingFb() {
        MenuUtil.getInstance(mContext).fb();
    }

    @OnClick(R.id.row_setting_notify_update)
    public void settingNotifyUpdate() {
        // Flips the stored flag and then the switch. If onResume attached the switch listener, it
        // writes the same new value again. The default of true matches the one onResume uses.
        boolean notifyUpdate = SharedPreferenceUtil.getInstance().getBoolean("update_app_noti", true);
        SharedPreferenceUtil.getInstance().putBoolean("update_app_noti", !notifyUpdate);
        mSwtNotifyUpdate.setChecked(!notifyUpdate);
    }

    @OnClick(R.id.row_setting_shopping)
    public void settingShopping() {
        MenuUtil.getInstance(mContext).shopping();
    }

    @OnClick(R.id.row_setting_moreapp)
    public void settingMoreApp() {
        MenuUtil.getInstance(mContext).moreApp();
    }

    @OnClick(R.id.row_setting_live_sound)
    public void settingLiveWallpaperSound() {

        // Toggles mute. For example, mute=true is saved as false, the switch becomes checked and
        // the label reads on. Any audio listener attached in onResume receives the change and
        // writes the same value.
        boolean mute = SharedPreferenceUtil.getInstance().getBoolean("mute");
        SharedPreferenceUtil.getInstance().putBoolean("mute", !mute);
        // The audio switch is checked while sound is on, i.e. when not muted
        mSwtAudio.setChecked(mute);
        if (mute) {
            mTvAudioMode.setText(getString(R.string.on));
        } else  {
            mTvAudioMode.setText(getString(R.string.off));
        }
    }

    @OnClick (R.id.row_setting_feedback)
    public void settingFeedback() {
        MenuUtil.getInstance(mContext).feedback();
    }

    @OnClick (R.id.row_setting_rate)
    public void settingRating() {
        MenuUtil.getInstance(mContext).rate();
    }

    @OnClick (R.id.row_setting_share)
    public void settingSharing() {
        MenuUtil.getInstance(mContext).share();
    }

    @OnClick (R.id.row_setting_privacy)
    public void settingPrivacy() {
        MenuUtil.getInstance(mContext).privacyPolicy();
    }

    @OnClick(R.id.row_setting_disclaimer)
    public void settingDisclaimer() {
        // Unlike the other MenuUtil calls, disclaimer takes the hosting activity rather than only
        // the attached context.
        MenuUtil.getInstance(mContext).disclaimer(getActivity());
    }

    @OnClick(R.id.row_setting_parallax)
    public void settingParallaxEffect() {
        // Opens the parallax effect screen as a new activity started from this fragment.
        startActivity(new Intent(mContext, EffectActivity.class));
    }

}
