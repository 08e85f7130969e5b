/*
 * Binds the custom_sheet_order_status layout to public final fields. Its LinearLayout root holds a
 * message text, a title icon and text, a group LinearLayout and two MaterialButtons. Callers get
 * an instance through inflate or bind. bind looks up all six children by id and throws a
 * NullPointerException naming the first one it cannot find, so a constructed binding always has
 * every field set.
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
import com.google.android.material.button.MaterialButton;

/** View binding for layout custom_sheet_order_status. */
public final class CustomSheetOrderStatusBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * A LinearLayout found by id under the root, separate from the root LinearLayout returned by
     * getRoot.
     */
    @NonNull
    public final LinearLayout groupActions;
    @NonNull
    public final MaterialButton sheetCancelAction;
    @NonNull
    public final MaterialButton sheetContinueAction;
    @NonNull
    public final TextView sheetMessageText;
    @NonNull
    public final AppCompatImageView sheetSectionTitleIcon;
    @NonNull
    public final TextView sheetSectionTitleText;

    /**
     * Reachable only from bind. The arguments are positional and several share a type, so their
     * order must match the field order.
     */
    private CustomSheetOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupActions,
            @NonNull MaterialButton sheetCancelAction, @NonNull MaterialButton sheetContinueAction,
            @NonNull TextView sheetMessageText, @NonNull AppCompatImageView sheetSectionTitleIcon,
            @NonNull TextView sheetSectionTitleText) {
        this.rootView = rootView;
        this.groupActions = groupActions;
        this.sheetCancelAction = sheetCancelAction;
        this.sheetContinueAction = sheetContinueAction;
        this.sheetMessageText = sheetMessageText;
        this.sheetSectionTitleIcon = sheetSectionTitleIcon;
        this.sheetSectionTitleText = sheetSectionTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSheetOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the result is detached and its root layout_ attributes
        // get no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSheetOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; the parent only supplies layout params for the root.
        View view = inflater.inflate(R.layout.custom_sheet_order_status, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CustomSheetOrderStatusBinding bind(@NonNull View rootView) {
        // Lookups run in field order. Reassigning id before each one keeps the error message tied
        // to the view that failed.
        int id = R.id.groupActions;
        LinearLayout groupActions = ViewBindings.findChildViewById(rootView, id);
        if (groupActions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sheetCancelAction;
        MaterialButton sheetCancelAction = ViewBindings.findChildViewById(rootView, id);
        if (sheetCancelAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sheetContinueAction;
        MaterialButton sheetContinueAction = ViewBindings.findChildViewById(rootView, id);
        if (sheetContinueAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The two TextViews are told apart only by id, so the lookup id must match the field it
        // fills.
        id = R.id.sheetMessageText;
        TextView sheetMessageText = ViewBindings.findChildViewById(rootView, id);
        if (sheetMessageText == null) {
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
        // Only reached when all six views exist; the cast then requires the root to be a
        // LinearLayout.
        return new CustomSheetOrderStatusBinding((LinearLayout) rootView, groupActions,
                sheetCancelAction, sheetContinueAction, sheetMessageText, sheetSectionTitleIcon,
                sheetSectionTitleText);
    }
}
