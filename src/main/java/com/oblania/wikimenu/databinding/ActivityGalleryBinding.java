/*
 * Exposes the views of the activity_gallery layout: the CoordinatorLayout root, a floating action
 * button, a HelpEmptyListCardView, a progress bar, a RecyclerView, a ShowCaseView and a toolbar.
 * Inflation always funnels into bind, which resolves six children by ID in a fixed order and
 * throws a NullPointerException naming the first one missing, so an instance exists only when all
 * of them were found.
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
import com.oblania.wikimenu.features.help.ShowCaseView;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView; it is exposed as a public field, while rootView is
   * reached through getRoot.
   */
  @NonNull
  public final CoordinatorLayout galleryCoordinator;

  @NonNull
  public final FloatingActionButton galleryFab;

  @NonNull
  public final HelpEmptyListCardView galleryHelp;

  @NonNull
  public final ProgressBar galleryProgress;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final ShowCaseView galleryShowcase;

  @NonNull
  public final MaterialToolbar galleryToolbar;

  private ActivityGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout galleryCoordinator, @NonNull FloatingActionButton galleryFab,
      @NonNull HelpEmptyListCardView galleryHelp, @NonNull ProgressBar galleryProgress,
      @NonNull RecyclerView galleryRecyclerView, @NonNull ShowCaseView galleryShowcase,
      @NonNull MaterialToolbar galleryToolbar) {
    this.rootView = rootView;
    this.galleryCoordinator = galleryCoordinator;
    this.galleryFab = galleryFab;
    this.galleryHelp = galleryHelp;
    this.galleryProgress = galleryProgress;
    this.galleryRecyclerView = galleryRecyclerView;
    this.galleryShowcase = galleryShowcase;
    this.galleryToolbar = galleryToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment would make inflate return the parent instead of the layout root,
    // so bind would receive the wrong view; adding the view by hand below avoids that.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      // Throws if parent is null, so attachToParent set to true needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root doubles as galleryCoordinator, so this cast runs first: a root of another type
      // fails with ClassCastException before any ID is checked.
      CoordinatorLayout galleryCoordinator = (CoordinatorLayout) rootView;

      // Lookups run in field order; if galleryHelp and galleryToolbar were both absent, only
      // galleryHelp would be reported.
      id = R.id.galleryFab;
      FloatingActionButton galleryFab = ViewBindings.findChildViewById(rootView, id);
      if (galleryFab == null) {
        break missingId;
      }

      id = R.id.galleryHelp;
      HelpEmptyListCardView galleryHelp = ViewBindings.findChildViewById(rootView, id);
      if (galleryHelp == null) {
        break missingId;
      }

      id = R.id.galleryProgress;
      ProgressBar galleryProgress = ViewBindings.findChildViewById(rootView, id);
      if (galleryProgress == null) {
        break missingId;
      }

      id = R.id.galleryRecyclerView;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.galleryShowcase;
      ShowCaseView galleryShowcase = ViewBindings.findChildViewById(rootView, id);
      if (galleryShowcase == null) {
        break missingId;
      }

      id = R.id.galleryToolbar;
      MaterialToolbar galleryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (galleryToolbar == null) {
        break missingId;
      }

      return new ActivityGalleryBinding((CoordinatorLayout) rootView, galleryCoordinator,
          galleryFab, galleryHelp, galleryProgress, galleryRecyclerView, galleryShowcase,
          galleryToolbar);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
