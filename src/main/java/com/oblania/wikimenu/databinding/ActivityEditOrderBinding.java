/*
 * Binds the edit-order screen's layout to typed references for its buttons, header, order view,
 * info panel, progress bar and toolbar. Either inflate overload inflates the layout and delegates
 * to bind. bind looks up each required id in a fixed order and throws on the first one it cannot
 * find, so every field of a returned binding is non-null. The root must be a CoordinatorLayout,
 * and it also serves as editItemCoordinator.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.order.view.OrderEditHeaderView;
import com.oblania.wikimenu.features.order.view.OrderView;
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityEditOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton actionCreate;

  @NonNull
  public final ExtendedFloatingActionButton actionUpdate;

  /**
   * Same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final CoordinatorLayout editItemCoordinator;

  @NonNull
  public final InfoWithActionView editOrderInfo;

  @NonNull
  public final ProgressBar editOrderProgress;

  @NonNull
  public final OrderView editOrderView;

  @NonNull
  public final MaterialToolbar orderDetailsToolbar;

  @NonNull
  public final OrderEditHeaderView orderHeader;

  /**
   * Private; bind is the only caller and has null-checked each view first.
   */
  private ActivityEditOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton actionCreate,
      @NonNull ExtendedFloatingActionButton actionUpdate,
      @NonNull CoordinatorLayout editItemCoordinator, @NonNull InfoWithActionView editOrderInfo,
      @NonNull ProgressBar editOrderProgress, @NonNull OrderView editOrderView,
      @NonNull MaterialToolbar orderDetailsToolbar, @NonNull OrderEditHeaderView orderHeader) {
    this.rootView = rootView;
    this.actionCreate = actionCreate;
    this.actionUpdate = actionUpdate;
    this.editItemCoordinator = editItemCoordinator;
    this.editOrderInfo = editOrderInfo;
    this.editOrderProgress = editOrderProgress;
    this.editOrderView = editOrderView;
    this.orderDetailsToolbar = orderDetailsToolbar;
    this.orderHeader = orderHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the return value is the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_edit_order, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out with id set to that view's id, and success returns
    // from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.actionCreate;
      ExtendedFloatingActionButton actionCreate = ViewBindings.findChildViewById(rootView, id);
      if (actionCreate == null) {
        break missingId;
      }

      id = R.id.actionUpdate;
      ExtendedFloatingActionButton actionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdate == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so it has no null check. The cast throws
      // ClassCastException if the root is another type, even before the remaining lookups run.
      CoordinatorLayout editItemCoordinator = (CoordinatorLayout) rootView;

      id = R.id.editOrderInfo;
      InfoWithActionView editOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (editOrderInfo == null) {
        break missingId;
      }

      id = R.id.editOrderProgress;
      ProgressBar editOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (editOrderProgress == null) {
        break missingId;
      }

      id = R.id.editOrderView;
      OrderView editOrderView = ViewBindings.findChildViewById(rootView, id);
      if (editOrderView == null) {
        break missingId;
      }

      id = R.id.orderDetailsToolbar;
      MaterialToolbar orderDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.orderHeader;
      OrderEditHeaderView orderHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderHeader == null) {
        break missingId;
      }

      return new ActivityEditOrderBinding((CoordinatorLayout) rootView, actionCreate, actionUpdate,
          editItemCoordinator, editOrderInfo, editOrderProgress, editOrderView, orderDetailsToolbar,
          orderHeader);
    }
    // Example: if orderHeader is missing, id equals R.id.orderHeader, and the thrown message ends
    // with its resource name. Only the first missing view in order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
