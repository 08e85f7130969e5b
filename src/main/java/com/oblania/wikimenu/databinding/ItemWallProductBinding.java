/*
 * Wraps the item_wall_product layout, whose root is a ProductCardView with no child lookups. bind
 * rejects null, casts the root, and exposes the same view through getRoot() and productDetails.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.bills.ProductCardView;

public final class ItemWallProductBinding implements ViewBinding {
  @NonNull
  private final ProductCardView rootView;

  @NonNull
  public final ProductCardView productDetails;

  private ItemWallProductBinding(@NonNull ProductCardView rootView,
      @NonNull ProductCardView productDetails) {
    this.rootView = rootView;
    this.productDetails = productDetails;
  }

  @Override
  @NonNull
  public ProductCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_wall_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallProductBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ProductCardView.
    ProductCardView productDetails = (ProductCardView) rootView;

    return new ItemWallProductBinding((ProductCardView) rootView, productDetails);
  }
}
