/*
 * Configures the Universal Image Loader singleton with a 2 MiB memory cache, a disk cache in the
 * app's own cache directory and a three-thread LIFO task queue. It then lets callers show images
 * in views and wipe both caches. init must run before loadImage or cleanImageCache, because both
 * use the singleton that init configures.
 */
package com.tm.jhj.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

public class ImageLoader {
    /**
     * Builds the configuration; 2 * 1024 * 1024 is 2,097,152 bytes, and the downloader allows
     * 5,000 ms to connect and 30,000 ms to read.
     */
    public static void init(Context context) {
        // Cache files go under the app's own cache directory at the relative path
        // imageloader/Cache, each named by an MD5 hash of its image URI.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context , "imageloader/Cache");

        //创建配置ImageLoader，这个可以设定在APPLACATION里面，设置为全局的配置参数
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800) // 内存缓存中每张图片的最大长宽
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache( 2 * 1024 * 1024))
                .memoryCacheSize( 2 * 1024 * 1024)
                .diskCacheSize( 50 * 1024 * 1024) // 50 MiB
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间
                .writeDebugLogs()
                .build();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }

    /**
     * The ImageView parameter named url is the target view and path is the image URI. The three
     * ints are drawable resource ids shown while loading, for an empty URI and on failure. Options
     * are rebuilt on each call and cache in memory and on disk.
     */
    public static void loadImage(ImageView url, String path, int loadImage, int emptyUri, int errorImage) {
        //创建显示图像选项辅助类，这个可以设置参数,比如: 设置等待时加载中的图片、如果加载失败时显示的图片等。
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadImage) // 等待中显示的图片
                .showImageForEmptyUri(emptyUri) // 空Uri显示的图片
                .showImageOnFail(errorImage) // 加载失败显示图片
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
                .build();
        //异步显示图片
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(path, url, options);
    }

    public static void cleanImageCache() {
        com.nostra13.universalimageloader.core.ImageLoader uil = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // Both clears act on the singleton set up by init, memory first and then disk.
        uil.clearMemoryCache();
        uil.clearDiskCache();
    }
}
