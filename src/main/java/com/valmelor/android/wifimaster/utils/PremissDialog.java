package com.valmelor.android.wifimaster.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.databinding.PremissDialogBinding;

/**
 * Tells why the app asks for a permission before it asks; agree or cancel goes to the listener.
 */
public class PremissDialog extends Dialog {

    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }

    private OnActionListener listener;

    public PremissDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PremissDialogBinding binding = PremissDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.protocolTitle.setText(R.string.permission_title);
        binding.protocolContent.setText(R.string.permission_content);
        binding.protocolAgree.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        binding.protocolCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
    }
}
