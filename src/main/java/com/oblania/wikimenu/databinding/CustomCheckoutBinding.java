/*
 * Binds the custom_checkout layout, whose scrolling root holds an extended floating action button
 * and an order-item list view from the order feature. The inflate overloads create the view tree
 * and then call bind. bind finds the two children by ID, casts the root to NestedScrollView and
 * builds the binding, or throws with the resource name of the first child not found.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.order.view.DetailsItemListView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class CustomCheckoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ExtendedFloatingActionButton actionPrepared;

  /**
   * Typed as the app's own DetailsItemListView, so the layout must declare that class for this ID,
   * not a plain list widget.
   */
  @NonNull
  public final DetailsItemListView detailsOrderList;

  private CustomCheckoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ExtendedFloatingActionButton actionPrepared,
      @NonNull DetailsItemListView detailsOrderList) {
    this.rootView = rootView;
    this.actionPrepared = actionPrepared;
    this.detailsOrderList = detailsOrderList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form of the three-argument inflate: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false still lets a non-null parent supply layout params. Attaching
   * is done separately with addView, so attachToParent true with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static CustomCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCheckoutBinding bind(@NonNull View rootView) {
    // Lookups run actionPrepared first, then detailsOrderList. id is reassigned before each lookup
    // so that the code after the labeled block can report which lookup failed.
    int id;
    missingId: {
      id = R.id.actionPrepared;
      ExtendedFloatingActionButton actionPrepared = ViewBindings.findChildViewById(rootView, id);
      if (actionPrepared == null) {
        break missingId;
      }

      id = R.id.detailsOrderList;
      DetailsItemListView detailsOrderList = ViewBindings.findChildViewById(rootView, id);
      if (detailsOrderList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; another root type makes bind
      // throw a ClassCastException.
      return new CustomCheckoutBinding((NestedScrollView) rootView, actionPrepared,
          detailsOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
