/*
 * Single shared helper that turns a URL, resource id or file into a Glide 3 request for an
 * ImageView or a callback. It holds placeholder and error drawable ids, which load and loadGif
 * pick by an orientation code. Each variant then chains the same steps: source-data disk caching,
 * placeholder/error, optional centre crop, and GIF versus bitmap decoding chosen by file suffix or
 * flags. The setters change the ids used by later requests on the same instance. The callback
 * variants report to onBitMapRequestListener or onFileRequestListener instead of an ImageView.
 */
package com.briteto.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briteto.common.util.LogUtil;
import com.briteto.virtualhandle.commonlibary.GlideRoundTransform;
import com.briteto.virtualhandle.commonlibary.R;

import java.io.File;

/**
 * @description: Glide加载图片的工具类
 */

public class GlideUtil {

    /**
     * Created on the first getInstance call and then reused, so the placeholder and error ids set
     * on it apply to all later callers.
     */
    private static GlideUtil mGlideUtil;

    private GlideUtil(){};

    public static GlideUtil getInstance(){
        if(mGlideUtil==null){
            mGlideUtil=new GlideUtil();
        }
        return mGlideUtil;
    }
    /**
     * 默认加载图片
     */
    private int placeHolderImg = R.drawable.img_default;

    /**
     * 默认加载竖屏图片
     */
    private int placeHolderVerImg = R.drawable.img_default;
    /**
     * 默认加载横屏图片
     */
    private int placeHolderHorImg = R.drawable.img_default;

    /**
     * 正方形场景下
     */
    private int placeHolderSquareImg = R.drawable.img_default;

    /**
     * 竖屏图片加载失败显示的图片
     */
    private int errorVerImg = R.drawable.img_default;
    /**
     * 横屏图片加载失败用的图片
     */
    private int errorHorImg = R.drawable.img_default;

    /**
     * 正方形图片加载错误
     */
    private int errorSquImg = R.drawable.img_default;


    /**
     * 加载失败显示的图片
     */
    private int errorImg = R.drawable.img_default;


    /**
     * 加载头像时显示的图片
     */
    private int placeHolderAvaImg = R.drawable.avator_big;

    /**
     * 加载头像失败显示的图片
     */
    private int errorAvatarImg = R.drawable.avator_big;

    /**
     * Orientation codes for getPlaceHolder and getErrorImg. NOTHING maps to -1 instead of a
     * drawable id.
     */
    public static final int NORMAL = 1;
    public static final int VERTICAL = 2;
    public static final int HROIZONTAL =3;
    public static final int SQUARE = 4;
    public static final int NOTHING= 5;



    /**
     * 图片加载是否完成的回调
     */
    public interface onLoadFinishListener{
         /**
          * Takes no image data, only success or exception signals.
          */
         void onFinish();
         void onException();
    }

    /**
     * Receives the decoded Bitmap, or the exception Glide reports, from the bitmap-returning load
     * overload.
     */
    public interface onBitMapRequestListener{
        void onSuccess(Bitmap bitmap);
        void onFail(Exception e);
    }
    /**
     * Used by the file-returning load overload. onStarted fires when Glide begins the request,
     * before success or failure.
     */
    public interface onFileRequestListener{
        void onStarted();
        void onSuccess(File file);
        void onFail(Exception e);
    }
    /**
     * Affects only the NORMAL mapping and the bitmap-callback load. Orientation-specific
     * placeholders keep their defaults.
     */
    public void setPlaceHolder(int placeHolder){
        this.placeHolderImg=placeHolder;

    }
    public void setPlaceHolderAvatar(int placeHolder){
        this.placeHolderAvaImg=placeHolder;

    }
    /**
     * Also used directly, independent of orientation, by loadRound and the loadFile variants.
     */
    public void setError(int error){
        this.errorImg=error;
    }

    public void setErrorAvatar(int error){
        this.errorAvatarImg=error;
    }

