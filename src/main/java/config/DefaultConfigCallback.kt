package config

import com.ralrenia.cache.bean.ConfigEntity

/** The config request's callback when the caller only wants the cache refreshed. */
object DefaultConfigCallback : (ConfigEntity?) -> Unit {
	override fun invoke(config: ConfigEntity?) {}
}
