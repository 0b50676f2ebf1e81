/*
 * Concrete binding that owns the two include bindings and treats them as its observed fields 0 and
 * 1. Invalidation, the pending check, the lifecycle owner and execution all go through this
 * binding and are passed on to both children, so a caller only needs to drive the outer binding. A
 * change reported by a child sets that child's dirty bit. executeBindings clears all bits before
 * running the children's pending bindings.
 */
package com.gallevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

/**
 * Three slots: 0 is the root, 1 the top bar include and 2 the list content include.
 */
public class ActivityBoxlistLayoutBindingImpl extends ActivityBoxlistLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots, with both include names listed under the root, index 0, and bound to slots
        // 1 and 2 in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"app_bar_layout", "activity_boxlist_list_content"},
                new int[]{1, 2},
                new int[]{R.layout.app_bar_layout,
                        R.layout.activity_boxlist_list_content});
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityBoxlistLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBoxlistLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. The slots are passed in the base constructor's parameter order,
        // slot 2 first and slot 1 second.
        super(bindingComponent, root, 2
        , (com.gallevo.databinding.ActivityBoxlistListContentBinding) bindings[2]
        , (com.gallevo.databinding.AppBarLayoutBinding) bindings[1]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each child, so the children's rebind requests go
        // through it.
        setContainedBinding(this.topNavigationBar);
        setContainedBinding(this.boxlistListContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the unnamed bit 2 (0x4) and then invalidates both children, so everything
                // rebinds on the next pass.
                mDirtyFlags = 0x4L;
        }
        topNavigationBar.invalidateAll();
        boxlistListContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, even when this binding's own flags are clear.
        if (topNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (boxlistListContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children observe with the same owner as this binding.
        this.topNavigationBar.setLifecycleOwner(lifecycleOwner);
        this.boxlistListContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar and 1 is the list content; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopNavigationBar((com.gallevo.databinding.AppBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBoxlistListContent((com.gallevo.databinding.ActivityBoxlistListContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopNavigationBar(com.gallevo.databinding.AppBarLayoutBinding TopNavigationBar, int fieldId) {
        // Only field id 0 marks the top bar dirty, by setting bit 0x1; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBoxlistListContent(com.gallevo.databinding.ActivityBoxlistListContentBinding BoxlistListContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 marks the list content, by the same rule.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topNavigationBar);
        executeBindingsOn(boxlistListContent);
    }
    /**
     * Starts with every bit set, so a binding is pending from the moment it is created.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topNavigationBar
        flag 1 (0x2L): boxlistListContent
        flag 2 (0x4L): null
    flag mapping end*/
}
