/*
 * Wraps the delivery-fee settings layout as an object holding its CoordinatorLayout root and six
 * views. Three are project-defined: an ActionPanelView, a DeliveryFeeView and a
 * HelpEmptyListCardView. The others are a NestedScrollView, a MaterialToolbar and a ProgressBar.
 * inflate builds the tree and passes it to bind, which resolves the views in a fixed order and
 * either returns them together or throws a NullPointerException naming the first ID not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.location.DeliveryFeeView;
import com.oblania.wikimenu.ui.custom.ActionPanelView;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsDeliveryFeesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionPanelView alertFees;

  /**
   * If a view of another class held this ID, the assignment in bind would fail with
   * ClassCastException rather than return that view.
   */
  @NonNull
  public final DeliveryFeeView deliveryFeesView;

  /**
   * This is the same ID constant as in ActivitySelectRollBinding. Lookups stay within this
   * layout's root.
   */
  @NonNull
  public final NestedScrollView editLocationScroll;

  @NonNull
  public final MaterialToolbar feesToolbar;

  @NonNull
  public final HelpEmptyListCardView helpInfoCard;

  @NonNull
  public final ProgressBar settingsProgress;

  /**
   * Only bind calls this constructor, after every argument has been checked for null.
   */
  private ActivitySettingsDeliveryFeesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionPanelView alertFees, @NonNull DeliveryFeeView deliveryFeesView,
      @NonNull NestedScrollView editLocationScroll, @NonNull MaterialToolbar feesToolbar,
      @NonNull HelpEmptyListCardView helpInfoCard, @NonNull ProgressBar settingsProgress) {
    this.rootView = rootView;
    this.alertFees = alertFees;
    this.deliveryFeesView = deliveryFeesView;
    this.editLocationScroll = editLocationScroll;
    this.feesToolbar = feesToolbar;
    this.helpInfoCard = helpInfoCard;
    this.settingsProgress = settingsProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsDeliveryFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsDeliveryFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it instead of the parent. Attaching it
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_delivery_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsDeliveryFeesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alertFees;
      ActionPanelView alertFees = ViewBindings.findChildViewById(rootView, id);
      if (alertFees == null) {
        break missingId;
      }

      id = R.id.deliveryFeesView;
      DeliveryFeeView deliveryFeesView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeesView == null) {
        break missingId;
      }

      id = R.id.editLocationScroll;
      NestedScrollView editLocationScroll = ViewBindings.findChildViewById(rootView, id);
      if (editLocationScroll == null) {
        break missingId;
      }

      id = R.id.feesToolbar;
      MaterialToolbar feesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feesToolbar == null) {
        break missingId;
      }

      id = R.id.helpInfoCard;
      HelpEmptyListCardView helpInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoCard == null) {
        break missingId;
      }

      id = R.id.settingsProgress;
      ProgressBar settingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsProgress == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException at this cast, after all
      // six lookups have succeeded.
      return new ActivitySettingsDeliveryFeesBinding((CoordinatorLayout) rootView, alertFees,
          deliveryFeesView, editLocationScroll, feesToolbar, helpInfoCard, settingsProgress);
    }
    // A missing alertFees stops bind at the first lookup, so the message names alertFees even if
    // later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
