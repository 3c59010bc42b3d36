// Stand-in for the app's own backend (the server behind webservice/RetrofitClient's base URL):
// the in-memory store of the stand-in server, seeded from stubs/server/data.json. Records are kept
// as JSON objects under the app's field names (the @SerializedName / property names of its models).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * What the stand-in server knows and has stored. Seed dates are day offsets turned into dates when
 * the store is loaded, so the data stays current. Lists are public so that tests can check what
 * the app stored.
 */
public final class StandInStore {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);

    public final JsonObject appConfig;
    public final Map<String, String> pages = new LinkedHashMap<>();
    public final List<JsonObject> users, serviceTypes, serviceLocations, subCategories, brands, products, parts, issues, gsxDevices;
    public final List<JsonObject> consumers = new ArrayList<>(), consumerProducts = new ArrayList<>(),
            requests = new ArrayList<>(), addresses = new ArrayList<>(), documents = new ArrayList<>(),
            diagnoses = new ArrayList<>();
    /** Access token -> user id, issued at login. */
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    /** "userId/deviceUniqueId" -> push token. */
    public final Map<String, String> deviceTokens = new LinkedHashMap<>();
    /** Uploaded files by path under /files/, with their content types. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileTypes = new LinkedHashMap<>();
    /** Paths handed out by Consumer/uploadDocuments, the only ones a PUT may write. */
    public final Set<String> uploadSlots = new HashSet<>();
    final Set<String> pendingStatuses = new HashSet<>(), closedStatuses = new HashSet<>();
    private final Map<String, Integer> issued = new HashMap<>();
    final String referencePrefix, newRequestStatus;

    StandInStore(Path dataFile, String serverRoot) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)
                .replace("{server}", serverRoot)).getAsJsonObject();
        LocalDate today = LocalDate.now();
        appConfig = seed.getAsJsonObject("appConfig");
        seed.getAsJsonObject("pages").entrySet().forEach(e -> pages.put(e.getKey(), e.getValue().getAsString()));
        users = list(seed, "users");
        serviceTypes = list(seed, "serviceTypes");
        serviceLocations = list(seed, "serviceLocations");
        subCategories = list(seed, "subCategories");
        brands = list(seed, "brands");
        products = list(seed, "products");
        parts = list(seed, "parts");
        issues = list(seed, "issues");
        gsxDevices = list(seed, "gsxDevices");
        seed.getAsJsonArray("pendingStatuses").forEach(s -> pendingStatuses.add(s.getAsString()));
        seed.getAsJsonArray("closedStatuses").forEach(s -> closedStatuses.add(s.getAsString()));
        referencePrefix = seed.get("referencePrefix").getAsString();
        newRequestStatus = seed.get("newRequestStatus").getAsString();

        int requestId = seed.get("firstRequestId").getAsInt();
        for (JsonObject consumer : list(seed, "consumers")) {
            JsonArray owned = (JsonArray) consumer.remove("products");
            JsonElement saved = consumer.remove("addresses");
            consumer.addProperty("IsActive", true);
            consumers.add(consumer);
            int consumerId = consumer.get("ConsumerID").getAsInt();
            for (JsonElement element : owned) {
                JsonObject product = element.getAsJsonObject();
                JsonElement held = product.remove("requests");
                JsonObject catalogue = find(products, "ProductID", product.get("ProductID").getAsInt());
                LocalDate purchased = today.plusDays(product.remove("purchasedDay").getAsInt());
                LocalDate warrantyTill = today.plusDays(product.remove("warrantyTillDay").getAsInt());
                product.addProperty("ConsumerID", consumerId);
                product.add("BrandID", catalogue.get("BrandID"));
                product.add("ProductSubCategoryID", catalogue.get("ProductSubCategoryID"));
                product.addProperty("DateOfPurchase", iso(purchased.atStartOfDay(ZoneId.systemDefault())));
                product.addProperty("WarrantyTill", iso(warrantyTill.atStartOfDay(ZoneId.systemDefault())));
                product.addProperty("IsUnderWarranty", !warrantyTill.isBefore(today));
                product.addProperty("IsActive", true);
                product.addProperty("CreatedDate", iso(purchased.atTime(12, 0).atZone(ZoneId.systemDefault())));
                consumerProducts.add(product);
                if (held == null) continue;
                for (JsonElement r : held.getAsJsonArray()) {
                    JsonObject plan = r.getAsJsonObject();
                    JsonObject request = new JsonObject();
                    request.addProperty("ConsumerServiceRequestID", requestId++);
                    request.add("ConsumerProductID", product.get("ConsumerProductID"));
                    for (String key : new String[]{"ServiceTypeID", "PartnerServiceLocationID", "Status"}) request.add(key, plan.get(key));
                    LocalDate day = today.plusDays(plan.get("day").getAsInt());
                    ZonedDateTime created = today.plusDays(plan.get("createdDay").getAsInt()).atTime(9, 30).atZone(ZoneId.systemDefault());
                    ZonedDateTime updated = plan.has("updatedDay")
                            ? today.plusDays(plan.get("updatedDay").getAsInt()).atTime(17, 45).atZone(ZoneId.systemDefault()) : created;
                    request.addProperty("ScheduledDateTime", iso(day.atStartOfDay(ZoneId.systemDefault())));
                    request.add("ScheduledFromTime", plan.get("from"));
                    request.add("ScheduledToTime", plan.get("to"));
                    request.addProperty("CreatedDate", iso(created));
                    request.addProperty("UpdatedDate", iso(updated));
                    int type = plan.get("ServiceTypeID").getAsInt();
                    request.addProperty("ServiceRequestType", type == 1 || type == 11 ? "Scheduled" : "Now");
                    request.addProperty("walkin", type == 2 || type == 12);
                    request.addProperty("noAddress", type == 2 || type == 12);
                    request.add("IsWarrantyApplicable", product.get("IsUnderWarranty"));
                    JsonArray chosen = new JsonArray();
                    plan.getAsJsonArray("issues").forEach(id -> chosen.add(issueFor(find(issues, "ProductSubCategoryIssueID", id.getAsInt()))));
                    request.add("Issues", chosen);
                    openRequest(request, plan.get("Status").getAsString(), updated);
                }
            }
            if (saved != null) {
                for (JsonElement a : saved.getAsJsonArray()) {
                    JsonObject address = a.getAsJsonObject();
                    address.addProperty("ConsumerFavouriteLocationID", nextId(addresses, "ConsumerFavouriteLocationID", 1));
                    address.addProperty("ConsumerID", consumerId);
                    addresses.add(address);
                }
            }
        }
    }

    /** Gives a new or seeded request its reference, token and first log entry, and stores it. */
    void openRequest(JsonObject request, String status, ZonedDateTime at) {
        int id = request.get("ConsumerServiceRequestID").getAsInt();
        request.addProperty("ReferenceID", referencePrefix + String.format(Locale.ENGLISH, "%06d", id));
        int token = 0;
        for (JsonObject other : requests) {
            if (other.get("PartnerServiceLocationID").equals(request.get("PartnerServiceLocationID"))
                    && scheduledDate(other).equals(scheduledDate(request))) token = Math.max(token, other.get("Token").getAsInt());
        }
        request.addProperty("Token", token + 1);
        request.add("logs", new JsonArray());
        log(request, status, "", at);
        requests.add(request);
    }

    void log(JsonObject request, String status, String remarks, ZonedDateTime at) {
        JsonArray logs = request.getAsJsonArray("logs");
        JsonObject entry = new JsonObject();
        entry.add("ConsumerServiceRequestID", request.get("ConsumerServiceRequestID"));
        entry.addProperty("ConsumerServiceRequestLogID", request.get("ConsumerServiceRequestID").getAsInt() * 100 + logs.size() + 1);
        entry.addProperty("Status", status);
        entry.addProperty("Remarks", remarks);
        entry.addProperty("StatusDate", iso(at));
        entry.addProperty("CreatedDate", iso(at));
        entry.addProperty("UpdatedDate", iso(at));
        logs.add(entry);
        request.addProperty("Status", status);
        request.addProperty("UpdatedDate", iso(at));
    }

    /** An issue as the app's Issue model reads it. */
    static JsonObject issueFor(JsonObject issue) {
        JsonObject copy = new JsonObject();
        for (String key : new String[]{"ProductSubCategoryIssueID", "Issue", "IssueLevel", "Category", "FrequentIssue"}) copy.add(key, issue.get(key));
        copy.add("IssueText", issue.get("Issue"));
        return copy;
    }

    static LocalDate scheduledDate(JsonObject request) {
        return LocalDate.parse(request.get("ScheduledDateTime").getAsString().substring(0, 10));
    }

    /** A request is open (its device is in repair) until it reaches a closed status. */
    boolean isOpen(JsonObject request) {
        return !closedStatuses.contains(request.get("Status").getAsString());
    }

    JsonObject openRequestOf(JsonObject consumerProduct) {
        for (JsonObject request : requests) {
            if (request.get("ConsumerProductID").equals(consumerProduct.get("ConsumerProductID")) && isOpen(request)) return request;
        }
        return null;
    }

    /** Requests booked at a location on a day in the slot starting at the given time. */
    int booked(int locationId, LocalDate day, String from) {
        int count = 0;
        for (JsonObject request : requests) {
            if (request.get("PartnerServiceLocationID").getAsInt() == locationId && scheduledDate(request).equals(day)
                    && request.get("ScheduledFromTime").getAsString().equals(from) && !"Service cancelled".equals(request.get("Status").getAsString())) count++;
        }
        return count;
    }

    /** A slot takes bookings while it has room and, on the given day, has not ended yet. */
    boolean slotOpen(JsonObject location, JsonObject slot, LocalDate day, LocalDate today, LocalTime now) {
        boolean ended = day.equals(today) && !LocalTime.parse(slot.get("to").getAsString()).isAfter(now);
        return !ended && !day.isBefore(today)
                && booked(location.get("PartnerServiceLocationID").getAsInt(), day, slot.get("from").getAsString()) < slot.get("capacity").getAsInt();
    }

    JsonObject user(String loginId) {
        for (JsonObject user : users) {
            if (user.get("EmailID").getAsString().equalsIgnoreCase(loginId) || user.get("MobileNo").getAsString().equals(loginId)) return user;
        }
        return null;
    }

    static JsonObject find(List<JsonObject> records, String key, Number id) {
        if (id == null) return null;
        for (JsonObject record : records) {
            if (record.has(key) && record.get(key).getAsLong() == id.longValue()) return record;
        }
        return null;
    }

    /** A new id for a record list; ids of deleted records are not given out again. */
    int nextId(List<JsonObject> records, String key, int first) {
        int max = issued.getOrDefault(key, first - 1);
        for (JsonObject record : records) max = Math.max(max, record.get(key).getAsInt());
        issued.put(key, max + 1);
        return max + 1;
    }

    static boolean contains(JsonElement array, Number value) {
        if (array == null || !array.isJsonArray()) return false;
        for (JsonElement element : array.getAsJsonArray()) {
            if (element.getAsLong() == value.longValue()) return true;
        }
        return false;
    }

    static String iso(ZonedDateTime time) {
        return ISO.format(time);
    }

    static String isoNow() {
        return iso(ZonedDateTime.now());
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> records = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> records.add(e.getAsJsonObject()));
        return records;
    }
}
