/*
 * Concrete binding for fragment_fenbei. The constructor maps the view tree into a four-slot array,
 * takes the tips text view and the included progress binding from it, and then forces a full
 * rebind. A long of dirty bits records pending work. invalidateAll, onFieldChange and
 * executeBindings set and clear those bits while holding a lock on this object. Each of these
 * steps is forwarded to the included binding, so both refresh in the same pass.
 */
package com.tools.box.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tools.box.BR;
import com.tools.box.R;

public class FragmentFenbeiBindingImpl extends FragmentFenbeiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout for mapBindings: index 0 is the root, index 1 is the LinearLayout that holds
        // the include, index 2 is the included progress binding and index 3 is the tips text view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"fenbei_progress_layout"},
            new int[] {2},
            new int[] {R.layout.fenbei_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tips view carries no binding tag, so it is found by its id and stored at index 3.
        sViewsWithIds.put(R.id.premiss_tips_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentFenbeiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFenbeiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.tools.box.binding.FenbeiProgressLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that this layout carried so mapBindings could find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR replaces the all-ones starting value, leaving
                // only the full-invalidation bit set.
                mDirtyFlags = 0x2L;
        }
        // The included layout must be invalidated as well, because executeBindings only runs
        // bindings that the included one has pending.
        fenbeiProgressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included layout still counts as pending for this binding.
        if (fenbeiProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        fenbeiProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.tools.box.binding.FenbeiProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.tools.box.binding.FenbeiProgressLayoutBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change on the included binding sets bit 0; any other field id
            // returns false and sets nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the bindings run, so a change that arrives during the run
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(fenbeiProgressBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // bit 0 (0x1L): included progress layout changed; bit 1 (0x2L): full invalidation
}
