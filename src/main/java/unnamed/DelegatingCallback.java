/*
 * Implements many callback interfaces with one object that holds a target and a kind code. Each
 * interface method casts the target to the type that call needs and forwards to it, usually
 * through a static helper that takes the target first. Only dispatchAction, apply and invoke read
 * kind, to pick between several call sites; every other method ignores it. A given instance can
 * serve only the methods whose cast fits its target; any other call fails with ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.quarilin.ads.quality.base.AdQualityVerificationIncidentListener;
import com.quarilin.ads.quality.base.model.AdQualityVerificationIncident;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.util.ArrayList;
import java.util.List;

import yads.lh3;

public final class DelegatingCallback implements yads.yr4, TargetCallback, com.vungle.ads.internal.ui.view.b, lh3, yads.j90, yads.sb4, AdQualityVerificationIncidentListener, yads.ov, yads.vy, yads.r22, yads.js, OnSuccessListener, yads.ob3, yads.pr2, com.applovin.impl.c4.a, TargetHandler, yads.qe2, FunctionWithThrowable, com.applovin.impl.v0.c, yads.ok4, yads.m54, Mapper, yads.hj1, yads.dn0 {
   /**
    * Set once at construction and only ever cast, never replaced, so its runtime type decides
    * which methods of this instance can be called.
    */
   public final Object target;
   // Selects which delegate call a multi-purpose method makes.
   public final int kind;

   /**
    * Both values are stored as given with no checks, so a mismatched target or kind shows up only
    * later, as a ClassCastException when a method casts target.
    */
   public DelegatingCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void dispatchAction() {
      int currentKind = this.kind;
      Object currentTarget = this.target;
      // Only kinds 4 and 10 have their own branch; every other value, including kinds meant for
      // apply or invoke, falls to the default and casts target to yads.wa4, so kind 7 ends up
      // calling yads.wa4.a.
      switch (currentKind) {
         case 4:
            yads.rp handler = (yads.rp)currentTarget;
            yads.mw2.b(handler);
            return;
         case 10:
            yads.v2 holder = (yads.v2)currentTarget;
            yads.qd2.a(holder);
            return;
         default:
            yads.wa4 instance = (yads.wa4)currentTarget;
            yads.wa4.a(instance);
      }
   }

   public final Object apply(Object input) {
      int currentKind = this.kind;
      Object currentTarget = this.target;
      // Kind 17 calls the converter's instance method on the input cast to yads.fk5, and kind 18
      // passes a LocationManager to a static helper. Any other kind, such as 0, casts to the
      // applovin types and returns what w7.f1 gives, unchanged.
      switch (currentKind) {
         case 17:
            yads.sc2 converter = (yads.sc2)currentTarget;
            Object converted = converter.a((yads.fk5)input);
            return converted;
         case 18:
            io.appmetrica.analytics.location.impl.u provider = (io.appmetrica.analytics.location.impl.u)currentTarget;
            LocationManager manager = (LocationManager)input;
            Object location = io.appmetrica.analytics.location.impl.u.a(provider, manager);
            return location;
         default:
            com.applovin.impl.w7 source = (com.applovin.impl.w7)currentTarget;
            com.applovin.impl.n5 argument = (com.applovin.impl.n5)input;
            Object mapped = com.applovin.impl.w7.f1(source, argument);
            return mapped;
      }
   }

   /**
    * Ignores kind; target must be a DrawableTarget, and the drawable is passed on as received.
    */
   public final void applyDrawable(Drawable drawable) {
      DrawableTarget drawableTarget = (DrawableTarget)this.target;
      yads.rr2.a(drawableTarget, drawable);
   }

   /**
    * Returns whatever insets the helper produces, so any consuming or changing of insets happens
    * there.
    */
   public final WindowInsetsCompat g(View view, WindowInsetsCompat insets) {
      com.vungle.ads.internal.ui.l owner = (com.vungle.ads.internal.ui.l)this.target;
      return com.vungle.ads.internal.ui.l.a(owner, view, insets);
   }

   /**
    * Target must be a TextView; the helper's result is returned as an Object without a cast.
    */
   public final Object get() {
      TextView view = (TextView)this.target;
      Object text = yads.s95.a(view);
      return text;
   }

   public final void invoke(Object input) {
      int currentKind = this.kind;
      Object currentTarget = this.target;
      // Kind 21 calls an instance method on a yads.w32 target. Kinds 22 to 24 and the default pass
      // a different owner type with the same event type to static yads.w32.a overloads, and the
      // cast fixes which overload is chosen at compile time. Any unlisted kind, such as 5, casts
      // target to yads.o06.
      switch (currentKind) {
         case 13:
            yads.cf source = (yads.cf)currentTarget;
            yads.ef value = (yads.ef)input;
            yads.rn0.a(source, value);
            return;
         case 21:
            yads.w32 dispatcher = (yads.w32)currentTarget;
            yads.hf4 dispatchedEvent = (yads.hf4)input;
            dispatcher.a(dispatchedEvent);
            return;
         case 22:
            yads.fq3 firstOwner = (yads.fq3)currentTarget;
            yads.hf4 firstEvent = (yads.hf4)input;
            yads.w32.a(firstOwner, firstEvent);
            return;
         case 23:
            yads.pf0 secondOwner = (yads.pf0)currentTarget;
            yads.hf4 secondEvent = (yads.hf4)input;
            yads.w32.a(secondOwner, secondEvent);
            return;
         case 24:
            yads.ms0 thirdOwner = (yads.ms0)currentTarget;
            yads.hf4 thirdEvent = (yads.hf4)input;
            yads.w32.a(thirdOwner, thirdEvent);
            return;
         default:
            yads.o06 fallbackOwner = (yads.o06)currentTarget;
            yads.hf4 fallbackEvent = (yads.hf4)input;
            yads.w32.a(fallbackOwner, fallbackEvent);
      }
   }

   public final void onIncident(AdQualityVerificationIncident incident) {
      yads.n8 notifier = (yads.n8)this.target;
      yads.n8.a(notifier, incident);
   }

   /**
    * Target must be a SuccessTarget; the task result is forwarded untyped, as Object.
    */
   public final void onSuccess(Object result) {
      SuccessTarget successTarget = (SuccessTarget)this.target;
      com.inmobi.media.r5.a(successTarget, result);
   }

   public final void b(Exception exception) {
      yads.n12 reporter = (yads.n12)this.target;
      yads.n12.a(reporter, exception);
   }

   /**
    * Returns the converter's long result unchanged.
    */
   public final long a(long value) {
      yads.wb2 converter = (yads.wb2)this.target;
      return converter.a(value);
   }

   public final List a() {
      // The target must be an ArrayList itself, not any List, or this cast throws.
      ArrayList items = (ArrayList)this.target;
      return yads.qq1.a(items);
   }

   public final yads.s22 a(yads.vn4 argument) {
      yads.s22 base = (yads.s22)this.target;
      return yads.oq5.a(base, argument);
   }

   public final int a(Object value) {
      yads.hc2 comparer = (yads.hc2)this.target;
      // The argument is cast to yads.yg3 before the call, so passing any other type throws
      // ClassCastException.
      return yads.mh3.a(comparer, (yads.yg3)value);
   }

   public final void a(float x, float y) {
      com.vungle.ads.internal.ui.view.m view = (com.vungle.ads.internal.ui.view.m)this.target;
      com.vungle.ads.internal.ui.view.m.a(view, x, y);
   }

   public final void a(int value) {
      com.applovin.impl.s5 receiver = (com.applovin.impl.s5)this.target;
      receiver.a(value);
   }

   public final void a(long first, long second, long third) {
      yads.nk4 receiver = (yads.nk4)this.target;
      receiver.a(first, second, third);
   }

   public final void a(com.applovin.impl.v0.b state) {
      com.applovin.impl.v0 owner = (com.applovin.impl.v0)this.target;
      com.applovin.impl.v0.a(owner, state);
   }
}
