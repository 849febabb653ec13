package com.ralrenia.cache.bean

import java.io.Serializable

data class VideoLocalBean(val position: Int, val list: ArrayList<ShortVideoBean>) : Serializable
