package com.galletor.library.base.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import androidx.annotation.NonNull;

import h8.BaseGlideModule;

import v7.DiskCacheFactory;

/**
 * Glide module that sets only the disk cache; manifest parsing is turned off.
 */
public class GlideConfiguration extends BaseGlideModule {



    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        //设置磁盘缓存策略
        builder.i = new DiskCacheFactory(context, "image_catch", 52428800L);

    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false skips Glide's scan of the manifest for extra modules.
        return false;
    }

}
