package com.permissionx.guolindev.u3007oO;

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
public final class u3007Ooo implements ViewBinding {
    @NonNull
    private final LinearLayout o〇0〇8o〇;

    @NonNull
    public final ImageView OoO08o;

    @NonNull
    public final TextView O〇0O8Oo;

    private u3007Ooo(@NonNull LinearLayout rootLayout,
                     @NonNull ImageView permissionIcon,
                     @NonNull TextView permissionText) {
        this.o〇0〇8o〇 = rootLayout;
        this.OoO08o = permissionIcon;
        this.O〇0O8Oo = permissionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return o〇0〇8o〇;
    }

    @NonNull
    public static u3007Ooo 〇O8(@NonNull LayoutInflater inflater) {
        return 〇o0〇o0(inflater, null, false);
    }

    @NonNull
    public static u3007Ooo 〇o0〇o0(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        View view = inflater.inflate(R.layout.permissionx_permission_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return O8〇oO8〇88(view);
    }

    @NonNull
    public static u3007Ooo O8〇oO8〇88(@NonNull View rootView) {
        int id = R.id.permissionIcon;
        ImageView permissionIcon = rootView.findViewById(id);
        if (permissionIcon != null) {
            id = R.id.permissionText;
            TextView permissionText = rootView.findViewById(id);
            if (permissionText != null) {
                return new u3007Ooo((LinearLayout) rootView, permissionIcon, permissionText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
