/*
 * Binds the custom_showcase layout, whose root is a CoordinatorLayout. The binding exposes a
 * MaterialButton, a CheckBox, a LinearLayout, an ImageView and two TextViews. The inflate
 * overloads build the tree and delegate to bind. bind resolves the six children by id in a fixed
 * order and constructs the object only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first id it failed to find.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.button.MaterialButton;

public final class CustomShowcaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton helpAction;

  @NonNull
  public final CheckBox helpCheckbox;

  @NonNull
  public final LinearLayout helpDialog;

  @NonNull
  public final ImageView helpFocus;

  @NonNull
  public final TextView helpMessage;

  @NonNull
  public final TextView helpTitle;

  private CustomShowcaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton helpAction, @NonNull CheckBox helpCheckbox,
      @NonNull LinearLayout helpDialog, @NonNull ImageView helpFocus,
      @NonNull TextView helpMessage, @NonNull TextView helpTitle) {
    this.rootView = rootView;
    this.helpAction = helpAction;
    this.helpCheckbox = helpCheckbox;
    this.helpDialog = helpDialog;
    this.helpFocus = helpFocus;
    this.helpMessage = helpMessage;
    this.helpTitle = helpTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does it on request, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.custom_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShowcaseBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // helpAction is checked first and helpTitle last. A layout missing both helpFocus and
    // helpMessage reports helpFocus, because the block exits at the first null.
    missingId: {
      id = R.id.helpAction;
      MaterialButton helpAction = ViewBindings.findChildViewById(rootView, id);
      if (helpAction == null) {
        break missingId;
      }

      id = R.id.helpCheckbox;
      CheckBox helpCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (helpCheckbox == null) {
        break missingId;
      }

      id = R.id.helpDialog;
      LinearLayout helpDialog = ViewBindings.findChildViewById(rootView, id);
      if (helpDialog == null) {
        break missingId;
      }

      id = R.id.helpFocus;
      ImageView helpFocus = ViewBindings.findChildViewById(rootView, id);
      if (helpFocus == null) {
        break missingId;
      }

      id = R.id.helpMessage;
      TextView helpMessage = ViewBindings.findChildViewById(rootView, id);
      if (helpMessage == null) {
        break missingId;
      }

      id = R.id.helpTitle;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      // Reaching this line means all six views were found. The root must be a CoordinatorLayout,
      // or this cast throws ClassCastException.
      return new CustomShowcaseBinding((CoordinatorLayout) rootView, helpAction, helpCheckbox,
          helpDialog, helpFocus, helpMessage, helpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
