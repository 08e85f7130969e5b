/*
 * Binds the custom_subscription_offers_card layout, whose root is a ConstraintLayout. The binding
 * exposes a MaterialButton, a MaterialCardView with an icon, two TextViews, two LinearLayouts and
 * three OfferCardView instances. inflate builds the tree from the layout, and bind resolves ten
 * children by id before constructing the object. containerView is not looked up; it is the root
 * itself. Any missing child ends the lookup with a NullPointerException naming its resource.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.bills.OfferCardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CustomSubscriptionOffersCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionContinue;

  /**
   * Same object as the root returned by getRoot, because bind fills it by casting rootView rather
   * than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final MaterialCardView currentSubscription;

  @NonNull
  public final AppCompatImageView currentSubscriptionIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout featuresList;

  /**
   * The offers are looked up in the order offerOne, offerThree, offerTwo. So with offerThree and
   * offerTwo both absent, the error names offerThree.
   */
  @NonNull
  public final OfferCardView offerOne;

  @NonNull
  public final OfferCardView offerThree;

  @NonNull
  public final OfferCardView offerTwo;

  @NonNull
  public final LinearLayout offersGroup;

  @NonNull
  public final TextView titleText;

  private CustomSubscriptionOffersCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionContinue, @NonNull ConstraintLayout containerView,
      @NonNull MaterialCardView currentSubscription,
      @NonNull AppCompatImageView currentSubscriptionIcon, @NonNull TextView descriptionText,
      @NonNull LinearLayout featuresList, @NonNull OfferCardView offerOne,
      @NonNull OfferCardView offerThree, @NonNull OfferCardView offerTwo,
      @NonNull LinearLayout offersGroup, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.containerView = containerView;
    this.currentSubscription = currentSubscription;
    this.currentSubscriptionIcon = currentSubscriptionIcon;
    this.descriptionText = descriptionText;
    this.featuresList = featuresList;
    this.offerOne = offerOne;
    this.offerThree = offerThree;
    this.offerTwo = offerTwo;
    this.offersGroup = offersGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubscriptionOffersCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubscriptionOffersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled only by addView below, so the inflater never attaches. Passing
    // true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.custom_subscription_offers_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubscriptionOffersCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups follow field order. The first one that returns null leaves this block with id still
    // holding that id.
    missingId: {
      id = R.id.actionContinue;
      MaterialButton actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      // The root itself serves as containerView, so this step cannot report a missing id. A root
      // of another type throws ClassCastException here, before the later lookups run.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.currentSubscription;
      MaterialCardView currentSubscription = ViewBindings.findChildViewById(rootView, id);
      if (currentSubscription == null) {
        break missingId;
      }

      id = R.id.currentSubscriptionIcon;
      AppCompatImageView currentSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentSubscriptionIcon == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.featuresList;
      LinearLayout featuresList = ViewBindings.findChildViewById(rootView, id);
      if (featuresList == null) {
        break missingId;
      }

      id = R.id.offerOne;
      OfferCardView offerOne = ViewBindings.findChildViewById(rootView, id);
      if (offerOne == null) {
        break missingId;
      }

      id = R.id.offerThree;
      OfferCardView offerThree = ViewBindings.findChildViewById(rootView, id);
      if (offerThree == null) {
        break missingId;
      }

      id = R.id.offerTwo;
      OfferCardView offerTwo = ViewBindings.findChildViewById(rootView, id);
      if (offerTwo == null) {
        break missingId;
      }

      id = R.id.offersGroup;
      LinearLayout offersGroup = ViewBindings.findChildViewById(rootView, id);
      if (offersGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both root and containerView refer to the
      // same view.
      return new CustomSubscriptionOffersCardBinding((ConstraintLayout) rootView, actionContinue,
          containerView, currentSubscription, currentSubscriptionIcon, descriptionText,
          featuresList, offerOne, offerThree, offerTwo, offersGroup, titleText);
    }
    // Only reached after a break, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
