/*
 * Provides a view binding for actvity_out_wallpager, whose RelativeLayout root holds a Lottie
 * loading animation. inflate creates and optionally attaches the view, then bind looks up the
 * required loading_animation child. If that child is missing, bind fails with a
 * NullPointerException naming the resource. The root is exposed both as the root and as
 * layoutContainer.
 */
package com.valmelor.android.base_api_keep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;

public final class OutWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RelativeLayout layoutContainer;

  private OutWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RelativeLayout layoutContainer) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false. When attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.actvity_out_wallpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutWallpaperBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the required view when it is missing
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path. id
    // still holds the id that was being looked up, so the message can name the missing view.
    missingId: {
      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The container is the root view itself, not a separate child. A non-RelativeLayout root
      // fails the cast.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      return new OutWallpaperBinding((RelativeLayout) rootView, loadingAnimation, layoutContainer);
    }
    // getResourceName returns the full "package:type/entry" form of the missing id. That text is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
