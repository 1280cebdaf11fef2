/*
 * Holds typed references to the icon and text views of one permissionx_permission_item row.
 * inflate builds the layout and hands it to bind, which finds the two views by id in that order
 * and, if either is missing, throws with its resource name. The root is cast to LinearLayout and
 * returned by getRoot.
 */
package com.permissionx.guolindev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.permissionx.guolindev.R;

/**
 * 权限项目布局的 ViewBinding 类
 */
public final class PermissionxPermissionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView permissionIcon;

    @NonNull
    public final TextView permissionText;

    private PermissionxPermissionItemBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull ImageView permissionIcon,
                                             @NonNull TextView permissionText) {
        this.rootView = rootLayout;
        this.permissionIcon = permissionIcon;
        this.permissionText = permissionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionxPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionxPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflates unattached and attaches by hand; a given parent only supplies layout params,
        // and a null parent with attachToParent true throws.
        View view = inflater.inflate(R.layout.permissionx_permission_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PermissionxPermissionItemBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so a missing permissionText reports
        // R.id.permissionText, not permissionIcon.
        int id = R.id.permissionIcon;
        ImageView permissionIcon = rootView.findViewById(id);
        if (permissionIcon != null) {
            id = R.id.permissionText;
            TextView permissionText = rootView.findViewById(id);
            if (permissionText != null) {
                // Reached only when both views exist; a root that is not a LinearLayout makes the
                // cast throw.
                return new PermissionxPermissionItemBinding((LinearLayout) rootView, permissionIcon, permissionText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
