/*
 * Provides a view binding for activity_tips_setting, whose FrameLayout root contains an ImageView.
 * bind requires the dialog_tips_finger child and exposes the root both as the root and as
 * layoutContainer. inflate creates the view without attaching it, optionally adds it to the
 * parent, then delegates to bind. A missing child produces a NullPointerException naming its
 * resource.
 */
package com.valmelor.android.base_api_keep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;

public final class TipsSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fingerView;

  @NonNull
  public final FrameLayout layoutContainer;

  private TipsSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView fingerView,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.fingerView = fingerView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout root. When attachToParent is
    // true, the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_tips_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsSettingBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the required view when it is missing
    int id;
    // The labeled break is the only way to reach the error path. id identifies which lookup
    // failed.
    missingId: {
      id = R.id.dialog_tips_finger;
      ImageView fingerView = (ImageView) rootView.findViewById(id);
      if (fingerView == null) {
        break missingId;
      }

      // layoutContainer is the root cast to FrameLayout, so a root of another type throws
      // ClassCastException.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      return new TipsSettingBinding((FrameLayout) rootView, fingerView, layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
