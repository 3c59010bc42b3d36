/*
 * Part of the stand-in for Google Play services on the device (play-services-places); Play
 * services has no such class. The places the stand-in Places API knows, read once from a JSON data
 * file, and the stand-in device's location.
 *
 * The data file is named by the system property "stub.places" (default "stubs/places.json",
 * relative to the working directory). It holds an array of places, each
 * {"placeId", "name", "address" (ending with its pin code), "country" (ISO code), "lat", "lng"}.
 * The device's location is the system property "stub.location" ("lat,lng"); without it the device
 * is at the first place of the file. The stand-in for the device's geocoder (stubs/host) answers
 * from the same places.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PlacesData {

    /** Play services gives at most five suggestions. */
    private static final int MAX_PREDICTIONS = 5;

    private static List<Place> places;

    private PlacesData() {
    }

    static synchronized List<Place> places() {
        if (places == null) {
            String path = System.getProperty("stub.places", "stubs/places.json");
            String json;
            try {
                json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException("Places stand-in: cannot read its data file " + path, e);
            }
            List<Place> read = new ArrayList<>();
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject place = element.getAsJsonObject();
                read.add(new Place(place.get("placeId").getAsString(), place.get("name").getAsString(),
                        place.get("address").getAsString(), place.get("country").getAsString(),
                        new LatLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble())));
            }
            places = read;
        }
        return places;
    }

    /**
     * The places in the filter's country whose full text ("name, address") has, for every word of
     * the query, a word that starts with it, ignoring case; in file order. A query without words
     * matches nothing.
     */
    static List<AutocompletePrediction> predictions(String query, AutocompleteFilter filter) {
        List<String> queryWords = words(query);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (queryWords.isEmpty()) {
            return predictions;
        }
        for (Place place : places()) {
            if (filter != null && filter.country != null && !filter.country.equalsIgnoreCase(place.country)) {
                continue;
            }
            String fullText = place.name + ", " + place.address;
            List<String> placeWords = words(fullText);
            if (queryWords.stream().allMatch(queryWord -> placeWords.stream().anyMatch(word -> word.startsWith(queryWord)))) {
                predictions.add(new AutocompletePrediction(place.id, fullText));
                if (predictions.size() == MAX_PREDICTIONS) {
                    break;
                }
            }
        }
        return predictions;
    }

    static List<Place> byIds(String... placeIds) {
        List<String> ids = Arrays.asList(placeIds);
        List<Place> found = new ArrayList<>();
        for (Place place : places()) {
            if (ids.contains(place.id)) {
                found.add(place);
            }
        }
        return found;
    }

    /**
     * The place nearest the stand-in device, or null when the file has no places.
     */
    static Place nearestToDevice() {
        List<Place> all = places();
        if (all.isEmpty()) {
            return null;
        }
        String location = System.getProperty("stub.location");
        LatLng device = all.get(0).getLatLng();
        if (location != null) {
            String[] latLng = location.split(",");
            device = new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
        }
        return nearest(device);
    }

    /**
     * The place nearest the position, or null when the file has no places.
     */
    public static Place nearest(LatLng device) {
        Place nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Place place : places()) {
            // Over a city's distances, degrees of longitude shrunk by the latitude's cosine are
            // close enough to order places by distance.
            double dLat = place.getLatLng().latitude - device.latitude;
            double dLng = (place.getLatLng().longitude - device.longitude) * Math.cos(Math.toRadians(device.latitude));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < nearestDistance) {
                nearest = place;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }
}
