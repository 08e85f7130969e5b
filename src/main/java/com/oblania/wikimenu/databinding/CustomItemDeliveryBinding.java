/*
 * Binds the custom_item_delivery layout, a LinearLayout with two text views for an item's name and
 * price. Inflation produces the row and optionally adds it to a parent. Bind then looks up both
 * texts by ID, throws if either is absent, and otherwise wraps them with the root.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;

public final class CustomItemDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameItemText;

  @NonNull
  public final TextView priceItemText;

  private CustomItemDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameItemText, @NonNull TextView priceItemText) {
    this.rootView = rootView;
    this.nameItemText = nameItemText;
    this.priceItemText = priceItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens on the next lines, so the
    // returned root is the row itself.
    View root = inflater.inflate(R.layout.custom_item_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameItemText;
      TextView nameItemText = ViewBindings.findChildViewById(rootView, id);
      if (nameItemText == null) {
        break missingId;
      }

      // If both texts are missing, only nameItemText is reported, since the search stops at the
      // first miss.
      id = R.id.priceItemText;
      TextView priceItemText = ViewBindings.findChildViewById(rootView, id);
      if (priceItemText == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout.
      return new CustomItemDeliveryBinding((LinearLayout) rootView, nameItemText, priceItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
