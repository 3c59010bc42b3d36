// Stand-in for the app's own backend (the server behind webservice/RetrofitClient's base URL,
// https://api.example/api/v1/), which cannot be reached here. It answers every endpoint of
// webservice/ApiService that the app calls, in the envelope {"success", "msg", "data"} that
// webservice.model.AlrelioResponse reads, from an in-memory store seeded from data.json beside it
// (StandInStore). Uploads go to /files/ on this server; /icons/ serves the PNGs in icons/ beside
// this file. It listens on the loopback address only.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import static stubs.server.StandInStore.contains;
import static stubs.server.StandInStore.find;
import static stubs.server.StandInStore.iso;
import static stubs.server.StandInStore.isoNow;

/**
 * Start with {@link #start(int)} (0 picks a free port) and point the app at {@link #baseUrl()}.
 * Every answer is HTTP 200 with success true or false, as the app expects; only unknown paths,
 * wrong methods, bad JSON and server faults get other codes.
 */
public final class StandInServer {

    private static final String API = "/api/v1/";
    private static final DateTimeFormatter DAY_FIRST = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** Fields of a consumer product the app may send when it adds or updates a device. */
    private static final String[] DEVICE_FIELDS = {"ProductUniqueID", "AlternateUniqueKey", "ModelNo", "DownloadedDeviceUniqueKey",
            "TagName", "WarrantyTill", "WarrantyType", "DateOfPurchase", "IsUnderWarranty", "IsVerified"};

    private record Route(String method, Function<JsonElement, JsonObject> handler) {
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String root;
    private final StandInStore store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private volatile boolean verbose;

    private StandInServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback.getHostAddress().contains(":") ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        root = "http://" + host + ":" + http.getAddress().getPort() + "/";
        store = new StandInStore(Path.of(System.getProperty("stub.data", "stubs/server/data.json")), root);

        route("GET", "Consumer/appConfig", b -> ok("", store.appConfig.deepCopy()));
        route("POST", "users/validateUser", this::validateUser);
        route("POST", "users/verifyOtpOrPassword", this::verifyPassword);
        route("POST", "users/findLoggedInUser", this::userConfig);
        route("POST", "Consumer/setDeviceToken", this::setDeviceToken);
        route("POST", "Consumer/getFilteredConsumerServiceRequest", this::filteredRequests);
        route("POST", "Consumer/getConsumerServiceRequestByIdForWorkshop", this::requestById);
        route("POST", "Consumer/getAllServiceTypes", b -> ok("", copies(store.serviceTypes)));
        route("POST", "ConsumerServicerequest/getFinishedGood", this::finishedGoods);
        route("POST", "Consumer/uploadDocuments", this::uploadAddress);
        route("POST", "ConsumerServicerequest/addDocs", this::addDocuments);
        route("POST", "ConsumerServicerequest/servicerequestFulfilmentWorkshop", b -> completeInspection(b, Set.of(1, 2), "claimRequestWorkshop"));
        route("POST", "ConsumerServicerequest/claimRequestWorkshop", b -> completeInspection(b, Set.of(11, 12), "servicerequestFulfilmentWorkshop"));
        route("POST", "Diagnosis/initiateDiagnosis", this::initiateDiagnosis);
        route("POST", "Diagnosis/generateQrCode", this::generateQrCode);
        route("POST", "Consumer/existsByMobileNo", this::consumerByMobile);
        route("POST", "Consumer/createConsumer", this::createConsumer);
        route("POST", "Consumer/updateNameEmail", this::updateConsumer);
        route("POST", "Consumer/getProfile", b -> {
            JsonObject consumer = find(store.consumers, "ConsumerID", id(obj(b), "ConsumerID"));
            return consumer == null ? fail("No consumer with this id") : ok("", consumer.deepCopy());
        });
        route("POST", "Consumer/getConsumerProductsByBrand", this::consumerDevices);
        route("POST", "Consumer/getSubcategory", b -> {
            JsonArray found = new JsonArray();
            store.subCategories.forEach(s -> found.add(subCategoryJson(s)));
            return ok("", found);
        });
        route("POST", "Consumer/getBrand", this::brands);
        route("POST", "Consumer/getProduct", this::products);
        route("POST", "Consumer/getModelName", this::modelNames);
        route("POST", "Consumer/addConsumerProductInServiceFlow", this::addDevice);
        route("POST", "ConsumerProduct/updateConsumerProduct", this::updateDevice);
        route("POST", "Consumer/getConsumerProductDetails", b -> {
            JsonObject device = find(store.consumerProducts, "ConsumerProductID", id(obj(b), "ConsumerProductID"));
            return device == null ? fail("No device with this id") : ok("", consumerProductJson(device));
        });
        route("POST", "ConsumerServicerequest/getProductDetailsForAppleProducts", this::validateSerial);
        route("POST", "Consumer/slotCheckingWithLogistics", this::slots);
        route("POST", "Consumer/getIssuesList", this::issues);
        route("POST", "Consumer/carryInRequest", this::carryIn);
        route("POST", "Consumer/getUserLocationsForProduct", this::addresses);
        route("POST", "Consumer/addLocation", b -> saveAddress(b, true));
        route("POST", "Consumer/updateLocation", b -> saveAddress(b, false));
        route("POST", "Consumer/deleteAddress", this::deleteAddress);

        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL the app's Retrofit client takes, ending in /api/v1/. */
    public String baseUrl() {
        return root + "api/v1/";
    }

    /** What the server holds, for tests to check what the app stored. */
    public StandInStore store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("Stand-in server for the app's backend: " + server.baseUrl());
    }

