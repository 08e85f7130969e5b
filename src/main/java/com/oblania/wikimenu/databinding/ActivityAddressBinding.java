/*
 * Holds typed references to the views of the activity_address layout. The inflate overloads
 * inflate the layout, add it to a parent when asked, and pass the root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only once all ten are found. A
 * missing view stops the lookup at the first gap and raises a NullPointerException naming that
 * view's resource, so callers get either a fully populated binding or none.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.help.ShowCaseView;
import com.oblania.wikimenu.features.places.AddressCardView;
import com.oblania.wikimenu.features.places.SearchPlaceView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the CoordinatorLayout type that bind casts the
   * root to.
   */
  private final CoordinatorLayout rootView;

  public final FloatingActionButton closeAction;

  public final Guideline guidelineMap;

  public final ConstraintLayout mapGroupView;

  public final ProgressBar mapProgress;

  public final SearchPlaceView mapSearchView;

  public final MaterialButton placeConfirmAction;

  public final AppCompatImageView placeEditIcon;

  public final ConstraintLayout placeGroupView;

  public final AddressCardView placeView;

  public final ShowCaseView searchPlaceShowcase;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private ActivityAddressBinding(CoordinatorLayout rootView,
      FloatingActionButton closeAction, Guideline guidelineMap,
      ConstraintLayout mapGroupView, ProgressBar mapProgress,
      SearchPlaceView mapSearchView, MaterialButton placeConfirmAction,
      AppCompatImageView placeEditIcon, ConstraintLayout placeGroupView,
      AddressCardView placeView, ShowCaseView searchPlaceShowcase) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.guidelineMap = guidelineMap;
    this.mapGroupView = mapGroupView;
    this.mapProgress = mapProgress;
    this.mapSearchView = mapSearchView;
    this.placeConfirmAction = placeConfirmAction;
    this.placeEditIcon = placeEditIcon;
    this.placeGroupView = placeGroupView;
    this.placeView = placeView;
    this.searchPlaceShowcase = searchPlaceShowcase;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityAddressBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // always false here and is done by addView below instead, so the returned root is the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddressBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the view it was looking
    // for, so the code after the block knows which one was missing.
    missingId: {
      id = R.id.closeAction;
      FloatingActionButton closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.guidelineMap;
      Guideline guidelineMap = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMap == null) {
        break missingId;
      }

      id = R.id.mapGroupView;
      ConstraintLayout mapGroupView = ViewBindings.findChildViewById(rootView, id);
      if (mapGroupView == null) {
        break missingId;
      }

      id = R.id.mapProgress;
      ProgressBar mapProgress = ViewBindings.findChildViewById(rootView, id);
      if (mapProgress == null) {
        break missingId;
      }

      id = R.id.mapSearchView;
      SearchPlaceView mapSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchView == null) {
        break missingId;
      }

      id = R.id.placeConfirmAction;
      MaterialButton placeConfirmAction = ViewBindings.findChildViewById(rootView, id);
      if (placeConfirmAction == null) {
        break missingId;
      }

      id = R.id.placeEditIcon;
      AppCompatImageView placeEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeEditIcon == null) {
        break missingId;
      }

      id = R.id.placeGroupView;
      ConstraintLayout placeGroupView = ViewBindings.findChildViewById(rootView, id);
      if (placeGroupView == null) {
        break missingId;
      }

      id = R.id.placeView;
      AddressCardView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.searchPlaceShowcase;
      ShowCaseView searchPlaceShowcase = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceShowcase == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if the root view
      // is not a CoordinatorLayout.
      return new ActivityAddressBinding((CoordinatorLayout) rootView, closeAction, guidelineMap,
          mapGroupView, mapProgress, mapSearchView, placeConfirmAction, placeEditIcon,
          placeGroupView, placeView, searchPlaceShowcase);
    }
    // Turns the numeric id into its full name; for example, a missing placeEditIcon gives a
    // message ending in com.oblania.wikimenu:id/placeEditIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
