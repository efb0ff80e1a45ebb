package com.unity3d.services.core.di

import kotlin.reflect.KClass

/**
 * Names a service in the [ServicesRegistry]: its class and, where one class serves several
 * times, a name.
 */
data class ServiceKey(val named: String = "", val instanceClass: KClass<*>)
