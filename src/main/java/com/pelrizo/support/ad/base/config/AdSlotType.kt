/*
 * Names slot types by key; AdManager puts the REWARD key into AdConfigData.bd.
 */
package com.pelrizo.support.ad.base.config

enum class AdSlotType(val key: String) {
    REWARD("reward")
}
