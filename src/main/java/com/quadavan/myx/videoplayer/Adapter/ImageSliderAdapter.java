/*
 * Pages through an array of drawable resource ids in a ViewPager, one inflated slide per id.
 * instantiateItem adds the slide to the container and returns the view itself as the page key,
 * which is why isViewFromObject compares by identity and destroyItem removes that same object.
 * Both casts require the slide layout's root to be a LinearLayout.
 */
package com.quadavan.myx.videoplayer.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quadavan.myx.videoplayer.R;

public class ImageSliderAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    int[] imageIds;

    public ImageSliderAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // An empty array yields no pages.
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declare Variables
        ImageView imgflag;

        View itemView = inflater.inflate(R.layout.myx_silvermedia_slider_img, container,
                false);

        imgflag = itemView.findViewById(R.id.img_slider);
        imgflag.setImageResource(imageIds[position]);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the slide from the ViewPager
        container.removeView((LinearLayout) object);

    }

}
