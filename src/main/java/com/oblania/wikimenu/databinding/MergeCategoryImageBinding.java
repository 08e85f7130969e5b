/*
 * Binds the category image card: the category image, an edit button, a remove button and a status
 * icon. Both inflate overloads funnel into bind, which finds the four children under the root in
 * order and casts the root only once all are found. Any absent child ends in a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MergeCategoryImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView editCategoryImage;

  @NonNull
  public final FloatingActionButton editCategoryImageEditFab;

  @NonNull
  public final FloatingActionButton editCategoryImageRemoveFab;

  /**
   * Unlike the other fields its ID has no editCategory prefix. The lookup searches only under this
   * card's root, so it takes the first view with R.id.statusIcon found there.
   */
  @NonNull
  public final AppCompatImageView statusIcon;

  private MergeCategoryImageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView editCategoryImage,
      @NonNull FloatingActionButton editCategoryImageEditFab,
      @NonNull FloatingActionButton editCategoryImageRemoveFab,
      @NonNull AppCompatImageView statusIcon) {
    this.rootView = rootView;
    this.editCategoryImage = editCategoryImage;
    this.editCategoryImageEditFab = editCategoryImageEditFab;
    this.editCategoryImageRemoveFab = editCategoryImageRemoveFab;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCategoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeCategoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach. The branch below
    // attaches instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.merge_category_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeCategoryImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image, edit FAB, remove FAB, status icon. id is reassigned before each one so
    // that a break leaves the failing ID in place.
    missingId: {
      id = R.id.editCategoryImage;
      AppCompatImageView editCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryImage == null) {
        break missingId;
      }

      id = R.id.editCategoryImageEditFab;
      FloatingActionButton editCategoryImageEditFab = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryImageEditFab == null) {
        break missingId;
      }

      id = R.id.editCategoryImageRemoveFab;
      FloatingActionButton editCategoryImageRemoveFab = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryImageRemoveFab == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root cast sits after all lookups, so a non-card root throws ClassCastException only
      // when all four children exist.
      return new MergeCategoryImageBinding((MaterialCardView) rootView, editCategoryImage,
          editCategoryImageEditFab, editCategoryImageRemoveFab, statusIcon);
    }
    // Turns the int held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
