/*
 * Binds the views of the premiss dialog layout to typed fields. inflate or inflateWithParent
 * builds the view tree and hands its root to bind. bind looks up four text views by id, in the
 * order agree, cancel, content, title, and stops at the first one that is missing. In that case it
 * throws a NullPointerException naming the missing id's resource. Otherwise it wraps the four
 * views and the root, which is cast to LinearLayout.
 */
package com.valmelor.android.base_api_keep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;

/**
 * View binding for layout/premiss_dialog_layout.
 */
@SuppressWarnings("unused")
public final class PremissDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView protocolAgree;

  @NonNull
  public final TextView protocolCancel;

  @NonNull
  public final TextView protocolContent;

  @NonNull
  public final TextView protocolTitle;

  private PremissDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView protocolAgree,
      @NonNull TextView protocolCancel, @NonNull TextView protocolContent,
      @NonNull TextView protocolTitle) {
    this.rootLayout = rootLayout;
    this.protocolAgree = protocolAgree;
    this.protocolCancel = protocolCancel;
    this.protocolContent = protocolContent;
    this.protocolTitle = protocolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static PremissDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path after the block reports the exact view that
    // was missing. For example, if protocol_cancel is absent, id still holds that value when the
    // block is left.
    int id;
    missingId: {
      id = R.id.protocol_agree;
      TextView protocolAgree = rootView.findViewById(id);
      if (protocolAgree == null) {
        break missingId;
      }

      id = R.id.protocol_cancel;
      TextView protocolCancel = rootView.findViewById(id);
      if (protocolCancel == null) {
        break missingId;
      }

      id = R.id.protocol_content;
      TextView protocolContent = rootView.findViewById(id);
      if (protocolContent == null) {
        break missingId;
      }

      // The protocolTitle field is bound from the resource id protocol_tilte, so the layout must
      // use that id spelling.
      id = R.id.protocol_tilte;
      TextView protocolTitle = rootView.findViewById(id);
      if (protocolTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new PremissDialogBinding((LinearLayout) rootView, protocolAgree, protocolCancel,
          protocolContent, protocolTitle);
    }
    // Only reached through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }

  @NonNull
  public static PremissDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PremissDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params, then adds the root by
    // hand when asked. A null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.premiss_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
