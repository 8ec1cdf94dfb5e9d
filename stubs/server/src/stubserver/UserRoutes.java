// Stand-in for the app's backend: user endpoints (the app's UserService): create,
// update, delete, private and public profile, items, uploads, avatar, bookmarks, actions
// (votes, views, shares, downloads), ratings and user subscriptions.
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class UserRoutes {
    private UserRoutes() {}

    /** The app sends its pro state in the "premium" header of every call: a normal user who is pro there is answered at level PREMIUM (admins, moderators and the banned keep theirs). */
    private static Map<String, Object> pro(StubServer.Req r, Map<String, Object> user) {
        if ("true".equals(r.header("premium")) && user.get("level").equals(Store.NORMAL)) user.put("level", Store.PREMIUM);
        return user;
    }

    static void register(StubServer s) {
        Store st = s.store;

        // UserCreateRequest (encrypted, no auth). A Firebase uid the server already knows gets its user back.
        s.route("POST", "users", false, r -> {
            JsonObject b = r.json();
            Store.User u = st.userByFirebaseId(str(b, "firebaseUserId"));
            if (u == null) {
                u = new Store.User();
                u.id = st.nextUser++;
                u.userName = "User " + u.id;
                u.avatarColor = String.format("%06x", (u.id * 0x3a5f1d) & 0xffffff);
                u.avatarUrl = Store.placeholder(u.avatarColor);
                u.firebaseUserId = str(b, "firebaseUserId");
                st.users.put(u.id, u);
            }
            u.deviceId = str(b, "deviceId");
            if (str(b, "firebaseCloudMessagingId") != null) u.fcmId = str(b, "firebaseCloudMessagingId");
            u.hl = str(b, "hl");
            u.cc = str(b, "cc");
            return pro(r, st.userResult(u));
        });

        // UserUpdateRequest (encrypted, no auth). Signing in with a Firebase uid that another
        // account holds answers that account, and the app switches to its id.
        s.route("PATCH", "users/{userId}", false, r -> {
            s.updatePremiumHeaders.add(r.header("premium"));
            Store.User u = s.requireUser(r, r.pInt("userId"), false);
            JsonObject b = r.json();
            String uid = str(b, "firebaseUserId");
            Boolean anonymous = bool(b, "firebaseAnonymousLogin");
            Store.User owner = st.userByFirebaseId(uid);
            if (owner != null && owner != u && !owner.anonymous) u = owner;
            else if (uid != null) u.firebaseUserId = uid;
            if (anonymous != null) u.anonymous = anonymous;
            String name = str(b, "displayName");
            if (name != null) {
                if (name.isBlank() || name.trim().length() > 40) throw new ApiError(400, ILLEGAL_ARGUMENT, "display name must have 1 to 40 characters");
                u.userName = name.trim();
            }
            if (str(b, "statusMessage") != null) u.statusText = str(b, "statusMessage");
            if (bool(b, "newsletter") != null) u.newsletter = bool(b, "newsletter");
            if (str(b, "firebaseMail") != null) u.firebaseMail = str(b, "firebaseMail");
            if (str(b, "firebaseCloudMessagingId") != null) u.fcmId = str(b, "firebaseCloudMessagingId");
            if (str(b, "firebaseAvatarUrl") != null && u.avatarUrl.startsWith("media/placeholder/")) u.avatarUrl = str(b, "firebaseAvatarUrl");
            return pro(r, st.userResult(u));
        });

        // UserDeleteProfileRequest {confirmation}; afterwards the id answers 410 USER_DOES_NOT_EXIST.
        s.route("DELETE", "users/{userId}", true, r -> {
            Store.User u = s.requireUser(r, r.pInt("userId"), true);
            String confirmation = str(r.json(), "confirmation");
            if (confirmation == null || confirmation.isBlank()) throw new ApiError(400, ILLEGAL_ARGUMENT, "confirmation missing");
            u.deleted = true;
            st.bookmarks.remove(u.id);
            return "deleted";
        });

        s.route("GET", "users/{userId}", true, r -> pro(r, st.userPrivate(s.requireUser(r, r.pInt("userId"), true))));

        s.route("GET", "users/{userId}/public", false, r -> st.userPublic(other(st, r.pInt("userId"))));

        s.route("GET", "users/{userId}/items", false, r -> {
            Store.User u = other(st, r.pInt("userId"));
            return st.itemsResult(ItemRoutes.released(st).filter(i -> i.userId == u.id).collect(Collectors.toList()), r.offset(), r.amount());
        });

        s.route("GET", "users/{userId}/uploads", true, r -> {
            Store.User u = s.requireUser(r, r.pInt("userId"), true);
            List<Store.Item> list = st.items.values().stream().filter(i -> i.userId == u.id)
                    .sorted(Comparator.comparing((Store.Item i) -> i.created).reversed()).collect(Collectors.toList());
            return st.itemsResult(list, r.offset(), r.amount());
        });

        // Multipart: part "file" + part "body" UploadRequest {title, hl}. Trusted uploaders are
        // released at once, others wait in the admin review queue.
        s.route("POST", "users/{userId}/uploads", true, r -> {
            Store.User u = s.requireUser(r, r.pInt("userId"), true);
            StubServer.Part file = r.part("file"), body = r.part("body");
            if (file == null || body == null) throw new ApiError(400, ILLEGAL_ARGUMENT, "parts file and body are needed");
            if (u.level == Store.BANNED) throw new ApiError(403, BANNED, "user is banned");
            if (u.uploadLevel == Store.PERM_BANNED || (u.uploadBannedUntil != null && u.uploadBannedUntil.after(new Date())))
                throw new ApiError(403, UPLOAD_BANNED, "uploads are banned for this user");
            if (st.dailyUploadsLeft(u) <= 0) throw new ApiError(429, LIMIT_EXCEEDED, "daily upload limit of " + u.dailyUploadLimit + " reached");
            int type = mediaType(file);
            String hash = sha256(file.bytes());
            if (st.mediaHashes.containsKey(hash)) throw new ApiError(409, DUPLICATE_HASH, "this file was uploaded before");
            JsonObject req = com.google.gson.JsonParser.parseString(new String(body.bytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            Store.Item i = new Store.Item();
            i.id = st.nextItem++;
            i.userId = u.id;
            i.type = type;
            i.title = str(req, "title") == null ? "" : str(req, "title");
            i.url = s.saveMedia(file);
            st.mediaHashes.put(hash, i.url);
            i.created = new Date();
            i.status = u.uploadLevel == Store.TRUSTED ? Store.RELEASED : Store.REVIEW;
            if (i.status == Store.RELEASED) i.releasedAt = i.created;
            st.items.put(i.id, i);
            return Map.of("itemId", i.id);
        });

        s.route("POST", "users/{userId}/avatar", true, r -> {
            Store.User u = s.requireUser(r, r.pInt("userId"), true);
            StubServer.Part file = r.part("file");
            if (file == null) throw new ApiError(400, ILLEGAL_ARGUMENT, "part file is needed");
            if (mediaType(file) != Store.IMAGE) throw new ApiError(400, ILLEGAL_MEDIA_TYPE, "avatar must be a still image");
            u.avatarUrl = s.saveMedia(file);
            return Map.of("url", u.avatarUrl);
        });

        s.route("GET", "users/{userId}/bookmarks", true, r -> {
            Store.User u = s.requireUser(r, r.pInt("userId"), true);
            List<Integer> ids = new ArrayList<>(st.bookmarks.getOrDefault(u.id, new LinkedHashMap<>()).keySet());
            java.util.Collections.reverse(ids);
            return st.itemsResult(ids.stream().map(st.items::get).filter(i -> i != null).collect(Collectors.toList()), r.offset(), r.amount());
        });

        s.route("POST", "users/{userId}/bookmarks", true, r -> {
            Store.User u = s.requireUser(r, r.pInt("userId"), true);
            Store.Item i = ItemRoutes.item(st, toInt(String.valueOf(integer(r.json(), "itemId")), "itemId"));
            LinkedHashMap<Integer, Integer> marks = st.bookmarks.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            if (marks.containsKey(i.id)) throw new ApiError(409, ALREADY_EXISTS, "already bookmarked");
            int id = st.nextId++;
            marks.put(i.id, id);
            return Map.of("bookmarkId", id, "totalBookmarks", marks.size());
        });

        s.route("DELETE", "users/{userId}/bookmarks", true, r -> {
            Store.User u = s.requireUser(r, r.pInt("userId"), true);
            LinkedHashMap<Integer, Integer> marks = st.bookmarks.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            Integer id = marks.remove(r.qInt("itemId", -1));
            if (id == null) throw new ApiError(404, DOES_NOT_EXIST, "not bookmarked");
            return Map.of("bookmarkId", id, "totalBookmarks", marks.size());
        });

        // UserActionsRequest: per item {viewDuration, shares, downloads, upvotes, downvotes} and per
        // comment {upvotes, downvotes}, as deltas; each user holds at most one up and one down vote.
        s.route("POST", "users/{userId}/actions", true, r -> {
            Store.User u = s.requireUser(r, r.pInt("userId"), true);
            JsonObject b = r.json();
            for (Map.Entry<String, JsonElement> e : entries(b, "itemActions")) {
                Store.Item i = st.items.get(toInt(e.getKey(), "itemActions"));
                if (i == null) continue;
                JsonObject a = e.getValue().getAsJsonObject();
                int[] d = vote(st, "i:" + u.id + ":" + i.id, a);
                i.upvotes = Math.max(0, i.upvotes + d[0]);
                i.downvotes = Math.max(0, i.downvotes + d[1]);
                Store.User owner = st.users.get(i.userId);
                if (owner != null) owner.receivedUpvotes = Math.max(0, owner.receivedUpvotes + d[0]);
                Integer shares = integer(a, "shares"), downloads = integer(a, "downloads");
                if (a.has("viewDuration") && !a.get("viewDuration").isJsonNull() && a.get("viewDuration").getAsLong() > 0) i.views++;
                if (shares != null) i.shares += Math.max(0, shares);
                if (downloads != null) i.downloads += Math.max(0, downloads);
            }
            for (Map.Entry<String, JsonElement> e : entries(b, "commentActions")) {
                Store.Comment c = st.comments.get(toInt(e.getKey(), "commentActions"));
                if (c == null) continue;
                int[] d = vote(st, "c:" + u.id + ":" + c.id, e.getValue().getAsJsonObject());
                c.upvotes = Math.max(0, c.upvotes + d[0]);
                c.downvotes = Math.max(0, c.downvotes + d[1]);
            }
            return Map.of();
        });

        // ReviewRequest, a rating or a review (text); kept for the admin ratings list (WeldaDor).
        s.route("POST", "users/{userId}/ratings", true, r -> {
            Store.User u = s.requireUser(r, r.pInt("userId"), true);
            JsonObject b = r.json();
            boolean rated = b.get("rating") != null && !b.get("rating").isJsonNull();
            if (!rated && str(b, "review") == null) throw new ApiError(400, ILLEGAL_ARGUMENT, "rating or review missing");
            JsonObject w = new JsonObject();
            w.addProperty("userId", u.id);
            w.addProperty("displayName", u.userName);
            w.addProperty("rating", rated ? b.get("rating").getAsFloat() : 0f);
            w.addProperty("os", "android");
            w.addProperty("review", str(b, "review") == null ? "" : str(b, "review"));
            w.addProperty("versionName", str(b, "versionName") == null ? "" : str(b, "versionName"));
            w.addProperty("model", str(b, "model") == null ? "" : str(b, "model"));
            w.add("timestamp", GSON.toJsonTree(new Date()));
            w.add("firstInstallTime", GSON.toJsonTree(new Date()));
            w.addProperty("anonymous", u.anonymous);
            w.addProperty("mail", u.firebaseMail == null ? "" : u.firebaseMail);
            w.addProperty("osVersion", integer(b, "osVersion") == null ? -1 : integer(b, "osVersion"));
            st.ratings.add(0, w);
            return Map.of();
        });

        // The path names the user followed; the body (POST) or query (DELETE) userId the follower.
        s.route("POST", "users/{userId}/subscribe", true, r -> {
            Store.User target = other(st, r.pInt("userId"));
            Store.User u = s.requireUser(r, r.actorId(integer(r.json(), "userId")), true);
            if (u == target) throw new ApiError(400, ILLEGAL_ARGUMENT, "users cannot follow themselves");
            int id = st.userSubscriptions.computeIfAbsent(target.id + ":" + u.id, k -> st.nextId++);
            return Map.of("userSubscriptionId", id);
        });

        s.route("DELETE", "users/{userId}/subscribe", true, r -> {
            Store.User target = other(st, r.pInt("userId"));
            Store.User u = s.requireUser(r, r.actorId(r.qIntOrNull("userId")), true);
            Integer id = st.userSubscriptions.remove(target.id + ":" + u.id);
            if (id == null) throw new ApiError(404, DOES_NOT_EXIST, "not subscribed");
            return Map.of("userSubscriptionId", id);
        });
    }

    /** Another user, looked up as a subject (not the caller): missing ones are DOES_NOT_EXIST. */
    static Store.User other(Store st, int id) {
        Store.User u = st.user(id);
        if (u == null) throw new ApiError(404, DOES_NOT_EXIST, "no such user");
        return u;
    }

    private static Iterable<Map.Entry<String, JsonElement>> entries(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || !e.isJsonObject() ? List.of() : e.getAsJsonObject().entrySet();
    }

    /** Applies up/down deltas to one user's vote (0 or 1 each) and answers the change in the totals. */
    private static int[] vote(Store st, String key, JsonObject a) {
        int[] v = st.votes.computeIfAbsent(key, k -> new int[2]);
        int up = clamp(v[0] + (integer(a, "upvotes") == null ? 0 : integer(a, "upvotes")));
        int down = clamp(v[1] + (integer(a, "downvotes") == null ? 0 : integer(a, "downvotes")));
        int[] delta = {up - v[0], down - v[1]};
        v[0] = up;
        v[1] = down;
        return delta;
    }

    private static int clamp(int v) { return Math.max(0, Math.min(1, v)); }

    private static int mediaType(StubServer.Part file) {
        String ct = file.contentType() == null ? "" : file.contentType().toLowerCase();
        if (file.bytes().length == 0) throw new ApiError(400, CORRUPT_FILE, "empty file");
        if (ct.equals("image/gif")) return Store.GIF;
        if (ct.startsWith("image/")) return Store.IMAGE;
        if (ct.startsWith("video/")) return Store.VIDEO;
        throw new ApiError(400, ILLEGAL_MEDIA_TYPE, "unsupported media type " + ct);
    }

    private static String sha256(byte[] bytes) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes)); }
        catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
}
