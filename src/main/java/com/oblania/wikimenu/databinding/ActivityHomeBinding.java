/*
 * Binds the views of the activity_home layout: a CoordinatorLayout root with the helpFab floating
 * action button, a HomeAppBarLayout, a bottom navigation view, a ShowCaseView and a FrameLayout.
 * Both inflate overloads lead to bind, which checks the five children by ID in a fixed order,
 * throws a NullPointerException that names the first missing one, and builds the binding only once
 * all are present.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.help.ShowCaseView;
import com.oblania.wikimenu.ui.custom.HomeAppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton helpFab;

  @NonNull
  public final HomeAppBarLayout homeAppBar;

  @NonNull
  public final BottomNavigationView homeBottomNavigatorView;

  @NonNull
  public final ShowCaseView homeShowcase;

  /**
   * Bound from the layout ID nav_host_fragment; the field name is that ID in camel case, so search
   * the layout for the underscored form.
   */
  @NonNull
  public final FrameLayout navHostFragment;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton helpFab, @NonNull HomeAppBarLayout homeAppBar,
      @NonNull BottomNavigationView homeBottomNavigatorView, @NonNull ShowCaseView homeShowcase,
      @NonNull FrameLayout navHostFragment) {
    this.rootView = rootView;
    this.helpFab = helpFab;
    this.homeAppBar = homeAppBar;
    this.homeBottomNavigatorView = homeBottomNavigatorView;
    this.homeShowcase = homeShowcase;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot in a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout's root, not the parent; attachment,
    // when asked for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the lookup that failed; for example, a layout lacking both
    // homeShowcase and nav_host_fragment reports homeShowcase, since it is checked earlier.
    missingId: {
      id = R.id.helpFab;
      FloatingActionButton helpFab = ViewBindings.findChildViewById(rootView, id);
      if (helpFab == null) {
        break missingId;
      }

      id = R.id.homeAppBar;
      HomeAppBarLayout homeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBar == null) {
        break missingId;
      }

      id = R.id.homeBottomNavigatorView;
      BottomNavigationView homeBottomNavigatorView = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNavigatorView == null) {
        break missingId;
      }

      id = R.id.homeShowcase;
      ShowCaseView homeShowcase = ViewBindings.findChildViewById(rootView, id);
      if (homeShowcase == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityHomeBinding((CoordinatorLayout) rootView, helpFab, homeAppBar,
          homeBottomNavigatorView, homeShowcase, navHostFragment);
    }
    // The message uses the full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
