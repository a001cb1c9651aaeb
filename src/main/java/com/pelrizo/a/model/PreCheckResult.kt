package com.pelrizo.a.model

/** The server's pick among the sent ads, and the cost tag to send back with its reports. */
data class PreCheckResult(val packageInfo: AppInfo?, val zgCpc: String?)
