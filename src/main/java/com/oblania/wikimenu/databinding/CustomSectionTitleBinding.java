/*
 * Wraps the custom_section_title layout so callers reach its six child views through typed,
 * non-null fields instead of repeated lookups. Both inflate methods end in bind. bind finds each
 * child by id under the root, throws if any is absent, and only then builds the instance through
 * the private constructor. The root must be a ConstraintLayout, since bind casts it. Once built,
 * the object only holds references to the views and does not change which views they point to.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding for layout custom_section_title. */
public final class CustomSectionTitleBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton infoIcon;
    @NonNull
    public final MaterialToolbar infoToolbar;
    @NonNull
    public final MaterialCardView titleCard;
    @NonNull
    public final View titleDivider;
    @NonNull
    public final AppCompatImageView titleIcon;
    @NonNull
    public final TextView titleText;

    /**
     * Private so an instance only comes from bind, which has already checked every argument for
     * null; the arguments are positional and must follow the field order.
     */
    private CustomSectionTitleBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton infoIcon,
            @NonNull MaterialToolbar infoToolbar, @NonNull MaterialCardView titleCard, @NonNull View titleDivider,
            @NonNull AppCompatImageView titleIcon, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.infoIcon = infoIcon;
        this.infoToolbar = infoToolbar;
        this.titleCard = titleCard;
        this.titleDivider = titleDivider;
        this.titleIcon = titleIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root is left unattached and its own layout_
        // attributes get no parent to turn them into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only lets it build layout params for the root.
        View view = inflater.inflate(R.layout.custom_section_title, parent, false);
        // When true, parent must be non-null, since addView is called on it directly and would
        // otherwise throw a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CustomSectionTitleBinding bind(@NonNull View rootView) {
        // The single id variable is reassigned before each lookup so the exception message names
        // the resource that was not found; lookups run in field order, and the first missing view
        // ends the bind.
        int id = R.id.infoIcon;
        MaterialButton infoIcon = ViewBindings.findChildViewById(rootView, id);
        if (infoIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.infoToolbar;
        MaterialToolbar infoToolbar = ViewBindings.findChildViewById(rootView, id);
        if (infoToolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.titleCard;
        MaterialCardView titleCard = ViewBindings.findChildViewById(rootView, id);
        if (titleCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.titleDivider;
        View titleDivider = ViewBindings.findChildViewById(rootView, id);
        if (titleDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.titleIcon;
        AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
        if (titleIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Reached only after all six children were found; the cast then throws ClassCastException
        // if the root is not a ConstraintLayout.
        return new CustomSectionTitleBinding((ConstraintLayout) rootView, infoIcon, infoToolbar, titleCard, titleDivider, titleIcon, titleText);
    }
}
