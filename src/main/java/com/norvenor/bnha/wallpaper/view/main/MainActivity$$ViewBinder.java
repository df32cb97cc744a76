/*
 * Connects MainActivity's layout views to its fields and click methods, and returns an Unbinder
 * that later detaches them. bind finds each required view by id in the source through the Finder
 * and casts it into the matching activity field. Clickable views get a DebouncingOnClickListener
 * that calls the matching activity method, and those views are also kept on the returned
 * InnerUnbinder. A single later unbind call clears the fields and listeners; a second call throws.
 */
package com.norvenor.bnha.wallpaper.view.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvenor.bnha.wallpaper.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The quoted text names the field or method bound to this id, and the Finder uses it to
    // describe the failure when the view cannot be found.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.bottom_navigation, "field 'bottomMenu'");
    target.bottomMenu = finder.castView(view, R.id.bottom_navigation, "field 'bottomMenu'");
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_gif_premium, "field 'mBtnGifPremium' and method 'gifPremiumClicked'");
    target.mBtnGifPremium = finder.castView(view, R.id.btn_gif_premium, "field 'mBtnGifPremium'");
    // The clickable view is kept on the unbinder so its listener can still be removed during
    // unbind, after the activity field has been set to null.
    viewBinding.premiumView = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding one click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gifPremiumClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_gif_shop, "field 'mBtnGifShop' and method 'gifShopClicked'");
    target.mBtnGifShop = finder.castView(view, R.id.btn_gif_shop, "field 'mBtnGifShop'");
    viewBinding.shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gifShopClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_sort, "field 'mBtnSort'");
    target.mBtnSort = finder.castView(view, R.id.btn_sort, "field 'mBtnSort'");
    view = finder.findRequiredView(source, R.id.row_extension, "field 'rowExtension'");
    target.rowExtension = finder.castView(view, R.id.row_extension, "field 'rowExtension'");
    // The YouTube button has only a method binding and no field, so the unbinder's reference is
    // the only thing that holds this view.
    view = finder.findRequiredView(source, R.id.btn_youtube, "method 'OnYoutubeClick'");
    viewBinding.youtubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnYoutubeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fb_like, "method 'OnFacebookLikeClick'");
    viewBinding.facebookLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFacebookLikeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shopping, "method 'OnBtnShoppingClick'");
    viewBinding.shoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnShoppingClick();
      }
    });
    return viewBinding;
  }

  /**
   * Holds the bound activity and the five views that received click listeners; the target being
   * null means unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View premiumView;

    View shopView;

    View youtubeView;

    View facebookLikeView;

    View shoppingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because target is cleared once unbinding finishes, any repeated unbind call ends up here
      // and fails instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and removes each click listener through the stored views, so the
     * views no longer call back into the activity.
     */
    protected void unbind(T target) {
      target.mToolbar = null;
      target.bottomMenu = null;
      target.viewPager = null;
      premiumView.setOnClickListener(null);
      target.mBtnGifPremium = null;
      shopView.setOnClickListener(null);
      target.mBtnGifShop = null;
      target.mTvTitle = null;
      target.mBtnSort = null;
      target.rowExtension = null;
      youtubeView.setOnClickListener(null);
      facebookLikeView.setOnClickListener(null);
      shoppingView.setOnClickListener(null);
    }
  }
}
