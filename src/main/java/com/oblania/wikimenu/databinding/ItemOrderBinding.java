/*
 * Binds the item_order layout, whose root is an OrderHeaderView and has no child views to resolve.
 * bind only casts the root, so the binding is a typed handle to it. It is available both through
 * getRoot() and through the orderItemCard field.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.order.view.OrderHeaderView;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final OrderHeaderView rootView;

  /**
   * The same instance as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final OrderHeaderView orderItemCard;

  private ItemOrderBinding(@NonNull OrderHeaderView rootView,
      @NonNull OrderHeaderView orderItemCard) {
    this.rootView = rootView;
    this.orderItemCard = orderItemCard;
  }

  @Override
  @NonNull
  public OrderHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the OrderHeaderView, not the parent, is returned.
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since there is no child lookup that would otherwise fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an OrderHeaderView. No id lookup is done
    // because this view is the root itself.
    OrderHeaderView orderItemCard = (OrderHeaderView) rootView;

    return new ItemOrderBinding((OrderHeaderView) rootView, orderItemCard);
  }
}
