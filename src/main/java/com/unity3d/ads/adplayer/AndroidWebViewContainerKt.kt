package com.unity3d.ads.adplayer

import android.graphics.Rect
import android.view.DisplayCutout
import android.view.RoundedCorner
import android.view.WindowInsets
import kotlin.math.ceil
import kotlin.math.floor

/**
 * The order matches the radius list built in roundedCornerRadii; zip pairs them by position.
 */
private val CORNERS = listOf("top-left", "top-right", "bottom-left", "bottom-right")

// Converts a px rect to [x, y, width, height] in dp, rounding the origin down and the far edges up
// so the result covers the whole px rect.
fun outwardDpRect(left: Int, top: Int, right: Int, bottom: Int, density: Float): List<Int> =
    listOf(
        floor(left / density).toInt(),
        floor(top / density).toInt(),
        ceil(right / density).toInt() - floor(left / density).toInt(),
        ceil(bottom / density).toInt() - floor(top / density).toInt(),
    )

// Bounding rects of the display cutout in dp; empty when there is no cutout.
fun cutoutRects(cutout: DisplayCutout?, density: Float): List<List<Int>> =
    (cutout?.boundingRects ?: emptyList()).map { rect ->
        outwardDpRect(rect.left, rect.top, rect.right, rect.bottom, density)
    }

private fun cornerRadii(radii: List<Int>): List<Pair<String, Int>> =
    CORNERS.zip(radii).map { (name, radius) ->
        "corner-radius-$name" to radius
    }

// Radii are listed in the same order as CORNERS.
fun roundedCornerRadii(insets: WindowInsets?, density: Float): List<Pair<String, Int>> =
    cornerRadii(
        listOf(
            RoundedCorner.POSITION_TOP_LEFT,
            RoundedCorner.POSITION_TOP_RIGHT,
            RoundedCorner.POSITION_BOTTOM_LEFT,
            RoundedCorner.POSITION_BOTTOM_RIGHT,
        ).map { position ->
            val radius = insets?.getRoundedCorner(position)?.radius ?: 0
            // Rounded up so the dp radius is never smaller than the px radius, e.g. 30 px at
            // density 2.75 gives 11 dp. A missing corner or null insets gives 0.
            ceil(radius / density).toInt()
        }
    )

/**
 * Flattens rects into keys such as "cutout-0-x", "cutout-0-width"; an empty list yields no
 * entries.
 */
fun regionRects(kind: String, rects: List<List<Int>>): List<Pair<String, Int>> =
    rects.mapIndexed { i, rect ->
        listOf("x", "y", "width", "height").zip(rect).map { (name, value) ->
            "$kind-$i-$name" to value
        }
    }.flatten()
