// Stand-in for Firebase Cloud Messaging's registration (Google's servers, reached through the device's
// Play services; neither is here, and the app ships no google-services config, so no FirebaseApp
// starts), as a Robolectric shadow of the served SDK's FirebaseMessaging: the token it gives is the
// one a test hands it, as FCM hands a device its registration token; with none given, getToken fails
// as it does on a device without Play services.
package stubserver;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(className = "com.google.firebase.messaging.FirebaseMessaging", isInAndroidSdk = false)
public class PushRegistration {
    /** The registration token FCM gave this device, or null before it gave one. */
    public static String token;

    /**
     * The real getInstance throws IllegalStateException when no default FirebaseApp has started;
     * this stub returns a bare instance instead.
     */
    @Implementation
    protected static FirebaseMessaging getInstance() {
        return Shadow.newInstanceOf(FirebaseMessaging.class);
    }

    @Implementation
    protected Task<String> getToken() {
        return token != null ? Tasks.forResult(token) : Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