    /**
     * Unknown codes fall back to the NORMAL placeholder. For example, orientation 9 returns
     * placeHolderImg, while NOTHING returns -1.
     */
    private int  getPlaceHolder(int orientation){
        switch (orientation){
            case NORMAL:
                return placeHolderImg;
            case VERTICAL:
                return placeHolderVerImg;
            case HROIZONTAL:
                return placeHolderHorImg;
            case SQUARE:
                return placeHolderSquareImg;
            case NOTHING:
                return -1;
        }
        return placeHolderImg;
    }
    /**
     * Mirrors getPlaceHolder. Unknown codes give errorImg and NOTHING gives -1.
     */
    private int getErrorImg(int orientation){
        switch (orientation){
            case NORMAL:
                return errorImg;
            case VERTICAL:
                return errorVerImg;
            case HROIZONTAL:
                return errorHorImg;
            case SQUARE:
                return errorSquImg;
            case NOTHING:
                return -1;
        }
        return errorImg;
    }

    /**
     * 加载图片
     * @param context
     * @param url
     * @param imageView
     * @param crop 图片是否需要裁剪
     */
    public void load(Context context, String url, ImageView imageView, boolean crop){
        if(context==null){
            return;
        }
        // Delegates with the NORMAL ids, so this is the same as the orientation overload called
        // with NORMAL.
        load(context,url,imageView,crop,getPlaceHolder(NORMAL),getErrorImg(NORMAL));
    }

    public void load(Context context, String url, ImageView imageView, boolean crop,int orientation){
        if(context==null){
            return;
        }
        load(context,url,imageView,crop,getPlaceHolder(orientation),getErrorImg(orientation));
    }
    /**
     * Shared body for both public load overloads. asBitmap forces a still image, so an animated
     * URL shows only its first frame.
     */
    private void load(Context context, String url, ImageView imageView, boolean crop,int placeholder,int error){
        if(crop){
            // DiskCacheStrategy.SOURCE caches the downloaded original data instead of the resized
            // result, so later loads at other sizes reuse the same download.
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(placeholder)
                    .error(error)
                    .centerCrop()
                    .into(imageView);
        }else{
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        }
    }

    /**
     * 加载动图,注意这里要传递加载图片错误画面或者加载过程显示的画面，这个图片必须是静态的
     *
     * @param context
     * @param url
     * @param imageView
     */
    public void loadGif(Context context, String url, ImageView imageView, boolean crop){
        // Performs no null check of its own. The final loadGif overload does the context check for
        // all three.
        loadGif(context,url,imageView,crop,getPlaceHolder(NORMAL),getErrorImg(NORMAL));
    }
    public void loadGif(Context context, String url, ImageView imageView, boolean crop,int orientation){
        loadGif(context,url,imageView,crop,getPlaceHolder(orientation),getErrorImg(orientation));
    }

