package net

import network.ApiService

/** A client of the app's API by path; each client object may point at its own base URL. */
interface BaseClient {
	fun baseUrl(): String = ApiService.baseUrl()

	fun request(owner: Any?, path: String, callback: HttpCallback<*>) {
		HttpClient.request(baseUrl(), path, owner, callback)
	}
}
