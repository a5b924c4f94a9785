// Stand-in for androidx.viewbinding (Android's view-binding runtime, not served by Maven Central):
// the one interface the generated-style binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
