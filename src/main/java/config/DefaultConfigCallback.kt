/*
 * A singleton function over a nullable ConfigEntity that ignores its argument.
 */
package config

import com.ralrenia.cache.bean.ConfigEntity

object DefaultConfigCallback : (ConfigEntity?) -> Unit {
	override fun invoke(config: ConfigEntity?) {}
}
