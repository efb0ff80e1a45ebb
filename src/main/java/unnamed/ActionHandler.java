/*
 * Runs one of nine single-argument callbacks, picked by caseId, each of which reads its state from
 * the owner object given at construction. Depending on the branch, a call closes a resource after
 * a failure, completes a future, builds a file entry, tracks an ad Show event, scores detector
 * samples, handles a dialog action, looks up a cached file or counts regular files. Branches that
 * only cause side effects return UnitResult.INSTANCE, and the lookup branches return a value or
 * null. The owner's runtime type must match the branch, because every branch casts it without
 * checking.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.TrackEventType;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

public final class ActionHandler extends LambdaBase implements SingleArgFunction {

    /**
     * Picks the branch in invoke. Any value other than 0 to 7 falls to the default branch, which
     * expects a File argument and a Holder owner.
     */
    public final int caseId;
    /**
     * Typed as Object and cast inside each branch, so pairing a caseId with the wrong owner type
     * throws ClassCastException on the first invoke.
     */
    public final Object owner;

    public ActionHandler(Object arg, int caseId) {
        super(1);
        this.caseId = caseId;
        this.owner = arg;
    }
    @Override
    public final Object invoke(Object arg) {
        switch (caseId) {
            case 0:
                // A null error means normal completion: no FailureEvent is sent, but the resource
                // is still closed if it was initialized.
                Throwable error = (Throwable) arg;
                ResourceOwner resourceOwner = (ResourceOwner) this.owner;
                LazyValue lazyResource = resourceOwner.lazyResource;
                if (error != null) {
                    resourceOwner.events.send(new FailureEvent(error));
                }
                if (lazyResource.isInitialized()) {
                    ((ClosableResource) lazyResource.getValue()).close();
                }
                return UnitResult.INSTANCE;
            case 1:
                Map.Entry entry = (Map.Entry) arg;
                // getClass() here, as in the later branches, only serves as a null check and
                // throws NullPointerException for a null argument.
                entry.getClass();
                Iterable items = (Iterable) (Collection) this.owner;
                View view = (View) entry.getValue();
                WeakHashMap views = ViewRegistry.views;
                // The result is whatever CollectionUtils.plus returns for the owner's items and
                // the value androidx.core.view.b.g produces for the entry's View; the entry key is
                // not used.
                return CollectionUtils.plus(items, androidx.core.view.b.g(view));
            case 2:
                Throwable failure = (Throwable) arg;
                ResultFuture future = ((FutureOwner) this.owner).future;
                if (failure != null) {
                    // A cancellation becomes cancel(true). Any other failure is unwrapped one
                    // level before setFailure, so a wrapper whose cause is an IOException fails
                    // the future with that IOException.
                    if (!(failure instanceof CancellationException)) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            failure = cause;
                        }
                        future.setFailure(failure);
                    } else {
                        future.cancel(true);
                    }
                } else if (!future.isDone()) {
                    Logger2.report("Failed requirement.");
                    return null;
                }
                return UnitResult.INSTANCE;
            case 3:
                File file = (File) arg;
                file.getClass();
                return new FileEntry(((FileOwner) this.owner).root, file);
            case 4:
                AdResponse adResponse = (AdResponse) arg;
                adResponse.getClass();
                // eventFinish runs only when add returns true, so if trackedEvents is a set, a
                // second Show for the same callback is not reported again.
                if (((AdResponseAdProcessCallback) this.owner).trackedEvents.add(TrackEventType.Show)) {
                    adResponse.eventFinish(TrackEventType.Show, true);
                }
                return UnitResult.INSTANCE;
            case 5:
                List list = (List) arg;
                list.getClass();
                io.bidmachine.rendering.internal.detector.brokencreative.e detector = (io.bidmachine.rendering.internal.detector.brokencreative.e) this.owner;
                if (detector.a()) {
                    double ratio = 0.0d;
                    double total = 0.0d;
                    double matched = 0.0d;
                    // The ratio is the weight of flagged samples divided by the total weight. For
                    // example, a flagged sample of weight 2 and an unflagged one of weight 3 give
                    // 2/5 = 0.4, and an empty list or zero total leaves the ratio at 0.
                    for (Iterator it = list.iterator(); it.hasNext(); ) {
                        io.bidmachine.rendering.model.k sample = (io.bidmachine.rendering.model.k) it.next();
                        double weight = sample.b.c;
                        if (sample.a) {
                            matched += weight;
                        }
                        total += weight;
                    }
                    if (total != 0.0d) {
                        ratio = matched / total;
                    }
                    io.bidmachine.rendering.model.m config = detector.c;
                    // reached is true when the ratio meets or exceeds the threshold in config.f.
                    boolean reached = ratio >= config.f;
                    // A result is built when config.c is false or the threshold was met. It scores
                    // 1.0 or 0.0 and records the current time minus detector.k along with the
                    // samples.
                    if (!config.c || reached) {
                        io.bidmachine.rendering.model.n result = new io.bidmachine.rendering.model.n(reached ? 1.0d : 0.0d, detector.a, detector.b, System.currentTimeMillis() - detector.k, list);
                        // A result already in detector.f (by equals) is skipped unless config.d is
                        // set, which allows repeats.
                        if (detector.c.d || !detector.f.contains(result)) {
                            detector.f.add(result);
                            // detector.a() is checked again after the add, so a detector that
                            // changed state in between does not notify.
                            if (detector.a()) {
                                io.bidmachine.e2.k("BrokenCreativeDetector", "Notify detector result: %s", false, result);
                                io.bidmachine.media3.exoplayer.hls.c listener = detector.d_3;
                                listener.getClass();
                                io.bidmachine.rendering.internal.controller.b0 adController = (io.bidmachine.rendering.internal.controller.b0) listener.d;
                                // The controller's callback receives the result only when
                                // adController.c.f reads false and w is non-null.
                                if (!adController.c.f.get()) {
                                    io.bidmachine.rendering.internal.controller.d0 callback = adController.w;
                                    if (callback != null) {
                                        callback.R(result);
                                    }
                                }
                            }
                        }
                    }
                    io.bidmachine.rendering.model.y0 mode = detector.c.e;
                    // detector.i is set to true unless the mode is ValidCreative with the
                    // threshold met, BrokenCreative with it missed, or Never. In those three cases
                    // detector.c() runs instead.
                    if ((mode != io.bidmachine.rendering.model.y0.ValidCreative || !reached) && ((mode != io.bidmachine.rendering.model.y0.BrokenCreative || reached) && mode != io.bidmachine.rendering.model.y0.Never)) {
                        detector.i.set(Boolean.valueOf(true).booleanValue());
                    } else {
                        detector.c();
                    }
                }
                return UnitResult.INSTANCE;
            case 6:
                io.bidmachine.rendering.model.r0 action = (io.bidmachine.rendering.model.r0) arg;
                action.getClass();
                Dialog dialog = (io.bidmachine.rendering.view.b) this.owner;
                String value = action.c;
                int kind = action.a;
                // The action kind is mapped through the switch table. Mapping 1 passes the value
                // to io.bidmachine.util.p.E with the dialog's context, mapping 2 copies it to the
                // clipboard, and any other mapping does nothing. Exceptions in both paths are
                // swallowed.
                int mapped = io.bidmachine.rendering.view.a.$EnumSwitchMapping$0[AppEventDispatcher.ordinalOf(kind)];
                if (mapped == 1) {
                    try {
                        Context context = dialog.getContext();
                        context.getClass();
                        io.bidmachine.util.p.E(context, value);
                    } catch (Throwable ignored) {
                    }
                } else if (mapped == 2) {
                    try {
                        Context context2 = dialog.getContext();
                        context2.getClass();
                        ClipboardManager clipboardManager = null;
                        try {
                            Object systemService = context2.getSystemService("clipboard");
                            // The instanceof check means a null service or an unexpected type
                            // leaves clipboardManager null, so nothing is copied.
                            if (systemService instanceof ClipboardManager) {
                                clipboardManager = (ClipboardManager) systemService;
                            }
                        } catch (Throwable ignored2) {
                            clipboardManager = null;
                        }
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("", value));
                        }
                    } catch (Throwable ignored3) {
                    }
                }
                return UnitResult.INSTANCE;
            case 7:
                String cacheKey = (String) arg;
                cacheKey.getClass();
                // Returns the key paired with its file only when the lookup finds one; otherwise
                // the caller gets null.
                File cachedFile = ((io.bidmachine.util.cache.p) this.owner).f(cacheKey);
                if (cachedFile != null) {
                    return new Pair2(cacheKey, cachedFile);
                }
                return null;
            default:
                File file2 = (File) arg;
                file2.getClass();
                // Only regular files increase Holder.count. Directories and missing paths return
                // false without counting.
                boolean isFile = file2.isFile();
                if (isFile) {
                    ((Holder) owner).count++;
                }
                return Boolean.valueOf(isFile);
        }
    }
}
