/*
 * Concrete binding for home_content: it fills the inherited view fields from the inflated tree and
 * keeps a dirty flag for the data-binding rebind cycle. The constructor maps the tree once into a
 * 40-slot array, passes the slots by position to the superclass, tags the root and marks itself
 * dirty. A later executeBindings pass only clears that flag, since no variables or observable
 * fields are bound. Every read and write of the dirty flag is synchronized on this.
 */
package com.ralrivex.sharenow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivex.sharenow.R;

public class HomeContentBindingImpl extends HomeContentBinding {

    /**
     * There are no included layouts, so the mapper has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 39 and the array needs 40 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvProgress, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tvStorage, 3);
        sViewsWithIds.put(R.id.tvUsedSize, 4);
        sViewsWithIds.put(R.id.tvTotalSize, 5);
        sViewsWithIds.put(R.id.btnExplorer, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.btnDrawer, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.btnPro, 10);
        sViewsWithIds.put(R.id.btnHistory, 11);
        sViewsWithIds.put(R.id.btnDeviceList, 12);
        sViewsWithIds.put(R.id.tvQuickShare, 13);
        sViewsWithIds.put(R.id.btnLayout, 14);
        sViewsWithIds.put(R.id.btnImages, 15);
        sViewsWithIds.put(R.id.btnVideos, 16);
        sViewsWithIds.put(R.id.btnMusics, 17);
        sViewsWithIds.put(R.id.btnApps, 18);
        sViewsWithIds.put(R.id.btnFiles, 19);
        sViewsWithIds.put(R.id.tvCloneData, 20);
        sViewsWithIds.put(R.id.cardCloneData, 21);
        sViewsWithIds.put(R.id.imgCloneArrow, 22);
        sViewsWithIds.put(R.id.imgCloneIcon, 23);
        sViewsWithIds.put(R.id.tvCloneFrom, 24);
        sViewsWithIds.put(R.id.cardReceiveData, 25);
        sViewsWithIds.put(R.id.imgReceiveArrow, 26);
        sViewsWithIds.put(R.id.imgShimmer, 27);
        sViewsWithIds.put(R.id.imgReceiveIcon, 28);
        sViewsWithIds.put(R.id.clickAnim, 29);
        sViewsWithIds.put(R.id.tvReceiveFrom, 30);
        sViewsWithIds.put(R.id.tvBackupData, 31);
        sViewsWithIds.put(R.id.cardBackupData, 32);
        sViewsWithIds.put(R.id.imgBackupArrow, 33);
        sViewsWithIds.put(R.id.imgBackupIcon, 34);
        sViewsWithIds.put(R.id.tvBackup, 35);
        sViewsWithIds.put(R.id.cardRestoreData, 36);
        sViewsWithIds.put(R.id.imgRestoreArrow, 37);
        sViewsWithIds.put(R.id.imgRestoreIcon, 38);
        sViewsWithIds.put(R.id.tvRestore, 39);
    }

    public HomeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, storing the root at slot 0 and each view whose id appears
        // in sViewsWithIds at its slot. The 40 must stay one more than the highest slot, or the
        // last views have no room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching superclass parameter. For example,
     * R.id.btnApps maps to 18, so bindings[18] is the first view argument and becomes btnApps. A
     * slot holding the wrong view type fails here with ClassCastException. The 0 means no
     * observable fields are tracked, which matches onFieldChange.
     */
    private HomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[27]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's own tag first; setRootTag then stores this binding on the root view,
        // so a later bind or lookup on that view finds this instance.
        this.mainView.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the single flag this binding uses, then requestRebind schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until executeBindings clears the flag. The check takes the
     * same lock as the methods that write the flag.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observable fields registered there is no change to react to, so it returns false and
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so clearing the flag under the lock is the whole
     * rebind; hasPendingBindings then reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
