// Stand-in for the app's own backend (not the real server): keeps uploaded files in memory and
// serves them back at <url>uploads/<name>.
package stubserver;

import java.util.Locale;

final class Uploads {
    private Uploads() {}

    /** Stores an upload and returns the URL it is served at. */
    static String save(Store s, Req.Upload up) {
        String name = s.nextInt() + "-" + (up.filename == null || up.filename.isBlank() ? "file" : up.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        s.uploads.put(name, up);
        return s.baseUrl + "uploads/" + name;
    }

    static String contentType(Req.Upload up, String name) {
        if (up.contentType != null && !up.contentType.startsWith("multipart")) return up.contentType;
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }
}
