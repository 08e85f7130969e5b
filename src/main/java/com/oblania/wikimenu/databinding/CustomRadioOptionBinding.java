/*
 * Wraps a layout whose root is itself a single MaterialCheckBox, so bind has nothing to look up
 * and only casts the root.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblania.wikimenu.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class CustomRadioOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  /**
   * The same object as rootView, since bind passes the root for both arguments.
   */
  @NonNull
  public final MaterialCheckBox radioOption;

  private CustomRadioOptionBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox radioOption) {
    this.rootView = rootView;
    this.radioOption = radioOption;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_radio_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRadioOptionBinding bind(@NonNull View rootView) {
    // Fails here with the message "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialCheckBox; there is no id check, so
    // any MaterialCheckBox passed in is accepted.
    MaterialCheckBox radioOption = (MaterialCheckBox) rootView;

    return new CustomRadioOptionBinding((MaterialCheckBox) rootView, radioOption);
  }
}
