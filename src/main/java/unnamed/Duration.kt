package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * kotlin.time.Duration's functions for Java callers, which hold a duration as its packed long:
 * the value shifted left by one, the low bit 0 for nanoseconds and 1 for milliseconds.
 */
object Duration {
    const val HASH_SEED = 0

    @JvmStatic
    fun isEqual(rawValue: Long, other: Long): Boolean = rawValue == other

    @JvmStatic
    fun format(rawValue: Long): String {
        val value = rawValue shr 1
        // E.g. rawValue 3001 gives 1500 ms; rawValue 3000 gives 1500 ns.
        return (if (rawValue and 1L == 0L) value.nanoseconds else value.milliseconds).toString()
    }
}
