package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tm.jhj.R;
import com.tm.jhj.widget.LoadingLayout;

/**
 * Binding for fragment_myteam_page, one page of the team list: the shared refresh-and-load-more list
 * layout, included as include, and a loading view for the empty state.
 */
public class FragmentMyteamPageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the include; the name, slot and layout below go together.
        sIncludes = new IncludedLayouts(3);
        // Index 0 is the root, the view that holds the include. The include's root lands in slot 1
        // and is bound as a LayoutRecirclerviewFreshToToadBinding.
        sIncludes.setIncludes(0, new String[]{"layout_recirclerview_fresh_to_toad"}, new int[]{1},
                new int[]{R.layout.layout_recirclerview_fresh_to_toad});
        sViewsWithIds = new SparseIntArray();
        // The view with id loading goes to slot 2. The count of 3 given to mapBindings must cover
        // the highest slot.
        sViewsWithIds.put(R.id.loading, 2);
    }

    public final LayoutRecirclerviewFreshToToadBinding include;
    public final LoadingLayout loading;
    private final LinearLayout mboundView0;
    /**
     * Every bit is set until the first pass, so hasPendingBindings is true right after
     * construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyteamPageBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local, the include, which is local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // 3 slots: the root in slot 0 and one for each include and id above.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.include = (LayoutRecirclerviewFreshToToadBinding) bindings[1];
        // The include rebinds with this binding and reports its changes to it.
        setContainedBinding(this.include);
        this.loading = (LoadingLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag keeps bind() from making a second binding for it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must come after include is assigned, because invalidateAll calls
        // include.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; 0x1 is the include's change bit.
            mDirtyFlags = 0x2L;
        }
        // A full invalidate also schedules the include's own pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local 0 is always the include, so this cast holds.
                return onChangeInclude((LayoutRecirclerviewFreshToToadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(LayoutRecirclerviewFreshToToadBinding include, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to all of the include's fields. Only that id marks
            // this binding dirty.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true asks for a rebind. Every other field id falls through and is
                // ignored.
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a bit set during a pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // No expressions of its own, so a pass only drives the include.
        executeBindingsOn(include);
    }

    public static FragmentMyteamPageBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyteamPageBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMyteamPageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_myteam_page,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentMyteamPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyteamPageBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_myteam_page, null, false), bindingComponent);
    }

    public static FragmentMyteamPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/fragment_myteam_page_0",
     * so a view from another layout cannot be bound as this one.
     */
    public static FragmentMyteamPageBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A null tag fails the equals check instead of throwing NullPointerException, and the
        // message then shows null.
        if (!"layout/fragment_myteam_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyteamPageBinding(bindingComponent, view);
    }
}
