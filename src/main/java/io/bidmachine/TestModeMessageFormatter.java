/*
 * Wraps the superclass's log message: when the core instance has testMode set, the text is
 * prefixed with "(TEST MODE) ", otherwise it is returned unchanged. The constructor passes its
 * mode straight to the superclass.
 */
package io.bidmachine;

public final class TestModeMessageFormatter extends io.bidmachine.media3.extractor.text.j {

    @Override
    public final String a(Object obj, String str, io.bidmachine.utils.lazy.LazyValue lazyValue, Throwable th) {
        String message = super.a(obj, str, lazyValue, th);
        return BidMachineCore.getInstance().testMode ? "(TEST MODE) ".concat(message) : message;
    }

    public TestModeMessageFormatter(int mode) {
        super(mode);
    }
}
