// Stand-in for the app's backend: item, comment, search, tag, filter, category, discover,
// report and shop collection endpoints (ItemService, TagService, ReportService, FilterApi,
// DiscoverApi, CategoryService and ShopService of the app).
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

final class ItemRoutes {
    private ItemRoutes() {}

    static void register(StubServer s) {
        Store st = s.store;

        // featuredAsync / newAsync / popularAsync: released items, newest first; a category is
        // the tag or the filter of that id (as categories/{id}); a filter-only query (the popular
        // tabs) is ordered by votes.
        s.route("GET", "items", false, r -> {
            Integer tagId = r.qIntOrNull("tagId"), categoryId = r.qIntOrNull("categoryId");
            List<Integer> filterIds = r.qInts("filterId");
            List<Store.Item> list = released(st).filter(i -> tagId == null || i.tagIds.contains(tagId))
                    .filter(i -> categoryId == null || (st.tags.containsKey(categoryId) ? i.tagIds.contains(categoryId) : matchesFilters(st, i, List.of(categoryId))))
                    .filter(i -> matchesFilters(st, i, filterIds)).collect(Collectors.toList());
            if (!filterIds.isEmpty() && tagId == null && categoryId == null)
                list.sort(Comparator.comparingInt((Store.Item i) -> i.upvotes - i.downvotes).reversed().thenComparing(i -> i.releasedAt, Comparator.reverseOrder()));
            return st.itemsResult(list, r.offset(), r.amount());
        });

        s.route("GET", "items/search", false, r -> {
            String query = r.q("query") == null ? "" : r.q("query").trim().toLowerCase(Locale.ROOT);
            List<Integer> filterIds = r.qInts("filterId");
            if (!query.isEmpty() && r.offset() == 0) st.searches.merge(query, 1, Integer::sum);
            List<Store.Item> list = released(st).filter(i -> matchesFilters(st, i, filterIds))
                    .filter(i -> query.isEmpty() || i.title.toLowerCase(Locale.ROOT).contains(query) || i.tagIds.stream()
                            .map(st.tags::get).anyMatch(t -> t != null && t.visible && t.name.toLowerCase(Locale.ROOT).contains(query)))
                    .collect(Collectors.toList());
            return st.itemsResult(list, r.offset(), r.amount());
        });

        // new=<yyyy-MM-dd'T'HH:mm:ss in CET> (formatDateCet); the app reads the count under "1". The app sends the newest
        // release time it was served, in whole seconds, so the count compares whole seconds.
        s.route("GET", "items/count", false, r -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("CET"));
            Date since;
            try { since = f.parse(r.q("new") == null ? "" : r.q("new")); }
            catch (ParseException e) { throw new ApiError(400, ILLEGAL_ARGUMENT, "new must be yyyy-MM-dd'T'HH:mm:ss"); }
            long n = released(st).filter(i -> i.releasedAt.getTime() / 1000 > since.getTime() / 1000).count();
            return Map.of("result", Map.of("1", n));
        });

        s.route("GET", "items/{itemId}", false, r -> {
            Store.Item i = item(st, r.pInt("itemId"));
            return st.itemsResult(List.of(i), 0, 1);
        });

        s.route("GET", "items/{itemId}/comments", false, r -> {
            Store.Item i = item(st, r.pInt("itemId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("comments", Store.page(st.visibleComments(i.id), r.offset(), r.amount()).stream().map(st::commentJson).collect(Collectors.toList()));
            return m;
        });

        // JSON body (encryption=true) or multipart: optional file part + part "body" (GIF comments).
        s.route("POST", "items/{itemId}/comments", true, r -> {
            Store.Item i = item(st, r.pInt("itemId"));
            String ct = r.header("Content-Type");
            JsonObject body;
            String mediaUrl = null;
            if (ct != null && ct.startsWith("multipart/")) {
                StubServer.Part bodyPart = r.part("body");
                if (bodyPart == null) throw new ApiError(400, ILLEGAL_ARGUMENT, "part body missing");
                body = com.google.gson.JsonParser.parseString(new String(bodyPart.bytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                StubServer.Part file = r.parts().stream().filter(p -> p.filename() != null).findFirst().orElse(null);
                if (file != null) {
                    if (file.bytes().length == 0) throw new ApiError(400, CORRUPT_FILE, "empty file");
                    mediaUrl = s.saveMedia(file);
                }
            } else {
                body = r.json();
            }
            Store.User u = s.requireUser(r, r.actorId(integer(body, "userId")), true);
            if (u.level == Store.BANNED) throw new ApiError(403, BANNED, "user is banned");
            if (!i.commentsAllowed) throw new ApiError(403, FORBIDDEN, "comments are closed");
            String text = str(body, "text");
            if (mediaUrl == null) mediaUrl = str(body, "mediaUrl");
            if ((text == null || text.isBlank()) && (mediaUrl == null || mediaUrl.isBlank()))
                throw new ApiError(400, ILLEGAL_ARGUMENT, "comment needs text or media");
            Store.Comment c = new Store.Comment();
            c.id = st.nextComment++;
            c.itemId = i.id;
            c.userId = u.id;
            c.text = text == null ? "" : text;
            c.mediaUrl = mediaUrl == null ? "" : mediaUrl;
            c.created = new Date();
            JsonElement mentions = body.get("mentions");
            if (mentions != null && mentions.isJsonObject())
                for (Map.Entry<String, JsonElement> e : mentions.getAsJsonObject().entrySet())
                    c.mentions.put(toInt(e.getKey(), "mentions"), e.getValue().getAsString());
            st.comments.put(c.id, c);
            return st.commentJson(c);
        });

        s.route("GET", "tags/{tagId}", false, r -> st.tagJson(tag(st, r.pInt("tagId"))));

        s.route("POST", "tags/{tagId}/subscribe", true, r -> {
            Store.Tag t = tag(st, r.pInt("tagId"));
            Store.User u = s.requireUser(r, r.actorId(integer(r.json(), "userId")), true);
            st.tagSubscriptions.add(t.id + ":" + u.id);
            return Map.of();
        });

        s.route("DELETE", "tags/{tagId}/subscribe", true, r -> {
            Store.Tag t = tag(st, r.pInt("tagId"));
            Store.User u = s.requireUser(r, r.actorId(r.qIntOrNull("userId")), true);
            if (!st.tagSubscriptions.remove(t.id + ":" + u.id)) throw new ApiError(404, DOES_NOT_EXIST, "not subscribed");
            return Map.of();
        });

        // Categories are the discover carousel's entries (tags, then filters with isFilter); a tag
        // category shares the tag's subscription, as the app keeps both under "tag_<id>".
        s.route("GET", "categories/{categoryId}", false, r -> category(st, r.pInt("categoryId")));

        s.route("POST", "categories/{categoryId}/subscribe", true, r -> {
            String key = categoryKey(st, r.pInt("categoryId"));
            Store.User u = s.requireUser(r, r.actorId(integer(r.json(), "userId")), true);
            st.tagSubscriptions.add(key + ":" + u.id);
            return Map.of();
        });

        s.route("DELETE", "categories/{categoryId}/subscribe", true, r -> {
            String key = categoryKey(st, r.pInt("categoryId"));
            Store.User u = s.requireUser(r, r.actorId(r.qIntOrNull("userId")), true);
            if (!st.tagSubscriptions.remove(key + ":" + u.id)) throw new ApiError(404, DOES_NOT_EXIST, "not subscribed");
            return Map.of();
        });

        // ProductResult {products} of one shop collection handle; an unknown handle has none.
        s.route("GET", "collections/{collection}/products.json", false, r -> Map.of("products",
                st.collections.getOrDefault(r.path.get("collection"), List.of()).stream().map(st::productJson).collect(Collectors.toList())));

        s.route("GET", "filters/{filterId}", false, r -> {
            Store.Filter f = st.filters.get(r.pInt("filterId"));
            if (f == null) throw new ApiError(404, DOES_NOT_EXIST, "no such filter");
            return Map.of("filterId", f.filterId, "name", f.name, "desc", f.desc);
        });

        // DiscoverResult {topSearches, hipsters}: the most searched queries and the tag/filter carousel.
        s.route("GET", "v3/discover", false, r -> {
            List<String> top = st.searches.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .limit(10).map(Map.Entry::getKey).collect(Collectors.toList());
            return Map.of("topSearches", top, "hipsters", hipsters(st, "DISCOVER"));
        });

        s.route("GET", "discover/hipsterCarousel", false, r -> Store.page(hipsters(st, "CAROUSEL"), r.offset(), r.amount()));

        s.route("POST", "reports", true, r -> {
            JsonObject b = r.json();
            Store.User u = s.requireUser(r, r.actorId(integer(b, "userId")), true);
            Integer itemId = integer(b, "itemId"), commentId = integer(b, "commentId"), reported = integer(b, "reportedUserId");
            if (integer(b, "ruleId") == null || (itemId == null && commentId == null && reported == null))
                throw new ApiError(400, ILLEGAL_ARGUMENT, "report needs a rule and a target");
            Store.Item i = itemId == null ? null : item(st, itemId);
            Store.Comment c = commentId == null ? null : st.comments.get(commentId);
            if (commentId != null && c == null) throw new ApiError(404, DOES_NOT_EXIST, "no such comment");
            if (reported != null && st.users.get(reported) == null) throw new ApiError(404, DOES_NOT_EXIST, "no such user");
            String key = u.id + ":" + itemId + ":" + commentId + ":" + reported;
            if (st.reports.containsKey(key)) throw new ApiError(409, ALREADY_EXISTS, "already reported");
            if (c != null) c.reports++;
            else if (i != null) i.reports++;
            int id = st.nextId++;
            st.reports.put(key, id);
            return Map.of("reportId", id);
        });
    }

    static java.util.stream.Stream<Store.Item> released(Store st) {
        return st.items.values().stream().filter(i -> i.status == Store.RELEASED)
                .sorted(Comparator.comparing((Store.Item i) -> i.releasedAt).reversed());
    }

    /** An item passes a filter list when it matches one of them: one of the filter's tags and one of its types, and its release period, where given. */
    static boolean matchesFilters(Store st, Store.Item i, List<Integer> filterIds) {
        if (filterIds.isEmpty()) return true;
        for (int id : filterIds) {
            Store.Filter f = st.filters.get(id);
            if (f == null) continue;
            if ((f.tagIds.isEmpty() || f.tagIds.stream().anyMatch(i.tagIds::contains)) && (f.types.isEmpty() || f.types.contains(i.type))
                    && (f.releasedWithinHours == 0 || i.releasedAt.getTime() > System.currentTimeMillis() - (long) (f.releasedWithinHours * 3_600_000))) return true;
        }
        return false;
    }

    static Store.Item item(Store st, int id) {
        Store.Item i = st.items.get(id);
        if (i == null) throw new ApiError(404, DOES_NOT_EXIST, "no such item");
        return i;
    }

    static Store.Tag tag(Store st, int id) {
        Store.Tag t = st.tags.get(id);
        if (t == null || !t.visible) throw new ApiError(404, DOES_NOT_EXIST, "no such tag");
        return t;
    }

    /** The carousel entry a category id names: the tag of that id, else the filter. */
    static Map<String, Object> category(Store st, int id) {
        return hipsters(st, "CAROUSEL").stream().filter(h -> h.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(404, DOES_NOT_EXIST, "no such category"));
    }

    /** Subscription key of a category: the tag id, or "f" and the filter id. */
    private static String categoryKey(Store st, int id) {
        return Boolean.TRUE.equals(category(st, id).get("isFilter")) ? "f" + id : String.valueOf(id);
    }

    /** Hipster {id, origin, rank, name, desc, totalItems, url, type}, also read as Category {isFilter, description}: visible tags by size, then the filters. */
    static List<Map<String, Object>> hipsters(Store st, String origin) {
        List<Map<String, Object>> out = new ArrayList<>();
        st.tags.values().stream().filter(t -> t.visible).sorted(Comparator.comparingInt((Store.Tag t) -> st.releasedWithTag(t.id)).reversed())
                .forEach(t -> out.add(hipster(t.id, origin, out.size(), t.name, t.desc, st.releasedWithTag(t.id), Store.placeholder(t.color), "1")));
        for (Store.Filter f : st.filters.values()) if (f.visible)
            out.add(hipster(f.filterId, origin, out.size(), f.name, f.desc,
                    (int) released(st).filter(i -> matchesFilters(st, i, List.of(f.filterId))).count(), Store.placeholder(f.color), "2"));
        return out;
    }

    private static Map<String, Object> hipster(int id, String origin, int rank, String name, String desc, int total, String url, String type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("origin", origin);
        m.put("rank", rank);
        m.put("name", name);
        m.put("desc", desc == null ? "" : desc);
        m.put("totalItems", total);
        m.put("url", url);
        m.put("type", type);
        m.put("isFilter", type.equals("2"));
        m.put("description", desc == null ? "" : desc);
        return m;
    }
}
