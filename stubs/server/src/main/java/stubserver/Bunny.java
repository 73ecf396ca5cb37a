// Stand-in for the app's own backend (not the real server): the Bunny Stream video library
// (create a video, PUT its bytes, read it back; AccessKey header checked against the seeded
// library keys) and the chat media uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.UUID;

import static stubserver.StubServer.ok;

final class Bunny {
    private Bunny() {}

    static void register(Router r, Store s) {
        r.on(q -> createVideo(s, q), "*/videos");
        r.on(q -> video(s, q), "*/videos/*");
        r.on(q -> uploadChatMedia(s, q), "getstream/media/upload", "uploadgetstreamchatmedia");
        r.on(q -> {
            q.me();
            String url = q.f("url", "");
            if (!s.chatMedia.removeIf(m -> url.equals(J.s(m, "url")))) throw new Fail("File not found");
            return ok("File deleted successfully", new JsonArray());
        }, "getstream/media/delete", "deletegetstreamchatmedia");
    }

    private static JsonObject library(Store s, Req q) {
        String id = q.param(0);
        JsonObject lib = s.bunnyLibraries.stream().filter(l -> J.s(l, "library_id").equals(id)).findFirst()
                .orElseThrow(() -> Fail.http(404, J.obj("success", false, "message", "Video library not found", "statusCode", 404)));
        if (!J.s(lib, "api_key").equals(q.header("AccessKey"))) {
            throw Fail.http(401, J.obj("success", false, "message", "Authorization has been denied for this request.", "statusCode", 401));
        }
        return lib;
    }

    private static JsonObject createVideo(Store s, Req q) {
        JsonObject lib = library(s, q);
        if (!q.method.equals("POST")) throw Fail.http(405, J.obj("success", false, "message", "Method not allowed", "statusCode", 405));
        String title = q.f("title", "");
        if (title.isBlank()) throw Fail.http(400, J.obj("success", false, "message", "The title is required", "statusCode", 400));
        JsonObject v = J.obj("guid", UUID.randomUUID().toString(), "videoLibraryId", Long.parseLong(J.s(lib, "library_id")),
                "title", title, "dateUploaded", Instant.now().toString(), "status", 0, "storageSize", 0, "length", 0);
        s.bunnyVideos.add(v);
        return v;
    }

    /** PUT uploads the video's bytes; GET reads its record. */
    private static JsonObject video(Store s, Req q) {
        JsonObject lib = library(s, q);
        JsonObject v = s.bunnyVideos.stream().filter(x -> J.s(x, "guid").equals(q.param(1))
                && J.s(x, "videoLibraryId").equals(J.s(lib, "library_id"))).findFirst()
                .orElseThrow(() -> Fail.http(404, J.obj("success", false, "message", "Video not found", "statusCode", 404)));
        if (q.method.equals("PUT")) {
            if (q.body.length == 0) throw Fail.http(400, J.obj("success", false, "message", "Empty upload", "statusCode", 400));
            // Only the upload's byte count is kept, as storageSize: the bytes are dropped, and
            // length stays 0. Bunny Stream, by contrast, stores the uploaded file and fills in the
            // video's duration once it has encoded it.
            v.addProperty("storageSize", q.body.length);
            v.addProperty("status", 4);
            return J.obj("success", true, "message", "OK", "statusCode", 200);
        }
        return v;
    }

    private static JsonObject uploadChatMedia(Store s, Req q) {
        JsonObject me = q.me();
        Req.Upload up = q.file("media_file");
        if (up == null) throw new Fail("Please choose a file");
        String url = Uploads.save(s, up);
        s.chatMedia.add(J.obj("url", url, "user_uuid", J.s(me, "uuid"), "file_name", q.f("file_name", up.filename)));
        JsonObject o = ok("File uploaded successfully", J.obj("url", url));
        o.addProperty("url", url);
        o.addProperty("thumbnail_url", url);
        return o;
    }
}
