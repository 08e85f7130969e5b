/*
 * Builds and holds the views of the custom_observations_order layout: a LinearLayout root, a
 * MaterialToolbar, two TextViews and a SectionTitleView. inflate creates the tree and passes its
 * root to bind, which finds the four children by ID in a fixed order and either returns a binding
 * with all of them or throws naming the first one it did not find.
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
import com.oblania.wikimenu.ui.custom.SectionTitleView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Constructed only from bind, so its four public fields are set once and never null.
 */
public final class CustomObservationsOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar infoActions;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final SectionTitleView orderDetailsTitle;

    private CustomObservationsOrderBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar infoActions,
            @NonNull TextView messageText, @NonNull TextView nameText, @NonNull SectionTitleView orderDetailsTitle) {
        this.rootView = rootView;
        this.infoActions = infoActions;
        this.messageText = messageText;
        this.nameText = nameText;
        this.orderDetailsTitle = orderDetailsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomObservationsOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomObservationsOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so bind always receives the new root; attaching, if
        // asked for, follows as a separate step.
        View root = inflater.inflate(R.layout.custom_observations_order, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomObservationsOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its ID here first, so a failed search leaves the missing ID behind.
        int id;
        // Leaving this block by break skips the return. The search order is infoActions,
        // messageText, nameText, orderDetailsTitle, so if messageText and orderDetailsTitle were
        // both absent, messageText is the one reported.
        missingId: {
            id = R.id.infoActions;
            MaterialToolbar infoActions = ViewBindings.findChildViewById(rootView, id);
            if (infoActions == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.orderDetailsTitle;
            SectionTitleView orderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailsTitle == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new CustomObservationsOrderBinding((LinearLayout) rootView, infoActions, messageText, nameText,
                    orderDetailsTitle);
        }
        // The resource name replaces the raw int in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
