/*
 * Binds the activity_edit_category layout to six typed widget fields under a CoordinatorLayout
 * root. inflate turns the layout resource into a tree and passes its root to bind, which checks
 * each id in field order and either builds the binding or throws with the name of the first absent
 * view. Because the fields are final and set once, a binding always refers to the tree it was
 * bound to.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityEditCategoryBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar categoryToolbar;

  @NonNull
  public final MaterialButton editCategoryCreateButton;

  @NonNull
  public final SwitchMaterial editCategoryImageSwitch;

  @NonNull
  public final TextInputEditText editCategoryNameText;

  @NonNull
  public final SwitchMaterial editCategoryPriceSwitch;

  @NonNull
  public final ProgressBar editCategoryProgress;

  /**
   * Private, so every instance passes through bind's non-null checks first.
   */
  private ActivityEditCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar categoryToolbar, @NonNull MaterialButton editCategoryCreateButton,
      @NonNull SwitchMaterial editCategoryImageSwitch,
      @NonNull TextInputEditText editCategoryNameText,
      @NonNull SwitchMaterial editCategoryPriceSwitch, @NonNull ProgressBar editCategoryProgress) {
    this.rootView = rootView;
    this.categoryToolbar = categoryToolbar;
    this.editCategoryCreateButton = editCategoryCreateButton;
    this.editCategoryImageSwitch = editCategoryImageSwitch;
    this.editCategoryNameText = editCategoryNameText;
    this.editCategoryPriceSwitch = editCategoryPriceSwitch;
    this.editCategoryProgress = editCategoryProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching is done by hand below so
    // that bind receives the new root and not the parent.
    View root = inflater.inflate(R.layout.activity_edit_category, parent, false);
    // addView runs on parent directly, so a null parent works only with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCategoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was looked up last.
    int id;
    missingId: {
      // Checking starts with categoryToolbar. If both editCategoryNameText and
      // editCategoryProgress were absent, the error names editCategoryNameText, the earlier of the
      // two.
      id = R.id.categoryToolbar;
      MaterialToolbar categoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryToolbar == null) {
        break missingId;
      }

      id = R.id.editCategoryCreateButton;
      MaterialButton editCategoryCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryCreateButton == null) {
        break missingId;
      }

      id = R.id.editCategoryImageSwitch;
      SwitchMaterial editCategoryImageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryImageSwitch == null) {
        break missingId;
      }

      id = R.id.editCategoryNameText;
      TextInputEditText editCategoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryNameText == null) {
        break missingId;
      }

      id = R.id.editCategoryPriceSwitch;
      SwitchMaterial editCategoryPriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryPriceSwitch == null) {
        break missingId;
      }

      id = R.id.editCategoryProgress;
      ProgressBar editCategoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryProgress == null) {
        break missingId;
      }

      // Reached after all six lookups succeed. The cast requires the root to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityEditCategoryBinding((CoordinatorLayout) rootView, categoryToolbar,
          editCategoryCreateButton, editCategoryImageSwitch, editCategoryNameText,
          editCategoryPriceSwitch, editCategoryProgress);
    }
    // getResourceName gives the full name of the failed id, for example
    // com.oblania.wikimenu:id/editCategoryProgress, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
