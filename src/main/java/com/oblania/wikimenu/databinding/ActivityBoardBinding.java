/*
 * Wraps the activity_board layout and gives direct access to a toolbar, a tab strip, a ViewPager2,
 * a progress bar and a floating action button inside a CoordinatorLayout root. inflate creates the
 * view tree and hands it to bind. bind finds the five children by id in turn and either returns a
 * complete binding or throws for the first missing one.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBoardBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FloatingActionButton orderAction;

  public final ViewPager2 orderViewPager;

  public final ProgressBar ordersProgress;

  public final TabLayout ordersTabs;

  public final MaterialToolbar ordersToolbar;

  /**
   * Not public: bind is the single entry point and passes only non-null views.
   */
  private ActivityBoardBinding(CoordinatorLayout rootView,
      FloatingActionButton orderAction, ViewPager2 orderViewPager,
      ProgressBar ordersProgress, TabLayout ordersTabs,
      MaterialToolbar ordersToolbar) {
    this.rootView = rootView;
    this.orderAction = orderAction;
    this.orderViewPager = orderViewPager;
    this.ordersProgress = ordersProgress;
    this.ordersTabs = ordersTabs;
    this.ordersToolbar = ordersToolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityBoardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBoardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout params but never attached by the inflater;
    // the optional addView below does that.
    View root = inflater.inflate(R.layout.activity_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBoardBinding bind(View rootView) {
    int id;
    // A failed lookup jumps past the return to the error path, carrying the id of the view that
    // was not found.
    missingId: {
      id = R.id.orderAction;
      FloatingActionButton orderAction = ViewBindings.findChildViewById(rootView, id);
      if (orderAction == null) {
        break missingId;
      }

      id = R.id.orderViewPager;
      ViewPager2 orderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (orderViewPager == null) {
        break missingId;
      }

      id = R.id.ordersProgress;
      ProgressBar ordersProgress = ViewBindings.findChildViewById(rootView, id);
      if (ordersProgress == null) {
        break missingId;
      }

      id = R.id.ordersTabs;
      TabLayout ordersTabs = ViewBindings.findChildViewById(rootView, id);
      if (ordersTabs == null) {
        break missingId;
      }

      id = R.id.ordersToolbar;
      MaterialToolbar ordersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ordersToolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a different root type would throw
      // ClassCastException here.
      return new ActivityBoardBinding((CoordinatorLayout) rootView, orderAction, orderViewPager,
          ordersProgress, ordersTabs, ordersToolbar);
    }
    // getResourceName gives a readable name instead of the raw integer, e.g.
    // com.oblania.wikimenu:id/ordersTabs when the tabs are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
