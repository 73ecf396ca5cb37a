// Stand-in for the device's media scanner behind MediaScannerConnection (a device service; Robolectric's
// own shadow records the paths but never calls back), as a Robolectric shadow: each file handed to
// scanFile that exists is reported back to the caller with a URI for it, as the scanner does once it
// has indexed the file.
package stubserver;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class MediaScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        if (paths == null || callback == null) return;
        for (String path : paths) {
            File file = new File(path);
            // Reports back at once, with a file URI; Android scans asynchronously and reports a
            // MediaStore content URI.
            callback.onScanCompleted(path, file.exists() ? Uri.fromFile(file) : null);
        }
    }
}
