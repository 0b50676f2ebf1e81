/*
 * Verify-email binding in which mapBindings fills six slots: the root linear layout at 0 and five
 * ID-mapped views at 1 through 5. The private constructor casts those five views into the
 * superclass's fields, clears the root's layout tag and sets this binding as the root's tag.
 * mDirtyFlags holds one bit under the instance lock: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it. No variables or observed fields exist.
 */
package com.gallevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

public class ActivityVerifyEmailBindingImpl extends ActivityVerifyEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the ID order here, but the superclass constructor takes the views in
        // a different order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_email_id, 1);
        sViewsWithIds.put(R.id.input_verification_code, 2);
        sViewsWithIds.put(R.id.btn_verify, 3);
        sViewsWithIds.put(R.id.btn_resend_verification_email, 4);
        sViewsWithIds.put(R.id.link_try_different_account, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVerifyEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[4] is btn_resend_verification_email, matching the first parameter
        // btnResendVerificationEmail, and bindings[1] is user_email_id, matching the last
        // parameter, userEmailId.
        super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, after every field is set, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
