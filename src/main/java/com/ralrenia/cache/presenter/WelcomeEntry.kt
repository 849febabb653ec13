package com.ralrenia.cache.presenter

import app.hosts.*
import com.blankj.utilcode.util.SPUtils
import com.ralrenia.cache.bean.StartBeanItem
import net.HostResolver
import network.ApiService

class WelcomeEntry {
	companion object {
		const val MOVIE_HOST_CHECK_PATH = "/api/host/check"

		fun lineDomains(): List<String> = setting("line.domains", "lines.local")

		fun originHosts(): List<String> = setting("line.origins", ApiService.baseUrl().trimEnd('/'))

		fun movieDomain(): String = System.getProperty("movie.domain", "movie.local")

		private fun setting(key: String, default: String): List<String> =
			System.getProperty(key, default).split(",").map { it.trim() }.filter { it.isNotEmpty() }

		@JvmStatic
		fun start() {
			val domains = lineDomains()
			val origins = originHosts()
			OriginLineSelector.selected = false
			OriginLineSelector.retryCount = 0
			OriginLineSelector.failCount = 0
			OriginLineSelector.originHosts.clear()
			OriginLineSelector.originHosts.addAll(origins)
			OriginLineSelector.lineCount = maxOf(1, minOf(domains.size, origins.size))
			AppLiveData.lines.value = null
			AppLiveData.state.value = 0
			AppLiveData.message.value = "正在获取线路..."
			for (domain in domains) {
				HostResolver.resolve(domain, HostListFetcher.INSTANCE)
			}
		}

		@JvmStatic
		fun handleLines(lines: List<StartBeanItem>) {
			val line = lines[0]
			SPUtils.getInstance().put("api_domain", line.url)
			AppLiveData.message.value = "已选择线路：" + (line.name ?: line.url)
			val movieDomain = movieDomain()
			HostResolver.resolve(movieDomain, HostUpdateAction(movieDomain, "$MOVIE_HOST_CHECK_PATH?domain=$movieDomain"))
			AppLiveData.state.value = 1
		}
	}
}
