/*
 * Holds typed references to the views of permissionx_default_dialog_layout. Both inflate overloads
 * build the view tree and pass it to bind, which looks up six required children by id and stops at
 * the first one that is absent, throwing with that id's resource name. bind casts the root to
 * LinearLayout, and the references never change after construction; getRoot hands that root to the
 * caller to show.
 */
package com.permissionx.guolindev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.permissionx.guolindev.R;

/**
 * 默认对话框布局的 ViewBinding 类
 */
public final class PermissionxDefaultDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button negativeBtn;

    @NonNull
    public final LinearLayout negativeLayout;

    @NonNull
    public final LinearLayout permissionsLayout;

    @NonNull
    public final Button positiveBtn;

    @NonNull
    public final LinearLayout positiveLayout;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
     */
    private PermissionxDefaultDialogLayoutBinding(@NonNull LinearLayout rootLayout,
                                                  @NonNull TextView messageText,
                                                  @NonNull Button negativeBtn,
                                                  @NonNull LinearLayout negativeLayout,
                                                  @NonNull LinearLayout permissionsLayout,
                                                  @NonNull Button positiveBtn,
                                                  @NonNull LinearLayout positiveLayout) {
        this.rootView = rootLayout;
        this.messageText = messageText;
        this.negativeBtn = negativeBtn;
        this.negativeLayout = negativeLayout;
        this.permissionsLayout = permissionsLayout;
        this.positiveBtn = positiveBtn;
        this.positiveLayout = positiveLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionxDefaultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are not applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionxDefaultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Always inflates unattached and adds the view itself afterward; a non-null parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.permissionx_default_dialog_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; a null parent throws a
            // NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PermissionxDefaultDialogLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it still names the view that was not
        // found.
        int id = R.id.messageText;
        TextView messageText = rootView.findViewById(id);
        // The first missing view stops the chain: if messageText and negativeBtn are found but
        // negativeLayout is not, id holds R.id.negativeLayout when control reaches the throw.
        if (messageText != null) {
            id = R.id.negativeBtn;
            Button negativeBtn = rootView.findViewById(id);
            if (negativeBtn != null) {
                id = R.id.negativeLayout;
                LinearLayout negativeLayout = rootView.findViewById(id);
                if (negativeLayout != null) {
                    id = R.id.permissionsLayout;
                    LinearLayout permissionsLayout = rootView.findViewById(id);
                    if (permissionsLayout != null) {
                        id = R.id.positiveBtn;
                        Button positiveBtn = rootView.findViewById(id);
                        if (positiveBtn != null) {
                            id = R.id.positiveLayout;
                            LinearLayout positiveLayout = rootView.findViewById(id);
                            if (positiveLayout != null) {
                                // The cast is unchecked, so a root that is not a LinearLayout
                                // throws ClassCastException instead of the missing-view error.
                                return new PermissionxDefaultDialogLayoutBinding((LinearLayout) rootView,
                                        messageText, negativeBtn, negativeLayout, permissionsLayout, positiveBtn, positiveLayout);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException for any missing child, although nothing null was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
