/*
 * Holds typed references to the twelve views of the fenbei_progress_layout layout and offers
 * static factories that either inflate that layout or bind an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so the object returned is a concrete subclass picked by the data binding library,
 * which passes the views it found to the protected constructor.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.tools.box.R;

public abstract class FenbeiProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  /**
   * Subclasses pass the root and the views they located. _localFieldCount goes unchanged to
   * ViewDataBinding, which uses it to size its array of field observers.
   */
  protected FenbeiProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CircleProgressBar progressBar, RelativeLayout container, TextView titleText,
      TextView subtitleText, TextView countText, TextView valueText, TextView labelText,
      TextView hintText, TextView detailText, TextView scoreText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressBar = progressBar;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.scoreText = scoreText;
    this.statusText = statusText;
  }

  @NonNull
  public static FenbeiProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FenbeiProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FenbeiProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag leave the inflated root detached, so the caller must add
    // it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fenbei_progress_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FenbeiProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fenbei_progress_layout, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from fenbei_progress_layout; the cast relies on the library
   * mapping that layout to this binding type.
   */
  public static FenbeiProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FenbeiProgressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FenbeiProgressLayoutBinding)ViewDataBinding.bind(component, view, R.layout.fenbei_progress_layout);
  }
}
