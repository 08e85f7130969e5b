/*
 * Binds the item_currency layout, a lone TextView root with no children to find, so bind only
 * null-checks and casts it and getRoot returns it as a TextView.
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

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCurrencyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but attached separately so root stays the
    // TextView.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // Stops a null root from slipping through the cast into a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCurrencyBinding((TextView) rootView);
  }
}
