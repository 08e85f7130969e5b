/*
 * Builds and holds the views of the custom_offer_card layout, whose root is a MaterialCardView.
 * inflate creates the tree and passes the root to bind, which finds a LinearLayout, six TextViews
 * and a plain View by ID and also keeps the root itself as offerCard. A binding is returned only
 * when every lookup succeeds; otherwise bind throws naming the first missing ID.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Both rootView and offerCard hold the same card instance, one reached through getRoot and one as
 * a public field.
 */
public final class CustomOfferCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final LinearLayout infoGroup;

    @NonNull
    public final MaterialCardView offerCard;

    @NonNull
    public final TextView offerDiscountText;

    @NonNull
    public final TextView offerMonthsTitleNumber;

    @NonNull
    public final TextView offerMonthsTitleText;

    @NonNull
    public final TextView offerPriceMonthText;

    @NonNull
    public final TextView offerPriceText;

    @NonNull
    public final TextView offerSelected;

    /**
     * Typed as a plain View, so no widget type is required of it, only that a view with this ID
     * exists.
     */
    @NonNull
    public final View offerSpacer;

    private CustomOfferCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout infoGroup,
            @NonNull MaterialCardView offerCard, @NonNull TextView offerDiscountText,
            @NonNull TextView offerMonthsTitleNumber, @NonNull TextView offerMonthsTitleText,
            @NonNull TextView offerPriceMonthText, @NonNull TextView offerPriceText,
            @NonNull TextView offerSelected, @NonNull View offerSpacer) {
        this.rootView = rootView;
        this.infoGroup = infoGroup;
        this.offerCard = offerCard;
        this.offerDiscountText = offerDiscountText;
        this.offerMonthsTitleNumber = offerMonthsTitleNumber;
        this.offerMonthsTitleText = offerMonthsTitleText;
        this.offerPriceMonthText = offerPriceMonthText;
        this.offerPriceText = offerPriceText;
        this.offerSelected = offerSelected;
        this.offerSpacer = offerSpacer;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomOfferCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the card gets parent layout params only once some caller
        // adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomOfferCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the card itself, which bind needs
        // as its root.
        View root = inflater.inflate(R.layout.custom_offer_card, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is invoked on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomOfferCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the current search, so after a break it names the view that was not
        // found.
        int id;
        // Any failed search breaks out here and drops to the exception. With seven lookups in
        // fixed order, a missing offerPriceText is reported even if offerSelected and offerSpacer
        // are missing too.
        missingId: {
            id = R.id.infoGroup;
            LinearLayout infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            // The card is the root itself, and ViewBindings.findChildViewById searches only the
            // children below the root, so the card is taken from rootView directly instead of by
            // ID.
            MaterialCardView offerCard = (MaterialCardView) rootView;

            id = R.id.offerDiscountText;
            TextView offerDiscountText = ViewBindings.findChildViewById(rootView, id);
            if (offerDiscountText == null) {
                break missingId;
            }

            id = R.id.offerMonthsTitleNumber;
            TextView offerMonthsTitleNumber = ViewBindings.findChildViewById(rootView, id);
            if (offerMonthsTitleNumber == null) {
                break missingId;
            }

            id = R.id.offerMonthsTitleText;
            TextView offerMonthsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (offerMonthsTitleText == null) {
                break missingId;
            }

            id = R.id.offerPriceMonthText;
            TextView offerPriceMonthText = ViewBindings.findChildViewById(rootView, id);
            if (offerPriceMonthText == null) {
                break missingId;
            }

            id = R.id.offerPriceText;
            TextView offerPriceText = ViewBindings.findChildViewById(rootView, id);
            if (offerPriceText == null) {
                break missingId;
            }

            id = R.id.offerSelected;
            TextView offerSelected = ViewBindings.findChildViewById(rootView, id);
            if (offerSelected == null) {
                break missingId;
            }

            id = R.id.offerSpacer;
            View offerSpacer = ViewBindings.findChildViewById(rootView, id);
            if (offerSpacer == null) {
                break missingId;
            }

            // All lookups have succeeded here, and the same rootView object is passed both as the
            // root and as offerCard.
            return new CustomOfferCardBinding((MaterialCardView) rootView, infoGroup, offerCard, offerDiscountText,
                    offerMonthsTitleNumber, offerMonthsTitleText, offerPriceMonthText, offerPriceText, offerSelected,
                    offerSpacer);
        }
        // getResourceName gives the readable resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
