/*
 * Binds the custom_user_profile_ layout, rooted at a MaterialCardView, to typed references for its
 * chips, chip group, email text and icon. Both inflate overloads feed into bind. bind resolves
 * each required child by id in a fixed order and uses the root card itself as contentCard. It
 * constructs the instance only when every lookup succeeds, and otherwise throws with the resource
 * name of the first absent view.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding for {@link com.oblania.wikimenu.R.layout#custom_user_profile_}.
 */
public final class CustomUserProfileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipId;

  /**
   * Refers to the root card, not a child, so this field and getRoot return the same object.
   */
  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final MaterialCardView iconContentType;

  @NonNull
  public final Chip memberStatus;

  @NonNull
  public final ChipGroup userChipGroup;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final AppCompatImageView userIcon;

  private CustomUserProfileBinding(@NonNull MaterialCardView rootView, @NonNull Chip chipId,
      @NonNull MaterialCardView contentCard, @NonNull MaterialCardView iconContentType,
      @NonNull Chip memberStatus, @NonNull ChipGroup userChipGroup, @NonNull TextView userEmail,
      @NonNull AppCompatImageView userIcon) {
    this.rootView = rootView;
    this.chipId = chipId;
    this.contentCard = contentCard;
    this.iconContentType = iconContentType;
    this.memberStatus = memberStatus;
    this.userChipGroup = userChipGroup;
    this.userEmail = userEmail;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout parameters are then not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static CustomUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added with addView only when attachToParent is
   * true. Passing true therefore requires a non-null parent.
   */
  @NonNull
  public static CustomUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_user_profile_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chipId;
      Chip chipId = ViewBindings.findChildViewById(rootView, id);
      if (chipId == null) {
        break missingId;
      }

      // contentCard has no lookup: the root is cast directly. This throws ClassCastException if
      // the layout's root is not a MaterialCardView.
      MaterialCardView contentCard = (MaterialCardView) rootView;

      id = R.id.iconContentType;
      MaterialCardView iconContentType = ViewBindings.findChildViewById(rootView, id);
      if (iconContentType == null) {
        break missingId;
      }

      id = R.id.memberStatus;
      Chip memberStatus = ViewBindings.findChildViewById(rootView, id);
      if (memberStatus == null) {
        break missingId;
      }

      id = R.id.userChipGroup;
      ChipGroup userChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (userChipGroup == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // This is the sixth and last lookup; reaching the return below means chipId,
      // iconContentType, memberStatus, userChipGroup, userEmail and userIcon were all found.
      id = R.id.userIcon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      return new CustomUserProfileBinding((MaterialCardView) rootView, chipId, contentCard,
          iconContentType, memberStatus, userChipGroup, userEmail, userIcon);
    }
    // getResourceName gives the id in package:type/entry form, which is more useful in the message
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
