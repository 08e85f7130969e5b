/*
 * Binds the fragment_link_delivery layout, a CoordinatorLayout root, to typed references for a
 * card, a help view, an image and three floating action buttons. Both inflate overloads feed into
 * bind. bind resolves the six children by id in a fixed order and casts the root only once all are
 * found. If any lookup fails, bind throws with the name of the first absent id.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for {@link com.oblania.wikimenu.R.layout#fragment_link_delivery}.
 */
public final class FragmentLinkDeliveryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout qrDeliveryCard;

  @NonNull
  public final HelpEmptyListCardView qrDeliveryHelp;

  @NonNull
  public final AppCompatImageView qrImage;

  /**
   * qrLinkFab, qrPreview and qrSendFab share a type, so only their ids tell them apart in bind.
   * Swapping those ids in the layout would swap which button each field refers to without any
   * error.
   */
  @NonNull
  public final FloatingActionButton qrLinkFab;

  @NonNull
  public final FloatingActionButton qrPreview;

  @NonNull
  public final FloatingActionButton qrSendFab;

  private FragmentLinkDeliveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout qrDeliveryCard, @NonNull HelpEmptyListCardView qrDeliveryHelp,
      @NonNull AppCompatImageView qrImage, @NonNull FloatingActionButton qrLinkFab,
      @NonNull FloatingActionButton qrPreview, @NonNull FloatingActionButton qrSendFab) {
    this.rootView = rootView;
    this.qrDeliveryCard = qrDeliveryCard;
    this.qrDeliveryHelp = qrDeliveryHelp;
    this.qrImage = qrImage;
    this.qrLinkFab = qrLinkFab;
    this.qrPreview = qrPreview;
    this.qrSendFab = qrSendFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static FragmentLinkDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached so the parent only provides layout parameters, and
   * addView attaches it when requested. A true flag therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentLinkDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_link_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are six lookups in field order. If qrImage and qrSendFab are both absent, the search
   * stops at qrImage, which is the name reported; qrLinkFab, qrPreview and qrSendFab are not
   * searched.
   */
  @NonNull
  public static FragmentLinkDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.qrDeliveryCard;
      LinearLayout qrDeliveryCard = ViewBindings.findChildViewById(rootView, id);
      if (qrDeliveryCard == null) {
        break missingId;
      }

      id = R.id.qrDeliveryHelp;
      HelpEmptyListCardView qrDeliveryHelp = ViewBindings.findChildViewById(rootView, id);
      if (qrDeliveryHelp == null) {
        break missingId;
      }

      id = R.id.qrImage;
      AppCompatImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qrLinkFab;
      FloatingActionButton qrLinkFab = ViewBindings.findChildViewById(rootView, id);
      if (qrLinkFab == null) {
        break missingId;
      }

      id = R.id.qrPreview;
      FloatingActionButton qrPreview = ViewBindings.findChildViewById(rootView, id);
      if (qrPreview == null) {
        break missingId;
      }

      id = R.id.qrSendFab;
      FloatingActionButton qrSendFab = ViewBindings.findChildViewById(rootView, id);
      if (qrSendFab == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentLinkDeliveryBinding((CoordinatorLayout) rootView, qrDeliveryCard,
          qrDeliveryHelp, qrImage, qrLinkFab, qrPreview, qrSendFab);
    }
    // Turns the id left in id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
