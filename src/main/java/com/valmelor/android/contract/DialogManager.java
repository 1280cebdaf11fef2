/*
 * Contract for a dialog shown through a FragmentManager under a tag, reporting confirm or cancel
 * through DialogCallback.
 */
package com.valmelor.android.contract;

import androidx.fragment.app.FragmentManager;

public interface DialogManager {
    void destory();

    void diss();

    void mShow(FragmentManager manager, String tag, DialogCallback callback);

    interface DialogCallback {
        void onCancel();

        void onConfirm();
    }
}
