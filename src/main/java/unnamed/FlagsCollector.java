/*
 * Builds ordered lists of flag strings. Each Flag in primaryFlags or secondaryFlags is resolved
 * through zzba.zzc().a and kept only when non-empty, and fixed registry entries are appended
 * through FlagLists.addFlag. collectPrimaryFlags returns the resolved primary flags, then a fixed
 * group of one ValueProvider and twenty-one registry flags. collectAllFlags extends that result
 * with the resolved secondary flags and then ExtraFlags.EXPERIMENT_FLAG. Each call returns a new
 * list, and the collector's own lists are only read.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.ArrayList;

public final class FlagsCollector {
    public final ArrayList staticKeys = new ArrayList();
    public final ArrayList primaryFlags = new ArrayList();
    public final ArrayList secondaryFlags = new ArrayList();

    public final ArrayList collectPrimaryFlags() {
        ArrayList flags = new ArrayList();

        for (Object f : primaryFlags) {
            // Each element must be a Flag and each resolved value a String, or the casts throw
            // ClassCastException; TextUtils.isEmpty treats null and zero length alike, so both are
            // dropped.
            String flag = (String) zzba.zzc().a((Flag) f);
            boolean isEmpty = TextUtils.isEmpty(flag);
            if (!isEmpty) {
                flags.add(flag);
            }
        }

        // The fixed group is gathered in its own list and appended in one step, so it always
        // follows the resolved primary flags.
        ArrayList list = new ArrayList();
        FlagLists.addFlag(list, new ValueProvider(4, "", "gad:dynamite_module:experiment_id"));
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_1);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_2);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_3);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_4);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_5);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_6);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_7);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_8);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_9);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_10);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_11);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_12);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_13);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_14);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_15);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_16);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_17);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_18);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_19);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_20);
        FlagLists.addFlag(list, FlagRegistry.EXPERIMENT_FLAG_21);

        flags.addAll(list);
        return flags;
    }

    public final ArrayList collectAllFlags() {
        ArrayList list = collectPrimaryFlags();

        for (Object f : secondaryFlags) {
            String flag = (String) zzba.zzc().a((Flag) f);
            if (!TextUtils.isEmpty(flag)) {
                list.add(flag);
            }
        }

        // The extra flag goes last, after the secondary flags.
        ArrayList list2 = new ArrayList();
        FlagLists.addFlag(list2, ExtraFlags.EXPERIMENT_FLAG);

        list.addAll(list2);
        return list;
    }
}
