/*
 * Holds typed references to the views of the fragment_table layout: a CoordinatorLayout root with
 * a QR image, three floating action buttons and a LinearLayout card. Both inflate overloads end in
 * bind, and bind also accepts a root that was inflated elsewhere. bind looks up each child by id
 * in a fixed order. On the first child it cannot find, it throws a NullPointerException naming
 * that id's resource, so the private constructor only ever receives a full set of views.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTableBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a CoordinatorLayout
   * rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final FloatingActionButton qrLinkFab;

  @NonNull
  public final FloatingActionButton qrPreview;

  @NonNull
  public final FloatingActionButton qrSendFab;

  @NonNull
  public final LinearLayout qrTableCard;

  private FragmentTableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView qrImage, @NonNull FloatingActionButton qrLinkFab,
      @NonNull FloatingActionButton qrPreview, @NonNull FloatingActionButton qrSendFab,
      @NonNull LinearLayout qrTableCard) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.qrLinkFab = qrLinkFab;
    this.qrPreview = qrPreview;
    this.qrSendFab = qrSendFab;
    this.qrTableCard = qrTableCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so root
    // stays the layout's own root view; with true the inflater would return the parent instead.
    // The parent is still passed so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.fragment_table, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced to add the
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that it names the failing view on a break; with both
      // qrImage and qrSendFab missing, the break happens at qrImage and the message names qrImage.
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

      id = R.id.qrTableCard;
      LinearLayout qrTableCard = ViewBindings.findChildViewById(rootView, id);
      if (qrTableCard == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; any other root type fails here with a
      // ClassCastException after every child was found.
      return new FragmentTableBinding((CoordinatorLayout) rootView, qrImage, qrLinkFab, qrPreview,
          qrSendFab, qrTableCard);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
