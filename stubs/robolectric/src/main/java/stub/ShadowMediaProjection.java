// Stand-in for the device's screen under Robolectric (this host has no display to mirror): a shadow
// of MediaProjection, registered for every run in robolectric.properties. Its virtual displays are
// Robolectric's own; what a device would mirror into their surfaces is the picture that a test or
// the start command puts on the screen with show(Bitmap), drawn to fill each surface as one frame
// (ShadowMirrorImageReader hands each frame out once).
package stub;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(MediaProjection.class)
public class ShadowMediaProjection {
    private static final List<Surface> mirrors = new CopyOnWriteArrayList<>();
    /** Surfaces with a frame that their reader has not taken yet. */
    static final Set<Surface> newFrames = ConcurrentHashMap.newKeySet();
    private static Bitmap screen;

    @RealObject
    private MediaProjection realProjection;
    private final List<Surface> surfaces = new CopyOnWriteArrayList<>();

    /** Puts the picture on the screen: every live mirror of it gets it as its next frame. */
    public static void show(Bitmap picture) {
        screen = picture;
        for (Surface surface : mirrors) {
            post(surface);
        }
    }

    private static void post(Surface surface) {
        if (!surface.isValid()) {
            mirrors.remove(surface);
        } else if (screen != null) {
            Canvas canvas = surface.lockHardwareCanvas();
            canvas.drawBitmap(screen, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            surface.unlockCanvasAndPost(canvas);
            newFrames.add(surface);
        }
    }

    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
            Surface surface, VirtualDisplay.Callback callback, Handler handler) {
        VirtualDisplay display = reflector(MediaProjectionReflector.class, realProjection)
                .createVirtualDisplay(name, width, height, dpi, flags, surface, callback, handler);
        surfaces.add(surface);
        mirrors.add(surface);
        post(surface);
        return display;
    }

    @Implementation
    protected void stop() {
        mirrors.removeAll(surfaces);
        reflector(MediaProjectionReflector.class, realProjection).stop();
    }

    @ForType(MediaProjection.class)
    interface MediaProjectionReflector {
        @Direct
        VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                Surface surface, VirtualDisplay.Callback callback, Handler handler);

        @Direct
        void stop();
    }
}
