/*
 * Wraps the role-selection layout as an object holding its CoordinatorLayout root, four
 * MaterialButtons and a NestedScrollView. inflate builds the tree and passes it to bind. bind
 * resolves the five views by ID in a fixed order and throws a NullPointerException naming the
 * first one missing, so callers never get a partly filled object.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySelectRollBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton adminRole;

  @NonNull
  public final MaterialButton courierRole;

  /**
   * R.id.editLocationScroll is a single app-wide constant that ActivitySettingsDeliveryFeesBinding
   * also looks up. Each lookup is confined to its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final NestedScrollView editLocationScroll;

  @NonNull
  public final MaterialButton eposRole;

  @NonNull
  public final MaterialButton kitchenRoll;

  private ActivitySelectRollBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton adminRole, @NonNull MaterialButton courierRole,
      @NonNull NestedScrollView editLocationScroll, @NonNull MaterialButton eposRole,
      @NonNull MaterialButton kitchenRoll) {
    this.rootView = rootView;
    this.adminRole = adminRole;
    this.courierRole = courierRole;
    this.editLocationScroll = editLocationScroll;
    this.eposRole = eposRole;
    this.kitchenRoll = kitchenRoll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value as the layout root rather than the
    // parent. The add below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRollBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adminRole;
      // The search covers every view below rootView, so where the button is nested in the layout
      // does not affect the result.
      MaterialButton adminRole = ViewBindings.findChildViewById(rootView, id);
      if (adminRole == null) {
        break missingId;
      }

      id = R.id.courierRole;
      MaterialButton courierRole = ViewBindings.findChildViewById(rootView, id);
      if (courierRole == null) {
        break missingId;
      }

      id = R.id.editLocationScroll;
      NestedScrollView editLocationScroll = ViewBindings.findChildViewById(rootView, id);
      if (editLocationScroll == null) {
        break missingId;
      }

      id = R.id.eposRole;
      MaterialButton eposRole = ViewBindings.findChildViewById(rootView, id);
      if (eposRole == null) {
        break missingId;
      }

      id = R.id.kitchenRoll;
      MaterialButton kitchenRoll = ViewBindings.findChildViewById(rootView, id);
      if (kitchenRoll == null) {
        break missingId;
      }

      // Four of the five views are MaterialButtons, so swapping any two here would compile but
      // wire each field to the wrong button. The order must match the constructor.
      return new ActivitySelectRollBinding((CoordinatorLayout) rootView, adminRole, courierRole,
          editLocationScroll, eposRole, kitchenRoll);
    }
    // If adminRole and courierRole resolve but editLocationScroll does not, id holds
    // R.id.editLocationScroll, and the two button lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
