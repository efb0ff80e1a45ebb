package unnamed;

import android.os.Build;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.reyun.solar.engine.utils.SolarEngineFileLogger;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filters file names by a rule selected by the integer given at construction; every accept call
 * switches on that integer. Types 2 and 3 check for event-file prefixes, and type 4 detects heap
 * dumps, with a narrower rule on newer platform versions. Types 5 and above return the result of
 * static helpers that are given the same file and name.
 */
public final class FileNameFilter implements FilenameFilter {
    public final int filterType;

    public FileNameFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean accept(File file, String name) {
        int type = this.filterType;
        boolean accepted = false;
        switch (type) {
            case 0:
                return name.startsWith("");
            case 1:
                {
                    FileNameFilter controllerFilter = CrashlyticsController.v;
                    return name.startsWith("");
                }
            case 2:
                return name.startsWith("event");
            case 3:
                // Type 3 accepts names that start with "event" and do not end with an underscore,
                // so "event42" passes and "event42_" is rejected.
                return name.startsWith("event") && !name.endsWith("_") ? true : accepted;
            case 4:
                {
                    boolean isHeapDump;
                    // The check ignores case, so "Dump.HPROF" counts as a heap dump.
                    if (!name.toLowerCase().endsWith(".hprof") && !name.toLowerCase().contains(".perfetto-java-heap-dump")) {
                        isHeapDump = false;
                    } else {
                        isHeapDump = true;
                    }
                    // Below SDK 36 the version is scaled by 100000, so SDK 34 gives 3400000. That
                    // is under the threshold, so there every heap dump is accepted.
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From full SDK version 3700002 on, only heap dumps written by a profile trigger match
                    if ((sdkInt < 36 ? sdkInt * 100000 : Build.VERSION.SDK_INT_FULL) >= 3700002) {
                        if (isHeapDump && name.contains("profile_trigger-")) {
                            accepted = true;
                        }
                    } else {
                        accepted = isHeapDump;
                    }
                    return accepted;
                }
            case 5:
                // Types 5 and above return the helpers' result unchanged.
                return SolarEngineFileLogger.c(file, name);
            default:
                return SolarEngineFileLogger.d(file, name);
        }
    }
}
