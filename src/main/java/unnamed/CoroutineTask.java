/*
 * Packs many small suspend bodies into one class, with the integer type picking the branch in each
 * method. invoke never runs the current task: it builds a fresh copy through create and drives
 * that copy once through invokeSuspend with the unit result. create decides what the copy keeps.
 * Some types take their receiver from invoke's first argument, while others copy both stored
 * values from the current task. invokeSuspend then runs the body for the type and returns either a
 * computed value or the unit result.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CoroutineTask extends ContinuationImpl implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Any value without its own case falls
     * to the default branch, and create always rebuilds that branch as type 20.
     */
    public final int type;
    /**
     * Not final because create assigns it on the new task after construction for the types that
     * take their receiver from invoke's first argument.
     */
    public Object receiver;
    /**
     * Fixed for the life of a task and carried into every copy that create makes, then cast to
     * whatever type its branch expects.
     */
    public final Object captured;

    /**
     * Sets receiver and captured together. create uses this form for types 6 to 9, 12, 14, 16 and
     * 18, copying both values from the current task.
     */
    public CoroutineTask(Object obj, Object captured, Continuation2 continuation2, int type) {
        super(2, continuation2);
        this.type = type;
        this.receiver = obj;
        this.captured = captured;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Types 0 to 5, 10, 11, 19 and the default build the copy with only captured and then
        // store obj as its receiver. The remaining types ignore obj and copy this task's receiver
        // as well. For example, type 7 keeps the same Context and File, while type 10 keeps the
        // MediaPlayer but takes its scope from obj.
        int i = this.type;
        Object obj2 = this.captured;
        Object obj3 = this.receiver;
        switch (i) {
            case 0:
                CoroutineTask coroutineTask = new CoroutineTask((OrderedEntry) obj2, continuation2, 0);
                coroutineTask.receiver = obj;
                return coroutineTask;
            case 1:
                CoroutineTask coroutineTask2 = new CoroutineTask((InterruptibleBlock) obj2, continuation2, 1);
                coroutineTask2.receiver = obj;
                return coroutineTask2;
            case 2:
                CoroutineTask coroutineTask3 = new CoroutineTask((Function1) obj2, continuation2, 2);
                coroutineTask3.receiver = obj;
                return coroutineTask3;
            case 3:
                CoroutineTask coroutineTask4 = new CoroutineTask((LifecycleCoroutineScopeImpl) obj2, continuation2, 3);
                coroutineTask4.receiver = obj;
                return coroutineTask4;
            case 4:
                CoroutineTask coroutineTask5 = new CoroutineTask((CollectorTarget) obj2, continuation2, 4);
                coroutineTask5.receiver = obj;
                return coroutineTask5;
            case 5:
                CoroutineTask coroutineTask6 = new CoroutineTask((Set) obj2, continuation2, 5);
                coroutineTask6.receiver = obj;
                return coroutineTask6;
            case 6:
                return new CoroutineTask((io.bidmachine.n) obj3, (CollectedData) obj2, continuation2, 6);
            case 7:
                return new CoroutineTask((Context) obj3, (File) obj2, continuation2, 7);
            case 8:
                return new CoroutineTask((io.bidmachine.nativead.tasks.d) obj3, (Uri) obj2, continuation2, 8);
            case 9:
                return new CoroutineTask((io.bidmachine.nativead.tasks.d) obj3, (Uri) obj2, continuation2, 9);
            case 10:
                CoroutineTask coroutineTask7 = new CoroutineTask((MediaPlayer) obj2, continuation2, 10);
                coroutineTask7.receiver = obj;
                return coroutineTask7;
            case 11:
                CoroutineTask coroutineTask8 = new CoroutineTask((io.bidmachine.a1) obj2, continuation2, 11);
                coroutineTask8.receiver = obj;
                return coroutineTask8;
            case 12:
                return new CoroutineTask(obj3, (io.bidmachine.rendering.internal.meanbackground.o) obj2, continuation2, 12);
            case 13:
                // The five-argument constructor takes captured first, so obj2 still lands in
                // captured and obj3 in receiver, just as in the four-argument cases.
                return new CoroutineTask((io.bidmachine.rendering.internal.repository.l) obj2, obj3, continuation2, 13, false);
            case 14:
                return new CoroutineTask((io.bidmachine.ads.networks.adaptiverendering.f) obj3, (io.bidmachine.util.e) obj2, continuation2, 14);
            case 15:
                return new CoroutineTask((io.bidmachine.ads.networks.adaptiverendering.f) obj2, obj3, continuation2, 15, false);
            case 16:
                return new CoroutineTask((io.bidmachine.rendering.c) obj3, (io.bidmachine.util.e) obj2, continuation2, 16);
            case 17:
                return new CoroutineTask((io.bidmachine.rendering.c) obj2, obj3, continuation2, 17, false);
            case 18:
                return new CoroutineTask((File) obj3, (BitmapFactory.Options) obj2, continuation2, 18);
            case 19:
                CoroutineTask coroutineTask9 = new CoroutineTask((String) obj2, continuation2, 19);
                coroutineTask9.receiver = obj;
                return coroutineTask9;
            default:
                // Type 20 and any other unlisted type are rebuilt here as type 20.
                CoroutineTask coroutineTask10 = new CoroutineTask((MapEntryValue) obj2, continuation2, 20);
                coroutineTask10.receiver = obj;
                return coroutineTask10;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch runs a fresh copy made by create, with obj as the new receiver where the
        // type takes one. Types 0, 5, 18, 19 and the default pass back what invokeSuspend
        // produced. The other types run the body only for its effect and return the unit result.
        switch (this.type) {
            case 0:
                return ((CoroutineTask) create((OrderedEntry) obj, (Continuation2) obj2)).invokeSuspend(UnitResult.INSTANCE);
            case 1:
                CoroutineTask coroutineTask = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit = UnitResult.INSTANCE;
                coroutineTask.invokeSuspend(unit);
                return unit;
            case 2:
                CoroutineTask coroutineTask2 = (CoroutineTask) create((Preferences) obj, (Continuation2) obj2);
                UnitResult unit2 = UnitResult.INSTANCE;
                coroutineTask2.invokeSuspend(unit2);
                return unit2;
            case 3:
                CoroutineTask coroutineTask3 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit3 = UnitResult.INSTANCE;
                coroutineTask3.invokeSuspend(unit3);
                return unit3;
            case 4:
                CoroutineTask coroutineTask4 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit4 = UnitResult.INSTANCE;
                coroutineTask4.invokeSuspend(unit4);
                throw null;
            case 5:
                return ((CoroutineTask) create((Preferences) obj, (Continuation2) obj2)).invokeSuspend(UnitResult.INSTANCE);
            case 6:
                CoroutineTask coroutineTask5 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit5 = UnitResult.INSTANCE;
                coroutineTask5.invokeSuspend(unit5);
                return unit5;
            case 7:
                CoroutineTask coroutineTask6 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit6 = UnitResult.INSTANCE;
                coroutineTask6.invokeSuspend(unit6);
                return unit6;
            case 8:
                CoroutineTask coroutineTask7 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit7 = UnitResult.INSTANCE;
                coroutineTask7.invokeSuspend(unit7);
                return unit7;
            case 9:
                CoroutineTask coroutineTask8 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit8 = UnitResult.INSTANCE;
                coroutineTask8.invokeSuspend(unit8);
                return unit8;
            case 10:
                CoroutineTask coroutineTask9 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit9 = UnitResult.INSTANCE;
                coroutineTask9.invokeSuspend(unit9);
                return unit9;
            case 11:
                CoroutineTask coroutineTask10 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit10 = UnitResult.INSTANCE;
                coroutineTask10.invokeSuspend(unit10);
                return unit10;
            case 12:
                CoroutineTask coroutineTask11 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit11 = UnitResult.INSTANCE;
                coroutineTask11.invokeSuspend(unit11);
                return unit11;
            case 13:
                CoroutineTask coroutineTask12 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit12 = UnitResult.INSTANCE;
                coroutineTask12.invokeSuspend(unit12);
                return unit12;
            case 14:
                CoroutineTask coroutineTask13 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit13 = UnitResult.INSTANCE;
                coroutineTask13.invokeSuspend(unit13);
                return unit13;
            case 15:
                CoroutineTask coroutineTask14 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit14 = UnitResult.INSTANCE;
                coroutineTask14.invokeSuspend(unit14);
                return unit14;
            case 16:
                CoroutineTask coroutineTask15 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit15 = UnitResult.INSTANCE;
                coroutineTask15.invokeSuspend(unit15);
                return unit15;
            case 17:
                CoroutineTask coroutineTask16 = (CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2);
                UnitResult unit16 = UnitResult.INSTANCE;
                coroutineTask16.invokeSuspend(unit16);
                return unit16;
            case 18:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitResult.INSTANCE);
            case 19:
                return ((CoroutineTask) create((EntryMap) obj, (Continuation2) obj2)).invokeSuspend(UnitResult.INSTANCE);
            default:
                return ((CoroutineTask) create((EntryMap) obj, (Continuation2) obj2)).invokeSuspend(UnitResult.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch rethrows a failed incoming result before its body runs.
        switch (this.type) {
            case 0:
                ResultKt.throwOnFailure(obj);
                OrderedEntry entry = (OrderedEntry) this.receiver;
                // Returns TRUE only for an Event whose order does not exceed the captured entry's
                // order. With a captured order of 5, an Event of order 3 or 5 gives TRUE, an Event
                // of order 7 gives FALSE, and any non-Event gives FALSE.
                return !(entry instanceof Event) || entry.order > ((OrderedEntry) this.captured).order ? Boolean.FALSE : Boolean.TRUE;
            case 1:
                ResultKt.throwOnFailure(obj);
                CoroutineContext coroutineContext = ((CoroutineScope) this.receiver).getCoroutineContext();
                InterruptibleBlock block = (InterruptibleBlock) this.captured;
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // Runs the block on this thread; cancelling the job interrupts it.
                    ThreadState threadState = new ThreadState();
                    // The completion handler is registered on the job taken from the scope's
                    // context, and its handle is kept on the thread state.
                    threadState.cancelHandle = CoroutineScopeKt.invokeOnCompletion(CoroutineScopeKt.getJob(coroutineContext), true, threadState);
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = ThreadState.STATE_UPDATER;
                    while (true) {
                        // States 0, 2 and 3 all lead into the block, while any other value goes to
                        // invalidState. In state 0 the compare-and-set writes 0 back, and a failed
                        // swap loops to reread the state.
                        int state = atomicIntegerFieldUpdater.get(threadState);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                ThreadState.invalidState(state);
                                throw null;
                            }
                        } else if (!atomicIntegerFieldUpdater.compareAndSet(threadState, state, 0)) {
                            continue;
                        }
                        try {
                            block.invoke();
                            return UnitResult.INSTANCE;
                        } finally {
                            // Runs on both normal return and exception, so the thread state's
                            // cleanup happens before the unit result or the error leaves this
                            // branch.
                            threadState.clearInterrupt();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt of the blocking call is rethrown as a CancellationException
                    // with the interrupt as its cause, so the caller sees cancellation rather than
                    // an InterruptedException.
                    throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                }
            case 2:
                ResultKt.throwOnFailure(obj);
                Preferences preferences = (Preferences) this.receiver;
                ((Function1) this.captured).invoke(preferences);
                return UnitResult.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) this.captured;
                LifecycleTracker lifecycle = lifecycleCoroutineScopeImpl.c;
                // A current state ordered at or after INITIALIZED registers the scope
                // implementation as an observer of its lifecycle. A state ordered before it
                // cancels the scope's job instead.
                if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleCoroutineScopeImpl);
                } else {
                    Job job = (Job) coroutineScope.getCoroutineContext().get(JobKey.KEY);
                    // If the scope's context holds no job, nothing is cancelled.
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return UnitResult.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                throw null;
            case 5:
                ResultKt.throwOnFailure(obj);
                // Only the name string of each stored key is collected, so the requested set is
                // compared against plain strings.
                Set keys = ((Preferences) this.receiver).asMap().keySet();
                ArrayList arrayList = new ArrayList(CollectionsUtil.collectionSizeOrDefault(keys, 10));
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    arrayList.add(((PreferenceKey) it.next()).name);
                }
                Set set = (Set) this.captured;
                // The sentinel set always matches; otherwise true if any requested key is not among the stored names.
                boolean result = true;
                // Example: with stored names a and b, a requested set of a and c gives true
                // because c is missing. A set holding only a gives false, and an empty set also
                // gives false.
                if (set != MigrationKeys.ALL_KEYS) {
                    result = false;
                    if (set == null || !set.isEmpty()) {
                        for (Object key : set) {
                            if (!arrayList.contains((String) key)) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
                return Boolean.valueOf(result);
            case 6:
                ResultKt.throwOnFailure(obj);
                ((io.bidmachine.n) this.receiver).f.onCollected((CollectedData) this.captured);
                return UnitResult.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                try {
                    // Reads a global setting by name. When it is absent, nothing is written.
                    String string = Settings.Global.getString(((Context) this.receiver).getContentResolver(), "bmsdk_dfp");
                    if (string != null) {
                        Log.d("Debugger", "Debug config found, restart the app to apply");
                        // Parent directories are created first so the write does not fail on a
                        // missing directory. The mkdirs result is not checked.
                        File parentFile = ((File) this.captured).getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        FileUtil.writeText((File) this.captured, string);
                    }
                } catch (Throwable th) {
                    // Any failure, whether reading the setting or writing the file, is logged as a
                    // warning, and the branch still returns the unit result.
                    Log.w("Debugger", th);
                }
                return UnitResult.INSTANCE;
            case 8:
                ResultKt.throwOnFailure(obj);
                io.bidmachine.nativead.tasks.d task = (io.bidmachine.nativead.tasks.d) this.receiver;
                // The Uri is passed to the listener's callback before the task is removed from the
                // tracker's copy-on-write list and the tracker's e method is called.
                io.bidmachine.ads.networks.adaptiverendering.e listener = (io.bidmachine.ads.networks.adaptiverendering.e) task.i;
                Uri uri = (Uri) this.captured;
                listener.getClass();
                ((Function1) listener.d_3).invoke(uri);
                io.bidmachine.m1 tracker = (io.bidmachine.m1) listener.e_3;
                ((CopyOnWriteArrayList) tracker.i).remove(task);
                tracker.e();
                return UnitResult.INSTANCE;
            case 9:
                ResultKt.throwOnFailure(obj);
                io.bidmachine.nativead.tasks.d task2 = (io.bidmachine.nativead.tasks.d) this.receiver;
                ((io.bidmachine.nativead.tasks.i) task2.i).d(task2, (Uri) this.captured);
                return UnitResult.INSTANCE;
            case 10:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                MediaPlayer mediaPlayer = (MediaPlayer) this.captured;
                try {
                    // reset and release are guarded separately, so release still runs when reset
                    // throws. Errors from both are dropped.
                    mediaPlayer.reset();
                } catch (Throwable unused) {
                }
                try {
                    mediaPlayer.release();
                } catch (Throwable unused2) {
                }
                return UnitResult.INSTANCE;
            case 11:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope4 = (CoroutineScope) this.receiver;
                io.bidmachine.a1 animatorHolder = (io.bidmachine.a1) this.captured;
                try {
                    // The map's own monitor is held while it is walked and cleared. Each cancel is
                    // guarded so one failing animator does not stop the rest, and the map is
                    // emptied afterwards.
                    synchronized ((Map) animatorHolder.e) {
                        Iterator it2 = ((Map) animatorHolder.e).values().iterator();
                        while (it2.hasNext()) {
                            try {
                                ((Animator) it2.next()).cancel();
                            } catch (Throwable unused3) {
                            }
                        }
                        ((Map) animatorHolder.e).clear();
                    }
                } catch (Throwable unused4) {
                }
                return UnitResult.INSTANCE;
            case 12:
                // The unit result is also used below as the marker that the receiver was handled.
                UnitResult unit = UnitResult.INSTANCE;
                io.bidmachine.rendering.internal.meanbackground.o callbacks = (io.bidmachine.rendering.internal.meanbackground.o) this.captured;
                ResultKt.throwOnFailure(obj);
                Object obj2 = this.receiver;
                Object handled = null;
                // A non-null receiver goes to h and marks the call handled. A null receiver leaves
                // the marker null, so g runs instead; exactly one of the two is called.
                if (obj2 != null) {
                    callbacks.h.invoke(obj2);
                    handled = unit;
                }
                if (handled == null) {
                    callbacks.g.invoke();
                }
                return unit;
            case 13:
                ResultKt.throwOnFailure(obj);
                io.bidmachine.util.cache.p cache = (io.bidmachine.util.cache.p) ((io.bidmachine.rendering.internal.repository.l) this.captured).d.getValue();
                // When d yields null, the receiver is dropped and nothing else happens.
                if (cache != null) {
                    cache.h(this.receiver);
                }
                return UnitResult.INSTANCE;
            case 14:
                ResultKt.throwOnFailure(obj);
                ((io.bidmachine.rendering.c) ((io.bidmachine.ads.networks.adaptiverendering.f) this.receiver).d_3).d((io.bidmachine.util.e) this.captured);
                return UnitResult.INSTANCE;
            case 15:
                ResultKt.throwOnFailure(obj);
                ((io.bidmachine.rendering.c) ((io.bidmachine.ads.networks.adaptiverendering.f) this.captured).d_3).onSuccess(this.receiver);
                return UnitResult.INSTANCE;
            case 16:
                ResultKt.throwOnFailure(obj);
                ((io.bidmachine.rendering.c) this.receiver).d((io.bidmachine.util.e) this.captured);
                return UnitResult.INSTANCE;
            case 17:
                ResultKt.throwOnFailure(obj);
                ((io.bidmachine.rendering.c) this.captured).onSuccess(this.receiver);
                return UnitResult.INSTANCE;
            case 18:
                ResultKt.throwOnFailure(obj);
                Bitmap bitmap = null;
                File file = (File) this.receiver;
                // Null is returned for a null file, when the e2.s check fails, for a zero-length
                // file, or when decoding throws. decodeFile itself also returns null for data it
                // cannot decode.
                if (file != null) {
                    BitmapFactory.Options options = (BitmapFactory.Options) this.captured;
                    // getClass throws NullPointerException for null options before the file is
                    // checked.
                    options.getClass();
                    if (io.bidmachine.e2.s(file) && file.length() > 0) {
                        try {
                            bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        } catch (Throwable unused5) {
                        }
                    }
                }
                return bitmap;
            case 19:
                ResultKt.throwOnFailure(obj);
                // The change goes through a builder made from the receiver, and the built map is
                // the value this branch returns.
                EntryMapBuilder builder = (EntryMapBuilder) ((EntryMap) this.receiver).toBuilder();
                Collections.unmodifiableMap(((EntryMap) builder.instance).getEntries()).getClass();
                String str = (String) this.captured;
                // A null key fails here with NullPointerException before the builder is touched.
                str.getClass();
                builder.copyOnWrite();
                ((EntryMap) builder.instance).getMutableEntries().remove(str);
                // Removing a key that is not present leaves the entries as they were.
                return (EntryMap) builder.build();
            default:
                ResultKt.throwOnFailure(obj);
                EntryMapBuilder builder2 = (EntryMapBuilder) ((EntryMap) this.receiver).toBuilder();
                Collections.unmodifiableMap(((EntryMap) builder2.instance).getEntries()).getClass();
                MapEntryValue entryValue = (MapEntryValue) this.captured;
                String key = entryValue.getKey();
                // The key is taken from the entry itself, and a null key fails here before any
                // change.
                key.getClass();
                builder2.copyOnWrite();
                ((EntryMap) builder2.instance).getMutableEntries().put(key, entryValue);
                return (EntryMap) builder2.build();
        }
    }

    /**
     * Sets only captured. receiver stays null until create assigns it.
     */
    public CoroutineTask(Object obj, Continuation2 continuation2, int type) {
        super(2, continuation2);
        this.type = type;
        this.captured = obj;
    }

    /**
     * Takes captured first and receiver second, the reverse of the four-argument form. create uses
     * it for types 13, 15 and 17.
     */
    public CoroutineTask(Object obj, Object receiver, Continuation2 continuation2, int type, boolean z) {
        super(2, continuation2);
        this.type = type;
        this.captured = obj;
        this.receiver = receiver;
    }
}
