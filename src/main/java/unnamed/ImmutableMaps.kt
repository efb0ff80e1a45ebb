package unnamed

import java.util.Collections

/**
 * A copy of this map that can't be changed, in the same order.
 */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(this))
