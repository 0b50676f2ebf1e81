/*
 * Concrete binding for the search layout: it maps the inflated tree into an 8-slot array, passes
 * the entries to the ActivitySearchBinding constructor, and forwards invalidation, pending checks,
 * lifecycle owner and execution to the included top and bottom bar bindings. mDirtyFlags is
 * guarded by synchronized(this). It holds 0x1 and 0x2 for changes reported by the top or bottom
 * bar and 0x4 for a full invalidation. executeBindings clears the flags and then runs both nested
 * bindings, and the constructor ends with invalidateAll so a new instance starts pending.
 */
package com.gallevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root CoordinatorLayout, 1 and 2 the included bars, and 3 to 7 the
        // views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The includes sit under index 0: app_bar_layout at slot 1 and app_bottom_navigation_bar
        // at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout", "app_bottom_navigation_bar"},
            new int[] {1, 2},
            new int[] {com.gallevo.R.layout.app_bar_layout,
                com.gallevo.R.layout.app_bottom_navigation_bar});
        // For example, R.id.search maps to slot 4, which the constructor casts to SearchView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallevo.R.id.linearLayout, 3);
        sViewsWithIds.put(com.gallevo.R.id.search, 4);
        sViewsWithIds.put(com.gallevo.R.id.search_bar_separator, 5);
        sViewsWithIds.put(com.gallevo.R.id.no_results, 6);
        sViewsWithIds.put(com.gallevo.R.id.search_results_list_view, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from root using the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: bindings[2], the bottom
        // bar, comes first and bindings[1], the top bar, last. The 2 is the local field count for
        // the two observed bars.
        super(bindingComponent, root, 2
            , (com.gallevo.databinding.AppBottomNavigationBarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.gallevo.databinding.AppBarLayoutBinding) bindings[1]
            );
        // Links the bottom bar binding to this one as its container; the top bar follows once the
        // root tag is cleared.
        setContainedBinding(this.bottomNavigationBar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topNavigationBar);
        // Stores this binding on root so a later bind on the same view can find it.
        setRootTag(root);
        // Makes the first rebind pending right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any earlier bar bits; a nonzero value is all
                // hasPendingBindings needs.
                mDirtyFlags = 0x4L;
        }
        topNavigationBar.invalidateAll();
        bottomNavigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work before the nested bars are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (bottomNavigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both bars receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        topNavigationBar.setLifecycleOwner(lifecycleOwner);
        bottomNavigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the top bar and 1 the bottom bar; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopNavigationBar((com.gallevo.databinding.AppBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomNavigationBar((com.gallevo.databinding.AppBottomNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopNavigationBar(com.gallevo.databinding.AppBarLayoutBinding TopNavigationBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomNavigationBar(com.gallevo.databinding.AppBottomNavigationBarBinding BottomNavigationBar, int fieldId) {
        // Same as above for the bottom bar, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change reported while the bars rebind sets a bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topNavigationBar);
        executeBindingsOn(bottomNavigationBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topNavigationBar
        flag 1 (0x2L): bottomNavigationBar
        flag 2 (0x4L): null
    flag mapping end*/
}
