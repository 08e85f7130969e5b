/*
 * Binds the custom_sheet_order_type layout: four ActionView children plus a title icon and text
 * under a LinearLayout root. inflate creates the tree and calls bind. bind resolves each child by
 * id and stops with a NullPointerException at the first one that is absent. Otherwise it passes
 * all six to the private constructor, and the fields never change after that.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.ActionView;

/** View binding for layout custom_sheet_order_type. */
public final class CustomSheetOrderTypeBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The four ActionView fields share one type, so only their ids tell them apart; bind maps each
     * id to the field of the same name.
     */
    @NonNull
    public final ActionView actionDelivery;
    @NonNull
    public final ActionView actionLocal;
    @NonNull
    public final ActionView actionPickup;
    @NonNull
    public final ActionView actionTakeaway;
    @NonNull
    public final AppCompatImageView sheetSectionTitleIcon;
    @NonNull
    public final TextView sheetSectionTitleText;

    /**
     * Private, so callers cannot build a binding around unchecked views. The argument order
     * follows the call in bind, and swapping two ActionView arguments would still compile.
     */
    private CustomSheetOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull ActionView actionDelivery,
            @NonNull ActionView actionLocal, @NonNull ActionView actionPickup,
            @NonNull ActionView actionTakeaway, @NonNull AppCompatImageView sheetSectionTitleIcon,
            @NonNull TextView sheetSectionTitleText) {
        this.rootView = rootView;
        this.actionDelivery = actionDelivery;
        this.actionLocal = actionLocal;
        this.actionPickup = actionPickup;
        this.actionTakeaway = actionTakeaway;
        this.sheetSectionTitleIcon = sheetSectionTitleIcon;
        this.sheetSectionTitleText = sheetSectionTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSheetOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSheetOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; the inflater never
        // attaches.
        View view = inflater.inflate(R.layout.custom_sheet_order_type, parent, false);
        // addView on the parent means a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CustomSheetOrderTypeBinding bind(@NonNull View rootView) {
        // Views are looked up under the root in field order. The id variable is set before each
        // lookup so the exception can name the missing resource.
        int id = R.id.actionDelivery;
        ActionView actionDelivery = ViewBindings.findChildViewById(rootView, id);
        if (actionDelivery == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.actionLocal;
        ActionView actionLocal = ViewBindings.findChildViewById(rootView, id);
        if (actionLocal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.actionPickup;
        ActionView actionPickup = ViewBindings.findChildViewById(rootView, id);
        if (actionPickup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.actionTakeaway;
        ActionView actionTakeaway = ViewBindings.findChildViewById(rootView, id);
        if (actionTakeaway == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sheetSectionTitleIcon;
        AppCompatImageView sheetSectionTitleIcon = ViewBindings.findChildViewById(rootView, id);
        if (sheetSectionTitleIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sheetSectionTitleText;
        TextView sheetSectionTitleText = ViewBindings.findChildViewById(rootView, id);
        if (sheetSectionTitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Reached only when all six children exist; the cast throws ClassCastException unless the
        // root is a LinearLayout.
        return new CustomSheetOrderTypeBinding((LinearLayout) rootView, actionDelivery, actionLocal,
                actionPickup, actionTakeaway, sheetSectionTitleIcon, sheetSectionTitleText);
    }
}
