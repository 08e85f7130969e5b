/*
 * Builds and holds the views of the custom_more_containers layout: inflate turns that resource
 * into a view tree and passes the root to bind, which finds eight required children by ID and
 * stores them in public final fields next to the LinearLayout root. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance holds all eight
 * references. If any required child is absent, bind throws instead of returning a partial binding.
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

/**
 * Instances exist only after every lookup in bind has succeeded, so callers can use any field
 * without a null check.
 */
public final class CustomMoreContainersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionView actionImportContent;

    @NonNull
    public final ActionView actionNewBanner;

    @NonNull
    public final ActionView actionNewMenu;

    @NonNull
    public final ActionView actionNewServices;

    @NonNull
    public final ActionView actionPreviewRemote;

    @NonNull
    public final ActionView actionShareWeb;

    @NonNull
    public final AppCompatImageView moreStatusIcon;

    @NonNull
    public final TextView moreTitleText;

    private CustomMoreContainersBinding(@NonNull LinearLayout rootView, @NonNull ActionView actionImportContent,
            @NonNull ActionView actionNewBanner, @NonNull ActionView actionNewMenu,
            @NonNull ActionView actionNewServices, @NonNull ActionView actionPreviewRemote,
            @NonNull ActionView actionShareWeb, @NonNull AppCompatImageView moreStatusIcon,
            @NonNull TextView moreTitleText) {
        this.rootView = rootView;
        this.actionImportContent = actionImportContent;
        this.actionNewBanner = actionNewBanner;
        this.actionNewMenu = actionNewMenu;
        this.actionNewServices = actionNewServices;
        this.actionPreviewRemote = actionPreviewRemote;
        this.actionShareWeb = actionShareWeb;
        this.moreStatusIcon = moreStatusIcon;
        this.moreTitleText = moreTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMoreContainersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent until some caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMoreContainersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: the parent only supplies layout params, and attaching
        // is done separately so that bind receives the inflated root rather than the parent that
        // LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.custom_more_containers, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMoreContainersBinding bind(@NonNull View rootView) {
        // Set before each search, so after a break it holds the ID of the view that was not found.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the exception. The lookups run in a fixed order, so if actionNewMenu and
        // actionShareWeb were both absent, only actionNewMenu is reported and the later searches
        // never run.
        missingId: {
            id = R.id.actionImportContent;
            ActionView actionImportContent = ViewBindings.findChildViewById(rootView, id);
            if (actionImportContent == null) {
                break missingId;
            }

            id = R.id.actionNewBanner;
            ActionView actionNewBanner = ViewBindings.findChildViewById(rootView, id);
            if (actionNewBanner == null) {
                break missingId;
            }

            id = R.id.actionNewMenu;
            ActionView actionNewMenu = ViewBindings.findChildViewById(rootView, id);
            if (actionNewMenu == null) {
                break missingId;
            }

            id = R.id.actionNewServices;
            ActionView actionNewServices = ViewBindings.findChildViewById(rootView, id);
            if (actionNewServices == null) {
                break missingId;
            }

            id = R.id.actionPreviewRemote;
            ActionView actionPreviewRemote = ViewBindings.findChildViewById(rootView, id);
            if (actionPreviewRemote == null) {
                break missingId;
            }

            id = R.id.actionShareWeb;
            ActionView actionShareWeb = ViewBindings.findChildViewById(rootView, id);
            if (actionShareWeb == null) {
                break missingId;
            }

            id = R.id.moreStatusIcon;
            AppCompatImageView moreStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreStatusIcon == null) {
                break missingId;
            }

            id = R.id.moreTitleText;
            TextView moreTitleText = ViewBindings.findChildViewById(rootView, id);
            if (moreTitleText == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new CustomMoreContainersBinding((LinearLayout) rootView, actionImportContent, actionNewBanner,
                    actionNewMenu, actionNewServices, actionPreviewRemote, actionShareWeb, moreStatusIcon,
                    moreTitleText);
        }
        // getResourceName turns the int ID into its resource name, so the message names the view
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
