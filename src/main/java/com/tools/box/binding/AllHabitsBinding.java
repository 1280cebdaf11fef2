/*
 * Binds the all_habits layout, holding typed references to a ListView and a text view named
 * emptyTv. inflate builds the layout and passes the root to bind. bind looks up both views and
 * creates the binding only when both are found. Otherwise it raises an exception naming the view
 * that is missing.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class AllHabitsBinding implements ViewBinding {
  /**
   * Root view that getRoot returns; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listView0;

  @NonNull
  public final TextView emptyTv;

  private AllHabitsBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listView0,
      @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.listView0 = listView0;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so bind receives the layout's own root. addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.all_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllHabitsBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required view that is not found.
    int id;
    // listView0 is checked before emptyTv, so if both are absent the message names ListView0.
    missingId: {
      id = R.id.ListView0;
      ListView listView0 = rootView.findViewById(id);
      if (listView0 == null) {
        break missingId;
      }
      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AllHabitsBinding((ConstraintLayout) rootView, listView0, emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
