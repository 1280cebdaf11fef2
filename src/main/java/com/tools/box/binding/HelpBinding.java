/*
 * View binding for the help layout. It inflates the layout, finds two text views and a toolbar
 * under a ConstraintLayout root, and fails with the name of the first id it cannot find.
 */
package com.tools.box.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class HelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topHabitName;

  private HelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView24,
      @NonNull Toolbar toolbar, @NonNull TextView topHabitName) {
    this.rootView = rootView;
    this.textView24 = textView24;
    this.toolbar = toolbar;
    this.topHabitName = topHabitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own top view. When attachToParent is
    // true, root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView textView24 = rootView.findViewById(id = R.id.textView24);
      if (textView24 == null) {
        break missingId;
      }

      // The toolbar field is looked up under the id toolbar7, so renaming that id in the layout
      // requires a matching change here.
      Toolbar toolbar = rootView.findViewById(id = R.id.toolbar7);
      if (toolbar == null) {
        break missingId;
      }

      TextView topHabitName = rootView.findViewById(id = R.id.top_habit_name);
      if (topHabitName == null) {
        break missingId;
      }

      return new HelpBinding((ConstraintLayout) rootView, textView24, toolbar, topHabitName);
    }
    // Reached only after a break. id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
