/*
 * Binds the custom_status_search layout: a LinearLayout root with an icon, a message TextView and
 * a ProgressBar. inflate produces the tree from the layout resource, and bind looks the three
 * children up by id. Callers get non-null fields or a NullPointerException naming the first
 * missing one. bind may also wrap a tree inflated elsewhere, as long as its root is a
 * LinearLayout.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;

public final class CustomStatusSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView statusMessageText;

  @NonNull
  public final ProgressBar statusProgress;

  private CustomStatusSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView statusIcon, @NonNull TextView statusMessageText,
      @NonNull ProgressBar statusProgress) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusMessageText = statusMessageText;
    this.statusProgress = statusProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStatusSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStatusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so the parent's layout params still apply when
    // not attaching. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.custom_status_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStatusSearchBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Checks statusIcon, then statusMessageText, then statusProgress. If only statusProgress is
    // missing, the first two are found and the message names statusProgress.
    missingId: {
      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusMessageText;
      TextView statusMessageText = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageText == null) {
        break missingId;
      }

      id = R.id.statusProgress;
      ProgressBar statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      return new CustomStatusSearchBinding((LinearLayout) rootView, statusIcon, statusMessageText,
          statusProgress);
    }
    // getResourceName gives the package-qualified name (package:type/entry), which is clearer than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
