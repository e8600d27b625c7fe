/*
 * Banner image loader that hands each path to Glide and shows the banner_img drawable until the
 * image has loaded.
 */
package com.dalsatro.utils.load;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;
import com.dalsatro.R;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.drawable.banner_img)).into(imageView);
    }

}
