/*
 * View binding for item_grid. It finds an inner LinearLayout, an image view and a text view inside
 * the root LinearLayout and keeps them in final fields. inflate builds the layout and then runs
 * bind on it.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bkView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvView;

  private ItemGridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bkView,
      @NonNull ImageView imgView, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.bkView = bkView;
    this.imgView = imgView;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, and addView below attaches when asked, so bind
    // always searches the inflated root.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id set to that view's id, which
    // feeds the error message.
    missingId: {
      LinearLayout bkView = rootView.findViewById(id = R.id.bk_view);
      if (bkView == null) {
        break missingId;
      }

      ImageView imgView = rootView.findViewById(id = R.id.img_view);
      if (imgView == null) {
        break missingId;
      }

      TextView tvView = rootView.findViewById(id = R.id.tv_view);
      if (tvView == null) {
        break missingId;
      }

      return new ItemGridBinding((LinearLayout) rootView, bkView, imgView, tvView);
    }
    // getResourceName turns the numeric id into a readable name, so a missing tv_view, for
    // example, is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
