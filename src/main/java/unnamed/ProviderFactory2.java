/*
 * Supplies a newly built tracker on each get(), choosing its class and argument types by kind. The
 * holders' values are read and both providers are queried at every call, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;

public final class ProviderFactory2 implements ValueSupplier {

	public final int kind;

	public final ValueHolder first;
	public final ValueHolder second;
	public final ValueHolder third;

	public final ValueProvider firstProvider;
	public final ValueProvider thirdProvider;


	/**
	 * The ValueFactory arguments are stored in ValueProvider fields, and only their get() is used
	 * later.
	 */
	public ProviderFactory2(ValueHolder first, ValueFactory firstProvider, ValueHolder second, ValueHolder third, ValueFactory thirdProvider, final int kind) {
		this.kind = kind;
		this.first = first;
		this.firstProvider = firstProvider;
		this.second = second;
		this.third = third;
		this.thirdProvider = thirdProvider;
	}

	@Override
	public final Object get() {
		int _kind = kind;
		ValueProvider _thirdPrv = thirdProvider;
		ValueHolder _third = third;
		ValueHolder _second = second;
		ValueProvider _firstPrv = firstProvider;
		ValueHolder _first = first;

		// kind 0 builds a ViewTracker from a View and an Activity, and 1 builds a ContextTracker
		// from a Map and a Context plus a trailing 0. Any other value builds a ViewTracker from a
		// TrackedView and a Map. The holders' values must match these casts, or ClassCastException
		// is thrown.
		switch(_kind) {
			case 0:
				return new ViewTracker(
						(TrackerSettings) _first.value,
						(TrackerSource) _firstPrv.get(),
						(View) _second.value,
						(Activity) _third.value,
						(TrackerCallback) _thirdPrv.get()
				);
			case 1:
				return new ContextTracker(
						(TrackerSettings) _first.value,
						(TrackerSource) _firstPrv.get(),
						(Map) _second.value,
						(Context) _third.value,
						(TrackerCallback) _thirdPrv.get(),
						0
				);
			default:
				return new ViewTracker(
						(TrackerSettings) _first.value,
						(TrackerSource) _firstPrv.get(),
						(TrackedView) _second.value,
						(Map) _third.value,
						(TrackerCallback) _thirdPrv.get()
				);
		}

	}

}
