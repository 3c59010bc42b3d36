/*
 * Persists a user configuration map to Hawk and to a PrefsFileStore. It also saves three numeric
 * lists from the map as integer lists under their own Hawk keys, and reads one of those lists
 * back.
 */
package com.alrelio.threesixty.util;

import com.alrelio.threesixty.data.PrefsFileStore;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class UserConfig {

    public static void saveUserConfig(HashMap<String, Object> data, PrefsFileStore prefsFileStore){

        // A null map writes nothing, so previously saved values remain.
        if(data!=null){
            com.orhanobut.hawk.Hawk.put("userConfig", data);

            // The value must be an ArrayList of Double, or the cast fails. Each element is then
            // truncated with intValue, for example 4.0 becomes 4 and 2.9 becomes 2.
            ArrayList<Double> featurelist = (ArrayList<Double>)data.get("FeatureRights");
            ArrayList<Integer> features = new ArrayList<>();
            if(featurelist!=null) {
                // fromIterable with no scheduler emits synchronously, so the list is complete
                // before it is written on the next line.
                Observable.fromIterable(featurelist).subscribe(num -> features.add(num.intValue()));
            }
            // A missing or null entry still stores an empty list under this key.
            com.orhanobut.hawk.Hawk.put("FeatureList", features);

            ArrayList<Double> locationslist = (ArrayList<Double>)data.get("serviceLocations");
            ArrayList<Integer> locations = new ArrayList<>();
            if(locationslist!=null) {
                Observable.fromIterable(locationslist).subscribe(num -> locations.add(num.intValue()));
            }
            com.orhanobut.hawk.Hawk.put("ServiceLocations", locations);

            ArrayList<Double> brandslist = (ArrayList<Double>)data.get("brands");
            ArrayList<Integer> brands = new ArrayList<>();
            if(brandslist!=null) {
                Observable.fromIterable(brandslist).subscribe(num -> brands.add(num.intValue()));
            }
            com.orhanobut.hawk.Hawk.put("Brands", brands);


            // The same raw map is written here after the Hawk writes.
            prefsFileStore.putObject("userConfig", data);
        }

    }

    public static ArrayList<Integer> getServiceLocations(){
        // Returns a new empty list when nothing has been saved yet.
        return com.orhanobut.hawk.Hawk.get("ServiceLocations", new ArrayList<Integer>());
    }
}
