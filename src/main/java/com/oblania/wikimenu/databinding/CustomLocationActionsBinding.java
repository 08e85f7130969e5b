/*
 * Wraps the custom_location_actions layout, a LinearLayout holding three IconView actions for
 * addition, close and report. inflate inflates the layout and passes the root to bind, which looks
 * up the three icons by ID and also exposes the root as homeActionGroup. A missing icon stops
 * binding with a NullPointerException naming that icon's ID.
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
import com.oblania.wikimenu.ui.custom.actions.IconView;

public final class CustomLocationActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconView additionIcon;

  @NonNull
  public final IconView closeIcon;

  /**
   * Same view object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout homeActionGroup;

  @NonNull
  public final IconView reportIcon;

  private CustomLocationActionsBinding(@NonNull LinearLayout rootView,
      @NonNull IconView additionIcon, @NonNull IconView closeIcon,
      @NonNull LinearLayout homeActionGroup, @NonNull IconView reportIcon) {
    this.rootView = rootView;
    this.additionIcon = additionIcon;
    this.closeIcon = closeIcon;
    this.homeActionGroup = homeActionGroup;
    this.reportIcon = reportIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLocationActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLocationActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the view given to bind is the layout root. The parent is
    // still used for layout parameters, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_location_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLocationActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additionIcon;
      IconView additionIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionIcon == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      IconView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Cast from the root instead of searched by ID. id still holds closeIcon's ID here, which
      // has no effect because this step cannot break to the error path.
      LinearLayout homeActionGroup = (LinearLayout) rootView;

      id = R.id.reportIcon;
      IconView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      return new CustomLocationActionsBinding((LinearLayout) rootView, additionIcon, closeIcon,
          homeActionGroup, reportIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
