/*
 * Binds the custom_item_clear_order layout, a LinearLayout row with a checkbox, a title guideline
 * and nine chips. Both inflate overloads inflate the tree and pass its root to bind, which
 * resolves the eleven children one by one and builds the binding only if all are present. The
 * fields are final and set once by the private constructor, so a binding keeps the views found at
 * bind time.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.chip.Chip;

public final class CustomItemClearOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox clearOrderCheck;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final Chip orderCourierChip;

  @NonNull
  public final Chip orderFleetChip;

  /**
   * orderId, orderLocationId, orderStatus and orderType are Chips too, despite names without the
   * Chip suffix, and they are checked the same way.
   */
  @NonNull
  public final Chip orderId;

  @NonNull
  public final Chip orderKitchenChip;

  @NonNull
  public final Chip orderLocationId;

  @NonNull
  public final Chip orderStatus;

  @NonNull
  public final Chip orderTableChip;

  @NonNull
  public final Chip orderTimerChip;

  @NonNull
  public final Chip orderType;

  private CustomItemClearOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox clearOrderCheck, @NonNull Guideline guidelineTitle,
      @NonNull Chip orderCourierChip, @NonNull Chip orderFleetChip, @NonNull Chip orderId,
      @NonNull Chip orderKitchenChip, @NonNull Chip orderLocationId, @NonNull Chip orderStatus,
      @NonNull Chip orderTableChip, @NonNull Chip orderTimerChip, @NonNull Chip orderType) {
    this.rootView = rootView;
    this.clearOrderCheck = clearOrderCheck;
    this.guidelineTitle = guidelineTitle;
    this.orderCourierChip = orderCourierChip;
    this.orderFleetChip = orderFleetChip;
    this.orderId = orderId;
    this.orderKitchenChip = orderKitchenChip;
    this.orderLocationId = orderLocationId;
    this.orderStatus = orderStatus;
    this.orderTableChip = orderTableChip;
    this.orderTimerChip = orderTimerChip;
    this.orderType = orderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the row root, the same view that was passed to bind.
    return rootView;
  }

  /**
   * With no parent, the row comes back unattached and without layout params from a container.
   */
  @NonNull
  public static CustomItemClearOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemClearOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root rather than the parent, and
    // bind needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.custom_item_clear_order, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemClearOrderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null: with orderTableChip absent, for example, eight lookups
    // succeed, the ninth breaks out, and id is left as R.id.orderTableChip.
    missingId: {
      id = R.id.clearOrderCheck;
      CheckBox clearOrderCheck = ViewBindings.findChildViewById(rootView, id);
      if (clearOrderCheck == null) {
        break missingId;
      }

      id = R.id.guidelineTitle;
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R.id.orderCourierChip;
      Chip orderCourierChip = ViewBindings.findChildViewById(rootView, id);
      if (orderCourierChip == null) {
        break missingId;
      }

      id = R.id.orderFleetChip;
      Chip orderFleetChip = ViewBindings.findChildViewById(rootView, id);
      if (orderFleetChip == null) {
        break missingId;
      }

      id = R.id.orderId;
      Chip orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderKitchenChip;
      Chip orderKitchenChip = ViewBindings.findChildViewById(rootView, id);
      if (orderKitchenChip == null) {
        break missingId;
      }

      id = R.id.orderLocationId;
      Chip orderLocationId = ViewBindings.findChildViewById(rootView, id);
      if (orderLocationId == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      Chip orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderTableChip;
      Chip orderTableChip = ViewBindings.findChildViewById(rootView, id);
      if (orderTableChip == null) {
        break missingId;
      }

      id = R.id.orderTimerChip;
      Chip orderTimerChip = ViewBindings.findChildViewById(rootView, id);
      if (orderTimerChip == null) {
        break missingId;
      }

      id = R.id.orderType;
      Chip orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      // The root and the eleven views go to the constructor in the order of its parameter list,
      // and the cast assumes the layout's root is a LinearLayout.
      return new CustomItemClearOrderBinding((LinearLayout) rootView, clearOrderCheck,
          guidelineTitle, orderCourierChip, orderFleetChip, orderId, orderKitchenChip,
          orderLocationId, orderStatus, orderTableChip, orderTimerChip, orderType);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
