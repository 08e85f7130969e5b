/*
 * Binds the item_clear_order layout, whose root is an OrderCleanItemView; no child is looked up,
 * and bind null-checks the root, casts it once and stores it both as the root and as
 * orderClearItemCard, so the two always refer to the same view.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.order.view.OrderCleanItemView;

public final class ItemClearOrderBinding implements ViewBinding {
  @NonNull
  private final OrderCleanItemView rootView;

  @NonNull
  public final OrderCleanItemView orderClearItemCard;

  private ItemClearOrderBinding(@NonNull OrderCleanItemView rootView,
      @NonNull OrderCleanItemView orderClearItemCard) {
    this.rootView = rootView;
    this.orderClearItemCard = orderClearItemCard;
  }

  @Override
  @NonNull
  public OrderCleanItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClearOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClearOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clear_order, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced to add the
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClearOrderBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" for null, which the cast alone would not catch.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    OrderCleanItemView orderClearItemCard = (OrderCleanItemView) rootView;

    return new ItemClearOrderBinding((OrderCleanItemView) rootView, orderClearItemCard);
  }
}
