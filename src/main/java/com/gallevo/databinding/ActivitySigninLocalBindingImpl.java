/*
 * Builds the local sign-in binding from a ScrollView root and six views found by id, passing the
 * six to the superclass and keeping the root privately. sViewsWithIds assigns slots 1 to 6 in the
 * order the ids are put, mapBindings fills a seven-slot array, and the private constructor
 * reorders those slots into superclass parameter order. Rebind state is a single dirty bit that
 * invalidateAll sets and executeBindings clears, each under the instance lock.
 */
package com.gallevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

public class ActivitySigninLocalBindingImpl extends ActivitySigninLocalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.place_holder, 1);
        sViewsWithIds.put(R.id.input_login_email, 2);
        sViewsWithIds.put(R.id.input_login_password, 3);
        sViewsWithIds.put(R.id.local_login_button, 4);
        sViewsWithIds.put(R.id.forgot_password, 5);
        sViewsWithIds.put(R.id.link_signup, 6);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySigninLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySigninLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots: forgot_password (5) goes first,
        // then the inputs at 2 and 3, link_signup at 6, the button at 4 and place_holder's
        // ImageView at 1.
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.ImageView) bindings[1]
        );
        // Slot 0 is cast to ScrollView, so the layout root must be one.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one pending bit that hasPendingBindings checks; requestRebind runs
                // outside the lock.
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
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all a rebind does here, because no bound expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
