/*
 * Builds and holds the views of the custom_order_header layout: two Guidelines, a MaterialToolbar
 * and eleven Chips under a LinearLayout root. inflate turns the layout resource into a view tree
 * and passes its root to bind, which searches for the fourteen children by ID in a fixed order.
 * Either all are found and the private constructor stores them in public final fields, or bind
 * throws a NullPointerException naming the first missing ID. Callers holding an already inflated
 * tree can call bind directly.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

/**
 * Every instance comes from bind, so all fourteen child fields are non-null whenever a caller sees
 * one.
 */
public final class CustomOrderHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The two Guideline fields are found and checked like the other children, so the layout must
     * still contain both.
     */
    @NonNull
    public final Guideline guidelineTitle;

    @NonNull
    public final Guideline guidelineType;

    @NonNull
    public final MaterialToolbar headerToolbar;

    @NonNull
    public final Chip orderCourierChip;

    @NonNull
    public final Chip orderFleetChip;

    @NonNull
    public final Chip orderId;

    @NonNull
    public final Chip orderKitchenChip;

    @NonNull
    public final Chip orderLocationId;

    @NonNull
    public final Chip orderPlaceChip;

    @NonNull
    public final Chip orderRadiusChip;

    @NonNull
    public final Chip orderStatus;

    @NonNull
    public final Chip orderTableChip;

    @NonNull
    public final Chip orderTimerChip;

    @NonNull
    public final Chip orderType;

    /**
     * Only called from bind with fourteen views already checked; it just stores them.
     */
    private CustomOrderHeaderBinding(@NonNull LinearLayout rootView, @NonNull Guideline guidelineTitle,
            @NonNull Guideline guidelineType, @NonNull MaterialToolbar headerToolbar,
            @NonNull Chip orderCourierChip, @NonNull Chip orderFleetChip, @NonNull Chip orderId,
            @NonNull Chip orderKitchenChip, @NonNull Chip orderLocationId, @NonNull Chip orderPlaceChip,
            @NonNull Chip orderRadiusChip, @NonNull Chip orderStatus, @NonNull Chip orderTableChip,
            @NonNull Chip orderTimerChip, @NonNull Chip orderType) {
        this.rootView = rootView;
        this.guidelineTitle = guidelineTitle;
        this.guidelineType = guidelineType;
        this.headerToolbar = headerToolbar;
        this.orderCourierChip = orderCourierChip;
        this.orderFleetChip = orderFleetChip;
        this.orderId = orderId;
        this.orderKitchenChip = orderKitchenChip;
        this.orderLocationId = orderLocationId;
        this.orderPlaceChip = orderPlaceChip;
        this.orderRadiusChip = orderRadiusChip;
        this.orderStatus = orderStatus;
        this.orderTableChip = orderTableChip;
        this.orderTimerChip = orderTimerChip;
        this.orderType = orderType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment; the header gets parent layout
        // params only when a caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the header root itself; with true
        // it would return parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.custom_order_header, parent, false);
        if (attachToParent) {
            // When attachToParent is true the caller must pass a non-null parent, because addView
            // is called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomOrderHeaderBinding bind(@NonNull View rootView) {
        // Assigned before each search, so after a break it still holds the ID of the view that was
        // not found.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // exception code below. Order decides the message: with fourteen searches, if orderId and
        // orderTimerChip were both absent, orderId is reported, and the later searches are never
        // run.
        missingId: {
            id = R.id.guidelineTitle;
            // Guidelines are looked up like any other child view, so a missing Guideline stops the
            // binding just as a missing chip does.
            Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTitle == null) {
                break missingId;
            }

            id = R.id.guidelineType;
            Guideline guidelineType = ViewBindings.findChildViewById(rootView, id);
            if (guidelineType == null) {
                break missingId;
            }

            id = R.id.headerToolbar;
            MaterialToolbar headerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (headerToolbar == null) {
                break missingId;
            }

            id = R.id.orderCourierChip;
            Chip orderCourierChip = ViewBindings.findChildViewById(rootView, id);
            if (orderCourierChip == null) {
                break missingId;
            }

            id = R.id.orderFleetChip;
            Chip orderFleetChip = ViewBindings.findChildViewById(rootView, id);
            if (orderFleetChip == null) {
                break missingId;
            }

            id = R.id.orderId;
            Chip orderId = ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.orderKitchenChip;
            Chip orderKitchenChip = ViewBindings.findChildViewById(rootView, id);
            if (orderKitchenChip == null) {
                break missingId;
            }

            id = R.id.orderLocationId;
            Chip orderLocationId = ViewBindings.findChildViewById(rootView, id);
            if (orderLocationId == null) {
                break missingId;
            }

            id = R.id.orderPlaceChip;
            Chip orderPlaceChip = ViewBindings.findChildViewById(rootView, id);
            if (orderPlaceChip == null) {
                break missingId;
            }

            id = R.id.orderRadiusChip;
            Chip orderRadiusChip = ViewBindings.findChildViewById(rootView, id);
            if (orderRadiusChip == null) {
                break missingId;
            }

            id = R.id.orderStatus;
            Chip orderStatus = ViewBindings.findChildViewById(rootView, id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.orderTableChip;
            Chip orderTableChip = ViewBindings.findChildViewById(rootView, id);
            if (orderTableChip == null) {
                break missingId;
            }

            id = R.id.orderTimerChip;
            Chip orderTimerChip = ViewBindings.findChildViewById(rootView, id);
            if (orderTimerChip == null) {
                break missingId;
            }

            id = R.id.orderType;
            Chip orderType = ViewBindings.findChildViewById(rootView, id);
            if (orderType == null) {
                break missingId;
            }

            // Runs only when all fourteen lookups have succeeded; a root that is not a
            // LinearLayout throws ClassCastException at this cast.
            return new CustomOrderHeaderBinding((LinearLayout) rootView, guidelineTitle, guidelineType, headerToolbar,
                    orderCourierChip, orderFleetChip, orderId, orderKitchenChip, orderLocationId, orderPlaceChip,
                    orderRadiusChip, orderStatus, orderTableChip, orderTimerChip, orderType);
        }
        // getResourceName maps the failing int ID to its resource name, so the message identifies
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view with a NullPointerException carrying that name, so no partly
        // filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
