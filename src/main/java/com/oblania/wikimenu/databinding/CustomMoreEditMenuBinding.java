/*
 * Builds and holds the views of the custom_more_edit_menu layout: a LinearLayout root plus nine
 * ActionView children, each found by ID and kept in a public final field. inflate creates the tree
 * from the layout resource and hands the root to bind; callers with an already inflated tree call
 * bind directly. bind checks the children one at a time and either returns a complete binding or
 * throws a NullPointerException naming the first ID it could not find.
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
import com.oblania.wikimenu.ui.custom.ActionView;

/**
 * Only bind constructs this class, after all nine ActionView lookups have returned non-null views.
 */
public final class CustomMoreEditMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionView actionCategory;

    @NonNull
    public final ActionView actionDelete;

    @NonNull
    public final ActionView actionDownload;

    @NonNull
    public final ActionView actionLocation;

    @NonNull
    public final ActionView actionPreview;

    @NonNull
    public final ActionView actionPreviewRemote;

    @NonNull
    public final ActionView actionPublish;

    @NonNull
    public final ActionView actionShare;

    @NonNull
    public final ActionView actionUnPublish;

    private CustomMoreEditMenuBinding(@NonNull LinearLayout rootView, @NonNull ActionView actionCategory,
            @NonNull ActionView actionDelete, @NonNull ActionView actionDownload,
            @NonNull ActionView actionLocation, @NonNull ActionView actionPreview,
            @NonNull ActionView actionPreviewRemote, @NonNull ActionView actionPublish,
            @NonNull ActionView actionShare, @NonNull ActionView actionUnPublish) {
        this.rootView = rootView;
        this.actionCategory = actionCategory;
        this.actionDelete = actionDelete;
        this.actionDownload = actionDownload;
        this.actionLocation = actionLocation;
        this.actionPreview = actionPreview;
        this.actionPreviewRemote = actionPreviewRemote;
        this.actionPublish = actionPublish;
        this.actionShare = actionShare;
        this.actionUnPublish = actionUnPublish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMoreEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false; the caller
        // places the returned root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMoreEditMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach: with attachToRoot true the inflater would return parent
        // instead of the new root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.custom_more_edit_menu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMoreEditMenuBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the ID of the failing view is still available once the
        // block is left.
        int id;
        // Each null result breaks out of this block, and the code after it builds the error. Order
        // matters for the message: with actionDelete missing, the error names actionDelete even if
        // later views such as actionShare are missing too, because nothing after the first failure
        // is searched.
        missingId: {
            id = R.id.actionCategory;
            ActionView actionCategory = ViewBindings.findChildViewById(rootView, id);
            if (actionCategory == null) {
                break missingId;
            }

            id = R.id.actionDelete;
            ActionView actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }

            id = R.id.actionDownload;
            ActionView actionDownload = ViewBindings.findChildViewById(rootView, id);
            if (actionDownload == null) {
                break missingId;
            }

            id = R.id.actionLocation;
            ActionView actionLocation = ViewBindings.findChildViewById(rootView, id);
            if (actionLocation == null) {
                break missingId;
            }

            id = R.id.actionPreview;
            ActionView actionPreview = ViewBindings.findChildViewById(rootView, id);
            if (actionPreview == null) {
                break missingId;
            }

            id = R.id.actionPreviewRemote;
            ActionView actionPreviewRemote = ViewBindings.findChildViewById(rootView, id);
            if (actionPreviewRemote == null) {
                break missingId;
            }

            id = R.id.actionPublish;
            ActionView actionPublish = ViewBindings.findChildViewById(rootView, id);
            if (actionPublish == null) {
                break missingId;
            }

            id = R.id.actionShare;
            ActionView actionShare = ViewBindings.findChildViewById(rootView, id);
            if (actionShare == null) {
                break missingId;
            }

            id = R.id.actionUnPublish;
            ActionView actionUnPublish = ViewBindings.findChildViewById(rootView, id);
            if (actionUnPublish == null) {
                break missingId;
            }

            // Cast happens last, after the nine checks; a tree whose root is not a LinearLayout
            // throws ClassCastException here rather than the missing-view error.
            return new CustomMoreEditMenuBinding((LinearLayout) rootView, actionCategory, actionDelete,
                    actionDownload, actionLocation, actionPreview, actionPreviewRemote, actionPublish, actionShare,
                    actionUnPublish);
        }
        // Converts the numeric ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
