/*
 * Binds the fragment_contents layout to typed fields. Its LinearLayout root contains a help card,
 * an icon action group, a RecyclerView, a ProgressBar and an info view. inflate creates the tree
 * and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * all five children by id, and only when none is absent does it cast the root and build the
 * binding. The first absent id ends the search and becomes the exception message.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView;
import com.oblania.wikimenu.ui.custom.IconGroupAction;
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView;

/**
 * View binding for {@link com.oblania.wikimenu.R.layout#fragment_contents}.
 */
public final class FragmentContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelpEmptyListCardView containersHelp;

  @NonNull
  public final IconGroupAction iconActionGroup;

  @NonNull
  public final RecyclerView listMenuRecyclerView;

  @NonNull
  public final ProgressBar menusProgress;

  @NonNull
  public final InfoWithActionView statusChanges;

  /**
   * Receives views that bind has already checked, so every public field is non-null for the life
   * of the instance.
   */
  private FragmentContentsBinding(@NonNull LinearLayout rootView,
      @NonNull HelpEmptyListCardView containersHelp, @NonNull IconGroupAction iconActionGroup,
      @NonNull RecyclerView listMenuRecyclerView, @NonNull ProgressBar menusProgress,
      @NonNull InfoWithActionView statusChanges) {
    this.rootView = rootView;
    this.containersHelp = containersHelp;
    this.iconActionGroup = iconActionGroup;
    this.listMenuRecyclerView = listMenuRecyclerView;
    this.menusProgress = menusProgress;
    this.statusChanges = statusChanges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone view: no parent is given and nothing is attached.
   */
  @NonNull
  public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then
   * attaches by hand when asked. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Suppose listMenuRecyclerView and statusChanges are both absent. The search stops at
    // listMenuRecyclerView, statusChanges is never looked up, and only the first is reported.
    missingId: {
      id = R.id.containersHelp;
      HelpEmptyListCardView containersHelp = ViewBindings.findChildViewById(rootView, id);
      if (containersHelp == null) {
        break missingId;
      }

      id = R.id.iconActionGroup;
      IconGroupAction iconActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconActionGroup == null) {
        break missingId;
      }

      id = R.id.listMenuRecyclerView;
      RecyclerView listMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.menusProgress;
      ProgressBar menusProgress = ViewBindings.findChildViewById(rootView, id);
      if (menusProgress == null) {
        break missingId;
      }

      id = R.id.statusChanges;
      InfoWithActionView statusChanges = ViewBindings.findChildViewById(rootView, id);
      if (statusChanges == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root of another type therefore raises
      // ClassCastException instead of the missing-view error.
      return new FragmentContentsBinding((LinearLayout) rootView, containersHelp, iconActionGroup,
          listMenuRecyclerView, menusProgress, statusChanges);
    }
    // An absent required view is reported as a NullPointerException carrying the view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
