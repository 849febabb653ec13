/*
 * A mixin that sends a path through HttpClient.request against baseUrl, which is ApiService's base
 * URL unless overridden.
 */
package net

import network.ApiService

interface BaseClient {
	fun baseUrl(): String = ApiService.baseUrl()

	fun request(owner: Any?, path: String, callback: HttpCallback<*>) {
		HttpClient.request(baseUrl(), path, owner, callback)
	}
}
