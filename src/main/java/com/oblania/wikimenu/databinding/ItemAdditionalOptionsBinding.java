/*
 * Wraps the item_additional_options layout, whose root is an OptionView with no child views looked
 * up, so the binding holds only that root; inflate creates the view and hands it to bind, which
 * null-checks and casts it.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.additions.OptionView;

public final class ItemAdditionalOptionsBinding implements ViewBinding {
  @NonNull
  private final OptionView rootView;

  private ItemAdditionalOptionsBinding(@NonNull OptionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but attaching by hand keeps root as the OptionView itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_additional_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalOptionsBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and a binding with a null root would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    return new ItemAdditionalOptionsBinding((OptionView) rootView);
  }
}
