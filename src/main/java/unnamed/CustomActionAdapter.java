/*
 * Forwards custom actions to the owner's listener, wrapping the ad handle once and caching the
 * wrapper on the owner.
 */
package unnamed;

public final class CustomActionAdapter extends CustomClickStub {
    public final CustomClickHolder owner;

    public CustomActionAdapter(final CustomClickHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCustomAction(final CustomAdHandle ad, final String str) {
        final CustomClickHolder owner = this.owner;
        if (owner.listener == null) {
            return;
        }
        CustomAdWrapper wrapper;
        // Locking the owner makes concurrent first calls share one wrapper. Once cached, that
        // wrapper is reused even if a later call passes a different ad.
        synchronized (owner) {
            wrapper = owner.cachedWrapper;
            if (wrapper == null) {
                wrapper = new CustomAdWrapper(ad);
                owner.cachedWrapper = wrapper;
            }
        }
        owner.listener.onCustomClick(wrapper, str);
    }
}
