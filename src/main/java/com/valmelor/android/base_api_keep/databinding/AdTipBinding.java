/*
 * Provides a view binding for ad_tip, a layout made of a single TextView. The inflate overloads
 * create the view, optionally attach it to a parent, and delegate to bind. bind exposes that one
 * view both as the root and as textView.
 */
package com.valmelor.android.base_api_keep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;

public final class AdTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private AdTipBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so the inflated TextView itself is returned. Adding it to parent
    // below therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // The same TextView fills both fields. Any view that is not a TextView fails the cast.
    return new AdTipBinding((TextView) rootView, (TextView) rootView);
  }
}
