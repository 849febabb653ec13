package com.ralrenia.cache.presenter

import api.LocalApiService
import com.ralrenia.cache.bean.ConfigEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import storage.AppCacheManager

class ConfigPresenter {
	companion object {
		fun requestConfig(callback: (ConfigEntity?) -> Unit) {
			LocalApiService.getService().getConfig()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ entity ->
					val config = if (entity.isSuccess) entity.data else null
					if (config != null) AppCacheManager.saveConfig(config)
					callback(config)
				}, { callback(null) })
		}
	}
}
