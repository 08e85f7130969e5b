/*
 * Gives typed access to the nine required views of the activity_settings_location layout: a scroll
 * container, six ItemFeatureView rows, a progress bar and a toolbar. inflate builds the tree from
 * R.layout.activity_settings_location and hands it to bind, and bind can also wrap a tree that is
 * already inflated. bind looks the views up in a fixed order and throws on the first one that is
 * absent. Because the constructor is private, every instance holds a complete set of non-null
 * views.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.ItemFeatureView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySettingsLocationBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as a
   * CoordinatorLayout rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView editLocationScroll;

  @NonNull
  public final ItemFeatureView featureLocation;

  @NonNull
  public final ItemFeatureView featurePrinter;

  @NonNull
  public final ItemFeatureView featureSelfOrder;

  @NonNull
  public final ItemFeatureView featureTeam;

  @NonNull
  public final ItemFeatureView featureTodo;

  @NonNull
  public final ItemFeatureView featureWhatsapp;

  @NonNull
  public final ProgressBar settingsProgress;

  @NonNull
  public final MaterialToolbar settingsToolbar;

  /**
   * Only bind calls this, and only after it has checked every argument against null.
   */
  private ActivitySettingsLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView editLocationScroll, @NonNull ItemFeatureView featureLocation,
      @NonNull ItemFeatureView featurePrinter, @NonNull ItemFeatureView featureSelfOrder,
      @NonNull ItemFeatureView featureTeam, @NonNull ItemFeatureView featureTodo,
      @NonNull ItemFeatureView featureWhatsapp, @NonNull ProgressBar settingsProgress,
      @NonNull MaterialToolbar settingsToolbar) {
    this.rootView = rootView;
    this.editLocationScroll = editLocationScroll;
    this.featureLocation = featureLocation;
    this.featurePrinter = featurePrinter;
    this.featureSelfOrder = featureSelfOrder;
    this.featureTeam = featureTeam;
    this.featureTodo = featureTodo;
    this.featureWhatsapp = featureWhatsapp;
    this.settingsProgress = settingsProgress;
    this.settingsToolbar = settingsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller wants attaching. The parent then only supplies
    // LayoutParams, and the returned View is the layout root, not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_settings_location, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsLocationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block past the return. id still holds the ID whose
    // lookup failed, and the lookups after it never run.
    missingId: {
      id = R.id.editLocationScroll;
      NestedScrollView editLocationScroll = ViewBindings.findChildViewById(rootView, id);
      if (editLocationScroll == null) {
        break missingId;
      }

      id = R.id.featureLocation;
      ItemFeatureView featureLocation = ViewBindings.findChildViewById(rootView, id);
      if (featureLocation == null) {
        break missingId;
      }

      id = R.id.featurePrinter;
      ItemFeatureView featurePrinter = ViewBindings.findChildViewById(rootView, id);
      if (featurePrinter == null) {
        break missingId;
      }

      id = R.id.featureSelfOrder;
      ItemFeatureView featureSelfOrder = ViewBindings.findChildViewById(rootView, id);
      if (featureSelfOrder == null) {
        break missingId;
      }

      id = R.id.featureTeam;
      ItemFeatureView featureTeam = ViewBindings.findChildViewById(rootView, id);
      if (featureTeam == null) {
        break missingId;
      }

      id = R.id.featureTodo;
      ItemFeatureView featureTodo = ViewBindings.findChildViewById(rootView, id);
      if (featureTodo == null) {
        break missingId;
      }

      id = R.id.featureWhatsapp;
      ItemFeatureView featureWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (featureWhatsapp == null) {
        break missingId;
      }

      id = R.id.settingsProgress;
      ProgressBar settingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsProgress == null) {
        break missingId;
      }

      id = R.id.settingsToolbar;
      MaterialToolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      // The root must really be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new ActivitySettingsLocationBinding((CoordinatorLayout) rootView, editLocationScroll,
          featureLocation, featurePrinter, featureSelfOrder, featureTeam, featureTodo,
          featureWhatsapp, settingsProgress, settingsToolbar);
    }
    // For example, if editLocationScroll and featureLocation are found but featurePrinter is not,
    // id is R.id.featurePrinter. The message then ends with the resource name in
    // package:id/featurePrinter form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
