package com.unity3d.services.store.gpbl.bridges.billingclient

import java.util.Properties

/**
 * Reads the Google Play Billing library version from the `billing.properties` resources
 * visible to [classLoader].
 *
 * [read] looks at every match returned by [ClassLoader.getResources]. The first
 * billing.properties that lists `client=billing` and whose trimmed `version` matches
 * [VERSION_PATTERN] supplies the result; `null` is returned when there is no match.
 */
class BillingLibraryVersionReader(private val classLoader: ClassLoader? = BillingLibraryVersionReader::class.java.classLoader) {

    fun read(): String? {
        // A null class loader, or getResources throwing, ends the lookup with null.
        val urls = runCatching {
            classLoader?.getResources(BILLING_PROPERTIES)?.toList()
        }.getOrNull() ?: return null

        for (url in urls) {
            // Each file is read in its own runCatching, so one unreadable or malformed properties
            // file is skipped and the next match is tried.
            val version = runCatching {
                val properties = Properties().apply {
                    url.openStream().use { load(it) }
                }
                // A missing version key skips the file. The client value is trimmed before
                // comparing, so "billing " still counts.
                properties.getProperty(VERSION_KEY)?.trim()?.let { v ->
                    val isBilling = properties.getProperty(CLIENT_KEY)?.trim() == BILLING_CLIENT
                    if (isBilling && v.matches(VERSION_PATTERN)) v else null
                }
            }.getOrNull()

            if (version != null) {
                return version
            }
        }
        return null
    }

    companion object {
        private const val BILLING_PROPERTIES = "billing.properties"
        private const val CLIENT_KEY = "client"
        private const val BILLING_CLIENT = "billing"
        private const val VERSION_KEY = "version"
        /**
         * Accepts "6", "6.0.1" and "7.1.1". Rejects "6.0.1-beta", "6." and an empty string,
         * because matches() needs the whole string to fit.
         */
        private val VERSION_PATTERN = Regex("""\d+(\.\d+)*""")
    }
}
