/*
 * Binds the activity_edit_banner layout to seven typed widget fields under a CoordinatorLayout
 * root. inflate creates the tree from the layout resource and passes its root to bind, which looks
 * up each id in field order and either returns a filled instance or throws naming the first absent
 * id. Fields are final and set once, so the binding stays tied to the tree it was built from.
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
import com.oblania.wikimenu.features.help.ShowCaseView;
import com.oblania.wikimenu.ui.custom.ActionPanelView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityEditBannerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionPanelView editBannerAlert;

  @NonNull
  public final ProgressBar editBannerProgress;

  @NonNull
  public final ShowCaseView editBannerShowcase;

  @NonNull
  public final TextInputEditText editBannerSubtitleText;

  @NonNull
  public final TextInputEditText editBannerTitleText;

  @NonNull
  public final MaterialToolbar editBannerToolbar;

  @NonNull
  public final FloatingActionButton helpFabBanner;

  /**
   * Private and called only from bind, once every view has been found, so no stored field is null.
   */
  private ActivityEditBannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionPanelView editBannerAlert, @NonNull ProgressBar editBannerProgress,
      @NonNull ShowCaseView editBannerShowcase, @NonNull TextInputEditText editBannerSubtitleText,
      @NonNull TextInputEditText editBannerTitleText, @NonNull MaterialToolbar editBannerToolbar,
      @NonNull FloatingActionButton helpFabBanner) {
    this.rootView = rootView;
    this.editBannerAlert = editBannerAlert;
    this.editBannerProgress = editBannerProgress;
    this.editBannerShowcase = editBannerShowcase;
    this.editBannerSubtitleText = editBannerSubtitleText;
    this.editBannerTitleText = editBannerTitleText;
    this.editBannerToolbar = editBannerToolbar;
    this.helpFabBanner = helpFabBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the inflated root. A given parent only supplies
    // layout params before the explicit addView below.
    View root = inflater.inflate(R.layout.activity_edit_banner, parent, false);
    // parent is used without a null check on this path, so attachToParent true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBannerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was looked up last.
    int id;
    missingId: {
      // The first absent view decides the error. A tree lacking both editBannerShowcase and
      // helpFabBanner reports editBannerShowcase, since it is checked first.
      id = R.id.editBannerAlert;
      ActionPanelView editBannerAlert = ViewBindings.findChildViewById(rootView, id);
      if (editBannerAlert == null) {
        break missingId;
      }

      id = R.id.editBannerProgress;
      ProgressBar editBannerProgress = ViewBindings.findChildViewById(rootView, id);
      if (editBannerProgress == null) {
        break missingId;
      }

      id = R.id.editBannerShowcase;
      ShowCaseView editBannerShowcase = ViewBindings.findChildViewById(rootView, id);
      if (editBannerShowcase == null) {
        break missingId;
      }

      id = R.id.editBannerSubtitleText;
      TextInputEditText editBannerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (editBannerSubtitleText == null) {
        break missingId;
      }

      id = R.id.editBannerTitleText;
      TextInputEditText editBannerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (editBannerTitleText == null) {
        break missingId;
      }

      id = R.id.editBannerToolbar;
      MaterialToolbar editBannerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editBannerToolbar == null) {
        break missingId;
      }

      id = R.id.helpFabBanner;
      FloatingActionButton helpFabBanner = ViewBindings.findChildViewById(rootView, id);
      if (helpFabBanner == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all seven lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new ActivityEditBannerBinding((CoordinatorLayout) rootView, editBannerAlert,
          editBannerProgress, editBannerShowcase, editBannerSubtitleText, editBannerTitleText,
          editBannerToolbar, helpFabBanner);
    }
    // Resolves the last failed id to a name such as com.oblania.wikimenu:id/helpFabBanner, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
