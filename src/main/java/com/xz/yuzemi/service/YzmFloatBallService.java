/*
 * Runs the floating ball as a foreground service and turns screen captures into translation
 * requests. onStartCommand promotes the service, builds a Screen over the projection grant once
 * and adds the ball once. Taps and the region mask both call translate, which captures, optionally
 * crops and writes a JPEG to the cache directory, then hands it to the view model. The view
 * model's photoResult and photoError, observed with the service as owner, bring back a result
 * overlay or a toast. Every overlay shares windowManager and is removed through removeView.
 */
package com.xz.yuzemi.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xz.yuzemi.R;
import com.xz.yuzemi.adapter.YzmFloatBallSettingAdapter;
import com.xz.yuzemi.common.ImageLoadKt;
import com.xz.yuzemi.common.LanguageCategories;
import com.xz.yuzemi.common.LanguageConfig;
import com.xz.yuzemi.databinding.LayoutRegionTransMaskBinding;
import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel;
import com.xz.yuzemi.network.yzm.vm.YzmTranslationViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The floating-ball screen translation, in the foreground with the screen-capture grant that home
 * hands over under "mediaProjectionData". A tap on the ball translates the whole screen; a long
 * press opens its menu: the source and target languages (the home pair), region translation and
 * close, which stops the service and posts "floatBallStop".
 */
public final class YzmFloatBallService extends LifecycleService {
    /**
     * The channel is created on O and later before the notification that uses it is built.
     */
    private static final String CHANNEL_ID = "float_ball";
    private static final int NOTIFICATION_ID = 1;

    /** Gives the screen's current pixels. */
    private interface Screen {
        /**
         * Returns null when no frame is available; translate treats that the same as having no
         * grant.
         */
        Bitmap capture();

        void release();
    }

    /**
     * Created directly and kept for the service's lifetime. Observers on its LiveData use the
     * service as lifecycle owner, so they stop when the service is destroyed.
     */
    private final YzmTranslationViewModel viewModel = new YzmTranslationViewModel();
    /**
     * Set on the first start before any overlay is added. removeView touches it only for a view
     * that has a parent, so it being null earlier does no harm.
     */
    private WindowManager windowManager;
    /**
     * Null when the start intent had no grant or no projection could be made. Every capture then
     * ends in a toast.
     */
    private Screen screen;
    private View ball;
    private View menu;
    private View result;
    private LayoutRegionTransMaskBinding mask;

    /**
     * Each start re-posts the foreground notification. The screen and the ball are built only
     * while still null, so repeated starts add no second ball and no duplicate observers.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // LifecycleService needs this call to move its lifecycle to started.
        super.onStartCommand(intent, flags, startId);
        // Goes before projectionScreen because newer Android versions hand out a media projection
        // only to a service already in the foreground with that type.
        startInForeground();
        if (screen == null) {
            screen = projectionScreen(intent);
        }
        if (ball == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            showBall();
            viewModel.getPhotoResult().observe(this, model -> showResult(model.getPasteImg()));
            viewModel.getPhotoError().observe(this, e -> toast(e.getMsg() != null ? e.getMsg() : "网络错误，请稍后重试"));
        }
        // The system does not restart the service after killing it, so the ball comes back only
        // when something starts the service again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Every overlay is removed. removeView ignores ones never shown or already closed, so the
        // order does not matter.
        removeView(ball);
        removeView(menu);
        removeView(result);
        removeView(mask != null ? mask.getRoot() : null);
        if (screen != null) {
            screen.release();
        }
        super.onDestroy();
    }

    private void startInForeground() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "翻译悬浮球", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.default_image)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("翻译悬浮球运行中")
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * These are the shared overlay params: the overlay window type on O and later, the phone type
     * before, centred unless changed. focusable false adds FLAG_NOT_FOCUSABLE so the window does
     * not take input focus.
     */
    private static WindowManager.LayoutParams overlay(int width, int height, boolean focusable) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        int flags = focusable ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type, flags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    private void removeView(View view) {
        // A view added to the window manager has a parent until it is removed, so this guard turns
        // repeated or early removals into no-ops.
        if (view != null && view.getParent() != null) {
            windowManager.removeView(view);
        }
    }

