/*
 * Builds and holds the three Chip views of the custom_order_edit_header layout under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which looks up orderPayment,
 * orderTable and orderType in that order and throws naming the first one it does not find.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.chip.Chip;

/**
 * Only bind constructs this class, so all three chips are present in any instance.
 */
public final class CustomOrderEditHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Chip orderPayment;

    @NonNull
    public final Chip orderTable;

    @NonNull
    public final Chip orderType;

    private CustomOrderEditHeaderBinding(@NonNull LinearLayout rootView, @NonNull Chip orderPayment,
            @NonNull Chip orderTable, @NonNull Chip orderType) {
        this.rootView = rootView;
        this.orderPayment = orderPayment;
        this.orderTable = orderTable;
        this.orderType = orderType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomOrderEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomOrderEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the new root, not the parent, comes back for bind.
        View root = inflater.inflate(R.layout.custom_order_edit_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, as addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomOrderEditHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block; since id is set before each search, a missing
        // orderTable is reported as orderTable and orderType is never searched.
        missingId: {
            id = R.id.orderPayment;
            Chip orderPayment = ViewBindings.findChildViewById(rootView, id);
            if (orderPayment == null) {
                break missingId;
            }

            id = R.id.orderTable;
            Chip orderTable = ViewBindings.findChildViewById(rootView, id);
            if (orderTable == null) {
                break missingId;
            }

            id = R.id.orderType;
            Chip orderType = ViewBindings.findChildViewById(rootView, id);
            if (orderType == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three chips are found.
            return new CustomOrderEditHeaderBinding((LinearLayout) rootView, orderPayment, orderTable, orderType);
        }
        // Turns the failing int ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
