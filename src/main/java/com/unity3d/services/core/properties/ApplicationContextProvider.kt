package com.unity3d.services.core.properties

/**
 * Create a delegated [Lazy] instance that is initialized only once the [ApplicationContextProvider.getApplicationContext]
 * is set, otherwise it always creates a new instance
 * Useful in cases where an object is known to be referenced _before_ the [android.content.Context] is
 * set, but it is also possible to be referenced after.
 *
 * To work in the before case, it acts similar to a function; returning the result of [initializer]
 * as execution value.
 *
 * To work in the after case, it acts similar to a delegated property; creating the object lazily and
 * caching it.
 */
fun <T> ApplicationContextProvider.lazyOnceContextSet(initializer: () -> T): Lazy<T> = ContextGatedLazy(this, initializer)
