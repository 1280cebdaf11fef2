/*
 * Plain view binding for grid_item. inflate builds the layout and bind looks up its image view and
 * two text views by id. The result is a holder whose root is the layout's top LinearLayout, or an
 * exception if any of those views is absent.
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

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textHabitName;

  @NonNull
  public final TextView textSignedInfo;

  private GridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView textHabitName, @NonNull TextView textSignedInfo) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.textHabitName = textHabitName;
    this.textSignedInfo = textSignedInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent, while the parent still supplies layout params. Attaching is then done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so after a break, id names the first view not found
    // and the message reports that resource name.
    missingId: {
      ImageView imageView2 = rootView.findViewById(id = R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      TextView textHabitName = rootView.findViewById(id = R.id.text_habit_name);
      if (textHabitName == null) {
        break missingId;
      }

      TextView textSignedInfo = rootView.findViewById(id = R.id.text_signed_info);
      if (textSignedInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new GridItemBinding((LinearLayout) rootView, imageView2, textHabitName, textSignedInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
