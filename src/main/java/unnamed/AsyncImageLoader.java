/*
 * Displays images from URLs in ImageViews. Each lookup tries a strong in-memory map, then a static
 * map of soft references, then a file in the app's private files directory. Only on a miss does it
 * start an ImageLoadTask on an AsyncTask. The placeholder drawable that wraps the task
 * (AsyncDrawable or AsyncRoundDrawable) is how a view remembers its in-flight load, so later calls
 * can cancel a stale load or skip a duplicate one. Every display call with a URL pushes back a
 * delayed cleanup runnable on this loader's Handler, and loads that fail to start are queued in
 * pendingTasks.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.component.RoundImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;

/**
 * <p/>
 * 异步图片加载
 */
@TargetApi(Build.VERSION_CODES.ECLAIR)
public final class AsyncImageLoader {

    /**
     * Strong URL-to-Bitmap cache, checked first; it is built with this loader and the arguments
     * 20, 0.75F and true, and lookups in loadCachedBitmap hold this map's lock.
     */
    private final HashMap memoryCache = new LruBitmapCache(this, 20, 0.75F, true);
    
    /**
     * Static, so it is shared by every loader; values are SoftReferences to Bitmaps, and the GC
     * may clear them, after which loadCachedBitmap drops the entry.
     */
    static final ConcurrentHashMap bitmapCache = new ConcurrentHashMap(20);
    
    /**
     * PendingLoad records for loads whose start threw RejectedExecutionException or
     * OutOfMemoryError.
     */
    ArrayList pendingTasks = new ArrayList();
    
    private final Handler handler = new Handler();

    /**
     * Posted 30 seconds after the most recent display call that had a URL (see scheduleCleanup).
     */
    private final Runnable cleanupTask = new CacheCleanupTask(this);

    public Context context;

    public AsyncImageLoader(Context c) {
        this.context = c;
    }

    /**
     * 显示图片，不使用圆角
     * 
     * @param target 目标View
     * @param url    地址
     */
    public final void displayImage(Context context, String url, ImageView target, int width, int height, String fileName, int shapeId) {
        // Ignores its own shapeId and passes 0, so the memory and file caches are always
        // consulted; the placeholder is image_placeholder turned into a rounded bitmap.
        displayImageWithPlaceholder(context, url, target, BitmapUtils.toBitmap(BitmapUtils.toRound(context.getResources().getDrawable(R.drawable.image_placeholder))), width, height, fileName, 0);
    }

    public final void displayRoundImage(Context context, String url, RoundImageView target, int width, int height, String fileName, int shapeId) {
        Bitmap placeholder = BitmapUtils.toBitmap(BitmapUtils.toRound(context.getResources().getDrawable(R.drawable.image_placeholder)));

        // Asks for a GC when the runtime's free heap is under 200000 bytes, before any more
        // bitmaps are decoded.
        if (Runtime.getRuntime().freeMemory() < 200000) {
            System.gc();
        }

        // No URL: the view gets the placeholder wrapped around a fresh task that is never started,
        // and no cleanup is scheduled.
        if (url == null || url.equals("")) {
            RoundImageLoadTask task = new RoundImageLoadTask(this, target);
            target.setImageDrawable(new AsyncRoundDrawable(placeholder, task));
            return;
        }

        scheduleCleanup();

        Bitmap cachedBitmap = loadCachedBitmap(url, width, height);

        if (cachedBitmap == null) {
            // Miss: hands off with a null fileName and shapeId 0.
            displayRoundImageWithPlaceholder(context, url, target, placeholder, width, height, null, 0);
        } else {
            // Hit: an in-flight round task for a different URL is cancelled, so its result cannot
            // replace the bitmap set below.
            RoundImageLoadTask currentTask = getRoundImageTask(target);
            if (currentTask != null) {
                String taskUrl = currentTask.url;
                // 目标正在加载别的地址时取消该任务
                if ((taskUrl == null) || (!taskUrl.equals(url))) {
                    currentTask.cancel(true);
                }
            }

            target.setImageBitmap(cachedBitmap);
        }
    }

