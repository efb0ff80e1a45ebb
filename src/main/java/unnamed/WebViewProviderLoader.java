/*
 * Builds the shared provider factory once, at class initialisation, by wrapping a reflectively
 * loaded invocation handler in a boundary proxy.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
    public static final ProviderFactoryAdapter FACTORY;

    static {
        ProviderFactoryAdapter object = null;

        try {
            InvocationHandler handler = PrefsProvider.loadInvocationHandler();
            // BoundaryProxies casts the handler to the boundary interface before it is wrapped in
            // a BoundaryAdapter.
            object = new BoundaryAdapter((WebViewProviderFactoryBoundaryInterface) BoundaryProxies.castTo(WebViewProviderFactoryBoundaryInterface.class, handler), 14);
        } catch(IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // If onReflectionError returns, FACTORY stays null after these reflection failures.
            ErrorUtil.onReflectionError(e);
        } catch(ClassNotFoundException e) {
            // Boundary classes are missing: fall back to the stub adapter.
            object = new StubAdapter(3);
        }

        FACTORY = object;
    }
}
