/*
 * Provides a view binding for activity_install_app, whose root is a ConstraintLayout and which
 * exposes no child views. Both inflate overloads inflate without attaching, optionally add the
 * view to the parent, then hand it to bind, which wraps the root.
 */
package com.valmelor.android.base_api_keep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;

public final class ActivityInstallAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityInstallAppBinding(@NonNull ConstraintLayout rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent, so bind
    // receives the right view. Attachment is then done manually.
    View root = inflater.inflate(R.layout.activity_install_app, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallAppBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new ActivityInstallAppBinding((ConstraintLayout) rootView);
  }
}
