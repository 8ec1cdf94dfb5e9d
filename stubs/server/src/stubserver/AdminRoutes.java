// Stand-in for the app's backend: admin endpoints (the app's AdminService and its
// app/admin3 copy): review queue, featured marks, reported comments, item/comment/user commands,
// item tags, tag edits and the app-rating list. Only admins and moderators may call them.
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class AdminRoutes {
    private AdminRoutes() {}

    // FeatureState and UploadBanLevel codes of the app.
    private static final int INSTANT = 0, SPECIFIC = 1, MARK = 2, UNMARK = 3, UNFEATURE = 4;
    private static final int BAN_FIRST = 1, BAN_PERMANENTLY = 4, BAN_REMOVE = -1;

    static void register(StubServer s) {
        Store st = s.store;

        s.route("GET", "admin/{adminUserId}/items/itemsReview", true, r -> {
            admin(s, r);
            return st.itemsResult(st.items.values().stream().filter(i -> i.status == Store.REVIEW)
                    .sorted(Comparator.comparing((Store.Item i) -> i.created)).collect(Collectors.toList()), r.offset(), r.amount());
        });

        s.route("GET", "admin/{adminUserId}/items/markedFeatured", true, r -> {
            admin(s, r);
            return st.itemsResult(st.items.values().stream().filter(i -> i.marked).collect(Collectors.toList()), r.offset(), r.amount());
        });

        s.route("GET", "admin/{adminUserId}/comments/reported", true, r -> {
            admin(s, r);
            List<Store.Comment> list = st.comments.values().stream().filter(c -> c.reports > 0 && c.status != Store.COMMENT_REJECTED)
                    .sorted(Comparator.comparingInt((Store.Comment c) -> c.reports).reversed()).collect(Collectors.toList());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("comments", Store.page(list, r.offset(), r.amount()).stream().map(st::commentJson).collect(Collectors.toList()));
            return m;
        });

        // AdminRequestComment {status}: RELEASED clears the reports, REJECTED hides the comment.
        s.route("PATCH", "admin/{adminUserId}/comments/{commentId}", true, r -> {
            admin(s, r);
            Store.Comment c = st.comments.get(r.pInt("commentId"));
            if (c == null) throw new ApiError(404, DOES_NOT_EXIST, "no such comment");
            Integer status = integer(r.json(), "status");
            if (status == null) throw new ApiError(400, ILLEGAL_ARGUMENT, "status missing");
            c.status = status;
            if (status == Store.COMMENT_RELEASED) c.reports = 0;
            return Map.of("whatever", "comment " + c.id + " status " + status);
        });

        // AdminRequestItem {status, featuredType, featuredAt, ruleId}.
        s.route("PATCH", "admin/{adminUserId}/items/{itemId}", true, r -> {
            admin(s, r);
            Store.Item i = ItemRoutes.item(st, r.pInt("itemId"));
            JsonObject b = r.json();
            Integer status = integer(b, "status"), featured = integer(b, "featuredType"), rule = integer(b, "ruleId");
            if (status != null) {
                i.status = status;
                if (status == Store.RELEASED && i.releasedAt == null) i.releasedAt = new Date();
            }
            if (rule != null) i.ruleId = rule;
            if (featured != null) switch (featured) {
                case INSTANT -> i.featuredAt = new Date();
                case SPECIFIC -> {
                    JsonElement at = b.get("featuredAt");
                    if (at == null || at.isJsonNull()) throw new ApiError(400, ILLEGAL_ARGUMENT, "featuredAt missing");
                    i.featuredAt = GSON.fromJson(at, Date.class);
                }
                case MARK -> i.marked = true;
                case UNMARK -> i.marked = false;
                case UNFEATURE -> i.featuredAt = null;
                default -> throw new ApiError(400, ILLEGAL_ARGUMENT, "unknown featuredType " + featured);
            }
            return Map.of("whatever", "item " + i.id + " updated");
        });

        // AdminUpdateTagRequest {tagIds}: adds the tags, answers the item.
        s.route("PATCH", "admin/{adminUserId}/items/{itemId}/tags", true, r -> {
            admin(s, r);
            Store.Item i = ItemRoutes.item(st, r.pInt("itemId"));
            JsonElement ids = r.json().get("tagIds");
            if (ids == null || !ids.isJsonArray()) throw new ApiError(400, ILLEGAL_ARGUMENT, "tagIds missing");
            for (JsonElement e : ids.getAsJsonArray()) {
                Store.Tag t = ItemRoutes.tag(st, e.getAsInt());
                if (!i.tagIds.contains(t.id)) i.tagIds.add(t.id);
            }
            return st.itemJson(i);
        });

        s.route("DELETE", "admin/{adminUserId}/items/{itemId}/tags/{tagId}", true, r -> {
            admin(s, r);
            Store.Item i = ItemRoutes.item(st, r.pInt("itemId"));
            if (!i.tagIds.remove((Integer) r.pInt("tagId"))) throw new ApiError(404, DOES_NOT_EXIST, "item has no such tag");
            return Map.of();
        });

        // AdminEditTag {name, desc, visible} (app/admin3 AdminService.updateTag).
        s.route("PATCH", "admin/{adminUserId}/tags/{tagId}", true, r -> {
            admin(s, r);
            Store.Tag t = st.tags.get(r.pInt("tagId"));
            if (t == null) throw new ApiError(404, DOES_NOT_EXIST, "no such tag");
            JsonObject b = r.json();
            String name = str(b, "name");
            if (name == null || name.isBlank()) throw new ApiError(400, ILLEGAL_ARGUMENT, "name missing");
            t.name = name.trim();
            t.desc = str(b, "desc");
            if (bool(b, "visible") != null) t.visible = bool(b, "visible");
            return Map.of();
        });

        s.route("GET", "admin/{adminUserId}/tags", true, r -> {
            admin(s, r);
            String q = r.q("search") == null ? "" : r.q("search").toLowerCase(Locale.ROOT);
            List<Store.Tag> list = st.tags.values().stream().filter(t -> t.name.toLowerCase(Locale.ROOT).contains(q)).collect(Collectors.toList());
            return Map.of("tags", Store.page(list, r.offset(), r.amount()).stream().map(st::tagJson).collect(Collectors.toList()));
        });

        // AdminRequestUser {level, resetUserName, uploadBanLevel, removeUploadBan}.
        s.route("PATCH", "admin/{adminUserId}/users/{userId}", true, r -> {
            admin(s, r);
            Store.User u = UserRoutes.other(st, r.pInt("userId"));
            JsonObject b = r.json();
            Integer level = integer(b, "level"), ban = integer(b, "uploadBanLevel");
            if (level != null) u.level = level;
            if (Boolean.TRUE.equals(bool(b, "resetUserName"))) u.userName = "User " + u.id;
            if (ban != null) switch (ban) {
                case BAN_FIRST -> u.uploadBannedUntil = new Date(System.currentTimeMillis() + 86_400_000L);
                case BAN_PERMANENTLY -> u.uploadLevel = Store.PERM_BANNED;
                case BAN_REMOVE -> liftBan(u);
                default -> throw new ApiError(400, ILLEGAL_ARGUMENT, "unknown uploadBanLevel " + ban);
            }
            if (Boolean.TRUE.equals(bool(b, "removeUploadBan"))) liftBan(u);
            return Map.of("whatever", "user " + u.id + " updated");
        });

        s.route("GET", "admin/{adminUserId}/users/ratings", true, r -> {
            admin(s, r);
            return Store.page(st.ratings, r.offset(), r.amount());
        });
    }

    private static void liftBan(Store.User u) {
        u.uploadBannedUntil = null;
        if (u.uploadLevel == Store.PERM_BANNED) u.uploadLevel = Store.NOT_TRUSTED;
    }

    /** The admin named in the path must exist, own the token and be an admin or moderator. */
    private static Store.User admin(StubServer s, StubServer.Req r) {
        Store.User u = s.requireUser(r, r.pInt("adminUserId"), true);
        if (u.level != Store.ADMIN && u.level != Store.MOD) throw new ApiError(403, FORBIDDEN, "admin rights needed");
        return u;
    }
}