    public final void displayImageWithPlaceholder(Context context, String url, ImageView target, Bitmap placeholder, int width, int height, String fileName, int shapeId) {
        if (Runtime.getRuntime().freeMemory() < 200000) {
            System.gc();
        }

        // Same empty-URL handling as the round variant: the placeholder is shown with an unstarted
        // task attached.
        if (url == null || url.equals("")) {
            ImageLoadTask task = new ImageLoadTask(this, target);
            target.setImageDrawable(new AsyncDrawable(placeholder, task));
            return;
        }

        scheduleCleanup();

        Bitmap cachedBitmap = null;
        // shapeId 4 skips every cache level, so a network load starts whenever shouldLoad allows
        // it.
        if (shapeId != 4) {
            cachedBitmap = loadCachedBitmap(url, width, height);
        }

        if (cachedBitmap == null) {
            if (url == null || url.equals("")) {
                target.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_small));
            } else {
                // shouldLoad is false when the view already carries a task for this same URL, so
                // binding the same view again does not start a duplicate download.
                if (shouldLoad(url, target)) {
                    target.setVisibility(View.VISIBLE);
                    ImageLoadTask task = new ImageLoadTask(this, target);
                    PendingLoad currentLoad = null;
                    try {
                        // Setting the placeholder before execution lets getImageTask find this
                        // task through the view while the load runs.
                        target.setImageDrawable(new AsyncDrawable(placeholder, task));
                        // Captures every argument of the load so a start that fails can be queued
                        // in pendingTasks.
                        currentLoad = new PendingLoad(this, task, context, url, placeholder, width, height, fileName, shapeId);
                        // From Honeycomb on, AsyncTask.execute runs tasks one at a time, so
                        // THREAD_POOL_EXECUTOR is used to load images in parallel; the parameter
                        // order is context, url, fileName, width, height, shapeId.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                    new Object[]{context, url, fileName, width, height, shapeId});
                        } else {
                            task.execute(new Object[]{context, url, fileName, width, height, shapeId});
                        }
                    } catch (RejectedExecutionException e) {
                        pendingTasks.add(currentLoad);
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        pendingTasks.add(currentLoad);
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // The result is ignored; the call is made so that a task for a different URL is
            // cancelled before the cached bitmap is shown.
            shouldLoad(url, target);
            target.setImageBitmap(cachedBitmap);
        }
    }