    /**
     * Decoding depends on the URL suffix. Only ".gif" or ".GIF" take the animated branch, so
     * ".Gif" or a URL with a query string after the extension falls to the static branch.
     */
    public void loadGif(Context context, String url, ImageView imageView, boolean crop, int placeholder, int error){
        if(context==null){
            return;
        }
        if(url!=null && (url.endsWith(".gif") || url.endsWith(".GIF"))){
            if(crop){
                Glide.with(context)
                        .load(url)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(placeholder)
                        .error(error)
                        .dontAnimate()
                        .centerCrop()
                        .into(imageView);
            }else{
                Glide.with(context)
                        .load(url)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(placeholder)
                        .error(error)
                        .dontAnimate()
                        .into(imageView);
            }
        }else{
            //加载png,jpg图片
            if(crop){
                // Without asGif or asBitmap, Glide decides the type from the data itself.
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(placeholder)
                        .error(error)
                        .dontAnimate()
                        .centerCrop()
                        .into(imageView);
            }else{
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(placeholder)
                        .error(error)
                        .dontAnimate()
                        .into(imageView);
            }

        }
    }
    /**
     * 加载圆角图片
     * @param imageView
     * @param context
     * @param ifAnimate 加载的图片是否支持动效
     * @param crop 图片是否需要进行裁剪
     * @param radius 圆角半径
     */
    public void loadRound(Context context, String url, ImageView imageView,boolean ifAnimate,boolean crop, int radius){
        // Round variants always use errorImg for both the placeholder and the error image, so
        // setPlaceHolder and orientation codes have no effect here.
        if(context==null){
            return;
        }
        // ifAnimate chooses between a path that may play GIFs and one that forces a still bitmap
        // through asBitmap.
        if(ifAnimate){
            //判断是否为gif
            if(url!=null && (url.endsWith(".gif") || url.endsWith(".GIF"))){
                if(crop){
                    // The GIF branch applies no GlideRoundTransform, so the corner radius is used
                    // only for non-GIF images.
                    Glide.with(context)
                            .load(url)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(errorImg)
                            .error(errorImg)
                            .dontAnimate()
                            .centerCrop()
                            .into(imageView);
                }else{
                    Glide.with(context)
                            .load(url)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(errorImg)
                            .error(errorImg)
                            .dontAnimate()
                            .into(imageView);
                }

            }else{
                //加载png,jpg图片
                if(crop){
                    // CenterCrop runs first, so the corners are rounded on the already-cropped
                    // image and stay visible at the view's edges.
                    Glide.with(context)
                            .load(url)
                            .transform(new CenterCrop(context),new GlideRoundTransform(context,radius))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(errorImg)
                            .error(errorImg)
                            .dontAnimate()
                            .into(imageView);
                }else{
                    Glide.with(context)
                            .load(url)
                            .transform(new GlideRoundTransform(context,radius))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(errorImg)
                            .error(errorImg)
                            .dontAnimate()
                            .into(imageView);
                }
            }
        }else{
            if(crop){
                // asBitmap with both transforms gives a still image, cropped and then rounded,
                // even for an animated source.
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .transform(new CenterCrop(context),new GlideRoundTransform(context,radius))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(errorImg)
                        .error(errorImg)
                        .into(imageView);
            }else{
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .transform(new GlideRoundTransform(context,radius))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(errorImg)
                        .error(errorImg)
                        .into(imageView);
            }

        }

    }
    /**
     * 加载本地资源图片
     * @param context
     * @param resourceId
     * @param imageView
     * @param ifGifOrApng 加载的图片是否是gif图或者apng图
     */
    public void loadResource(Context context, int resourceId, ImageView imageView,boolean ifGifOrApng){
        // Resource images are always centre-cropped and use no placeholder or error image.
        if(context==null){
            return;
        }
        // The caller's flag, not the resource's data, decides GIF decoding. A non-GIF resource
        // with true is decoded as a GIF.
        if(ifGifOrApng){
            Glide.with(context)
                    .load(resourceId)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(imageView);
        }else{
            Glide.with(context)
                    .load(resourceId)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(imageView);
        }

    }

