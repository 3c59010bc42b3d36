/*
 * Stand-in for Google Play services on the device (play-services-places):
 * com.google.android.gms.location.places.AutocompleteFilter. The stand-in keeps to the country;
 * its data file has no place types, so the type filter narrows nothing. Only the members the app
 * calls.
 */
package com.google.android.gms.location.places;

public final class AutocompleteFilter {

    public static final class Builder {
        private int typeFilter;
        private String country;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter, country);
        }
    }

    final int typeFilter;
    final String country;

    private AutocompleteFilter(int typeFilter, String country) {
        this.typeFilter = typeFilter;
        this.country = country;
    }
}
