/*
 * Binds the views of the activity_send_message layout, including three ClearEditText inputs and a
 * HeadView, to typed public fields. sViewsWithIds gives each of sixteen view ids a slot, the
 * constructor asks mapBindings for a 17-slot array and casts every slot into a field, and the
 * inflate and bind factories lead into that constructor. The layout has no variables, so the
 * binding keeps only a pending flag: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it.
 */
package com.tm.jhj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.widget.ClearEditText;
import com.tm.jhj.widget.HeadView;

public class ActivitySendMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 16 belong to the listed ids and slot 0 to the root, which is why the constructor
     * asks for 17 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.mobile_tip, 2);
        sViewsWithIds.put(R.id.msg_LinearLayout, 3);
        sViewsWithIds.put(R.id.msg_btn, 4);
        sViewsWithIds.put(R.id.line_virtical, 5);
        sViewsWithIds.put(R.id.name_icon, 6);
        sViewsWithIds.put(R.id.msg_input, 7);
        sViewsWithIds.put(R.id.pwd_LinearLayout, 8);
        sViewsWithIds.put(R.id.pwd_eye, 9);
        sViewsWithIds.put(R.id.pwd_icon, 10);
        sViewsWithIds.put(R.id.pwd_input, 11);
        sViewsWithIds.put(R.id.pwd_confirm_LinearLayout, 12);
        sViewsWithIds.put(R.id.pwd_confirm_eye, 13);
        sViewsWithIds.put(R.id.pwd_confirm_icon, 14);
        sViewsWithIds.put(R.id.pwd_confirm_input, 15);
        sViewsWithIds.put(R.id.register_confirm_btn, 16);
    }

    // views
    public final HeadView headView;
    public final View lineVirtical;
    private final LinearLayout mboundView0;
    public final TextView mobileTip;
    public final TextView msgBtn;
    public final ClearEditText msgInput;
    public final RelativeLayout msgLinearLayout;
    public final ImageView nameIcon;
    public final ImageButton pwdConfirmEye;
    public final ImageView pwdConfirmIcon;
    public final ClearEditText pwdConfirmInput;
    public final RelativeLayout pwdConfirmLinearLayout;
    public final ImageButton pwdEye;
    public final ImageView pwdIcon;
    public final ClearEditText pwdInput;
    public final RelativeLayout pwdLinearLayout;
    public final Button registerConfirmBtn;

    public ActivitySendMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 17 must track the table: adding a view at slot 17 means raising it to 18, or that
        // view will not fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.lineVirtical = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root carries the layout tag that bind checked; clearing it after mapping leaves the
        // view untagged.
        this.mboundView0.setTag(null);
        this.mobileTip = (TextView) bindings[2];
        this.msgBtn = (TextView) bindings[4];
        // The input fields are cast to ClearEditText, so the layout must declare those views with
        // that class or this line throws ClassCastException.
        this.msgInput = (ClearEditText) bindings[7];
        this.msgLinearLayout = (RelativeLayout) bindings[3];
        this.nameIcon = (ImageView) bindings[6];
        this.pwdConfirmEye = (ImageButton) bindings[13];
        this.pwdConfirmIcon = (ImageView) bindings[14];
        this.pwdConfirmInput = (ClearEditText) bindings[15];
        this.pwdConfirmLinearLayout = (RelativeLayout) bindings[12];
        this.pwdEye = (ImageButton) bindings[9];
        this.pwdIcon = (ImageView) bindings[10];
        this.pwdInput = (ClearEditText) bindings[11];
        this.pwdLinearLayout = (RelativeLayout) bindings[8];
        this.registerConfirmBtn = (Button) bindings[16];
        setRootTag(root);
        // Runs only after every field is assigned, so any rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses, because there are no variables to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable id is known to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and reset inside one lock, so a concurrent invalidateAll
            // either lands before the reset or leaves the flag set again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySendMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySendMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_send_message, root,
                attachToRoot, bindingComponent);
    }

    public static ActivitySendMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then lets bind check the tag and wrap
        // the detached view.
        return bind(inflater.inflate(R.layout.activity_send_message, null, false), bindingComponent);
    }

    public static ActivitySendMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries a different tag and is rejected here
        // before any casting.
        if (!"layout/activity_send_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendMessageBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
