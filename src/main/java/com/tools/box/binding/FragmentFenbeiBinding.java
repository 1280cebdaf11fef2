/*
 * Abstract data binding for the fragment_fenbei layout. It exposes one text view and the binding
 * of a nested progress layout, plus static factories that inflate or bind the layout through
 * ViewDataBinding, using the default component when none is given.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tools.box.R;

public abstract class FragmentFenbeiBinding extends ViewDataBinding {
  @NonNull
  public final TextView premissTipsView;

  /**
   * Binding of the included fenbei_progress_layout, so that layout's views are reached through
   * this field rather than by id lookups on the outer root.
   */
  @NonNull
  public final FenbeiProgressLayoutBinding fenbeiProgressBinding;

  protected FragmentFenbeiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView premissTipsView, FenbeiProgressLayoutBinding fenbeiProgressBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premissTipsView = premissTipsView;
    this.fenbeiProgressBinding = fenbeiProgressBinding;
    // Registers the nested binding as contained by this one, so rebind requests raised by the
    // nested binding are routed through this outer binding.
    setContainedBinding(this.fenbeiProgressBinding);
  }

  @NonNull
  public static FragmentFenbeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFenbeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFenbeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root detached; the caller has to attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fenbei, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFenbeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fenbei, root, attachToRoot, component);
  }

  public static FragmentFenbeiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFenbeiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFenbeiBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fenbei);
  }
}
