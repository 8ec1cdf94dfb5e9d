// Stand-in for the app's backend: the in-memory state of the stand-in API server —
// users, items, comments, votes, bookmarks, tags, filters, subscriptions, reports, ratings,
// uploaded media and shop products — loaded from seed.json, and the JSON shapes of the app's models built from it.
package stubserver;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Loads the seed JSON through Gson into a Seed, then indexes users, tags, filters, items and
 * comments into insertion-ordered maps keyed by id. While loading, each ageHours becomes a created
 * date counted back from load time, released items get releasedAt equal to created, and users and
 * url-less items get a placeholder media path built from their colour. The next user, item and
 * comment ids start one above the highest seeded id, with nextId as a separate counter. The JSON
 * builders recompute their counts from the current maps on every call: visible comments, released
 * items per tag, and uploads in the last 24 hours.
 */
final class Store {
    // Codes of the app's enums (Level, UploadLevel, UploadState, CommentStatus, ItemType).
    static final int NORMAL = 0, MOD = 1, ADMIN = 2, BANNED = 3, PREMIUM = 4;
    static final int NOT_TRUSTED = 0, TRUSTED = 1, PERM_BANNED = 2;
    static final int PROCESSING = 0, RELEASED = 1, REVIEW = 2, REJECTED = 3;
    static final int IMAGE = 0, GIF = 1, VIDEO = 2;
    static final int COMMENT_RELEASED = 1, COMMENT_REJECTED = 2;

    static final class User {
        int id, level, uploadLevel, dailyUploadLimit = 5;
        String userName, statusText = "", avatarUrl, avatarColor;
        String firebaseUserId, firebaseMail, deviceId, fcmId, hl, cc;
        boolean newsletter, anonymous = true, deleted;
        Date uploadBannedUntil, lastSeen = new Date();
        long receivedUpvotes;
    }

    static final class Item {
        int id, type, userId, status = RELEASED, upvotes, downvotes, shares, views, downloads, reports;
        float ratio = 1f;
        String title = "", url, color, statusText;
        Integer ruleId;
        boolean commentsAllowed = true, marked;
        Date created, releasedAt, featuredAt;
        List<Integer> tagIds = new ArrayList<>();
        double ageHours;
    }

    static final class Comment {
        int id, itemId, userId, upvotes, downvotes, reports, status = COMMENT_RELEASED;
        String text = "", mediaUrl = "";
        Map<Integer, String> mentions = new LinkedHashMap<>();
        Date created;
        double ageHours;
    }

    static final class Tag {
        int id;
        String name, desc, color;
        boolean visible = true;
    }

    static final class Filter {
        int filterId;
        String name, desc = "", color;
        List<Integer> tagIds = new ArrayList<>(), types = new ArrayList<>();
        double releasedWithinHours;    // where given, only the items released that recently (the popular tabs' periods)
        boolean visible = true;        // a hidden filter is no discover category
    }

    static final class Product {
        long id;
        String title, body_html = "", handle, product_type = "", vendor = "", tags = "", color;
        double ageHours;
    }

    static final class Media {
        final String contentType;
        final byte[] bytes;
        Media(String contentType, byte[] bytes) { this.contentType = contentType; this.bytes = bytes; }
    }

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Filter> filters = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        Map<String, Integer> searches = new LinkedHashMap<>();
        Map<String, List<Product>> collections = new LinkedHashMap<>();
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Item> items = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Tag> tags = new LinkedHashMap<>();
    final Map<Integer, Filter> filters = new LinkedHashMap<>();
    final Map<String, Media> media = new HashMap<>();
    final Map<String, String> mediaHashes = new HashMap<>();          // sha-256 -> media path
    final Map<Integer, LinkedHashMap<Integer, Integer>> bookmarks = new HashMap<>(); // user -> item -> bookmarkId
    final Map<String, int[]> votes = new HashMap<>();                 // "i:user:item" / "c:user:comment" -> {up, down}
    final Set<String> tagSubscriptions = new HashSet<>();             // "tag:user", "f<filter>:user" (filter categories)
    final Map<String, Integer> userSubscriptions = new HashMap<>();   // "target:user" -> subscription id
    final Map<String, Integer> reports = new HashMap<>();             // "reporter:item:comment:user" -> report id
    final List<JsonObject> ratings = new ArrayList<>();
    final Map<String, Integer> searches = new HashMap<>();
    final Map<String, List<Product>> collections = new HashMap<>();   // shop collection handle -> products
    int nextUser, nextItem, nextComment, nextId = 1;

