// Stand-in for the app's own backend (not the real server): a refused request, answered in the
// server's usual error shape ({"status":0,"success":false,"message":...,"data":[]}) or as a raw body.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Fail extends RuntimeException {
    final int httpCode;
    final JsonObject body;

    Fail(int status, String message, int httpCode) {
        super(message);
        this.httpCode = httpCode;
        this.body = J.obj("status", status, "success", false, "message", message, "data", new JsonArray());
    }

    /** The usual refusal: HTTP 200 with status 0, so the app's callbacks read the message. */
    Fail(String message) {
        this(0, message, 200);
    }

    private Fail(int httpCode, JsonObject body) {
        super(String.valueOf(body));
        this.httpCode = httpCode;
        this.body = body;
    }

    static Fail http(int httpCode, JsonObject body) {
        return new Fail(httpCode, body);
    }
}