    /**
     * Start-up sequence for round views on a cache miss; it mirrors the network branch of
     * displayImageWithPlaceholder, but without the GC check or a cache lookup.
     */
    private void displayRoundImageWithPlaceholder(Context context, String url, RoundImageView target, Bitmap placeholder, int width, int height, String fileName, int shapeId) {
        if (url == null || url.equals("")) {
            target.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_small));
            return;
        }
        if (shouldLoad(url, target)) {
            target.setVisibility(View.VISIBLE);
            ImageLoadTask task = new ImageLoadTask(this, target);
            PendingLoad currentLoad = null;
            try {
                target.setImageDrawable(new AsyncDrawable(placeholder, task));
                currentLoad = new PendingLoad(this, task, context, url, placeholder, width, height, fileName, shapeId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            new Object[]{context, url, fileName, width, height, shapeId});
                } else {
                    task.execute(new Object[]{context, url, fileName, width, height, shapeId});
                }
            } catch (RejectedExecutionException e) {
                pendingTasks.add(currentLoad);
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                pendingTasks.add(currentLoad);
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the in-memory bitmap caches
     */
    public final void clearCache() {
        // Only the two in-memory levels are cleared; files on disk remain, so the next lookup can
        // still decode from them.
        memoryCache.clear();
        bitmapCache.clear();
    }

    /**
     * 30秒后执行缓存清理，之前的安排会被取消
     */
    private void scheduleCleanup() {
        // Removing first keeps at most one cleanup queued; each call restarts the 30-second
        // countdown, so cleanup runs only after 30 seconds with no display calls.
        handler.removeCallbacks(cleanupTask);
        handler.postDelayed(cleanupTask, 30000L);
    }

    /**
     * 判断是否应加载url对应的图片
     * 
     * @param url    指定的需要加载的url
     * @param target 显示url对应图片的目标View
     */
    private static boolean shouldLoad(String url, ImageView target) {
        // Example: the view is loading "a" and "b" is requested, so the "a" task is cancelled and
        // true is returned; if "a" is requested again, false is returned; a view with no task
        // returns true.
        boolean result;
        ImageLoadTask imageTask;
        imageTask = getImageTask(target);
        if (imageTask == null) {
            result = true;
        } else {
            String contentUrl = imageTask.url;
            if ((contentUrl != null) && (contentUrl.equals(url))) {
                result = false;
            } else {
                imageTask.cancel(true);
                result = true;
            }
        }
        return result;
    }

    /**
     * 获取View持有的ImageLoadTask任务
     * 
     * @param target View
     * @return ImageLoadTask，没有时为null
     */
    private static ImageLoadTask getImageTask(ImageView target) {
        ImageLoadTask result = null;
        // Once a load replaces the drawable with a real bitmap, the view no longer holds an
        // AsyncDrawable and this returns null.
        if (target != null && target.getDrawable() instanceof AsyncDrawable) {
            result = ((AsyncDrawable) target.getDrawable()).getTask();
        }
        return result;
    }
    
    private static RoundImageLoadTask getRoundImageTask(RoundImageView target)
    {
      RoundImageLoadTask task = null;
      if ((target != null) && ((target.getDrawable() instanceof AsyncRoundDrawable)))
        task = ((AsyncRoundDrawable)target.getDrawable()).getTask();
      return task;
    }

    /**
     * 加载并设置成缓存图片
     * 
     * @param url    图片路径
     * @param width  图片宽
     * @param height 图片高
     * @return 如果图片未被缓存过，返回null
     */
    private Bitmap loadCachedBitmap(String url, int width, int height) {
        // The width and height only affect the file-decode level; the memory levels return
        // whatever bitmap is stored for the URL.
        Bitmap result = null;
        
        // first try the hard reference cache
        synchronized (memoryCache) {
            result = (Bitmap) memoryCache.get(url);
            if (result != null) {
                return result;
            }
        }
        // then try the soft reference cache
        SoftReference reference = (SoftReference) bitmapCache.get(url);
        if (reference != null) {
            result = (Bitmap) reference.get();
            if (result != null) {
                // soft reference cache hit
                return result;
            }
            // soft reference has been Garbage Collected
            bitmapCache.remove(url);
        }
        // last try file cache
        String fileName = "ZHUI_ICONCACHE_" + BitmapUtils.getCacheName(url);    //图片名

        File f = context.getFileStreamPath(fileName);   //图片文件
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; decodeFile
        // returns null in this mode.
        opt.inJustDecodeBounds = true;
        //如果在缓存目录能找到对应的图片文件
        if (f.exists() && f.length() > 0) {
            try {
                result = BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath(), opt); //读取图片尺寸
                // If both sizes are given, the file is decoded at full size with no options, so
                // the requested size is not applied.
                if (width != 0 && height != 0) {
                    result = BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath());
                } else {
                    //宽或者高其中有一项为0，去掉0的那项并以非零的那项作为依据进行缩放
                    if (width == 0) {
                        if (height > 0) {
                            width = height * opt.outWidth / opt.outHeight;
                        } else {
                            width = opt.outWidth;
                        }
                    }
                    if (height == 0) {
                        if (width > 0) {
                            height = width * opt.outHeight / opt.outWidth;
                        } else {
                            height = opt.outHeight;
                        }
                    }

                    int widthSampleSize = 0;
                    int heightSampleSize = 0;

                    //原始宽高大于指定的宽高则进行载入降低采样
                    if (opt.outHeight > height || opt.outWidth > width) {
                        //对宽和高分别设定采样，最后取较小的采样
                        heightSampleSize = Math.round((float) opt.outHeight / height);
                        widthSampleSize = Math.round((float) opt.outWidth / width);
                        widthSampleSize = widthSampleSize < heightSampleSize ? widthSampleSize : heightSampleSize;
                    } else {
                        widthSampleSize = 1;
                    }

                    try {
                        //设置采样率后重新载入
                        opt.inJustDecodeBounds = false;
                        opt.inSampleSize = widthSampleSize;
                        result = BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath(), opt);
                    } catch (OutOfMemoryError e) {
                        result = BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath(), opt);
                    }
                }
            } catch (OutOfMemoryError e) {
                result = null;
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        } else {
            result = null;
        }

        // A successful decode from file is promoted into memoryCache only; the soft-reference map
        // is not filled here.
        if (result != null) {
            //放入缓存HashMap
            memoryCache.put(url, result);
        } else {
            result = null;
        }
        return result;
    }
}