    /**
     * 加载本地文件
     * @param context
     * @param file
     * @param imageView
     * @param ifAnimation 图片是否有动画效果
     */
    public void loadFile(Context context, File file, ImageView imageView, boolean ifAnimation){
        // This overload always centre-crops. The five-argument loadFile lets the caller turn
        // cropping off.
        if(context==null){
            return;
        }
        if(ifAnimation){
            // The GIF check runs on the absolute path's suffix, with only lower- or upper-case
            // ".gif" matching.
            if(file.getAbsolutePath().endsWith(".gif") ||file.getAbsolutePath().endsWith(".GIF") ){
                Glide.with(context)
                        .load(file)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(errorImg)
                        .centerCrop()
                        .into(imageView);
            }else{
                Glide.with(context)
                        .load(file)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(errorImg)
                        .centerCrop()
                        .into(imageView);
            }
        }else{
            // ifAnimation false forces a still bitmap whatever the file's type.
            Glide.with(context)
                    .load(file)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(errorImg)
                    .centerCrop()
                    .into(imageView);
        }
    }
    /**
     * Same branching as the four-argument loadFile, with centerCrop applied only when crop is
     * true.
     */
    public void loadFile(Context context, File file, ImageView imageView, boolean ifAnimation,boolean crop){
        if(context==null){
            return;
        }
        if(ifAnimation){
            if(file.getAbsolutePath().endsWith(".gif") ||file.getAbsolutePath().endsWith(".GIF") ){
                if(crop){
                    Glide.with(context)
                            .load(file)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .error(errorImg)
                            .centerCrop()
                            .into(imageView);
                }else{
                    Glide.with(context)
                            .load(file)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .error(errorImg)
                            .into(imageView);
                }
            }else{
                if(crop){
                    Glide.with(context)
                            .load(file)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .error(errorImg)
                            .centerCrop()
                            .into(imageView);
                }else{
                    Glide.with(context)
                            .load(file)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .error(errorImg)
                            .into(imageView);
                }

            }
        }else{
            // Non-animated branch. The file is always decoded as a still bitmap, with cropping set
            // by crop.
            if(crop){
                Glide.with(context)
                        .load(file)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(errorImg)
                        .centerCrop()
                        .into(imageView);
            }else{
                Glide.with(context)
                        .load(file)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(errorImg)
                        .into(imageView);
            }
        }
    }
    /**
     * 网络加载图片后获取bitmap对象
     * @param context
     * @param url
     * @param mListener 图片加载完成的回调
     */
    public void load(Context context, String url, final onBitMapRequestListener mListener){
        // Delivers the result to the listener instead of an ImageView, after centre cropping and
        // with the shared NORMAL placeholder set.
        if(context==null){
            return;
        }
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(placeHolderImg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // The super call lets SimpleTarget do its default failure handling before
                        // the listener gets the exception.
                        super.onLoadFailed(e, errorDrawable);
                        if(mListener!=null){
                            mListener.onFail(e);
                        }
                        LogUtil.e("....onLoadFailed:");
                    }

                    // The listener gets the Bitmap Glide hands over. The method neither copies nor
                    // recycles it.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if(mListener!=null){
                            mListener.onSuccess(resource);
                        }
                    }
                });
    }

    /**
     * 网络加载图片后，获取file
     * @param context
     * @param url
     * @param mListener
     */
    public void load(Context context, String url, final onFileRequestListener mListener){
        if(context==null){
            return;
        }
        // downloadOnly fetches the raw data into Glide's disk cache and returns its cached File
        // without decoding an image.
        Glide.with(context)
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // Called when the request begins, so the listener's onStarted comes before
                        // success or failure.
                        super.onLoadStarted(placeholder);
                        if(mListener!=null){
                            mListener.onStarted();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        if(mListener!=null){
                            mListener.onFail(e);
                        }
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        // The File passed on is Glide's cache entry for the URL, not a copy the
                        // caller owns.
                        if(mListener!=null){
                            mListener.onSuccess(resource);
                        }
                    }
                });
    }


    /**
     * 加载文件中的视频
     * @param context
     * @param file
     * @param imageView
     */
    public void loadVideo(Context context, File file, ImageView imageView){
        if(context==null){
            return;
        }
        // The file is passed as a Uri with no cache, placeholder or crop options, so Glide's
        // defaults apply.
        Glide.with(context)
                .load(Uri.fromFile(file))
                .into(imageView);
    }

    /**
     * 加载头像资源
     * @param context
     * @param url
     * @param imageView
     *
     */
    public void loadAvatar(Context context, String url, final ImageView imageView){
        if(context==null){
            return;
        }

        // Uses the avatar placeholder set through setPlaceHolderAvatar, and centre-crops the still
        // bitmap into the view.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(placeHolderAvaImg)
                .error(context.getResources().getColor(R.color.red))
                .centerCrop()
                .into(imageView);

    }

}
