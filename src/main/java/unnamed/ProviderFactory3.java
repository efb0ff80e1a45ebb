/*
 * Dependency provider whose get method builds one of several products chosen by caseId from two
 * injected ValueProviders. Most cases wrap a task in a TimeoutFuture. Those cases take their
 * timeout from an Integer flag read through zzba.zzc() on every call and their
 * ScheduledExecutorService from firstDependency. Many cases also check the shared
 * ExecutorHolder.executor before passing it on. The two-argument constructor fixes caseId at 14.
 * The three-argument constructor takes caseId and stores its provider arguments in swapped order.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory3 implements ValueSupplier {
    /**
     * Selects the branch in get; any value outside 0 to 14 falls through to the default
     * SetAggregator branch.
     */
    public final int caseId;
    /**
     * In the TimeoutFuture cases this supplies the scheduler; other cases cast it to whatever type
     * they need.
     */
    public final ValueProvider firstDependency;
    /**
     * Each case casts this to its own provider type, so pairing a caseId with the wrong dependency
     * types fails with ClassCastException only when get runs.
     */
    public final ValueProvider secondDependency;

    /**
     * Always uses caseId 14: value becomes firstDependency, the scheduler source, and value2 the
     * SetProvider.
     */
    public ProviderFactory3(final ValueFactory value, final SetProvider value2) {
        this.caseId = 14;
        this.firstDependency = value;
        this.secondDependency = value2;
    }

    @Override
    public final Object get() {
        final int caseId = this.caseId;
        final ValueProvider firstDependency = this.firstDependency;
        final ValueProvider secondDependency = this.secondDependency;
        switch (caseId) {
            default: {
                // The default branch swaps roles: secondDependency is a ValueFactory yielding a
                // ValueHolder3, and firstDependency is a SetSupplier.
                return new SetAggregator((ValueHolder3) ((ValueFactory) secondDependency).get(), ((SetSupplier) firstDependency).get());
            }
            case 14: {
                final ListenableExecutorAdapter executor = ExecutorHolder.executor;
                // The shared executor is checked for null before it is handed to the factory.
                ProviderChecks.checkNotNull(executor);
                // Combines the executor, the scheduler from firstDependency and a SetWrapper
                // around the value of the SetProvider's inner provider.
                return new ProviderSetFactory(executor, (ScheduledExecutorService) firstDependency.get(), new SetWrapper(((SetProvider) secondDependency).provider.get()));
            }
            case 13: {
                final ProviderPair providerPair = (ProviderPair) secondDependency;
                final ListenableExecutorAdapter executor2 = ExecutorHolder.executor;
                ProviderChecks.checkNotNull(executor2);
                final Context context = ((ContextProvider) providerPair.second).getContext();
                // Builds a kind-5 ContextTask from the context in the pair's second element,
                // bounded by the contextTaskKind5Timeout flag.
                return new TimeoutFuture(new ContextTask(executor2, context, 5), ((Integer) zzba.zzc().getValue(FeatureFlags.contextTaskKind5Timeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 12: {
                final ResultPair resultPair = (ResultPair) secondDependency;
                // The pair's first element yields the ValueHolder2, and its second element
                // provides the Context.
                final ValueHolder2 valueHolder2 = (ValueHolder2) resultPair.first.get();
                final ListenableExecutorAdapter executor3 = ExecutorHolder.executor;
                ProviderChecks.checkNotNull(executor3);
                return new TimeoutFuture(new ProviderBuilder(3, valueHolder2, executor3, ((ContextProvider) resultPair.second).getContext()), ((Integer) zzba.zzc().getValue(FeatureFlags.providerBuilderTimeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 11: {
                // BuilderHolder.build supplies the task directly, without the shared executor.
                return new TimeoutFuture(((BuilderHolder) secondDependency).build(), ((Integer) zzba.zzc().getValue(FeatureFlags.builtHolderTimeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 10: {
                final ProviderPair providerPair2 = (ProviderPair) secondDependency;
                final ListenableExecutorAdapter executor4 = ExecutorHolder.executor;
                ProviderChecks.checkNotNull(executor4);
                // Builds a kind-4 KindedProvider with a SupplierHolder2, where case 7 uses kind 3
                // with a SupplierHolder.
                return new TimeoutFuture(new KindedProvider(4, executor4, (SupplierHolder2) providerPair2.second.get()), ((Integer) zzba.zzc().getValue(FeatureFlags.kindedProviderKind4Timeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 9: {
                final ProviderPair providerPair3 = (ProviderPair) secondDependency;
                final ListenableExecutorAdapter executor5 = ExecutorHolder.executor;
                ProviderChecks.checkNotNull(executor5);
                // Builds an AdSettingsCache from the pair's context and the shared executor.
                return new TimeoutFuture(new AdSettingsCache(((ContextProvider) providerPair3.second).getContext(), executor5), ((Integer) zzba.zzc().getValue(FeatureFlags.adSettingsTimeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 8: {
                // Builds a kind-4 ProviderTask from the value the pair's second provider yields.
                return new TimeoutFuture(new ProviderTask((ProviderValue) ((ProviderPair) secondDependency).second.get(), 4), ((Integer) zzba.zzc().getValue(FeatureFlags.providerTaskKind4Timeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 7: {
                final ProviderPair providerPair4 = (ProviderPair) secondDependency;
                final ListenableExecutorAdapter executor6 = ExecutorHolder.executor;
                ProviderChecks.checkNotNull(executor6);
                // Builds a kind-3 KindedProvider around the SupplierHolder from the pair's second
                // provider.
                return new TimeoutFuture(new KindedProvider(3, executor6, (SupplierHolder) providerPair4.second.get()), ((Integer) zzba.zzc().getValue(FeatureFlags.kindedProviderKind3Timeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 6: {
                final TimeoutHolder timeoutHolder = (TimeoutHolder) secondDependency;
                final ListenableExecutorAdapter executor7 = ExecutorHolder.executor;
                ProviderChecks.checkNotNull(executor7);
                // Builds a SignalHelper from the executor and the TimeoutHolder's provider value.
                return new TimeoutFuture(new SignalHelper(executor7, timeoutHolder.provider.get(), 1), ((Integer) zzba.zzc().getValue(FeatureFlags.signalHelperTimeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 5: {
                final ProviderPair providerPair5 = (ProviderPair) secondDependency;
                final ListenableExecutorAdapter executor8 = ExecutorHolder.executor;
                ProviderChecks.checkNotNull(executor8);
                // Case 5 returns no TimeoutFuture; here firstDependency is a ContextProvider
                // rather than a scheduler source.
                final Context context2 = ((ContextProvider) providerPair5.second).getContext();
                final ContextTask contextTask = new ContextTask(executor8, context2, 4);
                final Context context3 = ((ContextProvider) firstDependency).getContext();
                SelectedResult selectedResult;
                // WrappedResult around the kind-4 task is chosen only when the
                // wrappedContextTaskEnabled flag is on and zzs.zzE accepts firstDependency's
                // context; otherwise the shared FallbackResult.instance is returned. The task is
                // built in every case.
                if ((Boolean) zzba.zzc().getValue(FeatureFlags.wrappedContextTaskEnabled)) {
                    zzt.zzc();
                    if (zzs.zzE(context3)) {
                        final int kind = SelectedResult.kind;
                        selectedResult = new WrappedResult(contextTask);
                    }
                    else {
                        final int kind = SelectedResult.kind;
                        selectedResult = FallbackResult.instance;
                    }
                }
                else {
                    final int kind = SelectedResult.kind;
                    selectedResult = FallbackResult.instance;
                }
                ProviderChecks.checkNotNull(selectedResult);
                return selectedResult;
            }
            case 4: {
                // This ContextTask constructor takes (context, executor, kind), unlike the
                // (executor, context, kind) order used in cases 1, 5 and 13.
                final Context context4 = ((ContextProvider) ((ProviderPair) secondDependency).second).getContext();
                final ListenableExecutorAdapter executor9 = ExecutorHolder.executor;
                ProviderChecks.checkNotNull(executor9);
                return new TimeoutFuture(new ContextTask(context4, executor9, 3), ((Integer) zzba.zzc().getValue(FeatureFlags.contextTaskKind3Timeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 3: {
                // Calls BuilderHolder.get here, while case 11 calls build.
                return new TimeoutFuture(((BuilderHolder) secondDependency).get(), ((Integer) zzba.zzc().getValue(FeatureFlags.builderHolderTimeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 2: {
                // Reads holder.value directly from the ResponseHolder rather than calling a
                // provider.
                return new TimeoutFuture(new ProviderTask((ResponseData) ((ResponseHolder) secondDependency).holder.value, 3), ((Integer) zzba.zzc().getValue(FeatureFlags.providerTaskKind3Timeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 1: {
                final ProviderWrapper providerWrapper = (ProviderWrapper) secondDependency;
                final ListenableExecutorAdapter executor10 = ExecutorHolder.executor;
                ProviderChecks.checkNotNull(executor10);
                // Builds a kind-0 ContextTask from the context of the wrapper's provider.
                return new TimeoutFuture(new ContextTask(executor10, ((ContextProvider) providerWrapper.provider).getContext(), 0), ((Integer) zzba.zzc().getValue(FeatureFlags.contextTaskKind0Timeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
            case 0: {
                // ProviderSource.get supplies the task, bounded by the providerSourceTimeout flag.
                return new TimeoutFuture(((ProviderSource) secondDependency).get(), ((Integer) zzba.zzc().getValue(FeatureFlags.providerSourceTimeout)).intValue(), (ScheduledExecutorService) firstDependency.get());
            }
        }
    }

    /**
     * Arguments are stored swapped: value goes to secondDependency and value2 to firstDependency,
     * so (pair, scheduler, 13) makes the scheduler the timeout source.
     */
    public ProviderFactory3(final ValueProvider value, final ValueProvider value2, final int caseId) {
        this.caseId = caseId;
        this.secondDependency = value;
        this.firstDependency = value2;
    }
}
