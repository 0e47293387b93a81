package com.tm.jhj.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.a.a.a.b;
import com.nostra13.universalimageloader.a.a.b.c;
import com.nostra13.universalimageloader.b.e;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

public class ImageLoader {
    public static void init(Context context) {
        File cacheDir = e.a(context , "imageloader/Cache");

        //创建配置ImageLoader，这个可以设定在APPLACATION里面，设置为全局的配置参数
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800) // 内存缓存中每张图片的最大长宽
                .a(3)
                .b(3)
                .a()
                .a(new com.nostra13.universalimageloader.a.b.a.c( 2 * 1024 * 1024))
                .c( 2 * 1024 * 1024)
                .d( 50 * 1024 * 1024) // 50 MiB
                .a(new c())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .f(100)
                .a(new b(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间
                .b()
                .c();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }

    public static void loadImage(ImageView url, String path, int loadImage, int emptyUri, int errorImage) {
        //创建显示图像选项辅助类，这个可以设置参数,比如: 设置等待时加载中的图片、如果加载失败时显示的图片等。
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .a(loadImage) // 等待中显示的图片
                .b(emptyUri) // 空Uri显示的图片
                .c(errorImage) // 加载失败显示图片
                .a(true)
                .b(true)
                .c(true)
                .a(new com.nostra13.universalimageloader.core.b.b())
                .a();
        //异步显示图片
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(path, url, options);
    }

    public static void cleanImageCache() {
        com.nostra13.universalimageloader.core.ImageLoader uil = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        uil.c();
        uil.b();
    }
}
