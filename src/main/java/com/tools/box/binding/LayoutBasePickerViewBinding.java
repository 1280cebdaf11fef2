/*
 * View binding for layout_basepickerview, whose root is a FrameLayout. bind looks up only the
 * inner content container and reuses the root itself as the frame view.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class LayoutBasePickerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Refers to the same object as rootView, exposed under its own name.
   */
  @NonNull
  public final FrameLayout frameView;

  private LayoutBasePickerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout frameView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.frameView = frameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_basepickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasePickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout contentContainer = rootView.findViewById(id = R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so it cannot be missing; a root that is
      // not a FrameLayout fails the cast instead.
      FrameLayout frameView = (FrameLayout) rootView;

      return new LayoutBasePickerViewBinding((FrameLayout) rootView, contentContainer, frameView);
    }
    // Only a failed content_container lookup can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
