/*
 * One object implements many unrelated callback, factory and lookup interfaces. The variant fixed
 * at construction selects the branch in methods that switch on it, and the other methods ignore
 * it. The static helpers build a message by string concatenation and always throw, so a call site
 * can raise IllegalArgumentException, IllegalStateException or CodedException in a single
 * statement.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.telephony.SubscriptionManager;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;

import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.mediation.unity.MaxUnityPlugin;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.firebase.inject.Provider;
import com.mbridge.msdk.config.component.log.LogCpt;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Dn;
import io.appmetrica.analytics.impl.No;
import io.appmetrica.analytics.impl.Ol;
import io.appmetrica.analytics.impl.Oo;
import io.appmetrica.analytics.impl.Pk;
import io.appmetrica.analytics.impl.Qo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.chromium.net.UrlResponseInfo;
import org.chromium.net.apihelpers.RedirectHandler;
import org.chromium.net.apihelpers.RedirectHandlers;
import org.json.JSONObject;

public final class DispatchAdapter2 implements com.mbridge.msdk.tracker.f, MaxUnityAdManager.Listener,
        IdResolver, Id3Matcher, ExtractorFactory, ExtractorSetFactory, Qo, FunctionWithThrowable, PlayerAdapter, Dn,
        RedirectHandler, Consumer {
   /**
    * Values without their own case in a method fall to that method's default branch.
    */
   public final int variant;

   public DispatchAdapter2(int variant) {
      this.variant = variant;
   }

   /**
    * The text is message, then suffix, then argument, and the thrown CodedException always carries
    * code 1.
    */
   public static void throwErrorCodeMessage(Object suffix, Object argument, String message) {
      throw new CodedException(new StringBuilder(message).append(suffix).append(argument).toString(), 1);
   }

   public static void throwArgumentMessage(Object suffix, Object argument, String message) {
      throw new IllegalArgumentException(new StringBuilder(message).append(suffix).append(argument).toString());
   }

   public static void throwStateMessage(Object suffix, String message) {
      throw new IllegalStateException(new StringBuilder(message).append(suffix).toString());
   }

   /**
    * Builds message, argument, " and ", suffix in that order, so the text order differs from the
    * parameter order.
    */
   public static void throwArgumentAndMessage(Object argument, Object suffix, String message) {
      throw new IllegalArgumentException(new StringBuilder(message).append(argument).append(" and ").append(suffix).toString());
   }

   public static void throwStateBuiltMessage(Object arg1, Object arg2, String message) {
      throw new IllegalStateException(new StringBuilder(message).append(arg1).append(arg2).toString());
   }

   public static void throwArgumentWithCause(String suffix, Throwable argument) {
      throw new IllegalArgumentException(suffix, argument);
   }

   public static void throwStateFromParts(String suffix, Object argument1, Object argument2, Object argument3) {
      throw new IllegalStateException(new StringBuilder(suffix).append(argument1).append(argument2).append(argument3).toString());
   }

   public static void throwArgumentPair(Object argument1, Object argument2) {
      throw new IllegalArgumentException("" + argument1 + argument2);
   }

   public static void throwStateWithCause(Object argument1, Object argument2, Object argument3, Throwable suffix) {
      throw new IllegalStateException("" + argument1 + argument2 + argument3, suffix);
   }

   public static void throwArgumentWithPrefix(Object suffix, String argument2) {
      throw new IllegalArgumentException(new StringBuilder(argument2).append(suffix).toString());
   }

   public static void throwStateFromFourParts(String suffix, Object arg1, Object arg2, Object arg3, Object arg4) {
      throw new IllegalStateException(new StringBuilder(suffix).append(arg1).append(arg2).append(arg3).append(arg4).toString());
   }

   /**
    * Appends the argument and ')' to the caller's builder, changing it, then throws with its whole
    * contents.
    */
   public static void throwUnclosedBracket(int argument, StringBuilder builder) {
      builder.append(argument);
      builder.append(')');
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwNullSubfield(int index, Object value) {
      throw new IllegalStateException("Source subfield " + index + " is present but null: " + value);
   }
   
   /**
    * Matches two fixed four-value identifier patterns; when majorVersion is 2, only the first
    * three values of each are compared and id3 is ignored.
    */
   @Override
   public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
      return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
   }

   /**
    * Variant 13 delegates to No.a; every other variant delegates to Oo.a.
    */
   @Override
   public final JSONObject a(JSONObject adExtensionName1, JSONObject adExtensionName2) {
      switch (this.variant) {
         case 13:
            return No.a(adExtensionName1, adExtensionName2);
         default:
            return Oo.a(adExtensionName1, adExtensionName2);
      }
   }

   /**
    * Variant 8 serializes a Payload with the shared SerializerRegistry.writer into a fresh byte
    * array. Any other variant treats the input as a SubscriptionManager and passes it to Ol.b.
    */
   @Override
   public final Object apply(Object input) {
      switch (this.variant) {
         case 8:
            Payload payload = (Payload) input;
            // Throws NullPointerException on a null payload before serializing starts.
            payload.getClass();
            Serializer serializer = SerializerRegistry.writer;
            ByteArrayOutputStream writer = new ByteArrayOutputStream();
            // If serialize throws IOException it is ignored, and the bytes written up to that
            // point are returned.
            try {
               serializer.serialize(payload,
                       writer);
            } catch (IOException ignored) {

            }
            return writer.toByteArray();
         default:
            return Ol.b((SubscriptionManager) input);
      }
   }

   /**
    * Variant 23 defers to RedirectHandlers.b, all others to RedirectHandlers.a.
    */
   @Override
   public final boolean shouldFollowRedirect(UrlResponseInfo info, String newLocation) {
      switch (this.variant) {
         case 23:
            return RedirectHandlers.b(info, newLocation);
         default:
            return RedirectHandlers.a(info, newLocation);
      }
   }

   /**
    * Ranks a CodecInfo by name. A listed prefix scores 1 and anything else scores 0, except that
    * under variant 4 below SDK 26 the single exact name checked there scores -1. For example,
    * "c2.android.aac.decoder" scores 1 under variant 4 but 0 under any other variant.
    */
   @Override
   public final int idOf(Object value) {
      int score;
      CodecInfo codecInfo = (CodecInfo) value;
      switch (this.variant) {
         case 4:
            if (codecInfo.name.startsWith("OMX.google")
                    || codecInfo.name.startsWith("c2.android")) {
               score = 1;
            } else if (Util.SDK_INT < 26) {
               score = codecInfo.name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
            } else {
               score = 0;
            }
            break;
         default:
            score = codecInfo.name.startsWith("OMX.google") ? 1 : 0;
      }

      return score;
   }

   /**
    * Forwards the configuration unchanged to the plugin class's static a method.
    */
   @Override
   public final void onSdkInitializationComplete(AppLovinSdkConfiguration configuration) {
      MaxUnityPlugin.a(configuration);
   }

   @Override
   public final void setProvider(Provider provider) {
   }

   /**
    * Builds a new array with new extractors on every call, so callers never share instances.
    * Variant 10 gets a ConfiguredExtractor with flag value 16 and default parameters, 14 gets a
    * BasicExtractor, and all others get a DefaultContainerExtractor.
    */
   @Override
   public final ContainerExtractor[] createExtractors() {
      switch (this.variant) {
         case 10:
            return new ContainerExtractor[]{
                    new ConfiguredExtractor(16, ExtractorParams.DEFAULT)};
         case 14:
            return new ContainerExtractor[]{new BasicExtractor()};
         default:
            return new ContainerExtractor[]{new DefaultContainerExtractor()};
      }
   }

   /**
    * Releases the resource held by a ReleasableHolder; any other input type throws
    * ClassCastException.
    */
   @Override
   public final void accept(Object value) {
      ((ReleasableHolder) value).resource.release();
   }

   /**
    * Delegates straight to Pk.a; the variant is not consulted.
    */
   @Override
   public final boolean a(SQLiteDatabase database) {
      return Pk.a(database);
   }

   /**
    * Delegates straight to LogCpt.g; the variant is not consulted.
    */
   @Override
   public final boolean a(com.mbridge.msdk.tracker.e event) {
      return LogCpt.g(event);
   }
}
