/*
 * Acts as a single-argument function whose behavior is fixed at construction by type, across
 * thirty branches. Many branches just forward the argument to a static helper. Others do small
 * jobs inline: type and null checks, random id generation, JSON entry rendering, serializer lookup
 * with an interface fallback, and type-projection rendering. One branch prunes a preferences map
 * of date sets down to today's date and keeps a count key in step.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.ads.core.data.model.CacheResult;
import com.unity3d.ads.core.data.model.InitializationState;
import com.unity3d.ads.core.domain.CommonCacheFile;
import com.unity3d.ads.core.domain.CommonShouldAllowInitialization;
import com.unity3d.ads.core.domain.work.WorkManagerFallback;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.yandex.mobile.ads.core.initializer.YandexAdsInitializeProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public final class LambdaDispatcher implements SingleArgFunction {

    /**
     * Values 0 to 28 select a case. Any other value, including negatives, reaches the default
     * branch, which casts the argument to yads.ke1.
     */
    public final int type;

    public LambdaDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (type) {
            case 0:
                return AndroidWebViewContainer.a((Pair2) arg);
            case 1:
                return CommonCacheFile.a((CacheResult) arg);
            case 2:
                return CommonShouldAllowInitialization.a((InitializationState) arg);
            case 3:
                // Narrows the element: it comes back only if it is a ContextDispatcher, and null
                // otherwise.
                ContextDispatcher dispatcher = null;
                ContextElement element = (ContextElement) arg;
                if (element instanceof ContextDispatcher) {
                    dispatcher = (ContextDispatcher) element;
                }
                return dispatcher;
            case 4:
                StoreCorruptionException exception = (StoreCorruptionException) arg;
                exception.getClass();
                // Logs the corruption and returns DefaultData.EMPTY in place of the unreadable
                // data.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
                return DefaultData.EMPTY;
            case 5:
                return FullScreenWebViewDisplay.d((DisplayEvent) arg);
            case 6:
                // Each preference holding a Set is cut down to just today's date string if it
                // contains it, and removed if it does not. COUNT_KEY then stores how many were
                // kept, or is removed when none were. For example, three set entries where two
                // contain today leave two singleton sets and COUNT_KEY = 2.
                MutablePrefs prefs = (MutablePrefs) arg;
                PrefKey countKey = SessionDateKeys.COUNT_KEY;
                Map snapshot = prefs.asMap();
                long count = 0;
                for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        PrefKey key = (PrefKey) entry.getKey();
                        Set dates = (Set) entry.getValue();
                        String today = SessionDateKeys.dateString(System.currentTimeMillis());
                        if (dates.contains(today)) {
                            // Keep only today's date for this key
                            HashSet todayOnly = new HashSet<>(1);
                            Objects.requireNonNull(today);
                            if (!todayOnly.add(today)) {
                                ErrorHelper.fail(today, "duplicate element: ");
                                return null;
                            }
                            // The stored set is wrapped as unmodifiable, so later readers cannot
                            // change the preference in place.
                            prefs.put(key, Collections.unmodifiableSet(todayOnly));
                            count++;
                        } else {
                            key.getClass();
                            prefs.checkMutable();
                            prefs.values.remove(key);
                        }
                    }
                }
                if (count == 0) {
                    countKey.getClass();
                    prefs.checkMutable();
                    prefs.values.remove(countKey);
                } else {
                    prefs.put(countKey, Long.valueOf(count));
                }
                return null;
            case 7:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) arg;
                descriptorBuilder.getClass();
                // Registers five named elements on the builder, each wrapped in a
                // DeferredDescriptor around a DescriptorSupplier with ids 14 through 18.
                DeferredDescriptor primitiveDescriptor = new DeferredDescriptor(new DescriptorSupplier(14));
                DescriptorBuilder.addElement(descriptorBuilder, "JsonPrimitive", primitiveDescriptor);
                DeferredDescriptor nullDescriptor = new DeferredDescriptor(new DescriptorSupplier(15));
                DescriptorBuilder.addElement(descriptorBuilder, "JsonNull", nullDescriptor);
                DeferredDescriptor literalDescriptor = new DeferredDescriptor(new DescriptorSupplier(16));
                DescriptorBuilder.addElement(descriptorBuilder, "JsonLiteral", literalDescriptor);
                DeferredDescriptor objectDescriptor = new DeferredDescriptor(new DescriptorSupplier(17));
                DescriptorBuilder.addElement(descriptorBuilder, "JsonObject", objectDescriptor);
                DeferredDescriptor arrayDescriptor = new DeferredDescriptor(new DescriptorSupplier(18));
                DescriptorBuilder.addElement(descriptorBuilder, "JsonArray", arrayDescriptor);
                return UnitResult.INSTANCE;
            case 8:
                Map.Entry entry2 = (Map.Entry) arg;
                entry2.getClass();
                // Renders one object member as the key passed through JsonQuoting.appendQuoted,
                // then a colon, then the value's toString.
                String str = (String) entry2.getKey();
                JsonValue jsonValue = (JsonValue) entry2.getValue();
                StringBuilder sb = new StringBuilder();
                JsonQuoting.appendQuoted(sb, str);
                sb.append(':');
                sb.append(jsonValue);
                return sb.toString();
            case 9:
                IterableSource source = (IterableSource) arg;
                source.getClass();
                return source.iterator();
            case 10:
                arg.getClass();
                // nextInt(2147418112) yields 0 to 2147418111. Adding 65536 gives 65536 to
                // 2147483647, so the result never drops below 65536 and never overflows an int.
                return RandomSource.DEFAULT.nextInt(2147418112) + 65536;
            case 11:
                return arg;
            case 12:
                return io.bidmachine.analytics.internal.h.a.class.isInstance(arg);
            case 13:
                return arg == null;
            case 14:
                ClassRef classRef = (ClassRef) arg;
                classRef.getClass();
                // If no registered serializer is found, interfaces get an InterfaceSerializer and
                // any other class gets null.
                Serializer serializer = SerializerLookup.find(classRef);
                if (serializer == null) {
                    return StringCodec.javaClass(classRef).isInterface() ? new InterfaceSerializer(classRef) : null;
                } else {
                    return serializer;
                }
            case 15:
                ClassRef classRef2 = (ClassRef) arg;
                classRef2.getClass();
                Serializer found = SerializerLookup.find(classRef2);
                if (found == null && StringCodec.javaClass(classRef2).isInterface()) {
                    found = new InterfaceSerializer(classRef2);
                }
                // Same lookup and interface fallback as case 14, but a found serializer is wrapped
                // with SerializerWrappers.nullable, and null is returned only when nothing was
                // found.
                return found == null ? null : SerializerWrappers.nullable(found);
            case 16:
                return ServiceProvider.Z1((ServicesRegistry) arg);
            case 17:
                return TimeoutConfigurations.a((JSONObject) arg);
            case 18:
                TypeProjectionInfo projection = (TypeProjectionInfo) arg;
                projection.getClass();
                TypeVariance variance = projection.variance;
                // A null variance is the star projection and renders as "*".
                if (variance == null) {
                    return "*";
                } else {
                    TypeRef typeRef = projection.type;
                    String str2;
                    // TypeRefImpl values are rendered through render(true), and any other type
                    // reference through String.valueOf.
                    if (typeRef instanceof TypeRefImpl) {
                        str2 = ((TypeRefImpl) typeRef).render(true);
                    } else {
                        str2 = String.valueOf(typeRef);
                    }
                    // The variance ordinal goes through the mapping table to choose the prefix. An
                    // unmapped ordinal reaches WhenErrors.noBranchMatched and returns null.
                    switch (VarianceMappings.$EnumSwitchMapping$0[variance.ordinal()]) {
                        case 1:
                            return str2;
                        case 2:
                            return "".concat(str2);
                        case 3:
                            return "out ".concat(str2);
                        default:
                            WhenErrors.noBranchMatched();
                            return null;
                    }
                }
            case 19:
                return UniversalRequestDataStoreProvider.b((StoreCorruptionException) arg);
            case 20:
                return WorkManagerFallback.a((Context) arg);
            case 21:
                return YandexAdsInitializeProvider.b((Context) arg);
            case 22:
                return yads.a61.a((String) arg);
            case 23:
                return yads.aa1.a((String) arg);
            case 24:
                return yads.ai1.a(arg);
            case 25:
                return yads.an1.a(arg);
            case 26:
                return yads.ap1.a((yads.jv0) arg);
            case 27:
                return yads.ap1.a((yads.ke1) arg);
            case 28:
                return yads.ap1.b((yads.jv0) arg);
            default:
                return yads.ap1.b((yads.ke1) arg);
        }
    }

    // The first argument is ignored.
    public LambdaDispatcher(Object owner, int type) {
        this.type = type;
    }
}
