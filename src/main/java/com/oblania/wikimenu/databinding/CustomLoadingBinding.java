/*
 * Wraps the custom_loading layout, whose whole hierarchy is a single AppCompatImageView, so no
 * child lookup is needed. inflate creates that image view and bind casts it, exposing it both as
 * the root and as logoImage.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.oblania.wikimenu.R;

public final class CustomLoadingBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  private CustomLoadingBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView logoImage) {
    this.rootView = rootView;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, only two failures remain: a null argument, reported here, and a root
    // that is not an AppCompatImageView, which throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView logoImage = (AppCompatImageView) rootView;

    return new CustomLoadingBinding((AppCompatImageView) rootView, logoImage);
  }
}
