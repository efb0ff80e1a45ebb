/*
 * Packs nine small coroutine bodies into one class, picked by the variant number given at
 * construction. Each call to invoke builds a fresh instance through create, which copies first and
 * second and, for some variants, stores the coroutine argument as receiver, then runs
 * invokeSuspend on that copy with Unit. The bodies store a long in a key-value store, handle
 * pending crash reports, compare two bitmaps, end an animation for a view, return an integer
 * computed from a bitmap region, decode image bytes, and load or save cache metadata kept beside
 * cached files.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import io.bidmachine.CrashTracker;
import io.bidmachine.CrashTrackerKt;
import io.bidmachine.protobuf.SdkCrashSignalConfig;

import java.io.File;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends SuspendLambda with arity 2 and implements Function2, so invoke takes the coroutine
 * argument and a Continuation.
 */
public final class SuspendTaskLambda extends SuspendLambda implements Function2 {
   
   /**
    * Selects which body create, invoke and invokeSuspend run; 0 to 7 have their own cases, and any
    * other value takes the default metadata-write path, which create rebuilds as 8.
    */
   public final int variant;
   
   /**
    * First captured argument, cast per variant, for example a StoreKey for 0, a Bitmap for 3 or a
    * File for 7.
    */
   public final Object first;

   /**
    * Not final because create assigns the coroutine argument here for variants 0, 1, 4, 7 and 8;
    * for 2, 3, 5 and 6 it holds a captured object passed to the five-argument constructor instead.
    */
   public Object receiver;
   
   /**
    * Second captured argument, cast per variant, for example the Long stored by variant 0 or the
    * BitmapFactory.Options used by variant 6.
    */
   public final Object second;

   /**
    * Used by variants whose body needs a captured receiver object; the 2 given to the superclass
    * is the arity that matches invoke's two parameters.
    */
   public SuspendTaskLambda(Object receiver, Object first, Object second, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.receiver = receiver;
      this.first = first;
      this.second = second;
   }