    private void route(String method, String path, Function<JsonElement, JsonObject> handler) {
        routes.put(path, new Route(method, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (verbose) System.err.println(method + " " + path);
            if (path.startsWith("/files/")) {
                file(exchange, method, path.substring("/files/".length()), body);
                return;
            }
            if (path.matches("/icons/\\w+\\.png") && Files.isRegularFile(Path.of("stubs/server" + path))) {
                send(exchange, 200, "image/png", Files.readAllBytes(Path.of("stubs/server" + path)));
                return;
            }
            String page = path.startsWith("/pages/") ? store.pages.get(path.substring("/pages/".length())) : null;
            if (page != null && method.equals("GET")) {
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String endpoint = path.startsWith(API) ? path.substring(API.length()) : path;
            Route route = routes.get(endpoint);
            if (route == null) {
                reply(exchange, 404, fail("No endpoint " + path));
                return;
            }
            if (!route.method().equals(method)) {
                reply(exchange, 405, fail(endpoint + " takes " + route.method()));
                return;
            }
            JsonElement request;
            try {
                request = body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (JsonParseException e) {
                reply(exchange, 400, fail("The request body is not JSON"));
                return;
            }
            // The splash asks for the app config before anyone has logged in, and login must work
            // with a stale token; any other call that carries a token must carry one issued here.
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            boolean open = endpoint.equals("Consumer/appConfig") || endpoint.equals("users/validateUser") || endpoint.equals("users/verifyOtpOrPassword");
            JsonObject answer;
            synchronized (store) {
                answer = !open && token != null && !token.isEmpty() && !store.tokens.containsKey(token)
                        ? fail("Your session has expired. Please log in again.") : route.handler().apply(request);
            }
            reply(exchange, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, fail("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    /** PUT stores a file at an address that uploadDocuments handed out; GET serves it back. */
    private void file(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        byte[] content;
        String type;
        synchronized (store) {
            if (method.equals("PUT")) {
                if (!store.uploadSlots.contains(path)) {
                    send(exchange, 403, "text/plain", "No upload address was issued for this file".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                store.files.put(path, body);
                String sent = exchange.getRequestHeaders().getFirst("Content-Type");
                if (sent != null) store.fileTypes.put(path, sent);
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            content = store.files.get(path);
            type = store.fileTypes.getOrDefault(path, "application/octet-stream");
        }
        if (!method.equals("GET")) send(exchange, 405, "text/plain", new byte[0]);
        else if (content == null) send(exchange, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
        else send(exchange, 200, type, content);
    }

    private void reply(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
        if (content.length > 0) exchange.getResponseBody().write(content);
    }

    // ---- login and user

    private JsonObject validateUser(JsonElement body) {
        JsonObject q = obj(body);
        String loginId = trimmed(q, "loginId");
        if (!"Username".equals(str(q, "type"))) return fail("Only user name login is supported");
        if (!isEmail(loginId) && !loginId.matches("\\d{10}")) return fail("Enter a valid e-mail address or 10-digit mobile number");
        JsonObject user = store.user(loginId);
        if (user == null) return fail("No account is registered for " + loginId);
        JsonObject details = new JsonObject();
        details.add("userId", user.get("userId"));
        JsonObject data = new JsonObject();
        data.add("userDetails", details);
        return ok("User found", data);
    }

    private JsonObject verifyPassword(JsonElement body) {
        JsonObject q = obj(body);
        JsonObject user = store.user(trimmed(q, "loginId"));
        if (user == null) return fail("No account is registered for " + trimmed(q, "loginId"));
        Long claimed = id(obj(q.get("userDetails")), "userId");
        if (claimed != null && claimed != user.get("userId").getAsLong()) return fail("The user name does not match this account");
        if (!user.get("password").getAsString().equals(str(q, "password"))) return fail("Incorrect password");
        byte[] secret = new byte[24];
        random.nextBytes(secret);
        String token = HexFormat.of().formatHex(secret);
        store.tokens.put(token, user.get("userId").getAsLong());
        JsonObject data = new JsonObject();
        data.addProperty("id", token);
        data.addProperty("ttl", 1209600);
        data.addProperty("created", isoNow());
        data.add("userId", user.get("userId"));
        return ok("Logged in", data);
    }

    /** The user config; the app merges it into every job filter, so its keys are filter keys too. */
    private JsonObject userConfig(JsonElement body) {
        JsonObject user = find(store.users, "userId", id(obj(body), "UserID"));
        if (user == null) return fail("No user with this id");
        JsonObject config = new JsonObject();
        config.add("UserID", user.get("userId"));
        for (String key : new String[]{"UserName", "EmailID", "UserRole", "FeatureRights", "serviceLocations", "brands"}) {
            config.add(key, user.get(key).deepCopy());
        }
        return ok("", config);
    }

    private JsonObject setDeviceToken(JsonElement body) {
        JsonObject q = obj(body);
        Long userId = id(q, "UserID");
        if (find(store.users, "userId", userId) == null) return fail("No user with this id");
        String device = userId + "/" + (str(q, "DeviceUniqueID") == null ? "" : str(q, "DeviceUniqueID"));
        String pushToken = trimmed(q, "DeviceToken");
        if (pushToken.isEmpty()) {
            store.deviceTokens.remove(device);
            return ok("Device token removed", null);
        }
        store.deviceTokens.put(device, pushToken);
        return ok("Device token saved", null);
    }

    // ---- service requests

    private JsonObject filteredRequests(JsonElement body) {
        JsonObject q = obj(obj(body).get("qFilter"));
        JsonObject paging = obj(obj(body).get("pagination"));
        LocalDate from, to;
        try {
            from = trimmed(q, "startDate").isEmpty() ? null : LocalDate.parse(trimmed(q, "startDate"), DAY_FIRST);
            to = trimmed(q, "endDate").isEmpty() ? null : LocalDate.parse(trimmed(q, "endDate"), DAY_FIRST);
        } catch (DateTimeParseException e) {
            return fail("Dates must be written dd-MM-yyyy");
        }
        if (from != null && to != null && from.isAfter(to)) return fail("The start date is after the end date");
        List<Long> locations = ids(q, "serviceLocations"), brands = ids(q, "brands"), types = ids(q, "serviceTypes");
        Long type = id(q, "ServiceTypeID");
        String status = trimmed(q, "status"), name = trimmed(q, "Name").toLowerCase(), mobile = trimmed(q, "MobileNo"),
                imei = trimmed(q, "ImeiNumber"), reference = trimmed(q, "ReferenceID");

        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.requests) {
            JsonObject device = find(store.consumerProducts, "ConsumerProductID", r.get("ConsumerProductID").getAsInt());
            JsonObject consumer = find(store.consumers, "ConsumerID", device.get("ConsumerID").getAsInt());
            LocalDate day = StandInStore.scheduledDate(r);
            String current = r.get("Status").getAsString();
            if (from != null && day.isBefore(from) || to != null && day.isAfter(to)) continue;
            if (!locations.isEmpty() && !locations.contains(r.get("PartnerServiceLocationID").getAsLong())) continue;
            if (!brands.isEmpty() && !brands.contains(device.get("BrandID").getAsLong())) continue;
            if (!types.isEmpty() && !types.contains(r.get("ServiceTypeID").getAsLong())) continue;
            if (type != null && type != r.get("ServiceTypeID").getAsLong()) continue;
            if (status.equalsIgnoreCase("pending") ? !store.pendingStatuses.contains(current) : !status.isEmpty() && !status.equalsIgnoreCase(current)) continue;
            if (!name.isEmpty() && !consumer.get("Name").getAsString().toLowerCase().contains(name)) continue;
            if (!mobile.isEmpty() && !mobile.equals(trimmed(consumer, "MobileNo")) && !mobile.equals(trimmed(consumer, "AlternateMobileNo"))) continue;
            if (!imei.isEmpty() && !imei.equalsIgnoreCase(trimmed(device, "ProductUniqueID")) && !imei.equalsIgnoreCase(trimmed(device, "AlternateUniqueKey"))) continue;
            if (!reference.isEmpty() && !reference.equalsIgnoreCase(r.get("ReferenceID").getAsString())) continue;
            hits.add(r);
        }
        hits.sort(Comparator.comparing((JsonObject r) -> StandInStore.scheduledDate(r))
                .thenComparing(r -> r.get("ScheduledFromTime").getAsString())
                .thenComparing(r -> r.get("ConsumerServiceRequestID").getAsInt()));
        Long pageNo = id(paging, "pageNo"), perPage = id(paging, "itemsPerPage");
        int size = perPage == null || perPage <= 0 ? 30 : perPage.intValue();
        int first = (pageNo == null || pageNo < 1 ? 0 : pageNo.intValue() - 1) * size;
        JsonArray page = new JsonArray();
        hits.subList(Math.min(first, hits.size()), Math.min(first + size, hits.size())).forEach(r -> page.add(requestJson(r, false)));
        JsonObject data = new JsonObject();
        data.addProperty("count", hits.size());
        data.add("consumerServiceRequests", page);
        return ok("", data);
    }

    private JsonObject requestById(JsonElement body) {
        JsonObject r = find(store.requests, "ConsumerServiceRequestID", id(obj(body), "ConsumerServiceRequestID"));
        return r == null ? fail("No service request with this id") : ok("", requestJson(r, flag(obj(body), "sendImagePath")));
    }

    private JsonObject finishedGoods(JsonElement body) {
        JsonObject product = find(store.products, "ProductID", id(obj(body), "ProductID"));
        if (product == null) return fail("No product with this id");
        JsonArray mappings = new JsonArray();
        for (JsonElement partId : product.getAsJsonArray("finishedGoods")) {
            JsonObject mapping = new JsonObject();
            mapping.addProperty("ProductFinishedGoodMappingID", product.get("ProductID").getAsInt() * 100 + mappings.size() + 1);
            mapping.add("PartID", partId);
            mapping.add("part", find(store.parts, "PartID", partId.getAsInt()).deepCopy());
            mappings.add(mapping);
        }
        JsonObject data = new JsonObject();
        data.add("productFinishedGoodMappings", mappings);
        return ok("", data);
    }

    /** Hands out the address on this server where the app then PUTs the file. */
    private JsonObject uploadAddress(JsonElement body) {
        JsonObject q = obj(body);
        String path = trimmed(q, "FilePath").isEmpty() ? trimmed(q, "FileName") : trimmed(q, "FilePath");
        path = path.replaceFirst("^/+", "");
        if (path.isEmpty()) return fail("FilePath is required");
        if (!path.matches("[A-Za-z0-9._-]+(/[A-Za-z0-9._-]+)*") || path.contains("..")) return fail("FilePath may hold only letters, digits, '.', '_', '-' and '/'");
        store.uploadSlots.add(path);
        return ok("Upload the file to this address", new JsonPrimitive(root + "files/" + path));
    }

    private JsonObject addDocuments(JsonElement body) {
        if (!body.isJsonArray() || body.getAsJsonArray().isEmpty()) return fail("No documents to attach");
        List<JsonObject> ready = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject d = obj(element);
            JsonObject r = find(store.requests, "ConsumerServiceRequestID", id(d, "ConsumerServiceRequestID"));
            if (r == null) return fail("No service request with this id");
            if (id(d, "DocumentID") == null) return fail("DocumentID is required");
            String name = trimmed(d, "FileName");
            String path = name.startsWith(root + "files/") ? name.substring((root + "files/").length()) : name.replaceFirst("^/+", "");
            if (!store.files.containsKey(path)) return fail("The file " + name + " has not been uploaded");
            JsonObject picture = new JsonObject();
            picture.addProperty("DocumentID", id(d, "DocumentID"));
            picture.addProperty("Type", trimmed(d, "Type"));
            picture.addProperty("Tag", trimmed(d, "Tag"));
            picture.addProperty("FilePath", root + "files/" + path);
            picture.addProperty("FileName", path.substring(path.lastIndexOf('/') + 1));
            picture.add("UserReferenceID", r.get("ConsumerServiceRequestID"));
            picture.addProperty("UserReferenceType", "ConsumerServiceRequest");
            picture.addProperty("Active", 1);
            ready.add(picture);
        }
        JsonArray added = new JsonArray();
        for (JsonObject picture : ready) {
            // A new photo under a tag replaces the request's earlier one.
            for (JsonObject old : store.documents) {
                if (old.get("UserReferenceID").equals(picture.get("UserReferenceID")) && old.get("Tag").equals(picture.get("Tag"))) old.addProperty("Active", 0);
            }
            picture.addProperty("UserDocumentID", store.nextId(store.documents, "UserDocumentID", 1));
            store.documents.add(picture);
            added.add(picture.deepCopy());
        }
        return ok("Documents attached", added);
    }

    private JsonObject completeInspection(JsonElement body, Set<Integer> types, String otherEndpoint) {
        JsonObject q = obj(body);
        JsonObject r = find(store.requests, "ConsumerServiceRequestID", id(q, "ConsumerServiceRequestID"));
        if (r == null) return fail("No service request with this id");
        String reference = r.get("ReferenceID").getAsString(), current = r.get("Status").getAsString();
        if (!types.contains(r.get("ServiceTypeID").getAsInt())) return fail("Request " + reference + " is completed through " + otherEndpoint);
        if (!store.pendingStatuses.contains(current)) return fail("The device of request " + reference + " has already been received (" + current + ")");
        String status = trimmed(q, "Status");
        if (status.isEmpty()) return fail("Status is required");
        JsonObject device = find(store.consumerProducts, "ConsumerProductID", r.get("ConsumerProductID").getAsInt());
        JsonObject product = find(store.products, "ProductID", device.get("ProductID").getAsInt());
        Long finishedGood = id(q, "FinishedGoodID");
        if (finishedGood == null || !contains(product.get("finishedGoods"), finishedGood)) {
            return fail("Choose the finished good that matches " + product.get("ProductName").getAsString());
        }
        if (documentsOf(r, true).isEmpty()) return fail("Attach at least one photo of the device");
        r.addProperty("FinishedGoodID", finishedGood);
        r.addProperty("Remarks", trimmed(q, "Remarks"));
        store.log(r, status, trimmed(q, "Remarks"), ZonedDateTime.now());
        return ok("Device inspection completed", requestJson(r, true));
    }

    private JsonObject initiateDiagnosis(JsonElement body) {
        JsonObject q = obj(body);
        JsonObject device = find(store.consumerProducts, "ConsumerProductID", id(q, "ConsumerProductID"));
        if (find(store.consumers, "ConsumerID", id(q, "ConsumerID")) == null) return fail("No consumer with this id");
        if (device == null || device.get("ConsumerID").getAsLong() != id(q, "ConsumerID")) return fail("This device is not registered to this consumer");
        JsonObject record = diagnosis(flag(q, "full"), flag(q, "prompt"), q.get("CustomDiagnosis"));
        if (record.has("problem")) return fail(record.get("problem").getAsString());
        record.add("ConsumerID", device.get("ConsumerID"));
        record.add("ConsumerProductID", device.get("ConsumerProductID"));
        record.addProperty("Channel", "Notification");
        record.addProperty("Status", "Initiated");
        store.diagnoses.add(record);
        return ok("Diagnosis initiated", record.deepCopy());
    }

    private JsonObject generateQrCode(JsonElement body) {
        JsonObject q = obj(body);
        JsonObject r = find(store.requests, "ConsumerServiceRequestID", id(q, "EntityID"));
        if (!"Service Request".equals(str(q, "Entity"))) return fail("Only a service request can be diagnosed by QR code");
        if (r == null) return fail("No service request with this id");
        JsonObject record = diagnosis(flag(q, "Full"), flag(q, "Prompt"), q.get("DiagnosisList"));
        if (record.has("problem")) return fail(record.get("problem").getAsString());
        StringBuilder code = new StringBuilder("DG" + r.get("ConsumerServiceRequestID").getAsInt() + "-");
        for (int i = 0; i < 8; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        JsonObject device = find(store.consumerProducts, "ConsumerProductID", r.get("ConsumerProductID").getAsInt());
        record.add("ConsumerServiceRequestID", r.get("ConsumerServiceRequestID"));
        record.add("ConsumerID", device.get("ConsumerID"));
        record.add("ConsumerProductID", device.get("ConsumerProductID"));
        record.addProperty("Channel", "QR code");
        record.addProperty("Status", "Awaiting scan");
        record.addProperty("qrCode", code.toString());
        store.diagnoses.add(record);
        JsonObject data = new JsonObject();
        data.addProperty("qrCode", code.toString());
        return ok("", data);
    }

    /** A new diagnosis record, or one holding only "problem" when the choice of groups is wrong. */
    private JsonObject diagnosis(boolean full, boolean prompt, JsonElement groups) {
        JsonObject record = new JsonObject();
        JsonArray chosen = groups != null && groups.isJsonArray() ? groups.getAsJsonArray() : new JsonArray();
        if (!full && chosen.isEmpty()) record.addProperty("problem", "Choose at least one diagnosis group");
        for (JsonElement group : chosen) {
            if (!store.appConfig.getAsJsonArray("DiagnosisGroup").contains(group)) record.addProperty("problem", "Unknown diagnosis group " + (group.isJsonPrimitive() ? group.getAsString() : group));
        }
        if (record.has("problem")) return record;
        record.addProperty("DiagnosisID", store.nextId(store.diagnoses, "DiagnosisID", 1));
        record.addProperty("full", full);
        record.addProperty("prompt", prompt);
        record.add("groups", full ? new JsonArray() : chosen.deepCopy());
        record.addProperty("CreatedDate", isoNow());
        return record;
    }

    // ---- consumers

    private JsonObject consumerByMobile(JsonElement body) {
        String mobile = trimmed(obj(body), "MobileNo");
        if (!mobile.matches("\\d{10}")) return fail("Enter a valid 10-digit mobile number");
        JsonObject consumer = consumerWithMobile(mobile);
        return consumer == null ? ok("No consumer is registered with " + mobile, null) : ok("Consumer found", consumer.deepCopy());
    }

    private JsonObject createConsumer(JsonElement body) {
        JsonObject q = obj(body);
        String mobile = trimmed(q, "MobileNo"), name = trimmed(q, "Name"), email = trimmed(q, "EmailID");
        if (!mobile.matches("\\d{10}")) return fail("Enter a valid 10-digit mobile number");
        if (consumerWithMobile(mobile) != null) return fail("A consumer with mobile number " + mobile + " already exists");
        if (name.isEmpty()) return fail("Enter the consumer's name");
        if (!email.isEmpty() && !isEmail(email)) return fail("Enter a valid e-mail address");
        JsonObject consumer = new JsonObject();
        consumer.addProperty("ConsumerID", store.nextId(store.consumers, "ConsumerID", 1));
        consumer.addProperty("Name", name);
        consumer.addProperty("MobileNo", mobile);
        consumer.addProperty("EmailID", email);
        consumer.addProperty("IsActive", true);
        store.consumers.add(consumer);
        return ok("Consumer created", consumer.deepCopy());
    }

    /** Takes the changes under "updateObj" (as the profile screen sends them) or at the top level. */
    private JsonObject updateConsumer(JsonElement body) {
        JsonObject q = obj(body);
        JsonObject consumer = find(store.consumers, "ConsumerID", id(q, "ConsumerID"));
        if (consumer == null) return fail("No consumer with this id");
        JsonObject changes = q.has("updateObj") ? obj(q.get("updateObj")) : q;
        String name = str(changes, "Name"), email = str(changes, "EmailID"), alternate = str(changes, "AlternateMobileNo");
        if (name != null && name.trim().isEmpty()) return fail("Enter the consumer's name");
        if (email != null && !email.trim().isEmpty() && !isEmail(email.trim())) return fail("Enter a valid e-mail address");
        if (alternate != null && !alternate.trim().isEmpty()) {
            if (!alternate.trim().matches("\\d{10}")) return fail("The alternate number must have 10 digits");
            if (alternate.trim().equals(trimmed(consumer, "MobileNo"))) return fail("The alternate number must differ from the mobile number");
        }
        if (name != null) consumer.addProperty("Name", name.trim());
        if (email != null) consumer.addProperty("EmailID", email.trim());
        if (alternate != null) consumer.addProperty("AlternateMobileNo", alternate.trim());
        return ok("Profile updated", consumer.deepCopy());
    }

    private JsonObject consumerDevices(JsonElement body) {
        JsonObject q = obj(body);
        Long consumerId = id(q, "ConsumerID");
        if (find(store.consumers, "ConsumerID", consumerId) == null) return fail("No consumer with this id");
        List<JsonObject> owned = new ArrayList<>();
        for (JsonObject device : store.consumerProducts) if (device.get("ConsumerID").getAsLong() == consumerId) owned.add(device);
        if (flag(q, "sortByOrder")) owned.sort(Comparator.comparing((JsonObject d) -> d.get("ConsumerProductID").getAsInt()).reversed());
        JsonArray serviceable = new JsonArray(), inRepair = new JsonArray();
        for (JsonObject device : owned) (store.openRequestOf(device) == null ? serviceable : inRepair).add(consumerProductJson(device));
        JsonObject data = new JsonObject();
        data.add("servicibleConsumerProducts", serviceable);
        data.add("inRepairConsumerProducts", inRepair);
        return ok("", data);
    }

    // ---- catalogue and devices

    private JsonObject brands(JsonElement body) {
        List<Long> subCategories = ids(obj(obj(body).get("qFilter")), "productSubCategories");
        JsonArray found = new JsonArray();
        for (JsonObject brand : store.brands) {
            boolean offered = store.products.stream().anyMatch(p -> p.get("BrandID").equals(brand.get("BrandID"))
                    && (subCategories.isEmpty() || subCategories.contains(p.get("ProductSubCategoryID").getAsLong())));
            if (offered) found.add(brand.deepCopy());
        }
        return ok("", found);
    }

    private JsonObject products(JsonElement body) {
        JsonObject q = obj(obj(body).get("qFilter"));
        List<Long> subCategories = ids(q, "productSubCategories"), brands = ids(q, "brands");
        JsonArray found = new JsonArray();
        for (JsonObject product : store.products) {
            if ((subCategories.isEmpty() || subCategories.contains(product.get("ProductSubCategoryID").getAsLong()))
                    && (brands.isEmpty() || brands.contains(product.get("BrandID").getAsLong()))) found.add(productJson(product));
        }
        return ok("", found);
    }

    private JsonObject modelNames(JsonElement body) {
        JsonObject product = find(store.products, "ProductID", id(obj(body), "ProductID"));
        if (product == null) return fail("No product with this id");
        JsonArray models = new JsonArray();
        for (JsonElement model : product.getAsJsonArray("models")) {
            JsonObject entry = new JsonObject();
            entry.add("ModelName", model);
            entry.add("ProductID", product.get("ProductID"));
            models.add(entry);
        }
        return ok("", models);
    }

    private JsonObject addDevice(JsonElement body) {
        JsonObject q = obj(body);
        JsonObject consumer = find(store.consumers, "ConsumerID", id(q, "ConsumerID"));
        if (consumer == null) return fail("No consumer with this id");
        JsonObject product = find(store.products, "ProductID", id(q, "ProductID"));
        String problem = product == null ? "Choose a product" : deviceProblem(q, product, trimmed(q, "ProductUniqueID"), trimmed(q, "AlternateUniqueKey"), 0);
        if (problem != null) return fail(problem);
        JsonObject device = new JsonObject();
        device.addProperty("ConsumerProductID", store.nextId(store.consumerProducts, "ConsumerProductID", 1));
        device.add("ConsumerID", consumer.get("ConsumerID"));
        for (String key : new String[]{"ProductID", "BrandID", "ProductSubCategoryID"}) device.add(key, product.get(key));
        for (String key : DEVICE_FIELDS) if (q.has(key) && !q.get(key).isJsonNull()) device.add(key, q.get(key).deepCopy());
        device.addProperty("IsActive", true);
        device.addProperty("CreatedDate", isoNow());
        device.addProperty("UpdatedDate", isoNow());
        store.consumerProducts.add(device);
        return ok("Device added", consumerProductJson(device));
    }

    private JsonObject updateDevice(JsonElement body) {
        JsonObject q = obj(body);
        JsonObject device = find(store.consumerProducts, "ConsumerProductID", id(q, "ConsumerProductID"));
        if (device == null) return fail("No device with this id");
        JsonObject changes = obj(q.get("updateObj"));
        Long consumerId = id(changes, "ConsumerID");
        if (consumerId != null && consumerId != device.get("ConsumerID").getAsLong()) return fail("This device belongs to another consumer");
        JsonObject product = find(store.products, "ProductID", changes.has("ProductID") ? id(changes, "ProductID") : device.get("ProductID").getAsLong());
        String problem = product == null ? "Choose a product" : deviceProblem(changes, product,
                changes.has("ProductUniqueID") ? trimmed(changes, "ProductUniqueID") : trimmed(device, "ProductUniqueID"),
                changes.has("AlternateUniqueKey") ? trimmed(changes, "AlternateUniqueKey") : trimmed(device, "AlternateUniqueKey"),
                device.get("ConsumerProductID").getAsInt());
        if (problem != null) return fail(problem);
        for (String key : new String[]{"ProductID", "BrandID", "ProductSubCategoryID"}) device.add(key, product.get(key));
        for (String key : DEVICE_FIELDS) if (changes.has(key) && !changes.get(key).isJsonNull()) device.add(key, changes.get(key).deepCopy());
        device.addProperty("UpdatedDate", isoNow());
        return ok("Device updated", consumerProductJson(device));
    }

    /**
     * Why a device can't be saved: a brand or sub-category that is not the product's, an IMEI the
     * product's config rejects, or an IMEI/serial already registered (to another device record).
     */
    private String deviceProblem(JsonObject q, JsonObject product, String first, String second, int deviceId) {
        String productName = product.get("ProductName").getAsString();
        Long brand = id(q, "BrandID"), subCategory = id(q, "ProductSubCategoryID");
        if (brand != null && brand != product.get("BrandID").getAsLong() || subCategory != null && subCategory != product.get("ProductSubCategoryID").getAsLong()) {
            return productName + " is not a product of the chosen brand and sub-category";
        }
        JsonObject config = obj(product.get("ProductConfig"));
        for (String value : new String[]{first, second}) {
            if (value.isEmpty()) continue;
            if (product.get("ProductSubCategoryID").getAsInt() == 12 && value.matches("\\d+")) {
                JsonElement lengths = config.has("validIMEILength") ? config.get("validIMEILength") : gson.toJsonTree(new int[]{15, 16});
                if (!contains(lengths, value.length()) || !value.startsWith(trimmed(config, "IMEIShouldStartWith"))) return "IMEI " + value + " is not valid for " + productName;
            }
            for (JsonObject other : store.consumerProducts) {
                if (other.get("ConsumerProductID").getAsInt() != deviceId
                        && (value.equalsIgnoreCase(trimmed(other, "ProductUniqueID")) || value.equalsIgnoreCase(trimmed(other, "AlternateUniqueKey")))) {
                    return "A device with IMEI or serial number " + value + " is already registered";
                }
            }
        }
        return null;
    }

    /** Serial number / IMEI validation for the brand whose devices the maker's service knows (gsxDevices). */
    private JsonObject validateSerial(JsonElement body) {
        JsonObject q = obj(body);
        String value = trimmed(q, "imeiOrSerial");
        if (trimmed(q, "DeviceID").isEmpty()) return gsxFailure("DEVICE_ID_MISSING", "The device id is missing");
        JsonObject consumer = find(store.consumers, "ConsumerID", id(q, "ConsumerID"));
        if (consumer == null) return fail("No consumer with this id");
        if (value.matches("\\d+")) {
            if (value.length() != 15 || !luhn(value)) return gsxFailure("INVALID_IMEI_NO", "This IMEI is not valid");
        } else if (!value.matches("[A-Za-z0-9]{12}")) {
            return gsxFailure("INVALID_SERIAL_NO_FORMAT", "A serial number has 12 letters and digits");
        }
        JsonObject known = null;
        for (JsonObject d : store.gsxDevices) if (value.equalsIgnoreCase(trimmed(d, "serial")) || value.equals(trimmed(d, "imei"))) known = d;
        if (known == null) return gsxFailure("INVALID_DEVICEID_SERIALNO", "No device with this serial number or IMEI is known");
        String imei = trimmed(known, "imei"), serial = trimmed(known, "serial");
        for (JsonObject device : store.consumerProducts) {
            boolean same = imei.equals(trimmed(device, "ProductUniqueID")) && !imei.isEmpty() || serial.equalsIgnoreCase(trimmed(device, "ProductUniqueID"))
                    || serial.equalsIgnoreCase(trimmed(device, "AlternateUniqueKey"));
            if (same && !device.get("ConsumerID").equals(consumer.get("ConsumerID"))) {
                JsonObject data = new JsonObject();
                data.addProperty("ShowMessage", true);
                data.addProperty("ShowContact", true);
                data.addProperty("HeaderText", "Already registered");
                data.addProperty("status_message", "ALREADY_REGISTERED");
                return fail("This device is registered to another customer. Call us to have it moved to this customer.", data);
            }
        }
        JsonObject product = find(store.products, "ProductID", known.get("ProductID").getAsInt());
        JsonObject subCategory = find(store.subCategories, "ProductSubCategoryID", product.get("ProductSubCategoryID").getAsInt());
        LocalDate today = LocalDate.now(), purchased = today.plusDays(known.get("purchasedDay").getAsInt());
        LocalDate till = purchased.plusDays(known.get("warrantyDays").getAsInt());
        boolean covered = !till.isBefore(today);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"ProductID", "ProductName", "ProductSubCategoryID", "BrandID"}) data.add(key, product.get(key));
        data.add("ProductSubCategory", subCategory.get("ProductSubCategory"));
        data.addProperty("productDescription", product.get("ProductName").getAsString());
        data.addProperty("ProductUniqueID", imei.isEmpty() ? serial : imei);
        data.addProperty("AlternateUniqueKey", imei.isEmpty() ? "" : serial);
        data.addProperty("serialNumber", serial);
        data.addProperty("IsVerified", true);
        data.addProperty("IsUnderWarranty", covered);
        data.addProperty("WarrantyType", trimmed(known, "WarrantyType"));
        data.addProperty("warrantyStatus", covered ? "In warranty" : "Out of warranty");
        data.addProperty("WarrantyTill", iso(till.atStartOfDay(ZoneId.systemDefault())));
        data.addProperty("warrantyTillDate", till.toString());
        data.addProperty("DateOfPurchase", iso(purchased.atStartOfDay(ZoneId.systemDefault())));
        data.addProperty("estimatedPurchaseDate", purchased.toString());
        data.addProperty("daysRemaining", Math.max(0, ChronoUnit.DAYS.between(today, till)));
        return ok("Device validated", data);
    }

    private static JsonObject gsxFailure(String status, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("status_message", status);
        return fail(message, data);
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- walk-in requests

    private JsonObject slots(JsonElement body) {
        JsonObject q = obj(body);
        JsonObject location = find(store.serviceLocations, "PartnerServiceLocationID", id(q, "PartnerServiceLocationID"));
        if (location == null) return fail("No service location with this id");
        Long type = id(q, "ServiceTypeID");
        if (type != null && !contains(location.get("serviceTypes"), type)) return fail(location.get("ServiceLocationName").getAsString() + " does not offer this service");
        JsonObject device = find(store.consumerProducts, "ConsumerProductID", id(q, "ConsumerProductID"));
        if (device == null) return fail("No device with this id");
        JsonObject open = store.openRequestOf(device);
        if (open != null) return fail("This device already has an open service request, " + open.get("ReferenceID").getAsString());
        LocalDate today;
        LocalTime now;
        try {
            today = trimmed(q, "CurrentDate").isEmpty() ? LocalDate.now() : LocalDate.parse(trimmed(q, "CurrentDate"));
            now = trimmed(q, "CurrentTime").isEmpty() ? LocalTime.now() : LocalTime.parse(trimmed(q, "CurrentTime"));
        } catch (DateTimeParseException e) {
            return fail("CurrentDate must be yyyy-MM-dd and CurrentTime HH:mm:ss");
        }
        JsonArray dates = new JsonArray();
        for (int i = 0; i < location.get("slotDays").getAsInt(); i++) {
            LocalDate day = today.plusDays(i);
            JsonArray offered = new JsonArray();
            boolean any = false;
            for (JsonElement s : location.getAsJsonArray("slots")) {
                JsonObject slot = new JsonObject();
                boolean active = store.slotOpen(location, s.getAsJsonObject(), day, today, now);
                slot.add("StartTimeVal", s.getAsJsonObject().get("from"));
                slot.add("EndTimeVal", s.getAsJsonObject().get("to"));
                slot.addProperty("IsActive", active);
                offered.add(slot);
                any |= active;
            }
            JsonObject date = new JsonObject();
            date.addProperty("date", iso(day.atStartOfDay(ZoneId.systemDefault())));
            date.addProperty("IsActive", any);
            date.add("slots", offered);
            dates.add(date);
        }
        return ok("", dates);
    }

    private JsonObject issues(JsonElement body) {
        JsonObject q = obj(body);
        Long subCategory = id(q, "ProductSubCategoryID"), brand = id(q, "BrandID");
        if (subCategory == null) return fail("ProductSubCategoryID is required");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject issue : store.issues) {
            if (issue.get("ProductSubCategoryID").getAsLong() == subCategory && (!issue.has("brands") || brand != null && contains(issue.get("brands"), brand))) found.add(issue);
        }
        found.sort(Comparator.comparing((JsonObject i) -> i.get("FrequentIssue").getAsInt()).reversed());
        JsonArray answer = new JsonArray();
        found.forEach(i -> answer.add(StandInStore.issueFor(i)));
        return ok("", answer);
    }

    private JsonObject carryIn(JsonElement body) {
        JsonObject q = obj(body);
        JsonObject consumer = find(store.consumers, "ConsumerID", id(q, "ConsumerID"));
        if (consumer == null) return fail("No consumer with this id");
        JsonObject device = find(store.consumerProducts, "ConsumerProductID", id(q, "ConsumerProductID"));
        if (device == null || !device.get("ConsumerID").equals(consumer.get("ConsumerID"))) return fail("This device is not registered to this consumer");
        JsonObject open = store.openRequestOf(device);
        if (open != null) return fail("This device already has an open service request, " + open.get("ReferenceID").getAsString());
        JsonObject location = find(store.serviceLocations, "PartnerServiceLocationID", id(q, "PartnerServiceLocationID"));
        if (location == null) return fail("No service location with this id");
        Long type = id(q, "ServiceTypeID");
        if (find(store.serviceTypes, "ServiceTypeID", type) == null || !contains(location.get("serviceTypes"), type)) {
            return fail(location.get("ServiceLocationName").getAsString() + " does not offer this service");
        }
        JsonArray sent = q.has("Issues") && q.get("Issues").isJsonArray() ? q.getAsJsonArray("Issues") : new JsonArray();
        if (sent.isEmpty() || sent.size() > 4) return fail("Choose between one and four issues");
        JsonArray chosen = new JsonArray();
        for (JsonElement element : sent) {
            JsonObject issue = find(store.issues, "ProductSubCategoryIssueID", id(obj(element), "ProductSubCategoryIssueID"));
            if (issue == null || !issue.get("ProductSubCategoryID").equals(device.get("ProductSubCategoryID"))) return fail("An issue chosen does not apply to this device");
            JsonObject copy = StandInStore.issueFor(issue);
            if (!trimmed(obj(element), "IssueText").isEmpty()) copy.addProperty("IssueText", trimmed(obj(element), "IssueText"));
            chosen.add(copy);
        }
        LocalDate day;
        try {
            day = LocalDate.parse(trimmed(q, "ScheduledDateTime").substring(0, 10));
        } catch (RuntimeException e) {
            return fail("Choose a slot");
        }
        JsonObject slot = null;
        for (JsonElement s : location.getAsJsonArray("slots")) {
            if (s.getAsJsonObject().get("from").getAsString().equals(str(q, "ScheduledFromTime"))
                    && s.getAsJsonObject().get("to").getAsString().equals(str(q, "ScheduledToTime"))) slot = s.getAsJsonObject();
        }
        if (slot == null) return fail("This slot is not offered at " + location.get("ServiceLocationName").getAsString());
        if (!store.slotOpen(location, slot, day, LocalDate.now(), LocalTime.now())) return fail("This slot is no longer available. Please choose another.");

        JsonObject request = new JsonObject();
        request.addProperty("ConsumerServiceRequestID", store.nextId(store.requests, "ConsumerServiceRequestID", 1001));
        request.add("ConsumerProductID", device.get("ConsumerProductID"));
        request.addProperty("ServiceTypeID", type);
        request.add("PartnerServiceLocationID", location.get("PartnerServiceLocationID"));
        request.addProperty("ScheduledDateTime", iso(day.atStartOfDay(ZoneId.systemDefault())));
        request.add("ScheduledFromTime", slot.get("from"));
        request.add("ScheduledToTime", slot.get("to"));
        request.addProperty("CreatedDate", isoNow());
        request.addProperty("ServiceRequestType", trimmed(q, "ServiceRequestType").isEmpty() ? "Now" : trimmed(q, "ServiceRequestType"));
        request.addProperty("walkin", flag(q, "walkin"));
        request.addProperty("noAddress", flag(q, "noAddress"));
        request.addProperty("IsWarrantyApplicable", flag(q, "IsWarrantyApplicable"));
        request.add("Issues", chosen);
        store.openRequest(request, store.newRequestStatus, ZonedDateTime.now());
        return ok("Service request raised", requestJson(request, true));
    }

    // ---- saved addresses

    private JsonObject addresses(JsonElement body) {
        Long consumerId = id(obj(body), "ConsumerID");
        if (find(store.consumers, "ConsumerID", consumerId) == null) return fail("No consumer with this id");
        JsonArray found = new JsonArray();
        for (JsonObject address : store.addresses) if (address.get("ConsumerID").getAsLong() == consumerId) found.add(address.deepCopy());
        return ok("", found);
    }

    private JsonObject saveAddress(JsonElement body, boolean adding) {
        JsonObject q = obj(body);
        JsonObject address = adding ? new JsonObject() : find(store.addresses, "ConsumerFavouriteLocationID", id(q, "ConsumerFavouriteLocationID"));
        if (address == null) return fail("No saved address with this id");
        Long consumerId = id(q, "ConsumerID");
        if (find(store.consumers, "ConsumerID", consumerId) == null) return fail("No consumer with this id");
        if (!adding && consumerId != address.get("ConsumerID").getAsLong()) return fail("This address belongs to another consumer");
        if (trimmed(q, "Address").isEmpty()) return fail("Enter the address");
        if (trimmed(q, "Landmark").isEmpty()) return fail("Choose the area");
        if (!trimmed(q, "Zipcode").matches("\\d{6}")) return fail("Enter a valid 6-digit pin code");
        if (!Set.of("Home", "Office", "Other").contains(trimmed(q, "AddressType"))) return fail("Choose Home, Office or Other");
        if (adding) address.addProperty("ConsumerFavouriteLocationID", store.nextId(store.addresses, "ConsumerFavouriteLocationID", 1));
        address.addProperty("ConsumerID", consumerId);
        for (String key : new String[]{"AddressType", "Address", "Landmark", "Lat", "Lng"}) address.addProperty(key, trimmed(q, key));
        address.addProperty("Zipcode", id(q, "Zipcode"));
        if (adding) store.addresses.add(address);
        return ok(adding ? "Address added" : "Address updated", address.deepCopy());
    }

    private JsonObject deleteAddress(JsonElement body) {
        JsonObject address = find(store.addresses, "ConsumerFavouriteLocationID", id(obj(body), "ConsumerFavouriteLocationID"));
        if (address == null) return fail("No saved address with this id");
        store.addresses.remove(address);
        return ok("Address deleted", null);
    }

    // ---- answers in the app's field names

    private JsonObject requestJson(JsonObject r, boolean withImages) {
        JsonObject o = r.deepCopy();
        JsonObject device = find(store.consumerProducts, "ConsumerProductID", r.get("ConsumerProductID").getAsInt());
        JsonObject consumer = find(store.consumers, "ConsumerID", device.get("ConsumerID").getAsInt());
        JsonObject product = find(store.products, "ProductID", device.get("ProductID").getAsInt());
        JsonObject location = find(store.serviceLocations, "PartnerServiceLocationID", r.get("PartnerServiceLocationID").getAsInt());
        JsonObject type = find(store.serviceTypes, "ServiceTypeID", r.get("ServiceTypeID").getAsInt());
        for (String key : new String[]{"ConsumerID", "ProductID", "BrandID", "ProductSubCategoryID", "ProductUniqueID", "AlternateUniqueKey"}) {
            if (device.has(key)) o.add(key, device.get(key));
        }
        o.add("Name", consumer.get("Name"));
        o.add("MobileNo", consumer.get("MobileNo"));
        o.add("ProductName", product.get("ProductName"));
        o.add("consumer", consumer.deepCopy());
        o.add("consumerProduct", consumerProductJson(device));
        JsonObject place = new JsonObject();
        for (String key : new String[]{"ServiceLocationName", "Lat", "Lng", "PartnerServiceLocationID"}) place.add(key, location.get(key));
        o.add("servicelocation", place);
        JsonObject service = new JsonObject();
        for (String key : new String[]{"ServiceTypeID", "Category", "Type"}) service.add(key, type.get(key));
        o.add("servicetype", service);
        o.add("checklist", find(store.subCategories, "ProductSubCategoryID", device.get("ProductSubCategoryID").getAsInt()).get("checklist").deepCopy());
        JsonArray pictures = new JsonArray();
        for (JsonObject picture : documentsOf(r, true)) {
            JsonObject copy = picture.deepCopy();
            if (!withImages) copy.remove("FilePath");
            pictures.add(copy);
        }
        o.add("ElsDocuments", pictures);
        return o;
    }

    private List<JsonObject> documentsOf(JsonObject request, boolean activeOnly) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject picture : store.documents) {
            if (picture.get("UserReferenceID").equals(request.get("ConsumerServiceRequestID")) && (!activeOnly || picture.get("Active").getAsInt() == 1)) found.add(picture);
        }
        return found;
    }

    private JsonObject consumerProductJson(JsonObject device) {
        JsonObject o = device.deepCopy();
        JsonObject product = find(store.products, "ProductID", device.get("ProductID").getAsInt());
        JsonObject open = store.openRequestOf(device);
        o.addProperty("ConsumerServiceRequestID", open == null ? 0 : open.get("ConsumerServiceRequestID").getAsInt());
        o.add("ProductName", product.get("ProductName"));
        o.add("brand", find(store.brands, "BrandID", device.get("BrandID").getAsInt()).deepCopy());
        o.add("product", productJson(product));
        o.add("ProductSubcategory", subCategoryJson(find(store.subCategories, "ProductSubCategoryID", device.get("ProductSubCategoryID").getAsInt())));
        return o;
    }

    private static JsonObject productJson(JsonObject product) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"ProductID", "ProductName", "BrandID", "ProductSubCategoryID", "ProductConfig"}) {
            if (product.has(key)) o.add(key, product.get(key).deepCopy());
        }
        return o;
    }

    private static JsonObject subCategoryJson(JsonObject subCategory) {
        JsonObject o = new JsonObject();
        o.add("ProductSubCategoryID", subCategory.get("ProductSubCategoryID"));
        o.add("ProductSubCategory", subCategory.get("ProductSubCategory"));
        return o;
    }

    private JsonObject consumerWithMobile(String mobile) {
        for (JsonObject consumer : store.consumers) if (mobile.equals(trimmed(consumer, "MobileNo"))) return consumer;
        return null;
    }

    private static JsonArray copies(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(r -> array.add(r.deepCopy()));
        return array;
    }

    // ---- envelope and reading the app's bodies (numbers may come as strings, lists as doubles)

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", msg);
        if (data != null) answer.add("data", data);
        return answer;
    }

    static JsonObject fail(String msg) {
        return fail(msg, null);
    }

    static JsonObject fail(String msg, JsonElement data) {
        JsonObject answer = ok(msg, data);
        answer.addProperty("success", false);
        return answer;
    }

    private static JsonObject obj(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String trimmed(JsonObject o, String key) {
        String value = str(o, key);
        return value == null ? "" : value.trim();
    }

    private static Long id(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : number(e.getAsJsonPrimitive());
    }

    private static Long number(JsonPrimitive p) {
        try {
            return p.isNumber() ? (Long) Math.round(p.getAsDouble()) : (Long) Math.round(Double.parseDouble(p.getAsString().trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<Long> ids(JsonObject o, String key) {
        List<Long> found = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) if (item.isJsonPrimitive() && number(item.getAsJsonPrimitive()) != null) found.add(number(item.getAsJsonPrimitive()));
        } else if (id(o, key) != null) {
            found.add(id(o, key));
        }
        return found;
    }

    private static boolean flag(JsonObject o, String key) {
        String value = trimmed(o, key);
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equals("1.0");
    }

    private static boolean isEmail(String value) {
        return value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
