/*
 * Builds the main screen binding from four included layouts and keeps them in step with it.
 * Invalidating, pending checks, executing and lifecycle setup are each passed down to all four
 * nested bindings. mDirtyFlags holds one bit per include, 0x1 to 0x8, plus 0x10 for the screen
 * itself. onFieldChange sets an include's bit when that include reports a change. executeBindings
 * clears every bit, then runs each nested binding in layout order.
 */
package com.gallevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size of 5 matches the binding array: the root at slot 0 and one slot for each
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Under the root at slot 0, each include name, slot and layout resource are matched by
        // position, so the navigation header lands in slot 2 with
        // R.layout.activity_main_navigation_header.
        sIncludes.setIncludes(0,
                new String[]{"activity_main_app_bar", "activity_main_navigation_header",
                        "activity_main_list_content", "app_bottom_navigation_bar"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.activity_main_app_bar,
                        R.layout.activity_main_navigation_header,
                        R.layout.activity_main_list_content,
                        R.layout.app_bottom_navigation_bar});
        // No plain views need ids, so every slot except the root holds an include.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are registered, one per include. Slots follow the include table, so
        // bindings[4] is the bottom bar and bindings[1] is the app bar, despite the argument
        // order.
        super(bindingComponent, root, 4
        , (com.gallevo.databinding.AppBottomNavigationBarBinding) bindings[4]
        , (com.gallevo.databinding.ActivityMainAppBarBinding) bindings[1]
        , (com.gallevo.databinding.ActivityMainListContentBinding) bindings[3]
        , (com.gallevo.databinding.ActivityMainNavigationHeaderBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each nested binding as contained in this one, so the library treats it as a
        // child of this binding.
        setContainedBinding(this.mainAppBar);
        setContainedBinding(this.mainNavigationHeader);
        setContainedBinding(this.mainListContent);
        setContainedBinding(this.bottomNavigationBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, replacing any include bits rather than adding to them; the
                // includes are then invalidated directly instead of through their own bits.
                mDirtyFlags = 0x10L;
        }
        mainAppBar.invalidateAll();
        mainNavigationHeader.invalidateAll();
        mainListContent.invalidateAll();
        bottomNavigationBar.invalidateAll();
        // The pass requested here runs executeBindings, which in turn runs every nested binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first nested binding that has work; for example, if the app bar is pending,
        // the other three are not asked.
        return mainAppBar.hasPendingBindings() || mainNavigationHeader.hasPendingBindings()
                || mainListContent.hasPendingBindings() || bottomNavigationBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down gives the includes the same owner as this binding; a nested
        // binding not reached here would keep whatever owner it had before.
        super.setLifecycleOwner(lifecycleOwner);
        this.mainAppBar.setLifecycleOwner(lifecycleOwner);
        this.mainNavigationHeader.setLifecycleOwner(lifecycleOwner);
        this.mainListContent.setLifecycleOwner(lifecycleOwner);
        this.bottomNavigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 are the four includes in layout order, flags 0x1 to 0x8.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == 0) {
            synchronized(this) {
                    // For localFieldId 2 the shift gives 0x4, the mainListContent bit; OR keeps
                    // any other bits that are still pending.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Any other field id, or an index outside 0 to 3, is ignored and reported as no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested passes, so a change flagged while those
            // passes run stays set for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the includes in the same order as the include table.
        executeBindingsOn(mainAppBar);
        executeBindingsOn(mainNavigationHeader);
        executeBindingsOn(mainListContent);
        executeBindingsOn(bottomNavigationBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainAppBar
        flag 1 (0x2L): mainNavigationHeader
        flag 2 (0x4L): mainListContent
        flag 3 (0x8L): bottomNavigationBar
        flag 4 (0x10L): null
    flag mapping end*/
}
