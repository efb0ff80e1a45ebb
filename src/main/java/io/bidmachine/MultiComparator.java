/*
 * A single Comparator whose int type, fixed at construction, picks one of many unrelated
 * orderings. Each case casts both arguments to the class it expects, so objects of another class
 * throw ClassCastException. Types 0 to 6 order strings and ad units, most of them by price with
 * the highest first. Types 7 and up order objects from the io.bidmachine.media3 packages, lists of
 * them, and Integers. Types 10 and 11 reduce each list to its maximum before comparing, and type
 * 10 creates new instances of types 14 and 15 for that.
 */
package io.bidmachine;

import io.bidmachine.protobuf.Waterfall;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.bz;
import unnamed.z02;
import unnamed.zy;

public final class MultiComparator implements Comparator {

    public final int type;

    public MultiComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (type) {
            case 0: {
                // Natural String order, which is case-sensitive, as String.compareTo is.
                return ((String) o1).compareTo((String) o2);
            }
            case 1: {
                io.bidmachine.ads.networks.gam.AdUnitEntry gam1 = (io.bidmachine.ads.networks.gam.AdUnitEntry) o1;
                io.bidmachine.ads.networks.gam.AdUnitEntry gam2 = (io.bidmachine.ads.networks.gam.AdUnitEntry) o2;
                // Negating the result puts the higher price first; for example, prices 0.5, 2.0
                // and 1.0 sort to 2.0, 1.0, 0.5.
                return -Float.compare(gam1.adUnit.price, gam2.adUnit.price);
            }
            case 2: {
                io.bidmachine.ads.networks.gam.PricedAdUnit m1 = (io.bidmachine.ads.networks.gam.PricedAdUnit) o1;
                io.bidmachine.ads.networks.gam.PricedAdUnit m2 = (io.bidmachine.ads.networks.gam.PricedAdUnit) o2;
                // The same highest-price-first order, read from each entry's own price field.
                return -Float.compare(m1.price, m2.price);
            }
            case 3: {
                io.bidmachine.ads.networks.gam.versions.v21_0_0.AdUnitWrapper b1 = (io.bidmachine.ads.networks.gam.versions.v21_0_0.AdUnitWrapper) o1;
                io.bidmachine.ads.networks.gam.versions.v21_0_0.AdUnitWrapper b2 = (io.bidmachine.ads.networks.gam.versions.v21_0_0.AdUnitWrapper) o2;
                // Uses the natural order of the wrapped adUnit objects, so their class decides the
                // result.
                return b1.adUnit.compareTo(b2.adUnit);
            }
            case 4: {
                io.bidmachine.ads.networks.gam_dynamic.AdUnitEntry p1 = (io.bidmachine.ads.networks.gam_dynamic.AdUnitEntry) o1;
                io.bidmachine.ads.networks.gam_dynamic.AdUnitEntry p2 = (io.bidmachine.ads.networks.gam_dynamic.AdUnitEntry) o2;
                // Highest price first, using the double from getPrice().
                return -Double.compare(p1.adUnit.getPrice(), p2.adUnit.getPrice());
            }
            case 5: {
                io.bidmachine.ads.networks.gam_dynamic.versions.AdUnitWrapper b1 = (io.bidmachine.ads.networks.gam_dynamic.versions.AdUnitWrapper) o1;
                io.bidmachine.ads.networks.gam_dynamic.versions.AdUnitWrapper b2 = (io.bidmachine.ads.networks.gam_dynamic.versions.AdUnitWrapper) o2;
                // The casts to BaseAdUnitWrapper give access to the adUnit field, and the order is
                // that field's natural order.
                return ((io.bidmachine.ads.networks.gam_dynamic.versions.BaseAdUnitWrapper) b1).adUnit.compareTo(((io.bidmachine.ads.networks.gam_dynamic.versions.BaseAdUnitWrapper) b2).adUnit);
            }
            case 6: {
                Waterfall.Configuration.AdUnit adUnit1 = (Waterfall.Configuration.AdUnit) o1;
                Waterfall.Configuration.AdUnit adUnit2 = (Waterfall.Configuration.AdUnit) o2;
                // Waterfall ad units, highest price first.
                return -Double.compare(adUnit1.getPrice(), adUnit2.getPrice());
            }
            case 7: {
                io.bidmachine.media3.exoplayer.dash.manifest.b b1 = (io.bidmachine.media3.exoplayer.dash.manifest.b) o1;
                io.bidmachine.media3.exoplayer.dash.manifest.b b2 = (io.bidmachine.media3.exoplayer.dash.manifest.b) o2;
                // Ascending by the int c; b's natural order is consulted only when the c values
                // tie.
                int height = Integer.compare(b1.c, b2.c);
                if (height == 0) {
                    height = b1.b.compareTo(b2.b);
                }
                return height;
            }
            case 8: {
                io.bidmachine.media3.common.p p1 = (io.bidmachine.media3.common.p) o1;
                io.bidmachine.media3.common.p p2 = (io.bidmachine.media3.common.p) o2;
                // Subtracting the first from the second puts the larger j first. For example, j
                // values 5 and 2 give 2 - 5 = -3, so the entry with 5 comes first.
                return p2.j - p1.j;
            }
            case 9: {
                List<io.bidmachine.media3.exoplayer.trackselection.l> param1 = (List<io.bidmachine.media3.exoplayer.trackselection.l>) o1;
                List<io.bidmachine.media3.exoplayer.trackselection.l> param2 = (List<io.bidmachine.media3.exoplayer.trackselection.l>) o2;
                // Only the first element of each list is compared, through its c method; an empty
                // list throws IndexOutOfBoundsException.
                return param1.get(0).c(param2.get(0));
            }
            case 10: {
                List<io.bidmachine.media3.exoplayer.trackselection.o> param1 = (List<io.bidmachine.media3.exoplayer.trackselection.o>) o1;
                List<io.bidmachine.media3.exoplayer.trackselection.o> param2 = (List<io.bidmachine.media3.exoplayer.trackselection.o>) o2;
                // Each list's maximum is taken under type 14 here and under type 15 further down.
                // Those maxima and the two list sizes feed the comparison. An empty list makes
                // Collections.max throw NoSuchElementException.
                io.bidmachine.media3.exoplayer.trackselection.o bestOption1 = (io.bidmachine.media3.exoplayer.trackselection.o) Collections.max(param1, new MultiComparator(14));
                io.bidmachine.media3.exoplayer.trackselection.o bestOption2 = (io.bidmachine.media3.exoplayer.trackselection.o) Collections.max(param2, new MultiComparator(14));
                return zy.f(
                        io.bidmachine.media3.exoplayer.trackselection.o.c(bestOption1, bestOption2)
                ).a(
                        param1.size(), param2.size()
                ).b(
                        Collections.max(param1, new MultiComparator(15)),
                        Collections.max(param2, new MultiComparator(15)),
                        new MultiComparator(15)
                ).e();
            }
            case 11: {
                List<io.bidmachine.media3.exoplayer.trackselection.e> param1 = (List<io.bidmachine.media3.exoplayer.trackselection.e>) o1;
                List<io.bidmachine.media3.exoplayer.trackselection.e> param2 = (List<io.bidmachine.media3.exoplayer.trackselection.e>) o2;
                // Collections.max without a comparator needs Comparable elements and throws on an
                // empty list. The two maxima are then compared through c.
                io.bidmachine.media3.exoplayer.trackselection.e max1 = (io.bidmachine.media3.exoplayer.trackselection.e) Collections.max(param1);
                io.bidmachine.media3.exoplayer.trackselection.e max2 = (io.bidmachine.media3.exoplayer.trackselection.e) Collections.max(param2);
                return max1.c(max2);
            }
            case 12: {
                List<io.bidmachine.media3.exoplayer.trackselection.f> option1 = (List<io.bidmachine.media3.exoplayer.trackselection.f>) o1;
                List<io.bidmachine.media3.exoplayer.trackselection.f> option2 = (List<io.bidmachine.media3.exoplayer.trackselection.f>) o2;
                io.bidmachine.media3.exoplayer.trackselection.f rendererOption1 = option1.get(0);
                io.bidmachine.media3.exoplayer.trackselection.f rendererOption2 = option2.get(0);
                // Ascending by the int h of each list's first element, so neither list may be
                // empty.
                return Integer.compare(rendererOption1.h, rendererOption2.h);
            }
            case 13: {
                // Comparing an Integer with the int -1 unboxes it, so a null element throws
                // NullPointerException.
                Integer arg1 = (Integer) o1;
                Integer arg2 = (Integer) o2;
                // -1 sorts before every other value
                if (arg1 == -1) {
                    return (arg2 != -1) ? -1 : 0;
                } else if (arg2 == -1) {
                    return 1;
                }
                // After the -1 checks, plain subtraction decides: 3 and 1 give 2, so 1 sorts
                // before 3, and the input [3, -1, 1] ends up as [-1, 1, 3].
                return arg1 - arg2;
            }
            case 14: {
                // Delegates to the static c of the same class; type 10 also uses this type when
                // picking each list's maximum.
                return io.bidmachine.media3.exoplayer.trackselection.o.c(
                        (io.bidmachine.media3.exoplayer.trackselection.o) o1,
                        (io.bidmachine.media3.exoplayer.trackselection.o) o2
                );
            }
            case 15: {
                io.bidmachine.media3.exoplayer.trackselection.o streamOne = (io.bidmachine.media3.exoplayer.trackselection.o) o1;
                io.bidmachine.media3.exoplayer.trackselection.o streamTwo = (io.bidmachine.media3.exoplayer.trackselection.o) o2;
                // Only the first argument's flags matter here. The ordering is used as given when
                // both its g and j are set; otherwise the result of the ordering's f() is used.
                boolean oneIsOracleOrTunnelingCapable = streamOne.g && streamOne.j;
                z02 ordering = oneIsOracleOrTunnelingCapable
                        ? io.bidmachine.media3.exoplayer.trackselection.p.i_2
                        : io.bidmachine.media3.exoplayer.trackselection.p.i_2.f();
                // Calling getClass() on h throws NullPointerException when h is null, before
                // anything is compared.
                streamOne.h.getClass();
                // The chosen ordering is passed with the m pair first and then with the l pair of
                // the two arguments.
                return bz.a.b(streamOne.m, streamTwo.m, ordering).b(streamOne.l, streamTwo.l, ordering).e();
            }
            case 16: {
                io.bidmachine.media3.exoplayer.upstream.o track1 = (io.bidmachine.media3.exoplayer.upstream.o) o1;
                io.bidmachine.media3.exoplayer.upstream.o track2 = (io.bidmachine.media3.exoplayer.upstream.o) o2;
                // Ascending by the int a through subtraction; for example, 7 and 4 give 3, which
                // places 4 first.
                return track1.a - track2.a;
            }
            case 17: {
                io.bidmachine.media3.exoplayer.upstream.o track1 = (io.bidmachine.media3.exoplayer.upstream.o) o1;
                io.bidmachine.media3.exoplayer.upstream.o track2 = (io.bidmachine.media3.exoplayer.upstream.o) o2;
                // Ascending by the float c.
                return Float.compare(track1.c, track2.c);
            }
            case 18: {
                io.bidmachine.media3.extractor.text.cea.d cue1 = (io.bidmachine.media3.extractor.text.cea.d) o1;
                io.bidmachine.media3.extractor.text.cea.d cue2 = (io.bidmachine.media3.extractor.text.cea.d) o2;
                // The arguments are swapped in Integer.compare, so the larger b comes first.
                return Integer.compare(cue2.b, cue1.b);
            }
            case 19: {
                io.bidmachine.media3.extractor.text.webvtt.d cue1 = (io.bidmachine.media3.extractor.text.webvtt.d) o1;
                io.bidmachine.media3.extractor.text.webvtt.d cue2 = (io.bidmachine.media3.extractor.text.webvtt.d) o2;
                // Ascending by the int b inside each argument's a.
                return Integer.compare(cue1.a.b, cue2.a.b);
            }
            case 20: {
                io.bidmachine.media3.extractor.text.webvtt.c cue1 = (io.bidmachine.media3.extractor.text.webvtt.c) o1;
                io.bidmachine.media3.extractor.text.webvtt.c cue2 = (io.bidmachine.media3.extractor.text.webvtt.c) o2;
                // Ascending by the long b.
                return Long.compare(cue1.b, cue2.b);
            }
            case 21: {
                io.bidmachine.media3.ui.x entry1 = (io.bidmachine.media3.ui.x) o1;
                io.bidmachine.media3.ui.x entry2 = (io.bidmachine.media3.ui.x) o2;
                // Larger b first; ties fall to ascending c and then ascending d, both by natural
                // order.
                int priorityDiff = Integer.compare(entry2.b, entry1.b);
                if (priorityDiff == 0) {
                    priorityDiff = entry1.c.compareTo(entry2.c);
                    if (priorityDiff == 0) {
                        priorityDiff = entry1.d.compareTo(entry2.d);
                    }
                }
                return priorityDiff;
            }
            default: {
                io.bidmachine.media3.ui.x entry1 = (io.bidmachine.media3.ui.x) o1;
                io.bidmachine.media3.ui.x entry2 = (io.bidmachine.media3.ui.x) o2;
                // Unlike type 21, this orders by a instead of b and keeps every key descending,
                // including the c and d tie-breakers. Types above 21 and negative types land here.
                int priorityDiff = Integer.compare(entry2.a, entry1.a);
                if (priorityDiff == 0) {
                    priorityDiff = entry2.c.compareTo(entry1.c);
                    if (priorityDiff == 0) {
                        priorityDiff = entry2.d.compareTo(entry1.d);
                    }
                }
                return priorityDiff;
            }
        }
    }
}
