/*
 * Concrete binding for activity_wordlist_layout that fills its fields from a seven-slot array and
 * passes rebinding work to the included toolbar and list-content bindings. mapBindings puts the
 * root CoordinatorLayout in slot 0, the two includes in slots 1 and 2, and the four views with ids
 * in slots 3 to 6. The constructor casts those slots into the base fields, registers the includes
 * as children, and invalidates everything. The layout has no variables of its own, so a bind pass
 * only clears mDirtyFlags and then executes each child. A change notice from a child sets bit 0x1
 * or 0x2.
 */
package com.gallevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

public class ActivityWordlistLayoutBindingImpl extends ActivityWordlistLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots are needed: the root, two includes and four views with ids. Both includes
        // sit under the root at index 0 and fill slots 1 and 2 in the listed order.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"app_bar_layout", "activity_wordlist_list_content"},
                new int[]{1, 2},
                new int[]{R.layout.app_bar_layout,
                        R.layout.activity_wordlist_list_content});
        sViewsWithIds = new SparseIntArray();
        // These indexes must match the bindings[] casts in the private constructor. For example,
        // fabAdd is 6, and it is cast to MovableFloatingActionButton from bindings[6].
        sViewsWithIds.put(R.id.fabs, 3);
        sViewsWithIds.put(R.id.fab_up, 4);
        sViewsWithIds.put(R.id.fab_down, 5);
        sViewsWithIds.put(R.id.fabAdd, 6);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityWordlistLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 has to match the IncludedLayouts size given above; otherwise the array
        // mapBindings builds has the wrong length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWordlistLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer ids 0 and 1 come from localFieldCount 2 and map to the top bar and the list
        // content in onFieldChange. The argument order follows the base constructor, not the slot
        // order; for example, fabDown takes slot 5 and fabUp slot 4.
        super(bindingComponent, root, 2
        , (com.gallevo.component.MovableFloatingActionButton) bindings[6]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.gallevo.databinding.AppBarLayoutBinding) bindings[1]
        , (com.gallevo.databinding.ActivityWordlistListContentBinding) bindings[2]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Resets the root tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Registering both includes lets the base class treat them as child bindings of this one.
        setContainedBinding(this.topNavigationBar);
        setContainedBinding(this.wordlistListContent);
        setRootTag(root);
        // Must follow the super call, because invalidateAll dereferences topNavigationBar and
        // wordlistListContent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the binding's own bit, and replaces any child bits, because
                // both children are invalidated directly right after.
                mDirtyFlags = 0x4L;
        }
        topNavigationBar.invalidateAll();
        wordlistListContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child state is checked after this binding's own lock is released. A pending toolbar
        // returns true without querying the list content.
        if (topNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (wordlistListContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing; the flag mapping defines no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both includes so that all three bindings observe one lifecycle.
        this.topNavigationBar.setLifecycleOwner(lifecycleOwner);
        this.wordlistListContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the observer id reserved in the constructor: 0 is the toolbar and 1 is the
        // list content. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopNavigationBar((com.gallevo.databinding.AppBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeWordlistListContent((com.gallevo.databinding.ActivityWordlistListContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopNavigationBar(com.gallevo.databinding.AppBarLayoutBinding TopNavigationBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the signal that all properties changed, dirties the toolbar. Other
            // ids return false and request no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWordlistListContent(com.gallevo.databinding.ActivityWordlistListContentBinding WordlistListContent, int fieldId) {
        switch (fieldId) {
            // Same rule for the list content; here fieldId 0 sets bit 0x2.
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
            // Clearing first means a child change that arrives while the children rebind marks the
            // flags dirty again rather than being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topNavigationBar);
        executeBindingsOn(wordlistListContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topNavigationBar
        flag 1 (0x2L): wordlistListContent
        flag 2 (0x4L): null
    flag mapping end*/
}
