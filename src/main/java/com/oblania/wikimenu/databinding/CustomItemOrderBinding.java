/*
 * Wraps the custom_item_order layout, a card holding four text views, so callers reach them as
 * typed fields instead of repeated lookups. A binding comes either from one of the two inflate
 * methods, which both hand the inflated root to bind, or from calling bind on a view that was
 * already inflated. bind resolves every child by ID and builds the instance only when all four are
 * found. Otherwise it throws, naming the first missing ID.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomItemOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView counterItemText;

  @NonNull
  public final TextView nameItemText;

  @NonNull
  public final TextView variantItemPrice;

  @NonNull
  public final TextView variantItemText;

  private CustomItemOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView counterItemText, @NonNull TextView nameItemText,
      @NonNull TextView variantItemPrice, @NonNull TextView variantItemText) {
    this.rootView = rootView;
    this.counterItemText = counterItemText;
    this.nameItemText = nameItemText;
    this.variantItemPrice = variantItemPrice;
    this.variantItemText = variantItemText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here rather than attachToParent, so the parent only supplies layout
    // parameters for the root and attaching happens separately below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.custom_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.counterItemText;
      TextView counterItemText = ViewBindings.findChildViewById(rootView, id);
      if (counterItemText == null) {
        break missingId;
      }

      id = R.id.nameItemText;
      TextView nameItemText = ViewBindings.findChildViewById(rootView, id);
      if (nameItemText == null) {
        break missingId;
      }

      id = R.id.variantItemPrice;
      TextView variantItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (variantItemPrice == null) {
        break missingId;
      }

      id = R.id.variantItemText;
      TextView variantItemText = ViewBindings.findChildViewById(rootView, id);
      if (variantItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a MaterialCardView.
      return new CustomItemOrderBinding((MaterialCardView) rootView, counterItemText, nameItemText,
          variantItemPrice, variantItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
