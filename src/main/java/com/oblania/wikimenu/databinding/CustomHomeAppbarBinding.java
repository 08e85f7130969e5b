/*
 * Binds the custom_home_appbar layout, a ConstraintLayout root holding a toolbar, a location input
 * layout and an auto-complete field. Both inflate overloads end in bind, which resolves the three
 * views by ID in a fixed order. It either returns an instance holding them or throws with the name
 * of the first ID it could not find.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomHomeAppbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView homeLocationAuto;

  @NonNull
  public final TextInputLayout homeLocationInput;

  @NonNull
  public final MaterialToolbar homeToolbar;

  private CustomHomeAppbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView homeLocationAuto,
      @NonNull TextInputLayout homeLocationInput, @NonNull MaterialToolbar homeToolbar) {
    this.rootView = rootView;
    this.homeLocationAuto = homeLocationAuto;
    this.homeLocationInput = homeLocationInput;
    this.homeToolbar = homeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and the
   * returned root sits in no hierarchy.
   */
  @NonNull
  public static CustomHomeAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the binding, not the inflater, decides on attachment, while
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.custom_home_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeAppbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeLocationAuto;
      AutoCompleteTextView homeLocationAuto = ViewBindings.findChildViewById(rootView, id);
      if (homeLocationAuto == null) {
        break missingId;
      }

      id = R.id.homeLocationInput;
      TextInputLayout homeLocationInput = ViewBindings.findChildViewById(rootView, id);
      if (homeLocationInput == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      MaterialToolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      // Any failed lookup above skips this line, so a returned binding has all three fields
      // non-null.
      return new CustomHomeAppbarBinding((ConstraintLayout) rootView, homeLocationAuto,
          homeLocationInput, homeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
