/*
 * Gives typed, non-null access to the fourteen child views of the
 * custom_sheet_accept_order_progress layout. These are three MaterialButtons, an
 * ExtendedFloatingActionButton, a LinearLayout named groupActions, seven ProgressFeatureViews, and
 * a title text and icon. Both inflate paths go through bind, which checks each id in turn. Only
 * once all fourteen are found does bind build the object through the private constructor. The
 * binding sets no view state itself; callers read and change the views through the public fields.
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
import com.oblania.wikimenu.ui.custom.ProgressFeatureView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** View binding for layout custom_sheet_accept_order_progress. */
public final class CustomSheetAcceptOrderProgressBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton boardAction;
    @NonNull
    public final MaterialButton continueAction;
    @NonNull
    public final MaterialButton exitAction;
    /**
     * Typed as ExtendedFloatingActionButton, unlike the three MaterialButton actions above. If the
     * layout used a widget of another class for this id, the typed lookup in bind would throw
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ExtendedFloatingActionButton gotItAction;
    @NonNull
    public final LinearLayout groupActions;
    /**
     * Each of the seven ProgressFeatureView fields is bound to its own id and, like every other
     * field, is checked for presence before construction.
     */
    @NonNull
    public final ProgressFeatureView taskAcceptProgress;
    @NonNull
    public final ProgressFeatureView taskCloseProgress;
    @NonNull
    public final ProgressFeatureView taskCourierProgress;
    @NonNull
    public final ProgressFeatureView taskDeliveredProgress;
    @NonNull
    public final ProgressFeatureView taskDeliveringProgress;
    @NonNull
    public final ProgressFeatureView taskPreparedProgress;
    @NonNull
    public final ProgressFeatureView taskPrintProgress;
    @NonNull
    public final TextView taskSectionTitle;
    @NonNull
    public final AppCompatImageView taskTitleIcon;

    /**
     * Argument order matches both the field order and the order in which bind passes them. Many
     * arguments share a type, so swapping two of them would still compile but bind the wrong view
     * to a field.
     */
    private CustomSheetAcceptOrderProgressBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton boardAction, @NonNull MaterialButton continueAction,
            @NonNull MaterialButton exitAction, @NonNull ExtendedFloatingActionButton gotItAction,
            @NonNull LinearLayout groupActions, @NonNull ProgressFeatureView taskAcceptProgress,
            @NonNull ProgressFeatureView taskCloseProgress, @NonNull ProgressFeatureView taskCourierProgress,
            @NonNull ProgressFeatureView taskDeliveredProgress, @NonNull ProgressFeatureView taskDeliveringProgress,
            @NonNull ProgressFeatureView taskPreparedProgress, @NonNull ProgressFeatureView taskPrintProgress,
            @NonNull TextView taskSectionTitle, @NonNull AppCompatImageView taskTitleIcon) {
        this.rootView = rootView;
        this.boardAction = boardAction;
        this.continueAction = continueAction;
        this.exitAction = exitAction;
        this.gotItAction = gotItAction;
        this.groupActions = groupActions;
        this.taskAcceptProgress = taskAcceptProgress;
        this.taskCloseProgress = taskCloseProgress;
        this.taskCourierProgress = taskCourierProgress;
        this.taskDeliveredProgress = taskDeliveredProgress;
        this.taskDeliveringProgress = taskDeliveringProgress;
        this.taskPreparedProgress = taskPreparedProgress;
        this.taskPrintProgress = taskPrintProgress;
        this.taskSectionTitle = taskSectionTitle;
        this.taskTitleIcon = taskTitleIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSheetAcceptOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching. Without a parent,
        // the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSheetAcceptOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching is asked for; the parent here only shapes the
        // root's layout params, and the explicit addView below does the attaching.
        View view = inflater.inflate(R.layout.custom_sheet_accept_order_progress, parent, false);
        // Callers passing true must supply a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so if a child view is missing, the exception is thrown with
        // the root already added to the parent.
        return bind(view);
    }

    @NonNull
    public static CustomSheetAcceptOrderProgressBinding bind(@NonNull View rootView) {
        // Each lookup searches the views under rootView by id. The id variable is updated first so
        // the message can name the missing resource through getResourceName.
        int id = R.id.boardAction;
        MaterialButton boardAction = ViewBindings.findChildViewById(rootView, id);
        if (boardAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.continueAction;
        MaterialButton continueAction = ViewBindings.findChildViewById(rootView, id);
        if (continueAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.exitAction;
        MaterialButton exitAction = ViewBindings.findChildViewById(rootView, id);
        if (exitAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.gotItAction;
        ExtendedFloatingActionButton gotItAction = ViewBindings.findChildViewById(rootView, id);
        if (gotItAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.groupActions;
        LinearLayout groupActions = ViewBindings.findChildViewById(rootView, id);
        if (groupActions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The seven progress views are checked in the same order as their fields; only the first
        // one missing is reported.
        id = R.id.taskAcceptProgress;
        ProgressFeatureView taskAcceptProgress = ViewBindings.findChildViewById(rootView, id);
        if (taskAcceptProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.taskCloseProgress;
        ProgressFeatureView taskCloseProgress = ViewBindings.findChildViewById(rootView, id);
        if (taskCloseProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.taskCourierProgress;
        ProgressFeatureView taskCourierProgress = ViewBindings.findChildViewById(rootView, id);
        if (taskCourierProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.taskDeliveredProgress;
        ProgressFeatureView taskDeliveredProgress = ViewBindings.findChildViewById(rootView, id);
        if (taskDeliveredProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.taskDeliveringProgress;
        ProgressFeatureView taskDeliveringProgress = ViewBindings.findChildViewById(rootView, id);
        if (taskDeliveringProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.taskPreparedProgress;
        ProgressFeatureView taskPreparedProgress = ViewBindings.findChildViewById(rootView, id);
        if (taskPreparedProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.taskPrintProgress;
        ProgressFeatureView taskPrintProgress = ViewBindings.findChildViewById(rootView, id);
        if (taskPrintProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.taskSectionTitle;
        TextView taskSectionTitle = ViewBindings.findChildViewById(rootView, id);
        if (taskSectionTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.taskTitleIcon;
        AppCompatImageView taskTitleIcon = ViewBindings.findChildViewById(rootView, id);
        if (taskTitleIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast happens only after all fourteen lookups pass. So a root of the wrong type whose
        // children are also missing reports the missing-view error rather than a
        // ClassCastException.
        return new CustomSheetAcceptOrderProgressBinding((LinearLayout) rootView, boardAction,
                continueAction, exitAction, gotItAction, groupActions, taskAcceptProgress,
                taskCloseProgress, taskCourierProgress, taskDeliveredProgress,
                taskDeliveringProgress, taskPreparedProgress, taskPrintProgress, taskSectionTitle,
                taskTitleIcon);
    }
}
