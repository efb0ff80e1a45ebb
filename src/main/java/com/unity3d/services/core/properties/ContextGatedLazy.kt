/*
 * Implements lazyOnceContextSet: while no application context is set and nothing is cached, each
 * read reruns initializer without storing its result.
 */
package com.unity3d.services.core.properties

internal class ContextGatedLazy<T>(private val contextProvider: ApplicationContextProvider, private val initializer: () -> T) : Lazy<T> {
    private val cached: Lazy<T> = lazy(initializer)

    override fun isInitialized(): Boolean = cached.isInitialized()

    /**
     * Once cached.value has been computed, it is returned even if applicationContext later reads
     * as null.
     */
    override val value: T get() = if (!cached.isInitialized() && contextProvider.applicationContext == null) {
        initializer()
    } else {
        cached.value
    }
}
