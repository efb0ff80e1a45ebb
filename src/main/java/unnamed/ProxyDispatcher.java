/*
 * Routes many callback interfaces through one object whose fixed kind chooses the target. Methods
 * that switch on kind pick a check, serializer source, billing handler, bundle converter or list
 * validator; the other callbacks forward to a single target whatever the kind. A caller must build
 * each instance with the kind that matches the callback it will receive. The static helpers at the
 * end only build and throw exceptions.
 */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import yads.BundleConverterA;
import yads.BundleConverterB;
import yads.BundleResult;
import yads.BundleTransformer;
import yads.ConfigSource;
import yads.ContentListener;
import yads.DefaultSerializers;
import yads.EventDispatcher;
import yads.EventPayload;
import yads.FlagPredicate;
import yads.InitializationNotifier;
import yads.ListChecker;
import yads.ListValidator;
import yads.LongFlagCheck;
import yads.LongPositiveCheck;
import yads.LongRangeCheck;
import yads.LongValidator;
import yads.MapSource;
import yads.ModuleLifecycle;
import yads.NumericFlagCheck;
import yads.ResourceReleaser;
import yads.ResultHandler;
import yads.ResultMapper;
import yads.SerializerType;
import yads.SignalProvider;
import yads.StringFlagCheck;
import yads.ValueChecker;

import java.io.IOException;
import java.util.List;

// One class serving many callback interfaces; "kind" selects which target each callback forwards to.
public final class ProxyDispatcher implements FlagPredicate,
        ContentListener,
        ConfigSource,
        PurchasesUpdatedListener,
        com.applovin.impl.w3.b,
        ValueChecker,
        SignalProvider,
        ResultHandler,
        BundleTransformer,
        LongValidator,
        ListValidator,
        ModuleLifecycle {

    /**
     * Set once in the constructor and final, so an instance keeps one routing choice for its whole
     * life. Values not listed in a switch fall to that switch's default branch.
     */
    public final int kind;

    public ProxyDispatcher(int selector) {
        this.kind = selector;
    }

    @Override
    public boolean test(Object value) {
        // Casts value to the type the chosen check expects, so a value of another type fails with
        // ClassCastException. Unlisted kinds, such as 0, reach LongPositiveCheck.
        switch (kind) {
            case 7: return StringFlagCheck.test((String) value);
            case 14: return LongFlagCheck.test((Long) value);
            case 15: return LongFlagCheck.accepts((Long) value);
            case 16: return LongFlagCheck.matches((Long) value);
            case 17: return NumericFlagCheck.test((Double) value);
            case 18: return NumericFlagCheck.test((Long) value);
            case 19: return NumericFlagCheck.accepts((Long) value);
            case 23: return LongRangeCheck.test((Long) value);
            default: return LongPositiveCheck.test((Long) value);
        }
    }

    @Override
    public Object apply(Object value) {
        return ResultMapper.map((MapSource) value);
    }

    @Override
    public SerializerType[] createSerializers() {
        // Only kind 1 takes the ResultMapper serializers; any other kind, such as 0 or 5, gets
        // DefaultSerializers.
        switch (kind) {
            case 1: return ResultMapper.createSerializers();
            default: return DefaultSerializers.create();
        }
    }

    @Override
    public void invoke(Object payload) {
        EventDispatcher.dispatch((EventPayload) payload);
    }

    @Override
    public void onInitializationCompleted() {
        InitializationNotifier.notifyCompleted();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        // Kind 3 forwards the billing result and purchase list to x30.a; any other kind uses
        // x30.b.
        switch (kind) {
            case 3: com.inmobi.media.x30.a(result, purchases); return;
            default: com.inmobi.media.x30.b(result, purchases); return;
        }
    }

    @Override
    public void release() {
        ResourceReleaser.release();
    }

    @Override
    public BundleResult createFromBundle(Bundle bundle) {
        // Kind 0 converts through BundleConverterA; all other kinds use BundleConverterB.
        switch (kind) {
            case 0: return BundleConverterA.fromBundle(bundle);
            default: return BundleConverterB.fromBundle(bundle);
        }
    }

    @Override
    public Object a(Object value) {
        // Casts to Long before passing the value on, so a non-Long argument fails with
        // ClassCastException.
        return com.applovin.impl.y3.b((Long) value);
    }

    @Override
    public boolean isValidList(List list) {
        switch (kind) {
            // Kind 8 uses ListChecker; other kinds hand the list to NumericFlagCheck.
            case 8: return ListChecker.test(list);
            default: return NumericFlagCheck.test(list);
        }
    }

    public static void throwUnsupported() throws UnsupportedException {
        throw new UnsupportedException();
    }

    public static void throwParameterMismatch(int count, Object prefix, Object name, int found) {
        // Builds the message by plain concatenation, so prefix "f", name "x", count 2 and found 3
        // give "fx2 parameters found 3". A null part appears as "null".
        throw new IllegalArgumentException("" + prefix + name + count + " parameters found " + found);
    }

    public static void throwMissingMethod(Object className, Object methodName, Throwable cause) {
        throw new RuntimeException("Generated message class \"" + className + "\" missing method \"" + methodName + "\".", cause);
    }

    public static void throwWithMessage(String message) throws MessageException {
        throw new MessageException(message);
    }

    public static void throwIoError(String message, Object detail, Throwable cause) throws IOException {
        // Appends detail to message, so message "read " with detail 5 yields "read 5", and keeps
        // cause as the exception's cause.
        throw new IOException(new StringBuilder(message).append(detail).toString(), cause);
    }

    public static void rethrowWrapped(Throwable cause) {
        // Wraps any throwable in a CodedException with a fixed code. No throws clause is needed,
        // so checked causes can leave methods that declare none.
        throw new CodedException(cause, 0x10);
    }
}
