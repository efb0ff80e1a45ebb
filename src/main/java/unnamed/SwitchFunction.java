/*
 * A single UnaryFunction class whose kind code, fixed at construction, picks one of thirty
 * behaviours for invoke, each applied to the stored target and the argument. Many kinds forward to
 * a static helper along with the target and a cast argument; others build serial descriptors,
 * store or format elements, or replace corrupted session data. The two typed constructors fix
 * kinds 9 and 13 and keep only their String or CompletionTarget argument. If the kind does not
 * match the target's type, the cast fails with a ClassCastException when invoke runs.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.appset.AppSetIdInfo;
import com.unity3d.ads.adplayer.AdPlayer;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource;
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.ads.core.domain.AdRefresh;
import com.unity3d.ads.core.domain.LoadAdViewer;
import com.unity3d.ads.core.domain.events.AdRevenueObserver;
import com.unity3d.ads.core.domain.events.LifecycleEventObserver;
import com.unity3d.services.core.di.UnityAdsModule;

public final class SwitchFunction implements UnaryFunction {
    public final int kind;

    public final Object target;

    /**
     * The helper argument is not kept; only the name is stored, for use by kind 9.
     */
    public SwitchFunction(OptionsHelper helper, String target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * The source argument is not kept; kind 13 completes only the stored target.
     */
    public SwitchFunction(CompletionTarget completionTarget, CompletionSource source) {
        this.kind = 13;
        this.target = completionTarget;
    }

    /**
     * Any kind above 28 reaches the default branch.
     */
    public SwitchFunction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Kinds 1, 13, 15, 16 and 17 return this shared unit value; kind 9 returns null instead.
        UnitValue unit = UnitValue.INSTANCE;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                BaseCollection collection = (BaseCollection) obj3;
                // Kind 0 prints the collection itself as "(this Collection)", so a collection that
                // contains itself does not recurse while it is printed.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
            case 1:
                TreeEncoder encoder = (TreeEncoder) obj3;
                ElementNode node = (ElementNode) obj;
                node.getClass();
                // Kind 1 puts the element under the tag that CollectionUtils.last returns for the
                // encoder's tags; the getClass call above only null-checks the element.
                encoder.putElement(node, (String) CollectionUtils.last(encoder.tags));
                return unit;
            case 2:
                // Kinds 2 to 7 pass the target and the cast argument to static helpers of the
                // named classes and return their result.
                return AdRefresh.b((AdRefresh) obj3, (Throwable) obj);
            case 3:
                return AdRefresh.a((RefreshContext) obj3, (RefreshResult) obj);
            case 4:
                return AdRevenueObserver.a((AdRevenueObserver) obj3, (Throwable) obj);
            case 5:
                return AndroidAppSetIdDataSource.b((AndroidAppSetIdDataSource) obj3, (AppSetIdInfo) obj);
            case 6:
                return AndroidFullscreenWebViewAdPlayer.a((AndroidFullscreenWebViewAdPlayer) obj3, (Throwable) obj);
            case 7:
                return CachedFIdDataSource.a((CachedFIdDataSource) obj3, (Throwable) obj);
            case 8:
                SessionDataSerializer sessionSerializer = (SessionDataSerializer) obj3;
                DataCorruptionException exception = (DataCorruptionException) obj;
                exception.getClass();
                // Kind 8 logs the corruption at warn level and returns a fresh SessionData whose
                // first value comes from the serializer's generator, with the other two fields
                // null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                return new SessionData(sessionSerializer.generator.generate(null), null, null);
            case 9:
                String name = (String) obj3;
                OptionsBuilder withOptions = (OptionsBuilder) obj;
                // Kind 9 stores the name under defaultOption before configure runs on the same
                // builder.
                withOptions.put(OptionsHelper.defaultOption, name);
                OptionsHelper.configure(withOptions, name);
                return null;
            case 10:
                return LifecycleEventObserver.a((LifecycleEventObserver) obj3, (Throwable) obj);
            case 11:
                return LoadAdViewer.a((AdObject) obj3, (AdPlayer) obj);
            case 12:
                return MaxAdRevenueListener.a((Bundle) obj3, (String) obj);
            case 13:
                CompletionTarget completionTarget = (CompletionTarget) obj3;
                Throwable cause = (Throwable) obj;
                // Kind 13 completes the target with null for any throwable argument, including
                // null.
                completionTarget.complete(null);
                return unit;
            case 14:
                ElementDescriptor descriptor = (ElementDescriptor) obj3;
                int intValue = ((Integer) obj).intValue();
                // Kind 14 formats element i as "name: serialName", e.g. index 0 named id whose
                // descriptor is named Int gives "id: Int".
                return descriptor.elementName(intValue) + ": " + descriptor.elementDescriptor(intValue).serialName();
            case 15:
                PolymorphicTypeSerializer polymorphicSerializer = (PolymorphicTypeSerializer) obj3;
                ClassDescriptorBuilder builder = (ClassDescriptorBuilder) obj;
                builder.getClass();
                // Kind 15 describes a polymorphic value as two elements, a string "type" and a
                // "value" descriptor named after the base class, e.g.
                // kotlinx.serialization.Polymorphic<Shape>, then replaces the annotations with
                // EmptyItems.INSTANCE.
                ClassDescriptorBuilder.element(builder, "type", PrimitiveDescriptors.stringDescriptor);
                ClassDescriptorBuilder.element(builder, "value", CommonUtils.buildDescriptor("kotlinx.serialization.Polymorphic<" + ((ClassReference) polymorphicSerializer.baseClass).simpleName() + ">", DescriptorKinds.valueKind, new ElementDescriptor[0]));
                builder.annotations = EmptyItems.INSTANCE;
                return unit;
            case 16:
                ElementCapture capture = (ElementCapture) obj3;
                ElementNode element = (ElementNode) obj;
                element.getClass();
                // Kind 16 stores the element in capture.result, overwriting any element stored
                // earlier.
                capture.result = element;
                return unit;
            case 17:
                TripleTypeSerializer tripleSerializer = (TripleTypeSerializer) obj3;
                ClassDescriptorBuilder buildClassSerialDescriptor = (ClassDescriptorBuilder) obj;
                buildClassSerialDescriptor.getClass();
                // Kind 17 adds "first", "second" and "third" in that order, each with its own
                // component serializer's descriptor.
                ClassDescriptorBuilder.element(buildClassSerialDescriptor, "first", tripleSerializer.firstSerializer.getDescriptor());
                ClassDescriptorBuilder.element(buildClassSerialDescriptor, "second", tripleSerializer.secondSerializer.getDescriptor());
                ClassDescriptorBuilder.element(buildClassSerialDescriptor, "third", tripleSerializer.thirdSerializer.getDescriptor());
                return unit;
            case 18:
                // Kinds 18 to 28 and the default forward to static helpers; boxed Long, Boolean
                // and Integer arguments are unboxed first, so a null argument there throws
                // NullPointerException.
                return UnityAdsModule.b((DiagnosticEventRepository) obj3, (Throwable) obj);
            case 19:
                return com.quarilin.ads.mediation.appopenad.b.a((yads.md2) obj3, (yads.np3) obj);
            case 20:
                return com.quarilin.ads.mediation.appopenad.b.a((com.quarilin.ads.mediation.appopenad.b) obj3,
                        (yads.np3) obj);
            case 21:
                return yads.bw2.a((ResponseHandler) obj3, (yads.aw2) obj);
            case 22:
                return com.quarilin.ads.mediation.interstitial.c.a((com.quarilin.ads.mediation.interstitial.c) obj3,
                        (yads.np3) obj);
            case 23:
                return yads.cb1.a((yads.fb1) obj3, ((Long) obj).longValue());
            case 24:
                return yads.cd1.a((yads.je1) obj3, ((Boolean) obj).booleanValue());
            case 25:
                return com.inmobi.media.cp.a((com.inmobi.media.cp) obj3, (com.inmobi.media.dy) obj);
            case 26:
                return com.inmobi.media.d70.a((com.inmobi.media.d70) obj3, ((Boolean) obj).booleanValue());
            case 27:
                return yads.db2.a((yads.db2) obj3, ((Integer) obj).intValue());
            case 28:
                return com.inmobi.media.f1.a((com.inmobi.media.f1) obj3, (com.inmobi.media.c1) obj);
            default:
                return yads.gz5.a((yads.gz5) obj3, (yads.td4) obj);
        }
    }
}
