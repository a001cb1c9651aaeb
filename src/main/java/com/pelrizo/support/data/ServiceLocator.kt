/*
 * Builds the Retrofit instance lazily on first use, with Gson converting bodies, and keeps one
 * service object per interface in a concurrent map. The base URL comes from resources, so the
 * first get needs CustomApplication.onCreate to have run.
 */
package com.pelrizo.support.data

import com.huanju.makesocialize.R
import com.pelrizo.a.CustomApplication
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

/** Creates each Retrofit service once, against the server that the setting server_base_url names. */
object ServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(CustomApplication.context.getString(R.string.server_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(service: Class<T>): T = services.getOrPut(service) { retrofit.create(service) } as T
}
