/*
 * Maps each network to the platform code carried in AdData.platform, which BiddingLoader matches
 * on.
 */
package com.pelrizo.support.ad.base

enum class AdNetwork(val code: String) {
    BD("bd"),
    GDT("gdt"),
    KS("ks"),
    PANGlE("tt")
}
