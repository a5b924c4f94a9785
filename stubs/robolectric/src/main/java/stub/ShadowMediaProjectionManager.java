// Stand-in for the device's screen-capture grant under Robolectric (this host has no display to
// capture): a shadow of MediaProjectionManager, registered for every run in robolectric.properties.
// A granted capture (RESULT_OK with the consent screen's Intent) gives a real MediaProjection whose
// system side does nothing; ShadowMediaProjection puts the picture on its virtual displays.
package stub;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaProjectionManager.class)
public class ShadowMediaProjectionManager {

    @Implementation
    protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
        if (resultCode != Activity.RESULT_OK || resultData == null) {
            return null;
        }
        return new MediaProjection(RuntimeEnvironment.getApplication(), new IMediaProjection.Default());
    }
}
