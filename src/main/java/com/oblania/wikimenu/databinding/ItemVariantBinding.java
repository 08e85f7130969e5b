/*
 * Wraps the item_variant layout: a LinearLayout root holding an EditAdditionCounterView and an
 * EditAdditionView. Both inflate overloads pass the root to bind, which finds the two children by
 * id in that order and builds the binding only when both exist. Otherwise it throws
 * NullPointerException naming the first missing id.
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
import com.oblania.wikimenu.features.variant.EditAdditionCounterView;
import com.oblania.wikimenu.features.variant.EditAdditionView;

public final class ItemVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditAdditionCounterView itemEditCounterOptionVariant;

  @NonNull
  public final EditAdditionView itemEditOptionVariant;

  private ItemVariantBinding(@NonNull LinearLayout rootView,
      @NonNull EditAdditionCounterView itemEditCounterOptionVariant,
      @NonNull EditAdditionView itemEditOptionVariant) {
    this.rootView = rootView;
    this.itemEditCounterOptionVariant = itemEditCounterOptionVariant;
    this.itemEditOptionVariant = itemEditOptionVariant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, and only on request, avoids double attachment; a null parent with
    // true throws at addView.
    View root = inflater.inflate(R.layout.item_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the value set just before the failed lookup, which the message below
    // reports.
    missingId: {
      // The counter view is checked first, so if both views are missing only
      // itemEditCounterOptionVariant is reported.
      id = R.id.itemEditCounterOptionVariant;
      EditAdditionCounterView itemEditCounterOptionVariant = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCounterOptionVariant == null) {
        break missingId;
      }

      id = R.id.itemEditOptionVariant;
      EditAdditionView itemEditOptionVariant = ViewBindings.findChildViewById(rootView, id);
      if (itemEditOptionVariant == null) {
        break missingId;
      }

      // Throws ClassCastException if the XML root is not a LinearLayout.
      return new ItemVariantBinding((LinearLayout) rootView, itemEditCounterOptionVariant,
          itemEditOptionVariant);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
