package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the SDK's services by key; each is created once, when it is first resolved.
 */
class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey, Lazy<Any>>()

    inline fun <reified T : Any> single(named: String = "", noinline create: () -> T) =
        register(ServiceKey(named, T::class), create)

    fun register(key: ServiceKey, create: () -> Any) {
        // lazy is synchronized, so create runs at most once even when threads resolve together.
        services[key] = lazy(create)
    }

    fun resolveService(key: ServiceKey): Any =
        services[key]?.value ?: throw IllegalStateException("No service registered for $key")
}
