/*
 * Binds the banner editor card: a filter image, the banner image, three floating action buttons
 * for edit, more and remove, and a BannerText. inflate creates the layout and passes its root to
 * bind. bind checks all six children before it touches the root's type, then builds the binding.
 * This layout has no separate card field, so callers reach the card only through getRoot().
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
import com.oblania.wikimenu.ui.custom.BannerText;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MergeBannerImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView editBannerFilter;

  @NonNull
  public final AppCompatImageView editBannerImage;

  @NonNull
  public final FloatingActionButton editBannerImageEditFab;

  @NonNull
  public final FloatingActionButton editBannerImageMoreFab;

  @NonNull
  public final FloatingActionButton editBannerImageRemoveFab;

  /**
   * findChildViewById is generic. If the view with this ID is not a BannerText, bind fails with a
   * ClassCastException when assigning it, not with the missing-view message.
   */
  @NonNull
  public final BannerText editBannerImageText;

  private MergeBannerImageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView editBannerFilter, @NonNull AppCompatImageView editBannerImage,
      @NonNull FloatingActionButton editBannerImageEditFab,
      @NonNull FloatingActionButton editBannerImageMoreFab,
      @NonNull FloatingActionButton editBannerImageRemoveFab,
      @NonNull BannerText editBannerImageText) {
    this.rootView = rootView;
    this.editBannerFilter = editBannerFilter;
    this.editBannerImage = editBannerImage;
    this.editBannerImageEditFab = editBannerImageEditFab;
    this.editBannerImageMoreFab = editBannerImageMoreFab;
    this.editBannerImageRemoveFab = editBannerImageRemoveFab;
    this.editBannerImageText = editBannerImageText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. Attaching happens in the branch
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.merge_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeBannerImageBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in order: filter, image, edit FAB, more FAB, remove FAB, text. The first null
    // breaks out, with id left at that view's ID.
    missingId: {
      id = R.id.editBannerFilter;
      AppCompatImageView editBannerFilter = ViewBindings.findChildViewById(rootView, id);
      if (editBannerFilter == null) {
        break missingId;
      }

      id = R.id.editBannerImage;
      AppCompatImageView editBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (editBannerImage == null) {
        break missingId;
      }

      id = R.id.editBannerImageEditFab;
      FloatingActionButton editBannerImageEditFab = ViewBindings.findChildViewById(rootView, id);
      if (editBannerImageEditFab == null) {
        break missingId;
      }

      id = R.id.editBannerImageMoreFab;
      FloatingActionButton editBannerImageMoreFab = ViewBindings.findChildViewById(rootView, id);
      if (editBannerImageMoreFab == null) {
        break missingId;
      }

      id = R.id.editBannerImageRemoveFab;
      FloatingActionButton editBannerImageRemoveFab = ViewBindings.findChildViewById(rootView, id);
      if (editBannerImageRemoveFab == null) {
        break missingId;
      }

      id = R.id.editBannerImageText;
      BannerText editBannerImageText = ViewBindings.findChildViewById(rootView, id);
      if (editBannerImageText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A missing child is therefore
      // reported before a root of the wrong type is detected.
      return new MergeBannerImageBinding((MaterialCardView) rootView, editBannerFilter,
          editBannerImage, editBannerImageEditFab, editBannerImageMoreFab, editBannerImageRemoveFab,
          editBannerImageText);
    }
    // The resource name of the failing id becomes the end of the message. For example, a layout
    // without the more button yields the name of R.id.editBannerImageMoreFab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
