/*
 * Binds the custom_sheet_pay_type layout: a filter Chip, a HelpEmptyListCardView, a RecyclerView
 * and a title TextView under a LinearLayout root. Both inflate methods end in bind. bind checks
 * the four ids in field order and builds the binding only when all are found.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.google.android.material.chip.Chip;

/** View binding for layout custom_sheet_pay_type. */
public final class CustomSheetPayTypeBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Chip methodFilterChip;
    @NonNull
    public final HelpEmptyListCardView paymentListHelp;
    /**
     * Only the view reference is held; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView paymentRecyclerView;
    @NonNull
    public final TextView sheetSectionTitleText;

    /**
     * Only bind calls this, with arguments in field order and already checked for null.
     */
    private CustomSheetPayTypeBinding(@NonNull LinearLayout rootView, @NonNull Chip methodFilterChip,
            @NonNull HelpEmptyListCardView paymentListHelp, @NonNull RecyclerView paymentRecyclerView,
            @NonNull TextView sheetSectionTitleText) {
        this.rootView = rootView;
        this.methodFilterChip = methodFilterChip;
        this.paymentListHelp = paymentListHelp;
        this.paymentRecyclerView = paymentRecyclerView;
        this.sheetSectionTitleText = sheetSectionTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSheetPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSheetPayTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent only supplies layout params for the root.
        View view = inflater.inflate(R.layout.custom_sheet_pay_type, parent, false);
        // Attaching is done by hand, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CustomSheetPayTypeBinding bind(@NonNull View rootView) {
        // A missing view throws a NullPointerException whose message names the id held in this
        // variable at that moment.
        int id = R.id.methodFilterChip;
        Chip methodFilterChip = ViewBindings.findChildViewById(rootView, id);
        if (methodFilterChip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.paymentListHelp;
        HelpEmptyListCardView paymentListHelp = ViewBindings.findChildViewById(rootView, id);
        if (paymentListHelp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.paymentRecyclerView;
        RecyclerView paymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (paymentRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sheetSectionTitleText;
        TextView sheetSectionTitleText = ViewBindings.findChildViewById(rootView, id);
        if (sheetSectionTitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Runs only after all four lookups succeed; the cast then requires the root to be a
        // LinearLayout.
        return new CustomSheetPayTypeBinding((LinearLayout) rootView, methodFilterChip, paymentListHelp,
                paymentRecyclerView, sheetSectionTitleText);
    }
}
