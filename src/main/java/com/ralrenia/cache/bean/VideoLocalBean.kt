package com.ralrenia.cache.bean

import java.io.Serializable

/** Short videos handed to the player, with the tapped position. */
data class VideoLocalBean(val position: Int, val list: ArrayList<ShortVideoBean>) : Serializable
