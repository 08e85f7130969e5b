/*
 * Wraps the custom_order_view layout so callers reach its LinearLayout root and five typed child
 * views without doing their own id lookups. Both inflate overloads end in bind, which resolves
 * every child before calling the private constructor, so a returned binding never holds a null
 * field. A layout lacking any of the five ids makes bind throw instead of yielding a partial
 * binding.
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
import com.oblania.wikimenu.features.order.view.AddressView;
import com.oblania.wikimenu.features.order.view.CourierView;
import com.oblania.wikimenu.features.order.view.DetailsItemListView;
import com.oblania.wikimenu.features.order.view.ObservationsView;

public final class CustomOrderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourierView deliveryMan;

  @NonNull
  public final DetailsItemListView detailsOrderList;

  @NonNull
  public final ObservationsView observationsOrder;

  @NonNull
  public final AddressView placeDestination;

  @NonNull
  public final AddressView placePick;

  /**
   * Private, so bind is the only way to obtain an instance; the fields keep exactly the views bind
   * found.
   */
  private CustomOrderViewBinding(@NonNull LinearLayout rootView,
      @NonNull CourierView deliveryMan, @NonNull DetailsItemListView detailsOrderList,
      @NonNull ObservationsView observationsOrder, @NonNull AddressView placeDestination,
      @NonNull AddressView placePick) {
    this.rootView = rootView;
    this.deliveryMan = deliveryMan;
    this.detailsOrderList = detailsOrderList;
    this.observationsOrder = observationsOrder;
    this.placeDestination = placeDestination;
    this.placePick = placePick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was given to bind, not a new inflation.
    return rootView;
  }

  @NonNull
  public static CustomOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params for the root; the next step does the
    // attaching, so the root is added once. Passing attachToParent as true with a null parent
    // makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.custom_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOrderViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.deliveryMan;
      CourierView deliveryMan = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMan == null) {
        break missingId;
      }

      id = R.id.detailsOrderList;
      DetailsItemListView detailsOrderList = ViewBindings.findChildViewById(rootView, id);
      if (detailsOrderList == null) {
        break missingId;
      }

      id = R.id.observationsOrder;
      ObservationsView observationsOrder = ViewBindings.findChildViewById(rootView, id);
      if (observationsOrder == null) {
        break missingId;
      }

      id = R.id.placeDestination;
      AddressView placeDestination = ViewBindings.findChildViewById(rootView, id);
      if (placeDestination == null) {
        break missingId;
      }

      id = R.id.placePick;
      AddressView placePick = ViewBindings.findChildViewById(rootView, id);
      if (placePick == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed and throws ClassCastException if the
      // root is not a LinearLayout.
      return new CustomOrderViewBinding((LinearLayout) rootView, deliveryMan, detailsOrderList,
          observationsOrder, placeDestination, placePick);
    }
    // id still holds the value set before the failing lookup: if detailsOrderList is absent, the
    // message names that id and the last three lookups never run. getResourceName turns the int
    // into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
