/*
 * Feeds a ViewPager three subscription slides, each an illustration with a heading, built from the
 * two parallel resource arrays by page index.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.syvonia.share.now.R;

public class SubscriptionPagerAdapter extends PagerAdapter {
    public int[] image_slide = {R.drawable.ic_subs_sharing, R.drawable.ic_subs_noad, R.drawable.ic_subs_support};
    public int[] heading_slide = {R.string.label_unlimited_sharing, R.string.get_rid_of_ads, R.string.label_helpline};
    private final Context context;
    public SubscriptionPagerAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getCount() {
        // The page count comes from heading_slide, so image_slide must be at least as long or
        // instantiateItem goes out of bounds.
        return heading_slide.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then added to the container by hand; the view itself is
        // returned as the page key that isViewFromObject compares.
        View view = inflater.inflate(R.layout.item_subscription_pager, container, false);
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.img_illustration);
        TextView head = view.findViewById(R.id.tv_title);
        imageView.setImageResource(image_slide[position]);
        head.setText(context.getString(heading_slide[position]) );

        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the root of item_subscription_pager to be a ConstraintLayout, or removing
        // the page throws ClassCastException.
        container.removeView((ConstraintLayout) object);
    }

}
