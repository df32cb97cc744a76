/*
 * Main screen that pages between home, favorite and setting fragments in a ViewPager, keeping the
 * bottom navigation, the title text and the toolbar buttons in sync with the current page.
 * onCreate binds views, shows a banner ad, offers an update dialog, and shows or hides the
 * Facebook, YouTube and shopping buttons according to ConfigManager settings. It then wires up the
 * pager, the bottom menu and the sort button. Each onResume raises a shared open counter, and its
 * value decides whether an animated shop or premium badge appears. Back presses pass through a
 * rating dialog that is gated by two SharedPreferences flags.
 */
package com.norvenor.bnha.wallpaper.view.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.otaku.ads.mediation.AdsManager;
import com.otaku.ads.mediation.callback.PopupAdsListener;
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
import com.norvenor.bnha.wallpaper.view.dialog.AppUpdateDialog;
import com.norvenor.bnha.wallpaper.view.dialog.SortBottomSheet;
import com.norvenor.bnha.wallpaper.view.main.fragment.FavoriteFragment;
import com.norvenor.bnha.wallpaper.view.main.fragment.HomeFragment;
import com.norvenor.bnha.wallpaper.view.main.fragment.SettingFragment;
import com.norvenor.bnha.wallpaper.view.premium.PremiumActivity;
import com.norvenor.bnha.wallpaper.view.support.rating.FiveStarsDialog;
import com.norvenor.bnha.wallpaper.view.support.rating.NegativeReviewListener;
import com.norvenor.bnha.wallpaper.view.support.rating.NeverRateAppListener;
import com.norvenor.bnha.wallpaper.view.support.rating.NotNowListener;
import com.norvenor.bnha.wallpaper.view.support.rating.ReviewListener;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    private final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomMenu;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.btn_gif_premium)
    ImageView mBtnGifPremium;
    @BindView(R.id.btn_gif_shop)
    ImageView mBtnGifShop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_sort)
    ImageView mBtnSort;
    @BindView(R.id.row_extension)
    LinearLayout rowExtension;
    /**
     * The page titles in order; index 0 is home, 1 is favorite and 2 is setting, matching both the
     * fragment list and the bottom menu positions.
     */
    private String[] titles;
    private Context mContext;

    /**
     * On the first back press, first_time is still false, so it is set to true and the activity
     * finishes. Later presses show the rating dialog until any review or never option sets
     * never_show_rate_app. After that, back finishes at once. Only the Not now callback finishes
     * the activity from inside the dialog; the other three only record the flag.
     */
    @Override
    public void onBackPressed() {

        if (SharedPreferenceUtil.getInstance().getBoolean("never_show_rate_app", false)) {
            finish();
        } else {
            if (SharedPreferenceUtil.getInstance().getBoolean("first_time", false)) {
                final FiveStarsDialog fiveStarsDialog = new FiveStarsDialog(this, getResources().getString(R.string.email));
                fiveStarsDialog
                        .setRateText(getResources().getString(R.string.rate_dialog_content))
                        .setTitle(getResources().getString(R.string.rate_dialog_title))
                        .setForceMode(true)
                        .setStarColor(Color.parseColor("#FFD600"))
                        .setReviewListener(new ReviewListener() {
                            @Override
                            public void onReview(int numOfStars) {
                                LogDebug.i(TAG, "onReview");
                                SharedPreferenceUtil.getInstance().putBoolean("never_show_rate_app", true);
                            }
                        })
                        .setNegativeReviewListener(new NegativeReviewListener() {
                            @Override
                            public void onNegativeReview(int numOfStars) {
                                LogDebug.i(TAG, "onNegativeReview");
                                SharedPreferenceUtil.getInstance().putBoolean("never_show_rate_app", true);
                            }
                        })
                        .setNeverRateAppListener(new NeverRateAppListener() {
                            @Override
                            public void OnNeverRateApp() {
                                SharedPreferenceUtil.getInstance().putBoolean("never_show_rate_app", true);
                                LogDebug.i(TAG, "setNeverRateAppListener");
                            }
                        })
                        .setNotNowListener(new NotNowListener() {
                            @Override
                            public void OnNotNowReview() {
                                finish();
                            }
                        })
                        .setUpperBound(4)
                        .showAfter(0);
            } else {
                SharedPreferenceUtil.getInstance().putBoolean("first_time", true);
                finish();
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogDebug.i(TAG, "onCreate()");

        mContext = MainActivity.this;

        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, because the views are looked up in the content
        // layout; until then every bound field is null.
        ButterKnife.bind(this);
        AdsManager.getInstance().showBanner(findViewById(R.id.banner));
        setSupportActionBar(findViewById(R.id.toolbar));
        // The toolbar's own title is hidden because mTvTitle shows the page title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titles = new String[]{getString(R.string.home), getString(R.string.favorite), getString(R.string.setting)};
        mTvTitle.setText(titles[0]);

        //Show update dialog
        UpdateModel update = ConfigManager.getInstance().getUpdate();
        // The update dialog appears only when all three conditions hold: the config enables it,
        // the installed version code is lower than the advertised one, and the update_app_noti
        // preference is true, which it is by default when unset.
        if (update != null && update.isEnable() &&
                AppInfoUtil.getVersionCode(this) < update.getVersionCode()
                && SharedPreferenceUtil.getInstance().getBoolean("update_app_noti", true)
        ) {
            AppUpdateDialog updateDialog = new AppUpdateDialog(update, new AppUpdateDialog.Listener() {
                @Override
                public void OnUpdateNow() {
                    // Update now reuses MenuUtil's rate action.
                    MenuUtil.getInstance(mContext).rate();
                }
            });
            updateDialog.show(getSupportFragmentManager(), "update");
        }

        //Show fanpage option
        Fanpage fanpage = ConfigManager.getInstance().getFanpage();
        // Only visibility depends on the config here; the click handlers for these buttons are
        // attached by ButterKnife either way.
        if (fanpage != null && fanpage.isEnable()) {
            findViewById(R.id.btn_fb_like).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_fb_like).setVisibility(View.GONE);
        }

        //Show youtube option
        Youtube youtube = ConfigManager.getInstance().getYoutube();
        if (youtube != null && youtube.isEnable()) {
            findViewById(R.id.btn_youtube).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_youtube).setVisibility(View.GONE);
        }

        //Show shopping option
        ShopModel shopping = ConfigManager.getInstance().getShopping();
        if (shopping != null && shopping.isEnable()) {
            findViewById(R.id.btn_shopping).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_shopping).setVisibility(View.GONE);
        }

        // The list order sets the page positions. The sort listener below casts index 1 to
        // FavoriteFragment, so reordering this list would break that cast.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(FavoriteFragment.newInstance());
        fragments.add(SettingFragment.newInstance());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The title and the checked bottom item follow the page when the user swipes as
                // well as when a menu item is tapped.
                mTvTitle.setText(titles[position]);
                bottomMenu.getMenu().getItem(position).setChecked(true);

                // The extension row is shown only on the home page (position 0), and the sort
                // button only on the favorite page (position 1).
                if (position == 0) {
                    rowExtension.setVisibility(View.VISIBLE);
                } else {
                    rowExtension.setVisibility(View.GONE);
                }

                if (position == 1) {
                    mBtnSort.setVisibility(View.VISIBLE);
                } else {
                    mBtnSort.setVisibility(View.GONE);
                }

                // A popup ad is requested on every page change, and both of its callbacks are left
                // empty.
                AdsManager.getInstance().showPopup(new PopupAdsListener() {
                    @Override
                    public void OnClose() {

                    }

                    @Override
                    public void OnShowFail() {

                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bottomMenu.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Maps menu ids to pages 0 to 2. Returning true lets the tapped item show as
                // selected, while an unknown id returns false and leaves the selection unchanged.
                switch (item.getItemId()) {
                    case R.id.home:
                        mTvTitle.setText(titles[0]);
                        viewPager.setCurrentItem(0);
                        return true;
                    case R.id.favorite:
                        mTvTitle.setText(titles[1]);
                        viewPager.setCurrentItem(1);
                        return true;

                    case R.id.settings:
                        mTvTitle.setText(titles[2]);
                        viewPager.setCurrentItem(2);
                        return true;
                }

                return false;
            }
        });

        mBtnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SortBottomSheet sortBottomSheet = new SortBottomSheet(new SortBottomSheet.OnSortListener() {
                    @Override
                    public void onTypeSelected(int type) {
                        // The chosen sort type is saved before the favorite page is told to
                        // refresh.
                        SharedPreferenceUtil.getInstance().putInt("sort_type", type);
                        ((FavoriteFragment) fragments.get(1)).refreshViews();
                    }
                });

                sortBottomSheet.show(getSupportFragmentManager(), "sort_type");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The counter rises on every resume, including a return from another activity, and both
        // badge checks below read it.
        ConfigManager.getInstance().increaseOpenCount();
        LogDebug.i(TAG, "onResume_" + ConfigManager.getInstance().getOpenCount());

        // Example values: at count 10 with shopping enabled, the shop GIF shows; at 14, the
        // premium GIF shows; at 35, which divides by both 5 and 7, only the shop badge shows
        // because the premium check also requires count % 5 != 0. At most one badge is visible at
        // a time.
        if (ConfigManager.getInstance().getOpenCount() % 5 == 0) {
            ShopModel shopping = ConfigManager.getInstance().getShopping();
            if (shopping != null && shopping.isEnable()) {
                mBtnGifShop.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop();
                // Glide loads the bundled drawable as an animated GIF, center-cropped into the
                // shop button.
                Glide.with(this).asGif()
                        .load(R.drawable.gif_shop)
                        .apply(requestOptions)
                        .into(mBtnGifShop);
            } else {
                mBtnGifShop.setVisibility(View.GONE);
            }

        } else {
            mBtnGifShop.setVisibility(View.GONE);
        }

        if (ConfigManager.getInstance().getOpenCount() % 7 == 0 && ConfigManager.getInstance().getOpenCount() % 5 != 0) {
            mBtnGifPremium.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop();
            Glide.with(this).asGif()
                    .load(R.drawable.gif_diamond)
                    .apply(requestOptions)
                    .into(mBtnGifPremium);
        } else {
            mBtnGifPremium.setVisibility(View.GONE);
        }
    }

    /**
     * This handler and the ones below are reached through the debounced listeners that ButterKnife
     * attaches.
     */
    @OnClick(R.id.btn_fb_like)
    public void OnFacebookLikeClick() {
        MenuUtil.getInstance(this).fb();
    }

    @OnClick(R.id.btn_youtube)
    public void OnYoutubeClick() {
        MenuUtil.getInstance(this).ytb();
    }

    @OnClick(R.id.btn_shopping)
    public void OnBtnShoppingClick() {
        MenuUtil.getInstance(this).shopping();
    }

    @OnClick(R.id.btn_gif_premium)
    public void gifPremiumClicked() {
        startActivity(new Intent(this, PremiumActivity.class));
    }

    @OnClick(R.id.btn_gif_shop)
    public void gifShopClicked() {
        // The shop badge leads to the same MenuUtil shopping action as the shopping button.
        MenuUtil.getInstance(this).shopping();
    }
}