    static Store load(Path seedFile) throws IOException {
        Seed seed = StubServer.GSON.fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), Seed.class);
        Store s = new Store();
        long now = System.currentTimeMillis();
        for (User u : seed.users) {
            u.avatarUrl = placeholder(u.avatarColor);
            s.users.put(u.id, u);
        }
        for (Tag t : seed.tags) s.tags.put(t.id, t);
        for (Filter f : seed.filters) s.filters.put(f.filterId, f);
        for (Item i : seed.items) {
            i.created = new Date(now - (long) (i.ageHours * 3_600_000));
            if (i.status == RELEASED) i.releasedAt = i.created;
            if (i.url == null) i.url = placeholder(i.color);
            s.items.put(i.id, i);
        }
        for (Comment c : seed.comments) {
            c.created = new Date(now - (long) (c.ageHours * 3_600_000));
            s.comments.put(c.id, c);
        }
        s.searches.putAll(seed.searches);
        s.collections.putAll(seed.collections);
        s.nextUser = s.users.keySet().stream().max(Integer::compare).orElse(0) + 1;
        s.nextItem = s.items.keySet().stream().max(Integer::compare).orElse(0) + 1;
        s.nextComment = s.comments.keySet().stream().max(Integer::compare).orElse(0) + 1;
        return s;
    }

    /** Relative media path of a generated solid-colour picture; the File-Server header supplies the host. */
    static String placeholder(String color) {
        return "media/placeholder/" + (color == null ? "9e9e9e" : color) + ".png";
    }

    User user(int id) {
        User u = users.get(id);
        return u == null || u.deleted ? null : u;
    }

    User userByFirebaseId(String uid) {
        if (uid == null) return null;
        return users.values().stream().filter(u -> !u.deleted && uid.equals(u.firebaseUserId)).findFirst().orElse(null);
    }

    List<Comment> visibleComments(int itemId) {
        return comments.values().stream()
                .filter(c -> c.itemId == itemId && c.status != COMMENT_REJECTED)
                .sorted((a, b) -> b.created.compareTo(a.created))
                .collect(Collectors.toList());
    }

    int releasedWithTag(int tagId) {
        return (int) items.values().stream().filter(i -> i.status == RELEASED && i.tagIds.contains(tagId)).count();
    }

    int dailyUploadsLeft(User u) {
        long since = System.currentTimeMillis() - 86_400_000L;
        long today = items.values().stream().filter(i -> i.userId == u.id && i.created.getTime() > since).count();
        return (int) Math.max(0, u.dailyUploadLimit - today);
    }

    // ---- JSON shapes of the app's models (names as in their @SerializedName) ----

    Map<String, Object> itemJson(Item i) {
        User owner = users.get(i.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("type", i.type);
        m.put("ratio", i.ratio);
        m.put("url", i.url);
        m.put("thumbUrl", i.url);
        m.put("shareUrl", i.url);
        m.put("userAvatarUrl", owner == null ? "" : owner.avatarUrl);
        m.put("title", i.title);
        m.put("created", i.created);
        if (i.releasedAt != null) m.put("releasedAt", i.releasedAt);
        m.put("username", owner == null || owner.deleted ? "" : owner.userName);
        m.put("userId", i.userId);
        m.put("userLevel", owner == null ? NORMAL : owner.level);
        m.put("tags", i.tagIds.stream().map(tags::get).filter(t -> t != null && t.visible).map(this::tagJson).collect(Collectors.toList()));
        m.put("commentsAllowed", i.commentsAllowed);
        m.put("upvotes", i.upvotes);
        m.put("downvotes", i.downvotes);
        List<Comment> cs = visibleComments(i.id);
        m.put("totalComments", cs.size());
        m.put("shares", i.shares);
        m.put("views", i.views);
        m.put("downloads", i.downloads);
        m.put("reports", i.reports);
        m.put("status", i.status);
        if (i.statusText != null) m.put("statusText", i.statusText);
        if (i.featuredAt != null) m.put("featuredAt", i.featuredAt);
        if (i.ruleId != null) m.put("ruleId", i.ruleId);
        m.put("comments", cs.stream().limit(3).map(this::commentJson).collect(Collectors.toList()));
        return m;
    }

    Map<String, Object> commentJson(Comment c) {
        User u = users.get(c.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("itemId", c.itemId);
        m.put("created", c.created);
        m.put("userId", c.userId);
        m.put("username", u == null || u.deleted ? "" : u.userName);
        m.put("userAvatarUrl", u == null ? "" : u.avatarUrl);
        m.put("userLevel", u == null ? NORMAL : u.level);
        m.put("text", c.text);
        m.put("upvotes", c.upvotes);
        m.put("downvotes", c.downvotes);
        m.put("reports", c.reports);
        m.put("mediaUrl", c.mediaUrl);
        m.put("mentions", c.mentions);
        return m;
    }

    Map<String, Object> tagJson(Tag t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("name", t.name);
        if (t.desc != null) m.put("desc", t.desc);
        m.put("totalItems", releasedWithTag(t.id));
        m.put("url", placeholder(t.color));
        return m;
    }

    Map<String, Object> userResult(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("userName", u.userName);
        m.put("avatarUrl", u.avatarUrl);
        m.put("level", u.level);
        m.put("statusText", u.statusText);
        m.put("lastOnline", true);
        m.put("newsletter", u.newsletter);
        return m;
    }

    Map<String, Object> userPrivate(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("userName", u.userName);
        m.put("avatarUrl", u.avatarUrl);
        m.put("level", u.level);
        m.put("statusText", u.statusText);
        m.put("receivedUpvotes", u.receivedUpvotes);
        m.put("totalBookmarks", bookmarks.getOrDefault(u.id, new LinkedHashMap<>()).size());
        m.put("dailyUploadsLeft", dailyUploadsLeft(u));
        m.put("dailyUploadLimit", u.dailyUploadLimit);
        m.put("newsletter", u.newsletter);
        if (u.uploadBannedUntil != null) m.put("uploadBannedUntil", u.uploadBannedUntil);
        m.put("uploadLevel", u.uploadLevel);
        return m;
    }

    Map<String, Object> userPublic(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("userName", u.userName);
        m.put("commentCount", comments.values().stream().filter(c -> c.userId == u.id && c.status != COMMENT_REJECTED).count());
        m.put("avatarUrl", u.avatarUrl);
        m.put("level", u.level);
        m.put("uploadLevel", u.uploadLevel);
        m.put("statusText", u.statusText);
        m.put("uploadCount", items.values().stream().filter(i -> i.userId == u.id && i.status == RELEASED).count());
        m.put("receivedUpvotes", u.receivedUpvotes);
        return m;
    }

    /** ItemsResult {items, comments, serverTS} for one page of a list. */
    Map<String, Object> itemsResult(List<Item> list, int offset, int amount) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Item> shown = page(list, offset, amount);
        m.put("items", shown.stream().map(this::itemJson).collect(Collectors.toList()));
        m.put("comments", shown.stream().flatMap(i -> visibleComments(i.id).stream().limit(3)).map(this::commentJson).collect(Collectors.toList()));
        m.put("serverTS", new Date());
        return m;
    }

    /** Product of the shop's products.json; timestamps are ISO 8601 strings, as the app keeps them. */
    Map<String, Object> productJson(Product p) {
        String created = java.time.Instant.ofEpochSecond(System.currentTimeMillis() / 1000 - (long) (p.ageHours * 3600)).toString();
        Map<String, Object> image = Map.of("src", placeholder(p.color));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("title", p.title);
        m.put("body_html", p.body_html);
        m.put("vendor", p.vendor);
        m.put("product_type", p.product_type);
        m.put("created_at", created);
        m.put("handle", p.handle);
        m.put("updated_at", created);
        m.put("published_at", created);
        m.put("template_suffix", "");
        m.put("published_scope", "web");
        m.put("tags", p.tags);
        m.put("status", "active");
        m.put("admin_graphql_api_id", "gid://shop/Product/" + p.id);
        m.put("variants", List.of());
        m.put("options", List.of());
        m.put("images", List.of(image));
        m.put("image", image);
        return m;
    }

    static <T> List<T> page(List<T> list, int offset, int amount) {
        int from = Math.min(Math.max(offset, 0), list.size());
        return list.subList(from, Math.min(list.size(), from + Math.max(amount, 0)));
    }
}
