/*
 * Concrete binding for the bottom navigation layout that keeps one dirty-flag word and has no
 * variables or observed fields. The constructor maps the root view into a one-slot array, stores
 * slot 0 as the navigation view, then calls invalidateAll. invalidateAll marks the binding dirty
 * and asks for a rebind, and executeBindings later clears the flag. All reads and writes of
 * mDirtyFlags happen under the object's lock.
 */
package com.gallevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppBottomNavigationBarBindingImpl extends AppBottomNavigationBarBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Nonzero while a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public AppBottomNavigationBarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for one bound view and returns it in a one-element array,
        // which the private constructor reads at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AppBottomNavigationBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[0]
            );
        // Clearing the tag removes the layout marker that the binder placed on the view once
        // mapping is done.
        this.bottomNavigation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings so the flag is cleared on the next binding pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With the single flag bit, any nonzero value means invalidateAll ran and
            // executeBindings has not yet followed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value, since this class has no variable
        // fields to set.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No field is observed, because the local field count passed to super is 0, so every
            // change reports false and never triggers a rebind.
            switch (localFieldId) {
                case 0 :
                    return false;
            }
            return false;
        }



    @Override
    protected void executeBindings() {
        // Only the flag is cleared here, because no expressions have to be written into the view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
