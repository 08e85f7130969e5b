/*
 * Binds the custom_item_aditional_option layout, whose ConstraintLayout root holds a toolbar, a
 * guideline, a name field, and a price field with its input layout. Inflation creates the tree,
 * optionally adds it to a parent and passes the root to bind. Bind must find all five children
 * before it constructs the binding. The first one missing ends the search with a
 * NullPointerException naming that view's resource.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomItemAditionalOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a view in the tree, so it is looked up and required just like the visible
   * children.
   */
  @NonNull
  public final Guideline optionGuide;

  @NonNull
  public final TextInputEditText optionNameEdit;

  /**
   * The price edit text and the TextInputLayout each have their own ID and field, so either can be
   * reached without going through the other.
   */
  @NonNull
  public final TextInputEditText optionPriceEdit;

  @NonNull
  public final TextInputLayout optionPriceInput;

  @NonNull
  public final MaterialToolbar optionToolbar;

  private CustomItemAditionalOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline optionGuide, @NonNull TextInputEditText optionNameEdit,
      @NonNull TextInputEditText optionPriceEdit, @NonNull TextInputLayout optionPriceInput,
      @NonNull MaterialToolbar optionToolbar) {
    this.rootView = rootView;
    this.optionGuide = optionGuide;
    this.optionNameEdit = optionNameEdit;
    this.optionPriceEdit = optionPriceEdit;
    this.optionPriceInput = optionPriceInput;
    this.optionToolbar = optionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemAditionalOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemAditionalOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_item_aditional_option, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemAditionalOptionBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order, and breaking out leaves id on the one that failed, which the code
    // after the block turns into a readable name.
    missingId: {
      id = R.id.optionGuide;
      Guideline optionGuide = ViewBindings.findChildViewById(rootView, id);
      if (optionGuide == null) {
        break missingId;
      }

      id = R.id.optionNameEdit;
      TextInputEditText optionNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (optionNameEdit == null) {
        break missingId;
      }

      id = R.id.optionPriceEdit;
      TextInputEditText optionPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (optionPriceEdit == null) {
        break missingId;
      }

      id = R.id.optionPriceInput;
      TextInputLayout optionPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (optionPriceInput == null) {
        break missingId;
      }

      id = R.id.optionToolbar;
      MaterialToolbar optionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (optionToolbar == null) {
        break missingId;
      }

      return new CustomItemAditionalOptionBinding((ConstraintLayout) rootView, optionGuide,
          optionNameEdit, optionPriceEdit, optionPriceInput, optionToolbar);
    }
    // With optionPriceInput absent, for example, the first three lookups succeed and the exception
    // reports that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
