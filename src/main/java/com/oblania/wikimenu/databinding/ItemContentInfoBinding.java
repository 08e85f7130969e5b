/*
 * Binds the item_content_info layout: a MaterialCardView holding a chip group, a text view, three
 * chips, a toolbar and an included sub-layout. bind finds each child by id, stops at the first
 * missing one and throws a NullPointerException naming it; otherwise it builds the binding with
 * every field set. The view found under iconContentType is handed to
 * MergeContentStatusBinding.bind, so this binding nests that one. The root also serves as
 * contentCard.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ItemContentInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ChipGroup containersChipGroup;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final TextView contentId;

  @NonNull
  public final Chip contentNotLocation;

  @NonNull
  public final Chip contentStatus;

  @NonNull
  public final MaterialToolbar contentToolbar;

  @NonNull
  public final Chip contentVisibility;

  /**
   * Holds the nested binding for the view with id iconContentType rather than the view itself; its
   * children are reached through this object.
   */
  @NonNull
  public final MergeContentStatusBinding iconContentType;

  private ItemContentInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull ChipGroup containersChipGroup, @NonNull MaterialCardView contentCard,
      @NonNull TextView contentId, @NonNull Chip contentNotLocation, @NonNull Chip contentStatus,
      @NonNull MaterialToolbar contentToolbar, @NonNull Chip contentVisibility,
      @NonNull MergeContentStatusBinding iconContentType) {
    this.rootView = rootView;
    this.containersChipGroup = containersChipGroup;
    this.contentCard = contentCard;
    this.contentId = contentId;
    this.contentNotLocation = contentNotLocation;
    this.contentStatus = contentStatus;
    this.contentToolbar = contentToolbar;
    this.contentVisibility = contentVisibility;
    this.iconContentType = iconContentType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_content_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The chip group is checked before the root is cast, so a layout missing it reports
      // containersChipGroup even when the root is also of the wrong type.
      id = R.id.containersChipGroup;
      ChipGroup containersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (containersChipGroup == null) {
        break missingId;
      }

      // Taken from the root by cast, so contentCard and rootView are the same object and this step
      // never produces a missing-id error.
      MaterialCardView contentCard = (MaterialCardView) rootView;

      // Each lookup sets id first; if contentId and contentToolbar were both missing, the break at
      // contentId leaves id on it and the message names contentId.
      id = R.id.contentId;
      TextView contentId = ViewBindings.findChildViewById(rootView, id);
      if (contentId == null) {
        break missingId;
      }

      id = R.id.contentNotLocation;
      Chip contentNotLocation = ViewBindings.findChildViewById(rootView, id);
      if (contentNotLocation == null) {
        break missingId;
      }

      id = R.id.contentStatus;
      Chip contentStatus = ViewBindings.findChildViewById(rootView, id);
      if (contentStatus == null) {
        break missingId;
      }

      id = R.id.contentToolbar;
      MaterialToolbar contentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contentToolbar == null) {
        break missingId;
      }

      id = R.id.contentVisibility;
      Chip contentVisibility = ViewBindings.findChildViewById(rootView, id);
      if (contentVisibility == null) {
        break missingId;
      }

      // Only the presence of the included view is checked here; what it must contain is left to
      // MergeContentStatusBinding.bind.
      id = R.id.iconContentType;
      View iconContentType = ViewBindings.findChildViewById(rootView, id);
      if (iconContentType == null) {
        break missingId;
      }
      // The sub-layout is bound only after every lookup in this layout passed.
      MergeContentStatusBinding binding_iconContentType = MergeContentStatusBinding.bind(iconContentType);

      return new ItemContentInfoBinding((MaterialCardView) rootView, containersChipGroup,
          contentCard, contentId, contentNotLocation, contentStatus, contentToolbar,
          contentVisibility, binding_iconContentType);
    }
    // id holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
