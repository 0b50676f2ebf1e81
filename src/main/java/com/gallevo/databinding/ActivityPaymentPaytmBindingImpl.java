/*
 * Builds the Paytm payment binding from one traversal of the inflated tree, passing ten mapped
 * views to the superclass and keeping the root LinearLayout privately. sViewsWithIds gives each id
 * a slot, mapBindings fills an eleven-slot array, and the private constructor reorders those slots
 * into superclass parameter order. Rebind state is one dirty bit that invalidateAll sets under the
 * instance lock and executeBindings clears.
 */
package com.gallevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

public class ActivityPaymentPaytmBindingImpl extends ActivityPaymentPaytmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids get slots 1 to 10 in the order they are put; slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screen_desc_paytm, 1);
        sViewsWithIds.put(R.id.text_total_amount, 2);
        sViewsWithIds.put(R.id.text_total_sale_amount, 3);
        sViewsWithIds.put(R.id.what_i_get_paytm, 4);
        sViewsWithIds.put(R.id.input_full_name, 5);
        sViewsWithIds.put(R.id.input_email, 6);
        sViewsWithIds.put(R.id.input_mobile, 7);
        sViewsWithIds.put(R.id.coupon_code_paytm, 8);
        sViewsWithIds.put(R.id.btn_coupon_apply, 9);
        sViewsWithIds.put(R.id.btn_pay, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentPaytmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentPaytmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of superclass arguments is not the slot order: btn_coupon_apply (9) precedes
        // btn_pay (10), and input_email (6) is passed before input_full_name (5) and input_mobile
        // (7).
        super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag once mapping is done, before setRootTag stores the binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there is only one thing to rebind; any nonzero
                // value makes hasPendingBindings true.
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
        // Accepts every id and stores nothing, as the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Ends a rebind without touching any view; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
