/*
 * Reports whether system location services are switched on, using a single LocationManager check.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.RequiresApi;

public class LocationUtils {


    @RequiresApi(api = 28)
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // A missing location service yields false rather than an exception.
        if (locationManager == null) {
            return false;
        }
        return locationManager.isLocationEnabled();

    }
}
