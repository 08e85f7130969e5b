/*
 * Binds the item_auto_location layout, which is a single TextView with no children, so the binding
 * stores just that view and getRoot returns it typed as TextView.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblania.wikimenu.R;

public final class ItemAutoLocationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAutoLocationBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the TextView itself because the inflater is told not to attach and the check below
    // does it instead.
    View root = inflater.inflate(R.layout.item_auto_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoLocationBinding bind(@NonNull View rootView) {
    // Without this, a null root would pass the cast and produce a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAutoLocationBinding((TextView) rootView);
  }
}
