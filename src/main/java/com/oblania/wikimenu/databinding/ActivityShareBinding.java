/*
 * Binds the four required views of the activity_share layout, a toolbar, a progress bar, a
 * TabLayout and a ViewPager2, to final fields. inflate creates the view tree and delegates to
 * bind. bind resolves the views in declaration order and throws on the first one that is missing,
 * so a constructed binding never holds a null view.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar linksToolbar;

  @NonNull
  public final ProgressBar shareProgress;

  @NonNull
  public final TabLayout shareTabs;

  @NonNull
  public final ViewPager2 shareViewPager;

  /**
   * This is private, so bind's null checks are the only way in.
   */
  private ActivityShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar linksToolbar, @NonNull ProgressBar shareProgress,
      @NonNull TabLayout shareTabs, @NonNull ViewPager2 shareViewPager) {
    this.rootView = rootView;
    this.linksToolbar = linksToolbar;
    this.shareProgress = shareProgress;
    this.shareTabs = shareTabs;
    this.shareViewPager = shareViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling inflate with a null parent and no attaching, so the layout root
    // gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done by the explicit addView below, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup leaves its ID in id and jumps to the throw below.
    missingId: {
      id = R.id.linksToolbar;
      MaterialToolbar linksToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linksToolbar == null) {
        break missingId;
      }

      id = R.id.shareProgress;
      ProgressBar shareProgress = ViewBindings.findChildViewById(rootView, id);
      if (shareProgress == null) {
        break missingId;
      }

      id = R.id.shareTabs;
      TabLayout shareTabs = ViewBindings.findChildViewById(rootView, id);
      if (shareTabs == null) {
        break missingId;
      }

      id = R.id.shareViewPager;
      ViewPager2 shareViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shareViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new ActivityShareBinding((CoordinatorLayout) rootView, linksToolbar, shareProgress,
          shareTabs, shareViewPager);
    }
    // For example, if linksToolbar and shareProgress resolve but shareTabs does not, the message
    // names shareTabs, and shareViewPager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
