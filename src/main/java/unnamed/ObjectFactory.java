/*
 * Supplies a new BuiltComponent on every get call, built from a scope held in dependency and three
 * providers that are asked for fresh values each time. variant picks the constructor: 1 treats the
 * context provider's value as a ComponentHelper, while 0 and every other value pass a Context plus
 * a trailing 0 or 1.
 */
package unnamed;

import android.content.Context;

public final class ObjectFactory implements ValueSupplier {
    public ObjectFactory(ValueHolder dependency, ValueFactory sourceProvider, ValueHolder contextProvider, ValueFactory sinkProvider, int variant) {
        this.variant = variant;
        this.dependency = dependency;
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
        this.sinkProvider = sinkProvider;
    }

    public final int variant;
    public final ValueHolder dependency;
    public final ValueProvider sourceProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider sinkProvider;

    @Override
    public final Object get() {
        // The scope, source, context and sink are read in that order on each call, and nothing is
        // cached between calls.
        ModuleScope moduleScope = (ModuleScope) this.dependency.value;
        ComponentSource componentSource = (ComponentSource) this.sourceProvider.get();
        switch (this.variant) {
            case 0:
                return new BuiltComponent(moduleScope, componentSource, (Context) this.contextProvider.get(), (ComponentSink) this.sinkProvider.get(), 0);
            case 1:
                return new BuiltComponent(moduleScope, componentSource, (ComponentHelper) this.contextProvider.get(), (ComponentSink) this.sinkProvider.get());
            default:
                // Example: variant 2 or -1 lands here and passes 1 where case 0 passes 0.
                return new BuiltComponent(moduleScope, componentSource, (Context) this.contextProvider.get(), (ComponentSink) this.sinkProvider.get(), 1);
        }
    }
}
