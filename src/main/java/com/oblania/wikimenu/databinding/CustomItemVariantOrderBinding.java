/*
 * Wraps the custom_item_variant_order layout, a card containing a price text, a variant text and a
 * floating action button. inflate builds the view hierarchy and passes it to bind, which looks up
 * the three children by ID in order. If one is missing, bind throws a NullPointerException naming
 * the first one not found. The root card is exposed twice, through getRoot and through
 * variantCard.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CustomItemVariantOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView priceItemText;

  @NonNull
  public final FloatingActionButton removeVariantAction;

  @NonNull
  public final MaterialCardView variantCard;

  @NonNull
  public final TextView variantItemText;

  private CustomItemVariantOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView priceItemText, @NonNull FloatingActionButton removeVariantAction,
      @NonNull MaterialCardView variantCard, @NonNull TextView variantItemText) {
    this.rootView = rootView;
    this.priceItemText = priceItemText;
    this.removeVariantAction = removeVariantAction;
    this.variantCard = variantCard;
    this.variantItemText = variantItemText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemVariantOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemVariantOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Attaching happens in
    // the next step so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.custom_item_variant_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemVariantOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.priceItemText;
      TextView priceItemText = ViewBindings.findChildViewById(rootView, id);
      if (priceItemText == null) {
        break missingId;
      }

      id = R.id.removeVariantAction;
      FloatingActionButton removeVariantAction = ViewBindings.findChildViewById(rootView, id);
      if (removeVariantAction == null) {
        break missingId;
      }

      // Taken by casting the root rather than by ID, so it never triggers the missing-ID path. id
      // still holds the previous ID until the next lookup overwrites it.
      MaterialCardView variantCard = (MaterialCardView) rootView;

      id = R.id.variantItemText;
      TextView variantItemText = ViewBindings.findChildViewById(rootView, id);
      if (variantItemText == null) {
        break missingId;
      }

      return new CustomItemVariantOrderBinding((MaterialCardView) rootView, priceItemText,
          removeVariantAction, variantCard, variantItemText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, e.g.
    // com.oblania.wikimenu:id/priceItemText, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
