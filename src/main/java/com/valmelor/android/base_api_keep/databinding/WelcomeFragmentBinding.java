/*
 * Declares the data-binding type for layout_welcom_fragment, exposing its root FrameLayout as
 * adContainer. Every inflate and bind overload either passes DataBindingUtil's default component
 * or takes one from the caller. They then go through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which locate a registered mapper to build the concrete subclass. The cast
 * in bind relies on that mapper returning a WelcomeFragmentBinding.
 */
package com.valmelor.android.base_api_keep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.base_api_keep.R;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  protected WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // In the concrete binding, this is the layout's root view, not a separate child.
    this.adContainer = adContainer;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the caller's root and attach flag directly. Unlike the view-binding
    // classes, attaching is left to the library.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcom_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcom_fragment, null, false, component);
  }

  public static WelcomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WelcomeFragmentBinding)ViewDataBinding.bind(component, view, R.layout.layout_welcom_fragment);
  }
}
