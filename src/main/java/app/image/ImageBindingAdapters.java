package app.image;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import b8.e0_2;
import b8.n_2;

import com.galletor.library.base.R;
import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

import i.RootLayoutBinding;

import j8.i_2;

/**
 * Relative image paths are prefixed with IMAGE_HTTP_PREFIX. Any value starting with "http", in any
 * case, is used unchanged.
 */
public class ImageBindingAdapters {
    private static final String IMAGE_HTTP_PREFIX = "https://shop.api.example";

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
        // An empty URL returns before Glide is called, so the view keeps its previous image and
        // the placeholder is never shown.
        if (TextUtils.isEmpty(imageUrl))
            return;

        String urlTemp = imageUrl;
        if(!TextUtils.isEmpty(imageUrl)){
            if (!imageUrl.toLowerCase().startsWith("http")) {
                urlTemp = RootLayoutBinding.concat(IMAGE_HTTP_PREFIX, imageUrl);
            }
        }

        Glide.E(imageView.getContext())
                .r(urlTemp)
                .D0(placeholder)
                .O1(d8.d_2.n())
                .s1(imageView);
    }

    /**
     * 加载图片，支持占位图
     */
    @BindingAdapter(value = {"imageUrl", "placeHolder", "error"})
    public static void loadImageWithError(final @NonNull ImageView imageView, final String imageUrl, final @DrawableRes int placeholder, final @DrawableRes int error) {
        if (TextUtils.isEmpty(imageUrl))
            return;

        String urlTemp = imageUrl;
        if(!TextUtils.isEmpty(imageUrl)){
            if (!imageUrl.toLowerCase().startsWith("http")) {
                urlTemp = RootLayoutBinding.concat(IMAGE_HTTP_PREFIX, imageUrl);
            }
        }

        Glide.E(imageView.getContext())
                .r(urlTemp)
                .a(i_2.i1(error).D0(placeholder))
                .O1(d8.d_2.n())
                .s1(imageView);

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
                urlTemp = RootLayoutBinding.concat(IMAGE_HTTP_PREFIX, imageUrl);
            }
        }

        // The two transformations are applied in the order given, with the rounding radius coming
        // from the "round" attribute.
        Glide.E(imageView.getContext())
                .r(urlTemp)
                .V0(new b8.l_2(), new e0_2(radius))
                .s1(imageView);
    }

    /**
     * 加载资源图片
     */
    @BindingAdapter(value = {"android:src"})
    public static void loadResourceImage(final ImageView imageView, final @DrawableRes int imageResId) {
        // Glide.with(view) ties the request to the view's lifecycle, while the Glide.E(context)
        // calls elsewhere bind to the context instead.
        Glide.with(imageView)
                .n(imageResId)
                .s1(imageView);
    }

    /**
     * 加载基于URL的图片，支持相对路径图片，自动拼接图片服务器地址。
     */
    @BindingAdapter("imageUrl")
    public static void loadImageUrl(final @NonNull ImageView imageView, final String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            return;

        String urlTemp = imageUrl;
        if(!TextUtils.isEmpty(imageUrl)){
            if (!imageUrl.toLowerCase().startsWith("http")) {
                urlTemp = RootLayoutBinding.concat(IMAGE_HTTP_PREFIX, imageUrl);
            }
        }

        Glide.with(imageView)
                .r(urlTemp)
                .O1(d8.d_2.n())
                .s1(imageView);
    }

    /**
     * 加载大的设备图
     */
    @BindingAdapter(value = {"deviceBig"})
    public static void loadDeviceBig(ImageView imageView, String imagePath) {
        // This adapter has no empty check, so a null or empty path still reaches Glide.
        String urlTemp = imagePath;
        if(!TextUtils.isEmpty(imagePath)){
            if (!imagePath.toLowerCase().startsWith("http")) {
                urlTemp = RootLayoutBinding.concat(IMAGE_HTTP_PREFIX, imagePath);
            }
        }

        Glide.E(imageView.getContext())
                .r(urlTemp)
                .s1(imageView);
    }

    /**
     * 加载小的设备图
     */
    @BindingAdapter(value = {"deviceSmall"})
    public static void loadDeviceSmall(ImageView imageView, String imagePath) {
        String urlTemp = imagePath;
        if(!TextUtils.isEmpty(imagePath)){
            if (!imagePath.toLowerCase().startsWith("http")) {
                urlTemp = RootLayoutBinding.concat(IMAGE_HTTP_PREFIX, imagePath);
            }
        }
        Glide.E(imageView.getContext())
                .r(urlTemp)
                .s1(imageView);

    }

    /**
     * 加入路径加载图片
     */
    @BindingAdapter(value = {"imagePath"})
    public static void loadImagePath(final @NonNull ImageView imageView, final String imagePath) {
        // The path is passed to Glide unchanged, with no server prefix added.
        if (TextUtils.isEmpty(imagePath))
            return;

        Glide.with(imageView)
                .r(imagePath)
                .O1(d8.d_2.n())
                .s1(imageView);
    }

    /**
     * 加载Uri形式的图片
     */
    @BindingAdapter(value = {"imageUri"})
    public static void loadImageUri(final @NonNull ImageView imageView, final String imageUri) {
        if (TextUtils.isEmpty(imageUri))
            return;

        Glide.with(imageView)
                .d(Uri.parse(imageUri))
                .O1(d8.d_2.n())
                .s1(imageView);
    }

    /**
     * 加载头像
     */
    @BindingAdapter(value = {"circleImage"})
    public static void loadCircleImage(final ImageView imageView, final String imagePath) {
        // Null or empty paths still go to Glide, so the avatar placeholder is shown for them.
        String urlTemp = imagePath;
        if(!TextUtils.isEmpty(imagePath)){
            if (!imagePath.toLowerCase().startsWith("http")) {
                urlTemp = RootLayoutBinding.concat(IMAGE_HTTP_PREFIX, imagePath);
            }
        }

        Glide.E(imageView.getContext())
                .r(urlTemp)
                .D0(R.mipmap.image_add_avatar)
                .T0(new n_2())
                .s1(imageView);
    }

    /**
     * 加载头像头
     */
    @BindingAdapter(value = {"circleHeader"})
    public static void loadAvatarHeader(final ImageView imageView, final String imagePath) {
        String urlTemp = imagePath;
        if(!TextUtils.isEmpty(imagePath)){
            if (!imagePath.toLowerCase().startsWith("http")) {
                urlTemp = RootLayoutBinding.concat(IMAGE_HTTP_PREFIX, imagePath);
            }
        }

        Glide.E(imageView.getContext())
                .r(urlTemp)
                .D0(R.mipmap.image_add_avatar)
                .T0(new n_2())
                .s1(imageView);
    }
}
