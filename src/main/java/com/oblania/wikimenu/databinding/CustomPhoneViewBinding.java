/*
 * Binds the custom_phone_view layout, exposing its ConstraintLayout root and six children found by
 * id as public typed fields. The inflate overloads build the view tree and pass it to bind, which
 * constructs the binding only after every lookup succeeds, so no field is null afterwards.
 * actionParentCard is not a child at all but the root itself.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomPhoneViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a child id, so no lookup can
   * fail for it.
   */
  @NonNull
  public final ConstraintLayout actionParentCard;

  @NonNull
  public final AutoCompleteTextView countryCodeAuto;

  @NonNull
  public final TextInputLayout countryCodeAutoInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView phoneCountryCode;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final TextInputLayout phoneInput;

  /**
   * Only bind calls this, passing the root both as rootView and as actionParentCard.
   */
  private CustomPhoneViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionParentCard, @NonNull AutoCompleteTextView countryCodeAuto,
      @NonNull TextInputLayout countryCodeAutoInput, @NonNull Guideline guideline,
      @NonNull TextView phoneCountryCode, @NonNull TextInputEditText phoneEdit,
      @NonNull TextInputLayout phoneInput) {
    this.rootView = rootView;
    this.actionParentCard = actionParentCard;
    this.countryCodeAuto = countryCodeAuto;
    this.countryCodeAutoInput = countryCodeAutoInput;
    this.guideline = guideline;
    this.phoneCountryCode = phoneCountryCode;
    this.phoneEdit = phoneEdit;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent's layout params applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by hand, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.custom_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPhoneViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root is cast before any id is checked, so a root that is not a ConstraintLayout ends
      // in ClassCastException rather than a missing-view error.
      ConstraintLayout actionParentCard = (ConstraintLayout) rootView;

      id = R.id.countryCodeAuto;
      AutoCompleteTextView countryCodeAuto = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeAuto == null) {
        break missingId;
      }

      id = R.id.countryCodeAutoInput;
      TextInputLayout countryCodeAutoInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeAutoInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.phoneCountryCode;
      TextView phoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountryCode == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      TextInputEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // Repeats the cast from the start of the block, which already succeeded, so it cannot fail
      // here.
      return new CustomPhoneViewBinding((ConstraintLayout) rootView, actionParentCard,
          countryCodeAuto, countryCodeAutoInput, guideline, phoneCountryCode, phoneEdit, phoneInput);
    }
    // Reached only by a break; e.g. if guideline is absent but both countryCode views exist, id
    // names guideline and the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
