/*
 * Wraps the purchases-wall layout as an object holding its CoordinatorLayout root, a RecyclerView,
 * a ProgressBar and a MaterialToolbar. inflate builds the view tree and passes it to bind. bind
 * resolves the three views in a fixed order and either returns them together or throws, naming the
 * first one it could not find.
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
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityPurchasesWallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listProducts;

  @NonNull
  public final ProgressBar wallProgress;

  @NonNull
  public final MaterialToolbar wallToolbar;

  private ActivityPurchasesWallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView listProducts, @NonNull ProgressBar wallProgress,
      @NonNull MaterialToolbar wallToolbar) {
    this.rootView = rootView;
    this.listProducts = listProducts;
    this.wallProgress = wallProgress;
    this.wallToolbar = wallToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasesWallBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root is left detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasesWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchases_wall, parent, false);
    if (attachToParent) {
      // The view is added here rather than by the inflater so that bind always receives the
      // layout's own root, not the parent. This needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasesWallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listProducts;
      RecyclerView listProducts = ViewBindings.findChildViewById(rootView, id);
      if (listProducts == null) {
        break missingId;
      }

      id = R.id.wallProgress;
      ProgressBar wallProgress = ViewBindings.findChildViewById(rootView, id);
      if (wallProgress == null) {
        break missingId;
      }

      id = R.id.wallToolbar;
      MaterialToolbar wallToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wallToolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The three views differ in type, so a
      // misordered call would not compile.
      return new ActivityPurchasesWallBinding((CoordinatorLayout) rootView, listProducts,
          wallProgress, wallToolbar);
    }
    // If listProducts is found but wallProgress is not, id still holds R.id.wallProgress and the
    // message reports that name. wallToolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
