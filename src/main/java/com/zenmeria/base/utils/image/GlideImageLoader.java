/*
 * Static helpers load a URL into an ImageView through a caller-supplied Glide RequestManager. The
 * two shorter overloads fill in defaults and end in the six-argument one: the error image defaults
 * to the placeholder, and circle defaults to whether the view is a CircleImageView. A
 * CircleImageView target is decoded as a bitmap and wrapped in a circular drawable, while any
 * other view gets Glide's ordinary drawable load.
 */
package com.zenmeria.base.utils.image;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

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
	public static void loadImage(RequestManager requestManager, ImageView imageView, String url, @DrawableRes int placeholder) {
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
	public static void loadImage(RequestManager requestManager, ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error) {
		// Passing the instanceof result makes circle true exactly when the view takes the bitmap
		// path below, so those loads skip animation by default.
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
	public static void loadImage(RequestManager requestManager, final ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error, boolean circle) {
		// A null or empty URL starts no request, and the view shows the placeholder, not the error
		// image.
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(placeholder);
			return;
		}
		if (imageView instanceof CircleImageView) {
			// DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
			BitmapRequestBuilder<String, Bitmap> bitmapRequestBuilder = requestManager.load(url).asBitmap()
					.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder).error(error);
			if (circle) {
				// The builder is changed in place, so the result of dontAnimate is not needed.
				bitmapRequestBuilder.dontAnimate();
			}
			// setResource is overridden so the decoded bitmap is shown as a circular
			// RoundedBitmapDrawable rather than set on the view as it is.
			bitmapRequestBuilder.into(new BitmapImageViewTarget(imageView) {
				@Override
				protected void setResource(Bitmap resource) {
					RoundedBitmapDrawable circularBitmapDrawable =
							RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
					circularBitmapDrawable.setCircular(true);
					imageView.setImageDrawable(circularBitmapDrawable);
				}
			});
		} else {
			DrawableRequestBuilder<String> stringRequestBuilder = requestManager.load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder).error(error);
			if (circle) {
				// On this path circle only turns off the animation; the image itself is not
				// cropped.
				stringRequestBuilder.dontAnimate();
			}
			stringRequestBuilder.into(imageView);
		}
	}
}
