/*
 * Holds typed references to the two ActionView children of the custom_select_start_page layout,
 * whose root is a LinearLayout. The inflate methods build the view tree and hand it to bind, which
 * looks up both children by id, throws if either is absent, and then calls the private
 * constructor.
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

/** View binding for layout custom_select_start_page. */
public final class CustomSelectStartPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ActionView actionFromImage;
    @NonNull
    public final ActionView actionFromScratch;

    /**
     * Only bind calls this, after both views were found, so the public fields are never null.
     */
    private CustomSelectStartPageBinding(@NonNull LinearLayout rootView, @NonNull ActionView actionFromImage,
            @NonNull ActionView actionFromScratch) {
        this.rootView = rootView;
        this.actionFromImage = actionFromImage;
        this.actionFromScratch = actionFromScratch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSelectStartPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSelectStartPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; attaching
        // happens next when asked for, and then parent must be non-null.
        View view = inflater.inflate(R.layout.custom_select_start_page, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CustomSelectStartPageBinding bind(@NonNull View rootView) {
        // The first missing id raises a NullPointerException naming that resource, so
        // actionFromScratch is not checked when actionFromImage is absent.
        int id = R.id.actionFromImage;
        ActionView actionFromImage = ViewBindings.findChildViewById(rootView, id);
        if (actionFromImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.actionFromScratch;
        ActionView actionFromScratch = ViewBindings.findChildViewById(rootView, id);
        if (actionFromScratch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Throws ClassCastException if the bound root is not a LinearLayout.
        return new CustomSelectStartPageBinding((LinearLayout) rootView, actionFromImage, actionFromScratch);
    }
}
