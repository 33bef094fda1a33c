/*
 * Data binding adapters that load images into ImageViews with Glide from URLs, file paths, Uri
 * strings or drawable resources. Most URL adapters turn a value not starting with "http", compared
 * case-insensitively, into an absolute URL by prepending the image server prefix. They then apply
 * a placeholder, an error image, a crossfade, rounded corners or a circle crop, depending on the
 * attribute set. Several adapters share the imageUrl attribute, and data binding picks the one
 * whose attributes the layout sets in full.
 */
package app.image;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.galletor.library.base.R;
import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;


public class ImageBindingAdapters {
    /**
     * Prepended to relative image paths, so a path such as /img/a.png becomes the prefix followed
     * by /img/a.png.
     */
    private static final String IMAGE_HTTP_PREFIX = "https://shop.api.example";

    /**
     * The nested holder creates INSTANCE when the holder class is first used, and getInstance
     * returns it; the binding adapters are static and do not need it.
     */
    public static class InstanceHolder {
        public static ImageBindingAdapters INSTANCE = new ImageBindingAdapters();

        public static ImageBindingAdapters getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public ImageBindingAdapters() {

    }

    public static ImageBindingAdapters getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 加载图片，支持占位图。
     */
    @BindingAdapter(value = {"imageUrl", "placeHolder"})
    public static void loadImageWithPlaceholder(final @NonNull ImageView imageView, final String imageUrl, final @DrawableRes int placeholder) {
        // An empty or null URL returns before Glide is called, so the view keeps whatever it
        // already showed.
        if (TextUtils.isEmpty(imageUrl))
            return;

        String urlTemp = imageUrl;
        if(!TextUtils.isEmpty(imageUrl)){
            // Both http and https URLs pass unchanged because the test is a prefix match on the
            // lowercased string. An upper-case HTTPS link stays as given, while photos/1.jpg gets
            // the prefix.
            if (!imageUrl.toLowerCase().startsWith("http")) {
                urlTemp = IMAGE_HTTP_PREFIX + imageUrl;
            }
        }

        Glide.with(imageView.getContext())
                .load(urlTemp)
                .placeholder(placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载图片，支持占位图
     */
    @BindingAdapter(value = {"imageUrl", "placeHolder", "error"})
    public static void loadImageWithError(final @NonNull ImageView imageView, final String imageUrl, final @DrawableRes int placeholder, final @DrawableRes int error) {
        // Used when a layout sets imageUrl, placeHolder and error together; with fewer of these
        // attributes, another adapter applies.
        if (TextUtils.isEmpty(imageUrl))
            return;

        String urlTemp = imageUrl;
        if(!TextUtils.isEmpty(imageUrl)){
            if (!imageUrl.toLowerCase().startsWith("http")) {
                urlTemp = IMAGE_HTTP_PREFIX + imageUrl;
            }
        }

        // errorOf sets the drawable shown if loading fails, combined with the placeholder shown
        // while loading.
        Glide.with(imageView.getContext())
                .load(urlTemp)
                .apply(RequestOptions.errorOf(error).placeholder(placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }

    /**
     * 加载带圆角的图片，圆角半径支持自定义。
     */
    @BindingAdapter(value = {"imageUrl", "round"})
    public static void loadRoundImage(final ImageView imageView, final String imageUrl, final int radius) {
        if (TextUtils.isEmpty(imageUrl))
            return;

        String urlTemp = imageUrl;
        if(!TextUtils.isEmpty(imageUrl)){
            if (!imageUrl.toLowerCase().startsWith("http")) {
                urlTemp = IMAGE_HTTP_PREFIX + imageUrl;
            }
        }

        // CenterCrop runs before RoundedCorners so the corners are rounded on the cropped bitmap.
        // The radius is in pixels, so 16 rounds each corner by 16 px.
        Glide.with(imageView.getContext())
                .load(urlTemp)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }

    /**
     * 加载资源图片
     */
    @BindingAdapter(value = {"android:src"})
    public static void loadResourceImage(final ImageView imageView, final @DrawableRes int imageResId) {
        // Glide.with(view) ties the request to the view's lifecycle, while the Glide.with(context)
        // calls elsewhere bind to the context instead.
        Glide.with(imageView)
                .load(imageResId)
                .into(imageView);
    }

    /**
     * 加载基于URL的图片，支持相对路径图片，自动拼接图片服务器地址。
     */
    @BindingAdapter("imageUrl")
    public static void loadImageUrl(final @NonNull ImageView imageView, final String imageUrl) {
        // Used when a layout sets only imageUrl.
        if (TextUtils.isEmpty(imageUrl))
            return;

        String urlTemp = imageUrl;
        if(!TextUtils.isEmpty(imageUrl)){
            if (!imageUrl.toLowerCase().startsWith("http")) {
                urlTemp = IMAGE_HTTP_PREFIX + imageUrl;
            }
        }

        Glide.with(imageView)
                .load(urlTemp)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载大的设备图
     */
    @BindingAdapter(value = {"deviceBig"})
    public static void loadDeviceBig(ImageView imageView, String imagePath) {
        // There is no emptiness guard, so an empty or null path reaches Glide's load unchanged.
        String urlTemp = imagePath;
        if(!TextUtils.isEmpty(imagePath)){
            if (!imagePath.toLowerCase().startsWith("http")) {
                urlTemp = IMAGE_HTTP_PREFIX + imagePath;
            }
        }

        // With no placeholder or transition, the loaded image replaces the old content directly.
        Glide.with(imageView.getContext())
                .load(urlTemp)
                .into(imageView);
    }

    /**
     * 加载小的设备图
     */
    @BindingAdapter(value = {"deviceSmall"})
    public static void loadDeviceSmall(ImageView imageView, String imagePath) {
        // Same as the big device adapter, under its own deviceSmall attribute.
        String urlTemp = imagePath;
        if(!TextUtils.isEmpty(imagePath)){
            if (!imagePath.toLowerCase().startsWith("http")) {
                urlTemp = IMAGE_HTTP_PREFIX + imagePath;
            }
        }
        Glide.with(imageView.getContext())
                .load(urlTemp)
                .into(imageView);

    }

    /**
     * 加入路径加载图片
     */
    @BindingAdapter(value = {"imagePath"})
    public static void loadImagePath(final @NonNull ImageView imageView, final String imagePath) {
        // The path goes to Glide unchanged, with no server prefix, so it must already be a full
        // URL or a path Glide can load.
        if (TextUtils.isEmpty(imagePath))
            return;

        Glide.with(imageView)
                .load(imagePath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载Uri形式的图片
     */
    @BindingAdapter(value = {"imageUri"})
    public static void loadImageUri(final @NonNull ImageView imageView, final String imageUri) {
        if (TextUtils.isEmpty(imageUri))
            return;

        // Uri.parse turns the string into a Uri, so schemes such as content or file are loaded
        // through Glide's Uri handling.
        Glide.with(imageView)
                .load(Uri.parse(imageUri))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载头像
     */
    @BindingAdapter(value = {"circleImage"})
    public static void loadCircleImage(final ImageView imageView, final String imagePath) {
        // An empty or null path also reaches Glide, and the avatar placeholder shows while
        // loading.
        String urlTemp = imagePath;
        if(!TextUtils.isEmpty(imagePath)){
            if (!imagePath.toLowerCase().startsWith("http")) {
                urlTemp = IMAGE_HTTP_PREFIX + imagePath;
            }
        }

        // CircleCrop cuts the loaded image to a circle fitted to its shorter side.
        Glide.with(imageView.getContext())
                .load(urlTemp)
                .placeholder(R.mipmap.image_add_avatar)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * 加载头像头
     */
    @BindingAdapter(value = {"circleHeader"})
    public static void loadAvatarHeader(final ImageView imageView, final String imagePath) {
        // Same loading as circleImage under the circleHeader attribute: prefix rule, avatar
        // placeholder and circle crop.
        String urlTemp = imagePath;
        if(!TextUtils.isEmpty(imagePath)){
            if (!imagePath.toLowerCase().startsWith("http")) {
                urlTemp = IMAGE_HTTP_PREFIX + imagePath;
            }
        }

        Glide.with(imageView.getContext())
                .load(urlTemp)
                .placeholder(R.mipmap.image_add_avatar)
                .transform(new CircleCrop())
                .into(imageView);
    }
}
