/*
 * Lists incident actions, each paired with its string form in value.
 */
package com.quarilin.ads.quality.base.model

enum class AdQualityVerificationIncidentAction(
    val value: String
) {
    BLOCK("block"),
    REPORT("report"),
    EXECUTE("execute")
}