    private void showBall() {
        ball = LayoutInflater.from(this).inflate(R.layout.yzm_float_ball, null);
        WindowManager.LayoutParams params = overlay(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ball.setOnClickListener(v -> translate(null));
        ball.setOnLongClickListener(v -> {
            showMenu();
            // Returning true consumes the long press so the click listener does not also fire.
            return true;
        });
        windowManager.addView(ball, params);
    }

    private void showMenu() {
        // A menu already on screen is kept rather than stacked with a second copy.
        if (menu != null && menu.getParent() != null) {
            return;
        }
        menu = LayoutInflater.from(this).inflate(R.layout.yzm_float_ball_menu, null);
        bindLanguages(menu.findViewById(R.id.rv_source), 0);
        bindLanguages(menu.findViewById(R.id.rv_target), 1);
        menu.findViewById(R.id.tv_region).setOnClickListener(v -> {
            removeView(menu);
            showMask();
        });
        menu.findViewById(R.id.tv_close).setOnClickListener(v -> {
            // Posted before stopSelf so listeners hear of the stop. onDestroy then removes the
            // overlays and releases the screen.
            LiveEventBus.get("floatBallStop").post("");
            stopSelf();
        });
        menu.findViewById(R.id.iv_close_menu).setOnClickListener(v -> removeView(menu));
        windowManager.addView(menu, overlay(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true));
    }

    /** settingType 0 sets the source language, 1 the target; both are the home pair. */
    private void bindLanguages(RecyclerView list, int settingType) {
        YzmFloatBallSettingAdapter adapter = new YzmFloatBallSettingAdapter(settingType);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setList(LanguageCategories.instance.getLanguages());
        // A pick writes the pair in LanguageConfig, redraws every row of this list and posts
        // homeLanguageChange. The other list is not redrawn here.
        adapter.setOnItemClickListener((a, view, position) -> {
            YzmLanguageCategoryModel picked = adapter.getData().get(position);
            if (settingType == 0) {
                LanguageConfig.INSTANCE.setOriginLanguage(picked);
            } else {
                LanguageConfig.INSTANCE.setTargetLanguage(picked);
            }
            adapter.notifyDataSetChanged();
            LiveEventBus.get("homeLanguageChange").post("");
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showMask() {
        mask = LayoutRegionTransMaskBinding.inflate(LayoutInflater.from(this), null, false);
        Rect region = new Rect();
        // DOWN starts an empty rectangle at the touch point, and every later event widens it to
        // include the new point, so it never shrinks. For example, DOWN at (300, 300) then MOVE to
        // (100, 500) gives left 100, top 300, right 300, bottom 500.
        mask.getRoot().setOnTouchListener((v, event) -> {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                region.set(x, y, x, y);
            } else {
                region.union(x, y);
            }
            mask.vRegion.setX(region.left);
            mask.vRegion.setY(region.top);
            mask.vRegion.getLayoutParams().width = region.width();
            mask.vRegion.getLayoutParams().height = region.height();
            mask.vRegion.setVisibility(View.VISIBLE);
            // requestLayout makes the new width and height take effect after the params were
            // changed in place.
            mask.vRegion.requestLayout();
            // Consuming DOWN is what keeps the following MOVE events coming to this listener.
            return true;
        });
        mask.tvCancel.setOnClickListener(v -> removeView(mask.getRoot()));
        mask.tvConfirm.setOnClickListener(v -> {
            removeView(mask.getRoot());
            // A tap without a drag leaves a zero width or height, which isEmpty reports, so the
            // whole screen is translated.
            translate(region.isEmpty() ? null : new Rect(region));
        });
        windowManager.addView(mask.getRoot(), overlay(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true));
    }

    /** Captures the screen, or the region of it, and translates it as a screenshot (type "4"). */
    private void translate(Rect region) {
        Bitmap shot = screen != null ? screen.capture() : null;
        if (shot == null) {
            toast("截屏失败，请重新开启悬浮球");
            return;
        }
        if (region != null) {
            // The region is clipped to the bitmap first. On a 1080 by 2400 shot, (900, 2000, 1300,
            // 2600) becomes (900, 2000, 1080, 2400), a 180 by 400 crop. With no overlap, intersect
            // returns false and the full shot is sent.
            Rect bounds = new Rect(0, 0, shot.getWidth(), shot.getHeight());
            if (bounds.intersect(region)) {
                shot = Bitmap.createBitmap(shot, bounds.left, bounds.top, bounds.width(), bounds.height());
            }
        }
        File file = new File(getCacheDir(), "screen_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure gets the same toast as a failed capture, and nothing is sent.
            toast("截屏失败，请重新开启悬浮球");
            return;
        }
        toast("正在翻译…");
        // The answer arrives later through photoResult or photoError, both observed in
        // onStartCommand.
        viewModel.photoTranslation(file, LanguageConfig.INSTANCE.getOriginLanguage().getTag(),
                LanguageConfig.INSTANCE.getTargetLanguage().getTag(), "4");
    }

    private void showResult(String image) {
        // The earlier result is removed first so at most one result overlay is on screen.
        removeView(result);
        result = LayoutInflater.from(this).inflate(R.layout.yzm_float_ball_result, null);
        ImageLoadKt.loadImage$default(result.findViewById(R.id.iv_result), image, 0, 2, null);
        result.findViewById(R.id.iv_close_result).setOnClickListener(v -> removeView(result));
        windowManager.addView(result, overlay(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true));
        LiveEventBus.get("translationSuccess").post("");
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The screen through the projection grant home obtained, or null without one. */
    private Screen projectionScreen(Intent intent) {
        Intent grant = intent != null ? intent.getParcelableExtra("mediaProjectionData") : null;
        // Without the extra there is no screen, and each later capture fails with a toast.
        if (grant == null) {
            return null;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        MediaProjection projection = manager.getMediaProjection(Activity.RESULT_OK, grant);
        if (projection == null) {
            return null;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Sized to the display metrics in RGBA_8888. Allowing two images lets acquireLatestImage
        // drop a stale frame.
        ImageReader reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        // An empty callback is registered because newer Android versions refuse
        // createVirtualDisplay until one is.
        projection.registerCallback(new MediaProjection.Callback() {}, null);
        VirtualDisplay display = projection.createVirtualDisplay("float_ball", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        return new Screen() {
            @Override
            public Bitmap capture() {
                // try-with-resources closes the Image, freeing its slot in the reader.
                // acquireLatestImage gives null when no new frame has arrived since the last one
                // was taken, which can happen on an unchanged screen.
                try (Image image = reader.acquireLatestImage()) {
                    if (image == null) {
                        return null;
                    }
                    Image.Plane plane = image.getPlanes()[0];
                    // Rows may be padded. At 1080 pixels wide, pixel stride 4 and row stride 4352,
                    // rowPixels is 1088, so the buffer fills a 1088-wide bitmap that is then
                    // cropped back to 1080.
                    int rowPixels = plane.getRowStride() / plane.getPixelStride();
                    Bitmap padded = Bitmap.createBitmap(rowPixels, image.getHeight(), Bitmap.Config.ARGB_8888);
                    ByteBuffer pixels = plane.getBuffer();
                    padded.copyPixelsFromBuffer(pixels);
                    return Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight());
                }
            }

            @Override
            public void release() {
                display.release();
                projection.stop();
            }
        };
    }
}
