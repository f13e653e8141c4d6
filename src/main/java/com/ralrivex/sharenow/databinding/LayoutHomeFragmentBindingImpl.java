/*
 * Concrete binding for layout_home_fragment that resolves all 56 views with an id in one tree walk
 * and passes them to the abstract parent. A static table assigns each view id a slot in an array
 * filled by mapBindings; slot 0 is the root ConstraintLayout, which only this class keeps. The
 * layout has no variables, expressions or observed fields. As a result the dirty flags hold at
 * most one bit, setVariable and onFieldChange do nothing, and executeBindings only clears the
 * flags.
 */
package com.ralrivex.sharenow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class LayoutHomeFragmentBindingImpl extends LayoutHomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 56, and slot 0 is kept for the root. The constructor
        // below reads these exact slot numbers, so a change here must be matched there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_view_pager, 1);
        sViewsWithIds.put(R.id.layout_main_view, 2);
        sViewsWithIds.put(R.id.tv_bring_data, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.layout_send, 5);
        sViewsWithIds.put(R.id.iv_old_phone, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.layout_receive, 8);
        sViewsWithIds.put(R.id.iv_new_phone, 9);
        sViewsWithIds.put(R.id.ad_frame_main, 10);
        sViewsWithIds.put(R.id.restoreSmsLayout, 11);
        sViewsWithIds.put(R.id.tvRestoreSmsFile, 12);
        sViewsWithIds.put(R.id.smsCloseLayoutBtn, 13);
        sViewsWithIds.put(R.id.smsRestoreBtn, 14);
        sViewsWithIds.put(R.id.transferLayout, 15);
        sViewsWithIds.put(R.id.transferImage, 16);
        sViewsWithIds.put(R.id.transferTitle, 17);
        sViewsWithIds.put(R.id.transferTime, 18);
        sViewsWithIds.put(R.id.transferProgress, 19);
        sViewsWithIds.put(R.id.history_layout, 20);
        sViewsWithIds.put(R.id.tv_bring_data_history, 21);
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.oldSmallPhoneLayout, 23);
        sViewsWithIds.put(R.id.iv_old_phone_small, 24);
        sViewsWithIds.put(R.id.view_divider_small, 25);
        sViewsWithIds.put(R.id.oldNewPhoneLayout, 26);
        sViewsWithIds.put(R.id.iv_new_phone_small, 27);
        sViewsWithIds.put(R.id.layout_card, 28);
        sViewsWithIds.put(R.id.tv_history, 29);
        sViewsWithIds.put(R.id.tv_date, 30);
        sViewsWithIds.put(R.id.tv_time, 31);
        sViewsWithIds.put(R.id.tv_to, 32);
        sViewsWithIds.put(R.id.tv_device_name, 33);
        sViewsWithIds.put(R.id.card_music, 34);
        sViewsWithIds.put(R.id.iv_music_small, 35);
        sViewsWithIds.put(R.id.tv_music_title, 36);
        sViewsWithIds.put(R.id.tv_music_desc, 37);
        sViewsWithIds.put(R.id.card_photos, 38);
        sViewsWithIds.put(R.id.iv_photos_small, 39);
        sViewsWithIds.put(R.id.tv_photos_title, 40);
        sViewsWithIds.put(R.id.tv_photos_desc, 41);
        sViewsWithIds.put(R.id.card_applications, 42);
        sViewsWithIds.put(R.id.iv_applications_small, 43);
        sViewsWithIds.put(R.id.tv_applications_title, 44);
        sViewsWithIds.put(R.id.tv_applications_desc, 45);
        sViewsWithIds.put(R.id.card_videos, 46);
        sViewsWithIds.put(R.id.iv_video_small, 47);
        sViewsWithIds.put(R.id.tv_video_title, 48);
        sViewsWithIds.put(R.id.tv_video_desc, 49);
        sViewsWithIds.put(R.id.card_files, 50);
        sViewsWithIds.put(R.id.iv_files_small, 51);
        sViewsWithIds.put(R.id.tv_files_title, 52);
        sViewsWithIds.put(R.id.tv_files_desc, 53);
        sViewsWithIds.put(R.id.card_view_detail, 54);
        sViewsWithIds.put(R.id.tv_view_detail, 55);
        sViewsWithIds.put(R.id.ad_frame_history, 56);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 57 slots: the 56 ids above plus the root at slot 0. mapBindings visits the
        // inflated tree and stores each view whose id appears in the table at that view's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private LayoutHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot in the parent's parameter order. For example,
        // ad_frame_history maps to slot 56 and adFrameHistory is the first view parameter, so
        // bindings[56] comes first, followed by bindings[10] for ad_frame_main. A cast type that
        // does not match the inflated view throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ScrollView) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[25]
            );
        // Slot 0 is the root ConstraintLayout, kept privately because the parent class has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties this binding to the root view,
        // so it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones dirty value with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because there are no variables. The lock keeps this write
                // consistent with hasPendingBindings and executeBindings running on other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value reports pending work, including the all-ones value the flags hold
            // before the constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, a binding pass only resets the flags to zero, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
