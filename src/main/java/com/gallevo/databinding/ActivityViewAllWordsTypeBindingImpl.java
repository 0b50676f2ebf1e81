/*
 * Concrete binding for activity_view_all_words_type that finds its views by slot index and hands
 * rebinding work to the two included bar bindings. The constructor maps the hierarchy into a
 * six-slot array: slot 0 is the root CoordinatorLayout, slots 1 and 2 are the includes, and slots
 * 3 to 5 are the views with ids. It then registers the includes as contained bindings and marks
 * everything dirty. The layout binds no variables, so executeBindings only clears mDirtyFlags and
 * runs the child bindings, while onFieldChange sets bit 0x1 or 0x2 when a child reports a change.
 * Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.gallevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

public class ActivityViewAllWordsTypeBindingImpl extends ActivityViewAllWordsTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots are needed: one root, two includes and three views with ids. setIncludes on
        // index 0 declares the two includes as children of the root and places them in slots 1 and
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"app_bar_layout", "app_bottom_navigation_bar"},
                new int[]{1, 2},
                new int[]{R.layout.app_bar_layout,
                        R.layout.app_bottom_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the array that mapBindings returns, and the private
        // constructor casts those slots back by the same numbers. If one side changes without the
        // other, the cast throws a ClassCastException.
        sViewsWithIds.put(R.id.view_all_words_linear_layout, 3);
        sViewsWithIds.put(R.id.view_all_words_type_new_screen_description_label, 4);
        sViewsWithIds.put(R.id.view_all_words_list_view, 5);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityViewAllWordsTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must equal the IncludedLayouts size, because mapBindings sizes its result
        // array from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityViewAllWordsTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observer ids 0 and 1, which match the two cases in
        // onFieldChange. Slot 2 holds the bottom bar and slot 1 the top bar, following the order
        // given in setIncludes.
        super(bindingComponent, root, 2
        , (com.gallevo.databinding.AppBottomNavigationBarBinding) bindings[2]
        , (com.gallevo.databinding.AppBarLayoutBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Resets the root's tag so that setRootTag below can record this binding on the root.
        this.mboundView0.setTag(null);
        // After these two calls, the base class treats the includes as children of this binding.
        setContainedBinding(this.bottomNavigationBar);
        setContainedBinding(this.topNavigationBar);
        setRootTag(root);
        // Runs last because invalidateAll calls into both child bindings, and those fields are
        // only assigned by the super call above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that the flag mapping reserves for the binding itself, so a full
                // invalidate leaves it pending even when neither child bit is set. Assigning
                // instead of OR-ing drops earlier child bits, which is harmless because both
                // children are invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        topNavigationBar.invalidateAll();
        bottomNavigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are queried after this binding's lock is released, and any one pending
        // child is enough to return true.
        if (topNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (bottomNavigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, because the flag mapping lists no variable that
        // could receive a value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner makes the included layouts follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.topNavigationBar.setLifecycleOwner(lifecycleOwner);
        this.bottomNavigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the top bar and 1 is the bottom bar, as reserved in the constructor.
        // Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTopNavigationBar((com.gallevo.databinding.AppBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomNavigationBar((com.gallevo.databinding.AppBottomNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopNavigationBar(com.gallevo.databinding.AppBarLayoutBinding TopNavigationBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the notification that all properties changed, marks the bar dirty.
            // Any other property id returns false and leaves the flags unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBottomNavigationBar(com.gallevo.databinding.AppBottomNavigationBarBinding BottomNavigationBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // The flags are cleared before the children run, so a change reported during the pass
            // sets a bit again instead of being lost.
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
