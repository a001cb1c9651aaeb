/*
 * Turns price strings into whole fen. parsePrice truncates, so 650.9 gives 650, while parseKsPrice
 * rounds, so 650.5 gives 651.
 */
package com.pelrizo.support.ad.base.util

object PriceUtil {
    /** A price in fen; a missing or unreadable one counts as 0. */
    fun parsePrice(price: String?): Int = price?.trim()?.toDoubleOrNull()?.toInt() ?: 0

    /** Kuaishou reports its ecpm as a whole number of fen, so its price is rounded, not cut. */
    fun parseKsPrice(price: String): Int = price.trim().toDoubleOrNull()?.let { Math.round(it).toInt() } ?: 0
}
