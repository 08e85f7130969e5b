/*
 * Binds the views of the activity_pos layout, whose root is a DrawerLayout, to typed fields. The
 * inflate methods inflate the layout detached, attach it to a parent if asked, and then call bind
 * on the root. bind takes the drawer directly from the root and looks up the other eight ids in
 * declared order. If any of them is missing, bind throws a NullPointerException naming the first
 * missing id, and no instance is created.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.help.ShowCaseView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Every field is final and set in the private constructor from bind's results, so every public
 * field refers to a view under the root or to the root itself.
 */
public final class ActivityPosBinding implements ViewBinding {
  /**
   * getRoot returns this as a DrawerLayout. It is the same object as the public drawerLayout
   * field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton actionCloseOrder;

  @NonNull
  public final FloatingActionButton actionOpen;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CoordinatorLayout galleryCoordinator;

  @NonNull
  public final ShowCaseView galleryShowcase;

  @NonNull
  public final NavigationView posNavView;

  @NonNull
  public final ProgressBar posProgress;

  @NonNull
  public final RecyclerView posRecyclerView;

  @NonNull
  public final MaterialToolbar posToolbar;

  /**
   * Arguments are positional; rootView and drawerLayout share a type, and bind passes the same
   * view to both.
   */
  private ActivityPosBinding(@NonNull DrawerLayout rootView,
      @NonNull ExtendedFloatingActionButton actionCloseOrder,
      @NonNull FloatingActionButton actionOpen, @NonNull DrawerLayout drawerLayout,
      @NonNull CoordinatorLayout galleryCoordinator, @NonNull ShowCaseView galleryShowcase,
      @NonNull NavigationView posNavView, @NonNull ProgressBar posProgress,
      @NonNull RecyclerView posRecyclerView, @NonNull MaterialToolbar posToolbar) {
    this.rootView = rootView;
    this.actionCloseOrder = actionCloseOrder;
    this.actionOpen = actionOpen;
    this.drawerLayout = drawerLayout;
    this.galleryCoordinator = galleryCoordinator;
    this.galleryShowcase = galleryShowcase;
    this.posNavView = posNavView;
    this.posProgress = posProgress;
    this.posRecyclerView = posRecyclerView;
    this.posToolbar = posToolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes false for attachToRoot so that it returns the DrawerLayout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_pos, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id of the view that
    // could not be found.
    missingId: {
      id = R.id.actionCloseOrder;
      ExtendedFloatingActionButton actionCloseOrder = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseOrder == null) {
        break missingId;
      }

      id = R.id.actionOpen;
      FloatingActionButton actionOpen = ViewBindings.findChildViewById(rootView, id);
      if (actionOpen == null) {
        break missingId;
      }

      // The drawer is the root itself rather than a child, so no lookup or null check applies. A
      // root that is not a DrawerLayout throws ClassCastException here, before galleryCoordinator
      // and the later ids are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.galleryCoordinator;
      CoordinatorLayout galleryCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (galleryCoordinator == null) {
        break missingId;
      }

      id = R.id.galleryShowcase;
      ShowCaseView galleryShowcase = ViewBindings.findChildViewById(rootView, id);
      if (galleryShowcase == null) {
        break missingId;
      }

      id = R.id.posNavView;
      NavigationView posNavView = ViewBindings.findChildViewById(rootView, id);
      if (posNavView == null) {
        break missingId;
      }

      id = R.id.posProgress;
      ProgressBar posProgress = ViewBindings.findChildViewById(rootView, id);
      if (posProgress == null) {
        break missingId;
      }

      id = R.id.posRecyclerView;
      RecyclerView posRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (posRecyclerView == null) {
        break missingId;
      }

      id = R.id.posToolbar;
      MaterialToolbar posToolbar = ViewBindings.findChildViewById(rootView, id);
      if (posToolbar == null) {
        break missingId;
      }

      // rootView is cast again because the constructor needs a DrawerLayout; since the cast at the
      // drawer step has already succeeded, this cast cannot fail.
      return new ActivityPosBinding((DrawerLayout) rootView, actionCloseOrder, actionOpen,
          drawerLayout, galleryCoordinator, galleryShowcase, posNavView, posProgress,
          posRecyclerView, posToolbar);
    }
    // This line runs only after a break. For example, if posNavView is missing, posProgress and
    // the later ids are skipped, and the message gives posNavView's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
