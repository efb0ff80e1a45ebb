/*
 * True when the class loader can load the named class; static initializers are not run.
 */
package com.unity3d.ads.core.domain.capability

fun isClassResolvable(className: String): Boolean =
    runCatching { Class.forName(className, false, CapabilitiesChecker::class.java.classLoader) }
        .isSuccess