   /**
    * Builds a new instance with the same variant and captured values, bound to the given
    * completion. For variants 2, 3, 5 and 6 the receiver is carried over and value is dropped; for
    * the rest value becomes the new receiver, such as the KeyValueStore for variant 0 or the
    * CoroutineScope for variant 1.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.variant) {
         case 0: {
            StoreKey key = (StoreKey)this.first;
            SuspendTaskLambda lambda = new SuspendTaskLambda(key, (Long)this.second, completion, 0);
            lambda.receiver = value;
            return lambda;
         }
         case 1: {
            SdkCrashSignalConfig config = (SdkCrashSignalConfig)this.first;
            SuspendTaskLambda lambda = new SuspendTaskLambda(config, (Context)this.second, completion, 1);
            lambda.receiver = value;
            return lambda;
         }
         case 2: {
            io.bidmachine.nativead.tasks.h task = (io.bidmachine.nativead.tasks.h)this.receiver;
            SuspendTaskLambda lambda = new SuspendTaskLambda(task, (Uri)this.first, (io.bidmachine.iab.vast.i)this.second, completion, 2);
            return lambda;
         }
         case 3: {
            BitmapComparator comparator = (BitmapComparator)this.receiver;
            SuspendTaskLambda lambda = new SuspendTaskLambda(comparator, (Bitmap)this.first, (Bitmap)this.second, completion, 3);
            return lambda;
         }
         case 4: {
            io.bidmachine.a1 animations = (io.bidmachine.a1)this.first;
            SuspendTaskLambda lambda = new SuspendTaskLambda(animations, (View)this.second, completion, 4);
            lambda.receiver = value;
            return lambda;
         }
         case 5: {
            io.bidmachine.rendering.internal.meanbackground.x background = (io.bidmachine.rendering.internal.meanbackground.x)this.receiver;
            SuspendTaskLambda lambda = new SuspendTaskLambda(background, (Bitmap)this.first, (Rect)this.second, completion, 5);
            return lambda;
         }
         case 6: {
            io.bidmachine.rendering.internal.repository.l repository = (io.bidmachine.rendering.internal.repository.l)this.receiver;
            SuspendTaskLambda lambda = new SuspendTaskLambda(repository, (io.bidmachine.rendering.model.h)this.first, (BitmapFactory.Options)this.second, completion, 6);
            return lambda;
         }
         case 7: {
            File file = (File)this.first;
            SuspendTaskLambda lambda = new SuspendTaskLambda(file, (io.bidmachine.util.cache.r)this.second, completion, 7);
            lambda.receiver = value;
            return lambda;
         }
         default: {
            io.bidmachine.util.cache.r cache = (io.bidmachine.util.cache.r)this.first;
            SuspendTaskLambda lambda = new SuspendTaskLambda(cache, (io.bidmachine.util.cache.q)this.second, completion, 8);
            lambda.receiver = value;
            return lambda;
         }
      }
   }

   /**
    * Works on a fresh copy from create, so this instance's fields are not changed by a run.
    * Variants 3, 5, 6 and 7 hand invokeSuspend's result back to the caller; the others drop it and
    * return Unit.
    */
   @Override
   public final Object invoke(Object value, Object completion) {
      switch (this.variant) {
         case 0: {
            SuspendTaskLambda lambda = (SuspendTaskLambda)this.create((KeyValueStore)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            SuspendTaskLambda lambda = (SuspendTaskLambda)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            SuspendTaskLambda lambda = (SuspendTaskLambda)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         case 3: {
            return ((SuspendTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 4: {
            SuspendTaskLambda lambda = (SuspendTaskLambda)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         case 5: {
            return ((SuspendTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 6: {
            return ((SuspendTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 7: {
            return ((SuspendTaskLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         }
         default: {
            SuspendTaskLambda lambda = (SuspendTaskLambda)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
      }
   }

   /**
    * Runs the body for the variant. Every path first passes the incoming result to throwOnFailure,
    * then works only from the captured fields and receiver.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      // Stays null unless variant 7 finds metadata; variant 6 also uses it as its null fallback.
      Object value = null;
      // Loop counter for the grid comparison in variant 3.
      int index = 0;
      switch (this.variant) {
         // Stores the captured Long under the captured key in the KeyValueStore that create placed
         // in receiver.
         case 0: {
            ResultChecks.throwOnFailure(result);
            ((KeyValueStore)this.receiver).put((StoreKey)this.first, (Long)this.second);
            return Unit.INSTANCE;
         }
         case 1: {
            ResultChecks.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.receiver;
            SdkCrashSignalConfig config = (SdkCrashSignalConfig)this.first;
            Context context = (Context)this.second;

            // Any throwable from reporting or from the crash-directory call is swallowed, so the
            // coroutine still completes with Unit.
            try {
               // When tracking is on, pending crashes are reported for the context; otherwise the
               // crash directory for the context is passed to e2.q.
               if (config.getCrashTrackingEnabled()) {
                  CrashTracker.INSTANCE.reportPendingCrashes(context);
               } else {
                  io.bidmachine.e2.q(CrashTrackerKt.crashDir(context));
               }
            } catch (Throwable ignored) {
               ;
            }

            return Unit.INSTANCE;
         }
         case 2: {
            ResultChecks.throwOnFailure(result);
            io.bidmachine.nativead.tasks.h task = (io.bidmachine.nativead.tasks.h)this.receiver;
            // Passes the task itself with the captured Uri and second value to the task's e.a.
            task.e.a(task, (Uri)this.first, (io.bidmachine.iab.vast.i)this.second);
            return Unit.INSTANCE;
         }
         case 3: {
            ResultChecks.throwOnFailure(result);
            // The loop below reads 64 entries from each grid, so sampleGrid must return at least
            // that many.
            float[] firstGrid = BitmapComparator.sampleGrid((Bitmap)this.first);
            float[] secondGrid = BitmapComparator.sampleGrid((Bitmap)this.second);
            int differing = 0;

            // Share of the 64 grid cells whose values differ beyond the threshold.
            for(; index < 64; ++index) {
               // Strict comparison: a difference exactly equal to the threshold does not count as
               // differing.
               if (Math.abs(firstGrid[index] - secondGrid[index]) > 0.015686275F) {
                  ++differing;
               }
            }

            // The result lies between 0.0 and 1.0; for example, 16 differing cells give 16 / 64 =
            // 0.25.
            return new Double((double)differing / (double)64);
         }
         case 4: {
            ResultChecks.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.receiver;
            io.bidmachine.a1 animations = (io.bidmachine.a1)this.first;
            View view = (View)this.second;

            try {
               // Removing before ending means the map drops the animator even if end throws; a
               // view with no entry yields null and nothing is ended.
               Animator animator = (Animator)((Map)animations.e).remove(view);
               if (animator != null) {
                  animator.end();
               }
            } catch (Throwable ignored) {
               ;
            }

            return Unit.INSTANCE;
         }
         case 5: {
            ResultChecks.throwOnFailure(result);
            // Boxes the int from the receiver's e.a for the bitmap and rect so that invoke can
            // return it.
            Integer color = new Integer(((io.bidmachine.rendering.internal.meanbackground.x)this.receiver).e.a((Bitmap)this.first, (Rect)this.second));
            return color;
         }
         case 6: {
            ResultChecks.throwOnFailure(result);
            String data = ((io.bidmachine.rendering.model.h)this.first).d;
            BitmapFactory.Options options = (BitmapFactory.Options)this.second;
            // getClass is called only to fail fast with a NullPointerException when options is
            // null.
            options.getClass();
            // A null byte array skips decoding and leads to the failure result below.
            byte[] bytes = io.bidmachine.util.p.i(2, data);
            Object decoded = value;
            if (bytes != null) {
               try {
                  // decodeByteArray returns null for data it cannot decode, and thrown errors are
                  // mapped to null as well, so both cases reach the failure branch.
                  decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
               } catch (Throwable ignored) {
                  decoded = value;
               }
            }

            if (decoded == null) {
               Exception error = new Exception("Can't decode image from base64");
               decoded = new ResultFailure(error);
            }

            // The Result wraps either the Bitmap or a ResultFailure carrying the exception, so a
            // bad image gives the caller an outcome rather than a thrown error.
            return new Result(decoded);
         }
         case 7: {
            ResultChecks.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.receiver;
            // A missing file returns null without taking the lock or touching the cache map.
            if (((File)this.first).exists()) {
               io.bidmachine.util.cache.r cache = (io.bidmachine.util.cache.r)this.second;
               Object lock = cache.c;
               File file = (File)this.first;
               io.bidmachine.util.cache.q metadata;
               // The map lookup, the disk read and the later put all run under cache.c, so they do
               // not interleave with other code holding that lock.
               synchronized(lock) {
                  metadata = (io.bidmachine.util.cache.q)cache.d.get(file.getName());
                  if (metadata == null) {
                     try {
                        File metaFile = io.bidmachine.util.cache.r.d(file);
                        // An absent or zero-length metadata file counts as no metadata; unreadable
                        // or malformed JSON is also turned into null by the catch.
                        if (metaFile.exists() && metaFile.length() != 0L) {
                           String json = FileText.readText(metaFile);
                           metadata = io.bidmachine.util.cache.r.f(new JSONObject(json));
                        } else {
                           metadata = null;
                        }
                     } catch (Throwable ignored) {
                        metadata = null;
                     }

                     if (metadata == null) {
                        // No stored metadata: build it from the file's own attributes.
                        io.bidmachine.util.cache.q created;
                        // The fallback entry uses the file's length, an empty string, 0, two
                        // zero-millisecond durations and the last-modified time for both dates.
                        try {
                           long length = file.length();
                           int durationMarker = DurationHelper.marker;
                           DurationUnit unit = DurationUnit.MILLISECONDS;
                           long firstDuration = DurationConversions.toDuration(0, unit);
                           long secondDuration = DurationConversions.toDuration(0, unit);
                           long lastModified = file.lastModified();
                           Date firstDate = new Date(lastModified);
                           long lastModifiedAgain = file.lastModified();
                           Date secondDate = new Date(lastModifiedAgain);
                           created = new io.bidmachine.util.cache.q(file, "", length, 0L, firstDuration, secondDuration, firstDate, secondDate);
                        } catch (Throwable ignored) {
                           created = null;
                        }

                        // The new entry goes through cache.e rather than a direct map put and is
                        // returned at once; if building it threw, null is returned.
                        if (created != null) {
                           cache.e(created);
                           value = created;
                        }

                        return value;
                     }

                     // Only metadata read from disk is put into the map here, keyed by the file
                     // name.
                     Map entries = cache.d;
                     String name = file.getName();
                     entries.put(name, metadata);
                  }
               }

               // Reached with either the entry already in the map or the one just read from disk.
               value = metadata;
            }

            return value;
         }
         default: {
            // Serialises the captured metadata through r.a and writes it to the metadata file for
            // metadata.a; any failure is ignored and Unit is returned.
            ResultChecks.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.receiver;
            io.bidmachine.util.cache.r cache = (io.bidmachine.util.cache.r)this.first;
            io.bidmachine.util.cache.q metadata = (io.bidmachine.util.cache.q)this.second;

            try {
               File metaFile = io.bidmachine.util.cache.r.d(metadata.a);
               String json = io.bidmachine.util.cache.r.a(cache, metadata).toString(2);
               // getClass fails fast if the serialised string is null, before anything is written.
               json.getClass();
               FileText.writeText(metaFile, json);
            } catch (Throwable ignored) {
               ;
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Used by variants whose receiver comes from create's argument; receiver stays null until
    * create sets it.
    */
   public SuspendTaskLambda(Object first, Object second, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.first = first;
      this.second = second;
   }
}
