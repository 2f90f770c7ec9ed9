/*
 * Glide module that sets global image options. It prefers full 32-bit ARGB decoding and supplies a
 * disk cache factory. The factory places an LRU cache of at most 200 MB in an "img_cache" folder,
 * under external cache storage when it is mounted or internal cache otherwise.
 */
package com.briteto.common.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class GlideConfiguration implements GlideModule{
    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        // ARGB_8888 stores 4 bytes per pixel, twice RGB_565, in exchange for alpha and full colour
        // depth.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);//解码类型设置

        // The cache root is chosen once, when options are applied. The factory below reuses it
        // each time Glide builds the cache.
        final File cacheDir =  Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? context.getExternalCacheDir() : context.getCacheDir();
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // 200 * MB = 209,715,200 bytes. Once the cache grows past this, the least recently
                // used entries are evicted.
                final int MB = 1024*1024;
                //磁盘文件缓存路径
                File folder = new File(cacheDir,"img_cache");
                //创建路径
                folder.mkdirs();
                //使用LRU算法的磁盘文件缓存
                return DiskLruCacheWrapper.get(folder,200 * MB);
            }
        });

    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }


}
