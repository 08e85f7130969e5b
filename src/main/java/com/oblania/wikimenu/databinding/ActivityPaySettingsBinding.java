/*
 * Binds the views of the activity_pay_settings layout to typed fields, including a RecyclerView
 * and several views defined in the app itself. A caller inflates the layout through an inflate
 * method, which then calls bind, or calls bind directly on an existing root. bind checks eight
 * child ids in declared order and creates the object only when all eight are present. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.ActionPanelView;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.oblania.wikimenu.ui.custom.SwitchFeatureView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Instances come only from bind, so all eight public fields are non-null final references to views
 * found under the root.
 */
public final class ActivityPaySettingsBinding implements ViewBinding {
  /**
   * getRoot returns this field as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addPayFab;

  @NonNull
  public final NestedScrollView editLocationScroll;

  @NonNull
  public final ActionPanelView paymentActionsPanel;

  @NonNull
  public final SwitchFeatureView paymentActiveSwitch;

  @NonNull
  public final HelpEmptyListCardView paymentHelp;

  @NonNull
  public final ProgressBar paymentProgress;

  @NonNull
  public final RecyclerView paymentRecyclerView;

  @NonNull
  public final MaterialToolbar paymentToolbar;

  /**
   * Arguments are matched by position and their types all differ, so an argument put in the wrong
   * slot fails to compile instead of binding the wrong view.
   */
  private ActivityPaySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addPayFab,
      @NonNull NestedScrollView editLocationScroll,
      @NonNull ActionPanelView paymentActionsPanel,
      @NonNull SwitchFeatureView paymentActiveSwitch,
      @NonNull HelpEmptyListCardView paymentHelp, @NonNull ProgressBar paymentProgress,
      @NonNull RecyclerView paymentRecyclerView, @NonNull MaterialToolbar paymentToolbar) {
    this.rootView = rootView;
    this.addPayFab = addPayFab;
    this.editLocationScroll = editLocationScroll;
    this.paymentActionsPanel = paymentActionsPanel;
    this.paymentActiveSwitch = paymentActiveSwitch;
    this.paymentHelp = paymentHelp;
    this.paymentProgress = paymentProgress;
    this.paymentRecyclerView = paymentRecyclerView;
    this.paymentToolbar = paymentToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached so that the returned view is the layout's root; if attachment
    // was asked for, it is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_pay_settings, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups start at addPayFab and run in declared order. Each one sets id first, so when a
    // lookup fails and breaks out, id names that view.
    missingId: {
      id = R.id.addPayFab;
      ExtendedFloatingActionButton addPayFab = ViewBindings.findChildViewById(rootView, id);
      if (addPayFab == null) {
        break missingId;
      }

      id = R.id.editLocationScroll;
      NestedScrollView editLocationScroll = ViewBindings.findChildViewById(rootView, id);
      if (editLocationScroll == null) {
        break missingId;
      }

      id = R.id.paymentActionsPanel;
      ActionPanelView paymentActionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (paymentActionsPanel == null) {
        break missingId;
      }

      id = R.id.paymentActiveSwitch;
      SwitchFeatureView paymentActiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentActiveSwitch == null) {
        break missingId;
      }

      id = R.id.paymentHelp;
      HelpEmptyListCardView paymentHelp = ViewBindings.findChildViewById(rootView, id);
      if (paymentHelp == null) {
        break missingId;
      }

      id = R.id.paymentProgress;
      ProgressBar paymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      id = R.id.paymentRecyclerView;
      RecyclerView paymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentToolbar;
      MaterialToolbar paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; a different root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityPaySettingsBinding((CoordinatorLayout) rootView, addPayFab,
          editLocationScroll, paymentActionsPanel, paymentActiveSwitch, paymentHelp, paymentProgress,
          paymentRecyclerView, paymentToolbar);
    }
    // This line runs only after a break. For example, if paymentHelp is missing, paymentProgress
    // and the ids after it are never looked up, and the exception gives paymentHelp's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
