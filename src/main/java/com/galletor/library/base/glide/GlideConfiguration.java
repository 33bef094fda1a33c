/*
 * Configures Glide for the whole app: the image disk cache sits in the app's internal cache under
 * "image_catch" with a cap of 52428800 bytes, which is 50 × 1024 × 1024, or 50 MB.
 */
package com.galletor.library.base.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

@GlideModule
public class GlideConfiguration extends AppGlideModule {



    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        //设置磁盘缓存策略
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image_catch", 52428800L));

    }

    /**
     * Returning false stops Glide from scanning the manifest for older-style modules.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
