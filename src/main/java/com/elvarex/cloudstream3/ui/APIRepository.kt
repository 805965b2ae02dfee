/*
 * Calls a provider for the screens and turns its errors into Resource.Failure.
 */
package com.elvarex.cloudstream3.ui

import com.elvarex.cloudstream3.DubStatus
import com.elvarex.cloudstream3.HomePageResponse
import com.elvarex.cloudstream3.MainAPI
import com.elvarex.cloudstream3.MainPageRequest
import com.elvarex.cloudstream3.mvvm.Resource
import kotlin.coroutines.cancellation.CancellationException

class APIRepository(val api: MainAPI) {
    companion object {
        /** The dub and sub kinds the user wants shown. */
        var dubStatusActive = HashSet<DubStatus>()
    }

    suspend fun getMainPage(page: Int, request: MainPageRequest?): Resource<List<HomePageResponse?>> =
        try {
            Resource.Success(listOf(api.getMainPage(page, request)))
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Resource.Failure(t)
        }
}
