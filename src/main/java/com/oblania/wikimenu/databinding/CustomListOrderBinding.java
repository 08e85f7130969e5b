/*
 * Wraps the custom_list_order layout, a container for an order. It holds a section title with a
 * divider, content areas for details and delivery, a list holder with an add button and an
 * empty-list help card, and chips for payment, change and total. Both inflate overloads inflate
 * the layout and pass its root to bind, which resolves all eleven child views by ID in field
 * order. The binding is created only when every lookup succeeds; the first missing view stops the
 * process and is named in a NullPointerException. Callers then reach each view through its public
 * final field.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.oblania.wikimenu.ui.custom.SectionTitleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class CustomListOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderDeliveryContent;

  @NonNull
  public final LinearLayout orderDetailsContent;

  /**
   * Typed as the project's HelpEmptyListCardView, so the element with this ID must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HelpEmptyListCardView orderDetailsListHelp;

  @NonNull
  public final SectionTitleView orderDetailsTitle;

  @NonNull
  public final MaterialButton orderListAddAction;

  @NonNull
  public final LinearLayout orderListItems;

  @NonNull
  public final Chip orderPaymentChangeChip;

  @NonNull
  public final LinearLayout orderPaymentChangeGroup;

  @NonNull
  public final Chip orderPaymentChip;

  @NonNull
  public final Chip orderTotalChip;

  /**
   * Declared as a plain View, so any view type carrying the titleDivider ID satisfies the lookup.
   */
  @NonNull
  public final View titleDivider;

  private CustomListOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderDeliveryContent, @NonNull LinearLayout orderDetailsContent,
      @NonNull HelpEmptyListCardView orderDetailsListHelp, @NonNull SectionTitleView orderDetailsTitle,
      @NonNull MaterialButton orderListAddAction, @NonNull LinearLayout orderListItems,
      @NonNull Chip orderPaymentChangeChip, @NonNull LinearLayout orderPaymentChangeGroup,
      @NonNull Chip orderPaymentChip, @NonNull Chip orderTotalChip, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.orderDeliveryContent = orderDeliveryContent;
    this.orderDetailsContent = orderDetailsContent;
    this.orderDetailsListHelp = orderDetailsListHelp;
    this.orderDetailsTitle = orderDetailsTitle;
    this.orderListAddAction = orderListAddAction;
    this.orderListItems = orderListItems;
    this.orderPaymentChangeChip = orderPaymentChangeChip;
    this.orderPaymentChangeGroup = orderPaymentChangeGroup;
    this.orderPaymentChip = orderPaymentChip;
    this.orderTotalChip = orderTotalChip;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that bind receives the layout root
    // rather than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_list_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup first records its ID in id. A null result breaks out of the labelled block,
      // skipping the remaining lookups and the constructor call.
      id = R.id.orderDeliveryContent;
      LinearLayout orderDeliveryContent = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryContent == null) {
        break missingId;
      }

      id = R.id.orderDetailsContent;
      LinearLayout orderDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsContent == null) {
        break missingId;
      }

      id = R.id.orderDetailsListHelp;
      HelpEmptyListCardView orderDetailsListHelp = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsListHelp == null) {
        break missingId;
      }

      id = R.id.orderDetailsTitle;
      SectionTitleView orderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTitle == null) {
        break missingId;
      }

      id = R.id.orderListAddAction;
      MaterialButton orderListAddAction = ViewBindings.findChildViewById(rootView, id);
      if (orderListAddAction == null) {
        break missingId;
      }

      id = R.id.orderListItems;
      LinearLayout orderListItems = ViewBindings.findChildViewById(rootView, id);
      if (orderListItems == null) {
        break missingId;
      }

      id = R.id.orderPaymentChangeChip;
      Chip orderPaymentChangeChip = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentChangeChip == null) {
        break missingId;
      }

      // The change chip is resolved before its group, so if both are missing the exception names
      // orderPaymentChangeChip.
      id = R.id.orderPaymentChangeGroup;
      LinearLayout orderPaymentChangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentChangeGroup == null) {
        break missingId;
      }

      id = R.id.orderPaymentChip;
      Chip orderPaymentChip = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentChip == null) {
        break missingId;
      }

      id = R.id.orderTotalChip;
      Chip orderTotalChip = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalChip == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // All eleven children are non-null at this point. The root cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      return new CustomListOrderBinding((LinearLayout) rootView, orderDeliveryContent,
          orderDetailsContent, orderDetailsListHelp, orderDetailsTitle, orderListAddAction,
          orderListItems, orderPaymentChangeChip, orderPaymentChangeGroup, orderPaymentChip,
          orderTotalChip, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
