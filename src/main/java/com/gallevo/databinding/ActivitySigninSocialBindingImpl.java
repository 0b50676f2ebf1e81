/*
 * Builds the social sign-in binding by mapping twelve views by id plus a ScrollView root, passing
 * the twelve to the superclass and keeping the root privately. sViewsWithIds gives each id a slot,
 * mapBindings fills a thirteen-slot array, and the private constructor reorders those slots into
 * superclass parameter order. As in the other layouts without variables, a one-bit dirty mask
 * guarded by the instance lock marks a pending rebind, and executeBindings only clears it.
 */
package com.gallevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallevo.R;

public class ActivitySigninSocialBindingImpl extends ActivitySigninSocialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 12 follow the order of the puts; 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.place_holder, 1);
        sViewsWithIds.put(R.id.total_user_number, 2);
        sViewsWithIds.put(R.id.total_users, 3);
        sViewsWithIds.put(R.id.total_word_number, 4);
        sViewsWithIds.put(R.id.total_words, 5);
        sViewsWithIds.put(R.id.total_bookmark_number, 6);
        sViewsWithIds.put(R.id.total_bookmarks, 7);
        sViewsWithIds.put(R.id.google_login_button, 8);
        sViewsWithIds.put(R.id.fb_login_button, 9);
        sViewsWithIds.put(R.id.local_login_with_email_button, 10);
        sViewsWithIds.put(R.id.link_signup, 11);
        sViewsWithIds.put(R.id.sign_in_text_version, 12);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySigninSocialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySigninSocialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // fb_login_button (9) is passed first as com.facebook.login.widget.LoginButton and
        // google_login_button (8) second as AppCompatButton; the six total_* TextViews come last,
        // from slots 6, 7, 2, 3, 4 and 5.
        super(bindingComponent, root, 0
        , (com.facebook.login.widget.LoginButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.Button) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits initializer value with one bit, so hasPendingBindings
                // stays true until executeBindings.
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
        // Every id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the rebind only resets pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
