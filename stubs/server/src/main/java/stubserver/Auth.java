// Stand-in for the app's own backend (not the real server): sign-in, profile, settings, feature
// flags, push tokens and the chat/Bunny keys.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.UUID;

import static stubserver.StubServer.ok;

final class Auth {
    private static final byte[] STREAM_SECRET = "stand-in-stream-secret".getBytes(StandardCharsets.UTF_8);

    private Auth() {}

    static void register(Router r, Store s) {
        r.on(q -> login(s, q), "login");
        r.on(q -> forgotPassword(s, q), "forgotpassword");
        r.on(q -> ok("Profile", s.ownUserJson(q.me())), "userprofile");
        r.on(q -> {
            JsonObject client = s.subject(q.me(), q.f("clientid"));
            return ok("Client details", s.userJson(client));
        }, "clientview");
        r.on(q -> logout(s, q), "v2/user/auth/logout", "logout");
        r.on(q -> ok("Feature flags", J.obj("feature_flags", s.featureFlags)), "features", "api/features");
        r.on(q -> ok("App modules", s.appModules), "appmodules");
        r.on(q -> {
            q.me();
            JsonObject o = J.copy(s.coachSettings);
            o.addProperty("coach_uuid", q.f("user_uuid"));
            return ok("Coach settings", o);
        }, "coachsettings");
        r.on(q -> {
            JsonObject me = q.me();
            String key = q.f("user_device_key", "");
            if (key.isEmpty()) throw new Fail("Device token is required");
            s.deviceTokens.put(J.s(me, "uuid"), key);
            return ok("Device token updated", J.obj("user_device_key", key, "package_id", q.f("package_id")));
        }, "devicetokenupdate");
        r.on(q -> {
            q.me();
            return ok("Bunny keys", s.bunnyKeys());
        }, "bunnykeys", "bunny/keys");
        r.on(q -> profileUpdate(s, q), "profileupdate");
        r.on(q -> timezones(q), "timezonelist");
        r.on(q -> clientToken(s, q), "user/token", "gettoken");
        r.on(q -> streamToken(s, q), "getstream/token", "retrievegetstreamjwttoken");
    }

    private static JsonObject login(Store s, Req q) {
        JsonObject u = s.userByEmail(q.f("email"));
        if (u == null || !J.s(u, "password").equals(q.f("password"))) throw new Fail("Invalid email or password");
        if ("0".equals(J.s(u, "status"))) throw new Fail("Your account is deactivated. Please contact your coach.");
        String uuid = J.s(u, "uuid");
        String token = J.s(u, "user_token");
        if (token == null || !s.sessions.containsKey(token)) {
            token = "tok-" + UUID.randomUUID();
            u.addProperty("user_token", token);
            s.sessions.put(token, uuid);
        }
        String device = q.f("user_device_key", "");
        if (!device.isEmpty()) s.deviceTokens.put(uuid, device);
        String tz = q.f("timezone", "");
        if (!tz.isEmpty()) u.addProperty("timezone", tz);
        return ok("Login successful", s.ownUserJson(u));
    }

    private static JsonObject forgotPassword(Store s, Req q) {
        if (s.userByEmail(q.f("email")) == null) throw new Fail("No account found with this email");
        return ok("We have sent you an email to reset your password", new JsonArray());
    }

    private static JsonObject logout(Store s, Req q) {
        JsonObject me = q.me();
        s.sessions.remove(q.token());
        me.remove("user_token");
        s.deviceTokens.remove(J.s(me, "uuid"));
        return ok("Logged out successfully", new JsonArray());
    }

    private static JsonObject profileUpdate(Store s, Req q) {
        JsonObject me = q.me();
        String tab = q.f("tab", "profile");
        if (tab.equals("setting")) {
            String tz = q.f("timezone");
            if (tz != null) {
                if (!ZoneId.getAvailableZoneIds().contains(tz)) throw new Fail("Invalid timezone");
                me.addProperty("timezone", tz);
            }
            String unit = q.f("user_unit");
            if (unit != null) {
                JsonObject wt = me.getAsJsonObject("water_tracker");
                JsonObject chosen = null;
                if (wt != null) {
                    for (var e : wt.getAsJsonArray("units")) {
                        if (unit.equalsIgnoreCase(J.s(e.getAsJsonObject(), "symbol"))) chosen = e.getAsJsonObject();
                    }
                    if (chosen == null) throw new Fail("Invalid unit");
                    wt.add("selected", chosen.deepCopy());
                }
                me.addProperty("user_unit", unit);
            }
        } else {
            for (String k : new String[]{"first_name", "last_name", "phone"}) {
                String v = q.f(k);
                if (v != null) me.addProperty(k, v.trim());
            }
            if (J.s(me, "first_name") == null || J.s(me, "first_name").isBlank()) throw new Fail("First name is required");
            Req.Upload avatar = q.file("profile_avatar");
            if (avatar != null) me.addProperty("profile", Uploads.save(s, avatar));
        }
        return ok("Profile updated successfully", s.ownUserJson(me));
    }

    private static JsonObject timezones(Req q) {
        q.me();
        JsonArray a = new JsonArray();
        Instant now = Instant.now();
        ZoneId.getAvailableZoneIds().stream().sorted().forEach(z -> {
            ZoneOffset off = ZoneId.of(z).getRules().getOffset(now);
            a.add(J.obj("timezone", z, "name", "(UTC" + (off.getTotalSeconds() == 0 ? "" : off.getId()) + ") " + z.replace('_', ' ')));
        });
        return ok("Timezones", a);
    }

    /** A coach's key to act as one of its clients ("view as client"). */
    private static JsonObject clientToken(Store s, Req q) {
        JsonObject me = q.me();
        String target = q.f("client_uuid", q.f("uuid", J.s(me, "uuid")));
        if (!s.mayAccess(me, target) || s.user(target) == null) throw new Fail("Client not found");
        JsonObject client = s.user(target);
        String token = J.s(client, "user_token");
        if (token == null || !s.sessions.containsKey(token)) {
            token = "tok-" + UUID.randomUUID();
            client.addProperty("user_token", token);
            s.sessions.put(token, target);
        }
        return ok("Token", J.obj("token", token, "user_uuid", target));
    }

    /** A signed chat token (HS256 JWT) for the caller; sent both at top level and in data. */
    private static JsonObject streamToken(Store s, Req q) {
        JsonObject me = q.me();
        String token = jwt(J.s(me, "uuid"));
        JsonObject o = ok("Token generated", J.obj("token", token));
        o.addProperty("token", token);
        return o;
    }

    static String jwt(String userId) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(J.obj("user_id", userId).toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(STREAM_SECRET, "HmacSHA256"));
            byte[] sig = mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8));
            return head + "." + body + "." + b64.encodeToString(sig);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
