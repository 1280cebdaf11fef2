/*
 * Binds the habit_list_item layout, holding typed references to an image and four text views.
 * inflate builds the layout and passes its root to bind. bind finds each required view in order
 * and creates the binding only when all five are present. Otherwise it raises an exception naming
 * the first one that is missing.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class HabitListItemBinding implements ViewBinding {
  /**
   * Root view that getRoot returns; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textDays;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textView0;

  private HabitListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textDays, @NonNull TextView textName, @NonNull TextView textTime,
      @NonNull TextView textView0) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textDays = textDays;
    this.textName = textName;
    this.textTime = textTime;
    this.textView0 = textView0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so bind receives the layout's own root. addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.habit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitListItemBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is not found.
    int id;
    // The lookup order is imageView, text_days, text_name, text_time, textView0. id keeps the most
    // recent lookup, so if text_name and textView0 are both absent, the break happens at text_name
    // and the message names it.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.text_days;
      TextView textDays = rootView.findViewById(id);
      if (textDays == null) {
        break missingId;
      }
      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }
      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }
      id = R.id.textView0;
      TextView textView0 = rootView.findViewById(id);
      if (textView0 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HabitListItemBinding((ConstraintLayout) rootView, imageView, textDays, textName,
          textTime, textView0);
    }
    // Reached only through a break, so id holds the resource that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
