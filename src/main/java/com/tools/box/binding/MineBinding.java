/*
 * View binding for the mine layout. It inflates the layout, and bind then finds fourteen views
 * under a LinearLayout root: four LinearLayouts, five image views and five text views. These are
 * passed to the private constructor in one call. Lookups run in field order and stop at the first
 * absent id, which is reported by resource name in a NullPointerException. The holder is built
 * only after all fourteen lookups succeed.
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

public final class MineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout6;

  @NonNull
  public final LinearLayout constraintLayout7;

  @NonNull
  public final LinearLayout constraintLayout8;

  @NonNull
  public final LinearLayout constraintLayout9;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView textView19;

  /**
   * Only bind calls this, and only after checking every argument for null, so each field set here
   * is non-null.
   */
  private MineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout constraintLayout6,
      @NonNull LinearLayout constraintLayout7, @NonNull LinearLayout constraintLayout8,
      @NonNull LinearLayout constraintLayout9, @NonNull ImageView imageView3,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.imageView3 = imageView3;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent supplies layout params, while attach set to false keeps root as the inflated
    // layout, so bind searches that layout and not the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails it still names the view that was
    // not found.
    int id;
    missingId: {
      // Order decides which view is reported: if both constraintLayout6 and img1 were missing,
      // only constraintLayout6 would be named.
      LinearLayout constraintLayout6 = rootView.findViewById(id = R.id.constraintLayout6);
      if (constraintLayout6 == null) {
        break missingId;
      }

      LinearLayout constraintLayout7 = rootView.findViewById(id = R.id.constraintLayout7);
      if (constraintLayout7 == null) {
        break missingId;
      }

      LinearLayout constraintLayout8 = rootView.findViewById(id = R.id.constraintLayout8);
      if (constraintLayout8 == null) {
        break missingId;
      }

      LinearLayout constraintLayout9 = rootView.findViewById(id = R.id.constraintLayout9);
      if (constraintLayout9 == null) {
        break missingId;
      }

      ImageView imageView3 = rootView.findViewById(id = R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      ImageView img1 = rootView.findViewById(id = R.id.img1);
      if (img1 == null) {
        break missingId;
      }

      ImageView img2 = rootView.findViewById(id = R.id.img2);
      if (img2 == null) {
        break missingId;
      }

      ImageView img3 = rootView.findViewById(id = R.id.img3);
      if (img3 == null) {
        break missingId;
      }

      ImageView img4 = rootView.findViewById(id = R.id.img4);
      if (img4 == null) {
        break missingId;
      }

      TextView text1 = rootView.findViewById(id = R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      TextView text2 = rootView.findViewById(id = R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      TextView text3 = rootView.findViewById(id = R.id.text3);
      if (text3 == null) {
        break missingId;
      }

      TextView text4 = rootView.findViewById(id = R.id.text4);
      if (text4 == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all fourteen views were found.
      TextView textView19 = rootView.findViewById(id = R.id.textView19);
      if (textView19 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a LinearLayout,
      // even if every child view was found.
      return new MineBinding((LinearLayout) rootView, constraintLayout6, constraintLayout7,
          constraintLayout8, constraintLayout9, imageView3, img1, img2, img3, img4, text1, text2,
          text3, text4, textView19);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a missing
    // view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
