/*
 * Binds the views of the finger-tips dialog layout to typed fields. inflate or inflateWithParent
 * builds the view tree from the layout resource and passes its root to bind. bind looks up both
 * child text views by id and wraps them together with the root. If either child is missing, bind
 * throws a NullPointerException whose message ends with that id's resource name.
 */
package com.valmelor.android.base_api_keep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;

/**
 * View binding for layout/dialog_finger_tips_layout.
 */
@SuppressWarnings("unused")
public final class FingerTipsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Same object as the root view: bind casts rootView once and passes that cast value both as the
   * root and as this field.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView toCancel;

  @NonNull
  public final TextView toCommit;

  private FingerTipsDialogBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextView toCancel, @NonNull TextView toCommit) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.toCancel = toCancel;
    this.toCommit = toCommit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static FingerTipsDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labelled block can name
    // whichever view was not found.
    int id;
    missingId: {
      // Unchecked cast; a root that is not a FrameLayout fails with ClassCastException before any
      // child lookup.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.to_cancel;
      TextView toCancel = rootView.findViewById(id);
      if (toCancel == null) {
        break missingId;
      }

      id = R.id.to_commit;
      TextView toCommit = rootView.findViewById(id);
      if (toCommit == null) {
        break missingId;
      }

      return new FingerTipsDialogBinding((FrameLayout) rootView, frameLayout, toCancel, toCommit);
    }
    // getResourceName turns the int id into its package:type/entry name, which is appended to the
    // exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }

  @NonNull
  public static FingerTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the layout root's XML layout params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FingerTipsDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then attaches
    // by hand so that root stays the inflated view. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_finger_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
