package com.zenmeria.base.utils.image;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.a_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.b.b;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlideImageLoader {

	/**
	 * 加载图片
	 *
	 * @param requestManager glide请求管理
	 * @param imageView      图片控件
	 * @param url            图片url
	 * @param placeholder    占位图片
	 */
	public static void loadImage(i requestManager, ImageView imageView, String url, @DrawableRes int placeholder) {
		loadImage(requestManager, imageView, url, placeholder, placeholder);
	}

	/**
	 * 加载图片
	 *
	 * @param requestManager glide请求管理
	 * @param imageView      图片控件
	 * @param url            图片url
	 * @param placeholder    占位图片
	 * @param error          错误图片
	 */
	public static void loadImage(i requestManager, ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error) {
		// Circle cropping defaults to on only for CircleImageView targets.
		loadImage(requestManager, imageView, url, placeholder, error, imageView instanceof CircleImageView);
	}

	/**
	 * 加载图片
	 *
	 * @param requestManager glide请求管理
	 * @param imageView      图片控件
	 * @param url            图片url
	 * @param placeholder    占位图片
	 * @param error          错误图片
	 */
	public static void loadImage(i requestManager, final ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error, boolean circle) {
		// An empty or null url never starts a request; the placeholder is shown directly, even
		// when an error image was given.
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(placeholder);
			return;
		}
		// The branch depends on the view type, not on the circle flag, so a CircleImageView always
		// gets a bitmap request and a circular drawable.
		if (imageView instanceof CircleImageView) {
			a_2<String, Bitmap> bitmapRequestBuilder = requestManager.a(url).h()
					.a(DiskCacheStrategy.ALL).a(placeholder).b(error);
			if (circle) {
				bitmapRequestBuilder.a();
			}
			// Whatever the circle flag, the loaded bitmap is wrapped in a circular
			// RoundedBitmapDrawable before it is set on the view.
			bitmapRequestBuilder.a(new b(imageView) {
				@Override
				protected void a(Bitmap resource) {
					RoundedBitmapDrawable circularBitmapDrawable =
							RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
					circularBitmapDrawable.setCircular(true);
					imageView.setImageDrawable(circularBitmapDrawable);
				}
			});
		} else {
			// Other views load through the plain request, where the circle flag alone decides
			// whether the extra builder call is made.
			c_2<String> stringRequestBuilder = requestManager.a(url).a(DiskCacheStrategy.ALL).a(placeholder).b(error);
			if (circle) {
				stringRequestBuilder.a();
			}
			stringRequestBuilder.a(imageView);
		}
	}
}
