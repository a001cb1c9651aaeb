package com.pelrizo.a.model

/** An eligible ad as the server sees it: [gid] pairs the server's pick with the cached ad. */
data class AppInfo(val adId: String?, val gid: String?, val packageName: String?, val actUrl: String?)
