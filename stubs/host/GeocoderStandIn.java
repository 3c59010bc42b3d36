/*
 * Stand-in for the device's geocoding service, behind android.location.Geocoder, for the app's runs
 * under Robolectric (the host); registered for every run in robolectric.properties. It answers
 * from the Places stand-in's data file (stubs/places.json): the place nearest the position asked,
 * as an Address read from that place's own text ("street, area, city, state pin code, country"):
 * its parts are the address lines, the city the sub-admin area, the state the admin area and the
 * trailing number the postal code. A file without places gives an empty list.
 */
package stubs.host;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlacesData;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(Geocoder.class)
public class GeocoderStandIn {

    private static final Pattern STATE_AND_POSTAL_CODE = Pattern.compile("(.*?)\\s*(\\d*)");

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        Place place = PlacesData.nearest(new LatLng(latitude, longitude));
        if (place == null || maxResults < 1) {
            return addresses;
        }
        String[] parts = place.getAddress().toString().split(",\\s*");
        Address address = new Address(Locale.getDefault());
        for (int i = 0; i < parts.length; i++) {
            address.setAddressLine(i, parts[i]);
        }
        if (parts.length >= 3) {
            Matcher state = STATE_AND_POSTAL_CODE.matcher(parts[parts.length - 2]);
            state.matches();
            address.setAdminArea(state.group(1));
            address.setPostalCode(state.group(2).isEmpty() ? null : state.group(2));
            address.setSubAdminArea(parts[parts.length - 3]);
        }
        addresses.add(address);
        return addresses;
    }
}
