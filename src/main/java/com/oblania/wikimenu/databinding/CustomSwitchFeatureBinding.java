/*
 * Binds the custom_switch_feature layout, which is inflated straight into a caller-supplied parent
 * rather than into a root of its own. inflate adds the layout's views to that parent and then
 * binds the parent. getRoot therefore returns the parent, and the two child fields are looked up
 * inside it. There is no inflate overload without a parent.
 */
package com.oblania.wikimenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblania.wikimenu.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class CustomSwitchFeatureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView switchFeatureIcon;

  @NonNull
  public final SwitchMaterial switchFeatureSwitch;

  private CustomSwitchFeatureBinding(@NonNull View rootView,
      @NonNull AppCompatImageView switchFeatureIcon, @NonNull SwitchMaterial switchFeatureSwitch) {
    this.rootView = rootView;
    this.switchFeatureIcon = switchFeatureIcon;
    this.switchFeatureSwitch = switchFeatureSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitchFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front with a NullPointerException named parent, since the annotation
    // alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the new views become its children
    // and bind can find them there.
    inflater.inflate(R.layout.custom_switch_feature, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomSwitchFeatureBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.switchFeatureIcon;
      AppCompatImageView switchFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchFeatureIcon == null) {
        break missingId;
      }

      id = R.id.switchFeatureSwitch;
      SwitchMaterial switchFeatureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchFeatureSwitch == null) {
        break missingId;
      }

      // No cast here: the root is kept as a plain View whatever its type, so any parent type
      // works.
      return new CustomSwitchFeatureBinding(rootView, switchFeatureIcon, switchFeatureSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
