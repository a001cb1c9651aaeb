/*
 * Serializable so it can be put into a Bundle. TaskDialogParams below is only another name for
 * this same type.
 */
package com.pelrizo.a.zgsk

/** What the task and reward dialogs show: [desc] and [reward] are the two steps' texts. */
data class RewardDialogParams(
    val token: String?,
    val title: String?,
    val desc: String?,
    val reward: String?,
    val attention: String?,
    val tips: String?,
    val cashNum: String? = null
) : java.io.Serializable

typealias TaskDialogParams = RewardDialogParams
