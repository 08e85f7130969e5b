/*
 * Binds five views of the custom_progress_feature layout: two image views, a progress bar and two
 * text views. The layout is inflated straight into a caller-given parent. No overload creates a
 * detached tree: the inflated views join the parent at once, and the parent itself becomes the
 * root that getRoot returns.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;

public final class CustomProgressFeatureBinding implements ViewBinding {
  /**
   * Typed as View because it is the caller's parent container, not a view created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView progressFeatureIcon;

  @NonNull
  public final ProgressBar progressFeatureProgress;

  @NonNull
  public final AppCompatImageView progressFeatureStatusIcon;

  @NonNull
  public final TextView progressFeatureSubTitle;

  @NonNull
  public final TextView progressFeatureTitle;

  private CustomProgressFeatureBinding(@NonNull View rootView,
      @NonNull AppCompatImageView progressFeatureIcon,
      @NonNull ProgressBar progressFeatureProgress,
      @NonNull AppCompatImageView progressFeatureStatusIcon,
      @NonNull TextView progressFeatureSubTitle, @NonNull TextView progressFeatureTitle) {
    this.rootView = rootView;
    this.progressFeatureIcon = progressFeatureIcon;
    this.progressFeatureProgress = progressFeatureProgress;
    this.progressFeatureStatusIcon = progressFeatureStatusIcon;
    this.progressFeatureSubTitle = progressFeatureSubTitle;
    this.progressFeatureTitle = progressFeatureTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at run time; a null parent
    // fails here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate with a non-null root adds the layout's views to parent, which is
    // why bind then searches parent itself.
    inflater.inflate(R.layout.custom_progress_feature, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomProgressFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it at the first id not found. Example: if
    // progressFeatureStatusIcon is absent, the block exits there, and the two text views are never
    // searched.
    missingId: {
      id = R.id.progressFeatureIcon;
      AppCompatImageView progressFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressFeatureIcon == null) {
        break missingId;
      }

      id = R.id.progressFeatureProgress;
      ProgressBar progressFeatureProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressFeatureProgress == null) {
        break missingId;
      }

      id = R.id.progressFeatureStatusIcon;
      AppCompatImageView progressFeatureStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressFeatureStatusIcon == null) {
        break missingId;
      }

      id = R.id.progressFeatureSubTitle;
      TextView progressFeatureSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressFeatureSubTitle == null) {
        break missingId;
      }

      id = R.id.progressFeatureTitle;
      TextView progressFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressFeatureTitle == null) {
        break missingId;
      }

      // No cast is needed here, since the root is kept as a plain View.
      return new CustomProgressFeatureBinding(rootView, progressFeatureIcon, progressFeatureProgress,
          progressFeatureStatusIcon, progressFeatureSubTitle, progressFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
