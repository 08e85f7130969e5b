/*
 * Binds the fragment_orders layout to typed fields for an inner group, a help card and a
 * RecyclerView, all under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * looks each child up by id, throws on the first one absent, and otherwise casts the root and
 * constructs the binding.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;

/**
 * View binding for {@link com.oblania.wikimenu.R.layout#fragment_orders}.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id, distinct from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout orderListGroup;

  @NonNull
  public final HelpEmptyListCardView orderListHelp;

  @NonNull
  public final RecyclerView orderRecyclerView;

  private FragmentOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderListGroup, @NonNull HelpEmptyListCardView orderListHelp,
      @NonNull RecyclerView orderRecyclerView) {
    this.rootView = rootView;
    this.orderListGroup = orderListGroup;
    this.orderListHelp = orderListHelp;
    this.orderRecyclerView = orderRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent only supplies layout parameters, and adds the root with
   * addView when attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as orderListGroup, orderListHelp, orderRecyclerView. If only orderRecyclerView is
   * absent, the first two succeed and the exception names orderRecyclerView.
   */
  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.orderListGroup;
      LinearLayout orderListGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderListGroup == null) {
        break missingId;
      }

      id = R.id.orderListHelp;
      HelpEmptyListCardView orderListHelp = ViewBindings.findChildViewById(rootView, id);
      if (orderListHelp == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all three children were found.
      return new FragmentOrdersBinding((LinearLayout) rootView, orderListGroup, orderListHelp,
          orderRecyclerView);
    }
    // The absent id is reported by resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
