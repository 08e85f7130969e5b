/*
 * Binds the fragment_store layout, a CoordinatorLayout root, to typed fields for a RecyclerView, a
 * ProgressBar, a subscription card and an upgrade card. inflate builds the tree from the resource
 * and hands it to bind. bind can also be used on an existing tree. It finds the four children by
 * id in a fixed order, stops at the first absent one with an exception, and otherwise casts the
 * root and constructs the instance.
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
import com.oblania.wikimenu.ui.custom.SubscriptionCardView;
import com.oblania.wikimenu.ui.custom.UpgradeCardView;

/**
 * View binding for {@link com.oblania.wikimenu.R.layout#fragment_store}.
 */
public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final ProgressBar storeProgress;

  @NonNull
  public final SubscriptionCardView subscriptionCard;

  @NonNull
  public final UpgradeCardView upgradeCard;

  /**
   * Called only from bind, after all four children were found, so no field is ever null.
   */
  private FragmentStoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView infoRecyclerView, @NonNull ProgressBar storeProgress,
      @NonNull SubscriptionCardView subscriptionCard, @NonNull UpgradeCardView upgradeCard) {
    this.rootView = rootView;
    this.infoRecyclerView = infoRecyclerView;
    this.storeProgress = storeProgress;
    this.subscriptionCard = subscriptionCard;
    this.upgradeCard = upgradeCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is not attached anywhere.
   */
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and attached afterwards with addView
   * when requested. Passing true with a null parent fails at that call.
   */
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for infoRecyclerView, storeProgress, subscriptionCard and upgradeCard in that order.
   * If subscriptionCard is absent, upgradeCard is never searched and the message names
   * subscriptionCard.
   */
  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.infoRecyclerView;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.storeProgress;
      ProgressBar storeProgress = ViewBindings.findChildViewById(rootView, id);
      if (storeProgress == null) {
        break missingId;
      }

      id = R.id.subscriptionCard;
      SubscriptionCardView subscriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCard == null) {
        break missingId;
      }

      id = R.id.upgradeCard;
      UpgradeCardView upgradeCard = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCard == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a CoordinatorLayout raises
      // ClassCastException rather than the missing-view error.
      return new FragmentStoreBinding((CoordinatorLayout) rootView, infoRecyclerView, storeProgress,
          subscriptionCard, upgradeCard);
    }
    // Converts the id left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
