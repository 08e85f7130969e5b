/*
 * Binds the custom_edit_addition layout: a ConstraintLayout root with a name text, a max-options
 * text, a LinearLayout holding the options and a chip showing the type. The inflate overloads
 * create and optionally attach the view, then call bind. bind resolves the four children by ID,
 * stopping at the first one absent with a NullPointerException that names its resource. On success
 * it wraps them together with the cast root.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.chip.Chip;

public final class CustomEditAdditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * optionsMaxOptions and optionsName are both TextViews, so exchanging their IDs in the layout
   * would not be caught by bind.
   */
  @NonNull
  public final TextView optionsMaxOptions;

  @NonNull
  public final TextView optionsName;

  /**
   * Declared as LinearLayout, so the layout's element with this ID must be a LinearLayout or a
   * subclass; a RadioGroup would qualify because it extends LinearLayout.
   */
  @NonNull
  public final LinearLayout optionsRadioGroup;

  /**
   * Material Chip; a plain TextView with this ID would not satisfy the typed lookup.
   */
  @NonNull
  public final Chip optionsType;

  private CustomEditAdditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionsMaxOptions, @NonNull TextView optionsName,
      @NonNull LinearLayout optionsRadioGroup, @NonNull Chip optionsType) {
    this.rootView = rootView;
    this.optionsMaxOptions = optionsMaxOptions;
    this.optionsName = optionsName;
    this.optionsRadioGroup = optionsRadioGroup;
    this.optionsType = optionsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach because attachToRoot is false; addView attaches the view only
   * when attachToParent is true, and that path requires a non-null parent.
   */
  @NonNull
  public static CustomEditAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_edit_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditAdditionBinding bind(@NonNull View rootView) {
    // Lookup order is optionsMaxOptions, optionsName, optionsRadioGroup, optionsType. id is
    // reassigned before each so that, after a break, it holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.optionsMaxOptions;
      TextView optionsMaxOptions = ViewBindings.findChildViewById(rootView, id);
      if (optionsMaxOptions == null) {
        break missingId;
      }

      id = R.id.optionsName;
      TextView optionsName = ViewBindings.findChildViewById(rootView, id);
      if (optionsName == null) {
        break missingId;
      }

      id = R.id.optionsRadioGroup;
      LinearLayout optionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.optionsType;
      Chip optionsType = ViewBindings.findChildViewById(rootView, id);
      if (optionsType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws a ClassCastException otherwise, and
      // it is reached only once every child lookup has succeeded.
      return new CustomEditAdditionBinding((ConstraintLayout) rootView, optionsMaxOptions,
          optionsName, optionsRadioGroup, optionsType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
