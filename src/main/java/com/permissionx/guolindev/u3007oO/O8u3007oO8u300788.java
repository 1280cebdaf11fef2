package com.permissionx.guolindev.u3007oO;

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
public final class O8u3007oO8u300788 implements ViewBinding {
    @NonNull
    private final LinearLayout o〇0〇8o〇;

    @NonNull
    public final TextView OoO08o;

    @NonNull
    public final Button O〇0O8Oo;

    @NonNull
    public final LinearLayout O〇8O08OOo;

    @NonNull
    public final LinearLayout 〇O〇;

    @NonNull
    public final Button 〇o08o;

    @NonNull
    public final LinearLayout 〇o8OOoO0;

    private O8u3007oO8u300788(@NonNull LinearLayout rootLayout,
                              @NonNull TextView messageText,
                              @NonNull Button negativeBtn,
                              @NonNull LinearLayout negativeLayout,
                              @NonNull LinearLayout permissionsLayout,
                              @NonNull Button positiveBtn,
                              @NonNull LinearLayout positiveLayout) {
        this.o〇0〇8o〇 = rootLayout;
        this.OoO08o = messageText;
        this.O〇0O8Oo = negativeBtn;
        this.O〇8O08OOo = negativeLayout;
        this.〇O〇 = permissionsLayout;
        this.〇o08o = positiveBtn;
        this.〇o8OOoO0 = positiveLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return o〇0〇8o〇;
    }

    @NonNull
    public static O8u3007oO8u300788 〇O8(@NonNull LayoutInflater inflater) {
        return 〇o0〇o0(inflater, null, false);
    }

    @NonNull
    public static O8u3007oO8u300788 〇o0〇o0(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View view = inflater.inflate(R.layout.permissionx_default_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return O8〇oO8〇88(view);
    }

    @NonNull
    public static O8u3007oO8u300788 O8〇oO8〇88(@NonNull View rootView) {
        int id = R.id.messageText;
        TextView messageText = rootView.findViewById(id);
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
                                return new O8u3007oO8u300788((LinearLayout) rootView,
                                        messageText, negativeBtn, negativeLayout, permissionsLayout, positiveBtn, positiveLayout);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
