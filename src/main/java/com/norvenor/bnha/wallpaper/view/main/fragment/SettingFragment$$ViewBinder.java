/*
 * Binds SettingFragment's layout to the fragment's fields and click handlers. bind looks up each
 * required view by id in the source through the Finder, casts it and stores it in the fragment's
 * field. It also gives each clickable row a listener that calls the matching fragment method.
 * Every view that gets a listener is also kept in the InnerUnbinder that bind returns, so a later
 * unbind can detach those listeners and null the fragment's fields. bind must run on each freshly
 * inflated view tree before the fragment uses its fields. unbind may run only once per binding,
 * and a second call throws.
 */
package com.norvenor.bnha.wallpaper.view.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvenor.bnha.wallpaper.R;

/**
 * Holds no state of its own, so one binder can bind several fragment instances; each bind call
 * creates a separate InnerUnbinder.
 */
public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ViewBinder<T> {

    public SettingFragment$$ViewBinder() {
    }

    /**
     * Hook that creates the unbinder bind fills; a subclass can return its own InnerUnbinder
     * subtype so that unbind also clears extra bindings.
     */
    protected SettingFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T fragment) {
        return new SettingFragment$$ViewBinder.InnerUnbinder<>(fragment);
    }

    /**
     * Resolves views in the order below. findRequiredView throws if an id is absent from source,
     * and castView throws if the view is not of the field's type, so a layout missing any of these
     * rows fails here rather than later through a null field. The quoted strings only describe the
     * binding in those error messages.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        SettingFragment$$ViewBinder.InnerUnbinder<T> viewBinding = this.createUnbinder(target);
        target.mSwtNotifyUpdate = finder.castView(finder.findRequiredView(source, R.id.swt_notify, "field 'mSwtNotifyUpdate'"), R.id.swt_notify, "field 'mSwtNotifyUpdate'");
        target.mSwtAudio = finder.castView(finder.findRequiredView(source, R.id.swt_audio, "field 'mSwtAudio'"), R.id.swt_audio, "field 'mSwtAudio'");
        target.mTvDisplayMode = finder.castView(finder.findRequiredView(source, R.id.tv_display_mode, "field 'mTvDisplayMode'"), R.id.tv_display_mode, "field 'mTvDisplayMode'");
        target.mTvAudioMode = finder.castView(finder.findRequiredView(source, R.id.tv_audio_mode, "field 'mTvAudioMode'"), R.id.tv_audio_mode, "field 'mTvAudioMode'");
        // A row that is both a field and a click target is looked up once. The same View is then
        // stored in the field, kept in the unbinder and given the listener.
        View view = finder.findRequiredView(source, R.id.row_setting_premium, "field 'mRowSettingPremium' and method 'settingBuyPremium'");
        target.mRowSettingPremium = finder.castView(view, R.id.row_setting_premium, "field 'mRowSettingPremium'");
        // Kept in the unbinder so unbind can still remove the listener after it has nulled the
        // fragment's field.
        viewBinding.view2131362110 = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another one.
        // The handler ignores the clicked view and calls the fragment method with no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingBuyPremium();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_notify_update, "field 'mRowSettingNotifyUpdate' and method 'settingNotifyUpdate'");
        target.mRowSettingNotifyUpdate = finder.castView(view, R.id.row_setting_notify_update, "field 'mRowSettingNotifyUpdate'");
        viewBinding.view2131362108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingNotifyUpdate();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_fb, "field 'mRowFacebook' and method 'settingFb'");
        target.mRowFacebook = finder.castView(view, R.id.row_setting_fb, "field 'mRowFacebook'");
        viewBinding.view2131362104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingFb();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_shopping, "field 'mRowShopping' and method 'settingShopping'");
        target.mRowShopping = finder.castView(view, R.id.row_setting_shopping, "field 'mRowShopping'");
        viewBinding.view2131362114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingShopping();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_moreapp, "field 'mRowMoreApp' and method 'settingMoreApp'");
        target.mRowMoreApp = finder.castView(view, R.id.row_setting_moreapp, "field 'mRowMoreApp'");
        viewBinding.view2131362107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingMoreApp();
            }
        });
        // This field is a plain View, so it is stored without a cast and gets no listener.
        target.mUnderlineMoreApp = finder.findRequiredView(source, R.id.underline_moreapp, "field 'mUnderlineMoreApp'");
        target.mRowYtb = finder.castView(finder.findRequiredView(source, R.id.row_setting_ytb, "field 'mRowYtb'"), R.id.row_setting_ytb, "field 'mRowYtb'");
        target.mTvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'");
        // From here on the rows only carry a click handler and have no fragment field, so the
        // unbinder holds the only reference used to detach them.
        view = finder.findRequiredView(source, R.id.row_setting_parallax, "method 'settingParallaxEffect'");
        viewBinding.view2131362109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingParallaxEffect();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_display, "method 'settingDisplayMode'");
        viewBinding.view2131362103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingDisplayMode();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_live_sound, "method 'settingLiveWallpaperSound'");
        viewBinding.view2131362106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingLiveWallpaperSound();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_feedback, "method 'settingFeedback'");
        viewBinding.view2131362105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingFeedback();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_rate, "method 'settingRating'");
        viewBinding.view2131362112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingRating();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_share, "method 'settingSharing'");
        viewBinding.view2131362113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingSharing();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_privacy, "method 'settingPrivacy'");
        viewBinding.view2131362111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingPrivacy();
            }
        });
        view = finder.findRequiredView(source, R.id.row_setting_disclaimer, "method 'settingDisclaimer'");
        viewBinding.view2131362102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.settingDisclaimer();
            }
        });
        // The caller keeps this unbinder to undo all the bindings later.
        return viewBinding;
    }

    /**
     * Holds the fragment and every view that received a listener. target becomes null after the
     * first unbind, which marks the binding as cleared.
     */
    protected static class InnerUnbinder<T extends SettingFragment> implements Unbinder {
        private T target;
        View view2131362102;
        View view2131362103;
        View view2131362104;
        View view2131362105;
        View view2131362106;
        View view2131362107;
        View view2131362108;
        View view2131362109;
        View view2131362110;
        View view2131362111;
        View view2131362112;
        View view2131362113;
        View view2131362114;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The protected hook runs before target is cleared, so it still receives the fragment; any
         * later call finds target null and throws.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls each bound fragment field and removes every click listener set in bind, which
         * drops the listeners' references to the fragment. It dereferences the stored views
         * directly, so it only works on an unbinder that bind has filled.
         */
        protected void unbind(T target) {
            target.mSwtNotifyUpdate = null;
            target.mSwtAudio = null;
            target.mTvDisplayMode = null;
            target.mTvAudioMode = null;
            this.view2131362110.setOnClickListener(null);
            target.mRowSettingPremium = null;
            this.view2131362108.setOnClickListener(null);
            target.mRowSettingNotifyUpdate = null;
            this.view2131362104.setOnClickListener(null);
            target.mRowFacebook = null;
            this.view2131362114.setOnClickListener(null);
            target.mRowShopping = null;
            this.view2131362107.setOnClickListener(null);
            target.mRowMoreApp = null;
            target.mUnderlineMoreApp = null;
            target.mRowYtb = null;
            target.mTvVersion = null;
            this.view2131362109.setOnClickListener(null);
            this.view2131362103.setOnClickListener(null);
            this.view2131362106.setOnClickListener(null);
            this.view2131362105.setOnClickListener(null);
            this.view2131362112.setOnClickListener(null);
            this.view2131362113.setOnClickListener(null);
            this.view2131362111.setOnClickListener(null);
            this.view2131362102.setOnClickListener(null);
        }
    }
}
