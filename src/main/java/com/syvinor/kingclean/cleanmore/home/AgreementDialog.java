/*
 * Shows the agreement layout as a dialog that cannot be cancelled and forwards its two buttons to
 * the callback given in mShow. The callback stays in a field until destory clears it, so later
 * clicks do nothing. Closing goes through dismissAllowingStateLoss, so it still works after state
 * has been saved.
 */
package com.syvinor.kingclean.cleanmore.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valmelor.android.base_api_keep.databinding.PremissDialogBinding;
import com.valmelor.android.contract.DialogManager;

/**
 * The user agreement and privacy policy dialog of the first start: agree or cancel goes to the callback.
 */
public class AgreementDialog extends DialogFragment implements DialogManager {
    private DialogCallback callback;

    @Override
    public void mShow(FragmentManager manager, String tag, DialogCallback callback) {
        this.callback = callback;
        // Back presses and outside taps cannot close it; the user must choose a button.
        setCancelable(false);
        show(manager, tag);
    }

    @Override
    public void diss() {
        // Skips dismissing when the fragment is not attached to a manager, as when it was never
        // shown.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void destory() {
        callback = null;
        diss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PremissDialogBinding binding = PremissDialogBinding.inflateWithParent(inflater, container, false);
        binding.protocolAgree.setOnClickListener(v -> {
            if (callback != null) callback.onConfirm();
        });
        binding.protocolCancel.setOnClickListener(v -> {
            if (callback != null) callback.onCancel();
        });
        return binding.getRoot();
    }
}
