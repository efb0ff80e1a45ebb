/*
 * ObfCore posts this and waits on its monitor until run sets flag.
 */
package com.util.sdk.helpers

internal class ObfPing : Runnable {
    private var flag = false
    fun called() = flag

    override fun run() {
        synchronized(this) {
            flag = true
            (this as Object).notifyAll()
        }
    }
}
