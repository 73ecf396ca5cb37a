// Stand-in for the Health Connect service behind the served connect-client SDK (a device service,
// absent under Robolectric; built into Android 14+), as a Robolectric shadow: the client it gives
// holds only the permissions and records a test hands it, and reads back those of the asked type
// and time; its permission screen grants what the user allows, and revoking drops all.
package stubserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;
import androidx.health.connect.client.records.IntervalRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.request.ReadRecordsRequest;
import androidx.health.connect.client.response.ReadRecordsResponse;
import androidx.health.connect.client.time.TimeRangeFilter;
import java.lang.reflect.Proxy;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.JvmClassMappingKt;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;
import static org.robolectric.Shadows.shadowOf;

@Implements(className = "androidx.health.connect.client.HealthConnectClient$Companion", isInAndroidSdk = false)
public class HealthConnect {
    /** What the user let the app read, and what the device recorded. */
    public static final Set<String> granted = new HashSet<>();
    public static final List<Record> records = new ArrayList<>();

    @Resetter
    public static void reset() {
        granted.clear();
        records.clear();
    }

    @Implementation
    protected int getSdkStatus(Context context, String providerPackageName) {
        // Always reports SDK_AVAILABLE, ignoring the context and the provider package; the library
        // checks whether the provider is installed and supported.
        return HealthConnectClient.SDK_AVAILABLE;
    }

    @Implementation
    protected HealthConnectClient getOrCreate(Context context, String providerPackageName) {
        PermissionController permissions = answer(PermissionController.class, "getGrantedPermissions", args -> new HashSet<>(granted));
        permissions = answer(PermissionController.class, "revokeAllPermissions", args -> { granted.clear(); return kotlin.Unit.INSTANCE; }, permissions);
        return answer(HealthConnectClient.class, "readRecords", args -> read((ReadRecordsRequest<?>) args[0]), permissions);
    }

    /** The user answers the permission screen [activity] opened last, allowing those of [allow] it asks for. */
    public static void userAllows(Activity activity, Set<String> allow) {
        Intent screen = null;
        for (ShadowActivity.IntentForResult i; (i = shadowOf(activity).getNextStartedActivityForResult()) != null; )
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.intent.getAction())) screen = i.intent;
        String[] asked = screen.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[asked.length];
        for (int i = 0; i < results.length; i++) {
            boolean yes = allow.contains(asked[i]);
            if (yes) granted.add(asked[i]);
            results[i] = yes ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static ReadRecordsResponse<Record> read(ReadRecordsRequest<?> request) {
        Class<?> type = JvmClassMappingKt.getJavaClass(request.getRecordType());
        TimeRangeFilter range = request.getTimeRangeFilter();
        List<Record> found = new ArrayList<>();
        synchronized (records) {
            for (Record r : records) {
                Instant start = ((IntervalRecord) r).getStartTime();
                if (type.isInstance(r) && (range.getStartTime() == null || !start.isBefore(range.getStartTime()))
                        && (range.getEndTime() == null || start.isBefore(range.getEndTime()))) found.add(r);
            }
        }
        // Gives every match in one page with no page token, ignoring the page size, sort order and
        // data-origin filter, which the library applies.
        return new ReadRecordsResponse<>(found, null);
    }

    /** An object of [type] that answers [method] (a suspend call answered at once), handing getPermissionController and other calls to [permissions]. */
    @SuppressWarnings("unchecked")
    private static <T> T answer(Class<T> type, String method, java.util.function.Function<Object[], Object> work, Object... permissions) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
            if (m.getName().equals(method)) return work.apply(args);
            if (m.getName().equals("getPermissionController")) return permissions[0];
            if (permissions.length > 0 && type == PermissionController.class) return m.invoke(permissions[0], args);
            // Any other client call throws here, where the library would carry it out.
            throw new UnsupportedOperationException(m.getName() + " is not in the Health Connect stand-in");
        });
    }
}
