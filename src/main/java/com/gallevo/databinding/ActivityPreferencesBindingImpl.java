/*
 * Concrete binding for the preferences layout: it maps the inflated tree into an array by index,
 * passes the entries to the base constructor, and forwards invalidation, pending checks, lifecycle
 * owner and execution to the two included bar bindings. Dirty state lives in mDirtyFlags under
 * synchronized(this). Bit 0x1 or 0x2 marks a change reported by the top or bottom bar, and
 * invalidateAll sets 0x4. executeBindings clears every bit before running the nested bindings. The
 * constructor ends with invalidateAll, so a new instance always has a rebind pending.
 */
package com.gallevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPreferencesBindingImpl extends ActivityPreferencesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: index 0 is the root CoordinatorLayout, 1 and 2 the included bars, and 3
        // to 13 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Both includes sit directly under index 0. app_bar_layout lands at index 1 and
        // app_bottom_navigation_bar at index 2, which is where the constructor reads the top and
        // bottom bar bindings.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout", "app_bottom_navigation_bar"},
            new int[] {1, 2},
            new int[] {com.gallevo.R.layout.app_bar_layout,
                com.gallevo.R.layout.app_bottom_navigation_bar});
        // Maps each view id to its slot. For example, switch_meaning goes to slot 3, so
        // bindings[3] becomes the switchMeaning argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallevo.R.id.switch_meaning, 3);
        sViewsWithIds.put(com.gallevo.R.id.switch_mnemonic, 4);
        sViewsWithIds.put(com.gallevo.R.id.switch_example, 5);
        sViewsWithIds.put(com.gallevo.R.id.switch_shuffle_boxes, 6);
        sViewsWithIds.put(com.gallevo.R.id.switch_shuffle_words, 7);
        sViewsWithIds.put(com.gallevo.R.id.switch_easy_box_names, 8);
        sViewsWithIds.put(com.gallevo.R.id.switch_notifications, 9);
        sViewsWithIds.put(com.gallevo.R.id.preferences_danger_zone, 10);
        sViewsWithIds.put(com.gallevo.R.id.switch_erase_progress, 11);
        sViewsWithIds.put(com.gallevo.R.id.switch_erase_bookmarks, 12);
        sViewsWithIds.put(com.gallevo.R.id.text_version, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array using the include and id tables. The
        // private constructor then reads views out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per observed bar. The arguments follow the base
        // constructor's parameter order, not slot order: bindings[8] is switchEasyBoxNames and
        // bindings[1], the top bar, comes last.
        super(bindingComponent, root, 2
            , (com.gallevo.databinding.AppBottomNavigationBarBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.gallevo.databinding.AppBarLayoutBinding) bindings[1]
            );
        // Links the bottom bar binding to this one as its container; the top bar is linked the
        // same way after the root is set up.
        setContainedBinding(this.bottomNavigationBar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topNavigationBar);
        // Stores this binding on root, so a later bind on the same view can find it instead of
        // mapping again.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the views are bound before the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier 0x1 or 0x2 bits; 0x4 alone
                // already makes hasPendingBindings return true.
                mDirtyFlags = 0x4L;
        }
        // The nested bars are invalidated too, so executeBindingsOn later finds work in them.
        topNavigationBar.invalidateAll();
        bottomNavigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means this binding has work; otherwise each bar is asked in turn.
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
        // Stores nothing; every variable id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both bars, so they observe under this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topNavigationBar.setLifecycleOwner(lifecycleOwner);
        bottomNavigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the top bar and 1 the bottom bar, matching the flag mapping below. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopNavigationBar((com.gallevo.databinding.AppBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomNavigationBar((com.gallevo.databinding.AppBottomNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopNavigationBar(com.gallevo.databinding.AppBarLayoutBinding TopNavigationBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets a rebind be scheduled. Other
        // field ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomNavigationBar(com.gallevo.databinding.AppBottomNavigationBarBinding BottomNavigationBar, int fieldId) {
        // Same rule for the bottom bar, using bit 0x2.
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
            // The flags are cleared before the nested bindings run, so a change reported while
            // they run sets a bit again.
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings first, then the bottom bar's.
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
