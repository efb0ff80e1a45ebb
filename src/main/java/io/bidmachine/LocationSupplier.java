/*
 * A supplier whose invoke returns one of five objects chosen by kind. Kind 0 gives the last known
 * device location, 1 a config mapped from the context, and 2 a repository built from a freshly
 * mapped config. Kind 3 gives a privacy icon view with a click listener, and any other kind a
 * privacy label view. The location path returns null rather than throwing when permission is
 * missing, no LocationManager is available, no provider has a fix, or a lookup throws an
 * Exception.
 */
package io.bidmachine;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;

import io.bidmachine.internal.ConfigMapper;
import io.bidmachine.rendering.RepositoryFactory;
import io.bidmachine.rendering.internal.view.PrivacyClickListener;
import io.bidmachine.rendering.internal.view.privacy.PrivacyIconView;
import io.bidmachine.rendering.internal.view.privacy.PrivacyLabelView;

import java.util.Iterator;
import java.util.List;

import unnamed.BaseLambda;
import unnamed.ObjectsUtil;
import unnamed.Supplier;

public final class LocationSupplier extends BaseLambda implements Supplier {
    public final int kind;
    public final Context context;

    public LocationSupplier(Context context, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                Location loc = null;
                boolean isLocationPermissionGranted = true;
                try {
                    boolean isPermissionCoarseLocationGranted = false;
                    try {
                        // checkPermission returns PERMISSION_GRANTED, which is 0, when granted; a
                        // Throwable here leaves the flag false, which ends the location path with
                        // null.
                        isPermissionCoarseLocationGranted = context.checkPermission("android.permission.ACCESS_COARSE_LOCATION", Process.myPid(), Process.myUid()) == 0;
                    } catch (Throwable th) {
                    }
                    // Only coarse location permission is checked; without it, LocationManager is
                    // never touched and null is returned.
                    if (!ObjectsUtil.equal(isPermissionCoarseLocationGranted, Boolean.TRUE)) {
                        isLocationPermissionGranted = false;
                    }
                    if (isLocationPermissionGranted) {
                        try {
                            LocationManager locationManager = null;
                            try {
                                // "location" is the value of Context.LOCATION_SERVICE; a result of
                                // any other type is treated as absent.
                                Object systemService = context.getSystemService("location");
                                if (!(systemService instanceof LocationManager)) {
                                    systemService = null;
                                }
                                locationManager = (LocationManager) systemService;
                            } catch (Throwable th2) {
                            }
                            if (locationManager != null) {
                                // On API 34 and above the fused provider is queried directly;
                                // below that, getBestProvider with an empty Criteria picks one,
                                // possibly a disabled provider, because enabledOnly is false.
                                String bestProvider = Build.VERSION.SDK_INT >= 34 ? "fused" : locationManager.getBestProvider(new Criteria(), false);
                                if (bestProvider != null) {
                                    Location lastKnownLoc = locationManager.getLastKnownLocation(bestProvider);
                                    // If the chosen provider has no cached fix, the other
                                    // providers are tried in list order and the first non-null fix
                                    // is kept. Example: with providers gps, network and passive,
                                    // and an empty gps chosen first, network is tried next; if
                                    // network has a fix, passive is never queried.
                                    if (lastKnownLoc == null) {
                                        List<String> allProviders = locationManager.getAllProviders();
                                        // With fewer than two providers no iterator is made, so
                                        // the loop exits on its first pass and lastKnownLoc stays
                                        // null.
                                        Iterator<String> it = allProviders.size() > 1 ? allProviders.iterator() : null;
                                        while (true) {
                                            if (it != null && it.hasNext()) {
                                                String next = it.next();
                                                // Skips null names and the provider already queried;
                                                // a SecurityException from getLastKnownLocation is
                                                // caught by the enclosing Exception handler, leaving
                                                // loc null.
                                                if (next != null && !next.equals(bestProvider) && (lastKnownLoc = locationManager.getLastKnownLocation(next)) != null) {
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    loc = lastKnownLoc;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e2) {
                }
                return loc;
            case 1:
                return ConfigMapper.from(context);
            case 2:
                return RepositoryFactory.createRepository(ConfigMapper.from(context));
            case 3:
                PrivacyIconView view = new PrivacyIconView(context);
                view.setOnClickListener(new PrivacyClickListener());
                return view;
            default:
                return new PrivacyLabelView(context);
        }
    }
}
