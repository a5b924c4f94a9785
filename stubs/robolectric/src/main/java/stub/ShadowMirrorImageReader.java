// Stand-in for a device's image queue under Robolectric: its native ImageReader never runs out of
// buffers, so acquireLatestImage() would loop for ever. This shadow, registered for every run in
// robolectric.properties, keeps Robolectric's native reader and hands out the newest frame once, as
// a device does: null until ShadowMediaProjection has mirrored a new frame into the reader's surface.
package stub;

import android.media.Image;
import android.media.ImageReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNativeImageReader;

@Implements(value = ImageReader.class, callNativeMethodsByDefault = true)
public class ShadowMirrorImageReader extends ShadowNativeImageReader {
    @RealObject
    private ImageReader reader;

    @Implementation
    protected Image acquireLatestImage() {
        return ShadowMediaProjection.newFrames.remove(reader.getSurface()) ? reader.acquireNextImage() : null;
    }
}
