/*
 * Binds the activity_base_help layout: four MaterialButtons, a floating action button and a
 * ShowCaseView, all required children under a CoordinatorLayout root. inflate optionally attaches
 * the root to a parent and then calls bind. bind resolves the six views in declaration order and
 * throws on the first one that is absent.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.oblania.wikimenu.features.help.ShowCaseView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityBaseHelpBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final MaterialButton buttonBottomEnd;

  public final MaterialButton buttonBottomStart;

  public final MaterialButton buttonTopEnd;

  public final MaterialButton buttonTopStart;

  public final FloatingActionButton fab;

  public final ShowCaseView showCase;

  /**
   * Only bind calls this, after checking every view, so all public fields are non-null.
   */
  private ActivityBaseHelpBinding(CoordinatorLayout rootView,
      MaterialButton buttonBottomEnd, MaterialButton buttonBottomStart,
      MaterialButton buttonTopEnd, MaterialButton buttonTopStart,
      FloatingActionButton fab, ShowCaseView showCase) {
    this.rootView = rootView;
    this.buttonBottomEnd = buttonBottomEnd;
    this.buttonBottomStart = buttonBottomStart;
    this.buttonTopEnd = buttonTopEnd;
    this.buttonTopStart = buttonTopStart;
    this.fab = fab;
    this.showCase = showCase;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseHelpBinding inflate(LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityBaseHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the root is added with addView afterwards, so
    // inflate here always returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_base_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseHelpBinding bind(View rootView) {
    int id;
    // Every step sets id before searching, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.buttonBottomEnd;
      MaterialButton buttonBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomEnd == null) {
        break missingId;
      }

      id = R.id.buttonBottomStart;
      MaterialButton buttonBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomStart == null) {
        break missingId;
      }

      id = R.id.buttonTopEnd;
      MaterialButton buttonTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopEnd == null) {
        break missingId;
      }

      id = R.id.buttonTopStart;
      MaterialButton buttonTopStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopStart == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.showCase;
      // This is the last required view, and construction runs only after it is found.
      ShowCaseView showCase = ViewBindings.findChildViewById(rootView, id);
      if (showCase == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new ActivityBaseHelpBinding((CoordinatorLayout) rootView, buttonBottomEnd,
          buttonBottomStart, buttonTopEnd, buttonTopStart, fab, showCase);
    }
    // If, say, fab is missing, id is R.id.fab and the exception message ends with a resource name
    // such as com.oblania.wikimenu:id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
