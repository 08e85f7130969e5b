/*
 * Binds the custom_delivery_fee form: a switch row, a section title, two LinearLayout groups, four
 * text input fields for prices and radii, and a confirm button, all inside a LinearLayout root.
 * Either inflate overload inflates the layout and delegates to bind. bind resolves nine children
 * by ID one after another and returns a binding only if every lookup succeeds. Otherwise it throws
 * a NullPointerException naming the first ID not found.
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
import com.oblania.wikimenu.ui.custom.SectionTitleView;
import com.oblania.wikimenu.ui.custom.SwitchFeatureView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class CustomDeliveryFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * deliveryExtendedPriceEdit, deliveryExtendedRadioEdit, deliveryPriceEdit and deliveryRadioEdit
   * share the type TextInputEditText, so bind cannot detect their IDs being swapped in the layout;
   * only a missing ID fails.
   */
  @NonNull
  public final TextInputEditText deliveryExtendedPriceEdit;

  @NonNull
  public final TextInputEditText deliveryExtendedRadioEdit;

  @NonNull
  public final TextInputEditText deliveryPriceEdit;

  @NonNull
  public final TextInputEditText deliveryRadioEdit;

  /**
   * Typed as the app's SwitchFeatureView, so the view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final SwitchFeatureView feesSwitch;

  /**
   * formGroup and formRates are both LinearLayouts found by ID under the root, separate from the
   * root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout formGroup;

  @NonNull
  public final LinearLayout formRates;

  @NonNull
  public final SectionTitleView titleDeliveryFees;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null when the
   * constructor runs.
   */
  private CustomDeliveryFeeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton,
      @NonNull TextInputEditText deliveryExtendedPriceEdit,
      @NonNull TextInputEditText deliveryExtendedRadioEdit,
      @NonNull TextInputEditText deliveryPriceEdit, @NonNull TextInputEditText deliveryRadioEdit,
      @NonNull SwitchFeatureView feesSwitch, @NonNull LinearLayout formGroup,
      @NonNull LinearLayout formRates, @NonNull SectionTitleView titleDeliveryFees) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.deliveryExtendedPriceEdit = deliveryExtendedPriceEdit;
    this.deliveryExtendedRadioEdit = deliveryExtendedRadioEdit;
    this.deliveryPriceEdit = deliveryPriceEdit;
    this.deliveryRadioEdit = deliveryRadioEdit;
    this.feesSwitch = feesSwitch;
    this.formGroup = formGroup;
    this.formRates = formRates;
    this.titleDeliveryFees = titleDeliveryFees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach, so the view is added to parent at most once, through addView.
   * With attachToParent true, parent must not be null, or addView throws.
   */
  @NonNull
  public static CustomDeliveryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_delivery_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeliveryFeeBinding bind(@NonNull View rootView) {
    // Lookups follow the alphabetical order of the field names, from confirmButton to
    // titleDeliveryFees. Because id is overwritten before each one, a layout missing both
    // deliveryPriceEdit and formRates reports only deliveryPriceEdit.
    int id;
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deliveryExtendedPriceEdit;
      TextInputEditText deliveryExtendedPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryExtendedPriceEdit == null) {
        break missingId;
      }

      id = R.id.deliveryExtendedRadioEdit;
      TextInputEditText deliveryExtendedRadioEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryExtendedRadioEdit == null) {
        break missingId;
      }

      id = R.id.deliveryPriceEdit;
      TextInputEditText deliveryPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceEdit == null) {
        break missingId;
      }

      id = R.id.deliveryRadioEdit;
      TextInputEditText deliveryRadioEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRadioEdit == null) {
        break missingId;
      }

      // A view found with the right ID but of a different class is not caught here; the generic
      // lookup would fail with a ClassCastException rather than reach the missing-ID message.
      id = R.id.feesSwitch;
      SwitchFeatureView feesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (feesSwitch == null) {
        break missingId;
      }

      id = R.id.formGroup;
      LinearLayout formGroup = ViewBindings.findChildViewById(rootView, id);
      if (formGroup == null) {
        break missingId;
      }

      id = R.id.formRates;
      LinearLayout formRates = ViewBindings.findChildViewById(rootView, id);
      if (formRates == null) {
        break missingId;
      }

      id = R.id.titleDeliveryFees;
      SectionTitleView titleDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (titleDeliveryFees == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all nine children are found, so a wrong
      // root type surfaces as a ClassCastException even when no child is missing.
      return new CustomDeliveryFeeBinding((LinearLayout) rootView, confirmButton,
          deliveryExtendedPriceEdit, deliveryExtendedRadioEdit, deliveryPriceEdit,
          deliveryRadioEdit, feesSwitch, formGroup, formRates, titleDeliveryFees);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which keeps the
    // message readable; it can itself throw if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
