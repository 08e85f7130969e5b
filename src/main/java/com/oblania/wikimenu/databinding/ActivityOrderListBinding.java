/*
 * Gives typed, non-null access to the activity_order_list layout: an info help card, a load
 * button, a progress bar, a RecyclerView and a toolbar under a CoordinatorLayout root. The inflate
 * overloads create the tree and hand it to bind. bind resolves each child by ID in order and
 * throws, naming the first absent one, so a returned instance has no null fields.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HelpEmptyListCardView orderListInfo;

  @NonNull
  public final MaterialButton orderListLoadAction;

  @NonNull
  public final ProgressBar orderListProgress;

  @NonNull
  public final RecyclerView orderListRecyclerView;

  @NonNull
  public final MaterialToolbar orderListToolbar;

  /**
   * Private so the only way to obtain an instance is through bind, after every lookup has passed.
   */
  private ActivityOrderListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HelpEmptyListCardView orderListInfo,
      @NonNull MaterialButton orderListLoadAction, @NonNull ProgressBar orderListProgress,
      @NonNull RecyclerView orderListRecyclerView, @NonNull MaterialToolbar orderListToolbar) {
    this.rootView = rootView;
    this.orderListInfo = orderListInfo;
    this.orderListLoadAction = orderListLoadAction;
    this.orderListProgress = orderListProgress;
    this.orderListRecyclerView = orderListRecyclerView;
    this.orderListToolbar = orderListToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; when attachToParent is true the root is
    // added just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always names the lookup in progress: with orderListRecyclerView absent, the first three
    // lookups pass and the break leaves id at R.id.orderListRecyclerView.
    missingId: {
      id = R.id.orderListInfo;
      HelpEmptyListCardView orderListInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderListInfo == null) {
        break missingId;
      }

      id = R.id.orderListLoadAction;
      MaterialButton orderListLoadAction = ViewBindings.findChildViewById(rootView, id);
      if (orderListLoadAction == null) {
        break missingId;
      }

      id = R.id.orderListProgress;
      ProgressBar orderListProgress = ViewBindings.findChildViewById(rootView, id);
      if (orderListProgress == null) {
        break missingId;
      }

      id = R.id.orderListRecyclerView;
      RecyclerView orderListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderListToolbar;
      MaterialToolbar orderListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderListToolbar == null) {
        break missingId;
      }

      // The cast requires the root view to be a CoordinatorLayout; otherwise ClassCastException is
      // thrown despite all five children resolving.
      return new ActivityOrderListBinding((CoordinatorLayout) rootView, orderListInfo,
          orderListLoadAction, orderListProgress, orderListRecyclerView, orderListToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
