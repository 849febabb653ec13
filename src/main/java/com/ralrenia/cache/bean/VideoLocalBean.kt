package com.ralrenia.cache.bean

import java.io.Serializable

/** The short videos handed to the player screen, with the tapped position. */
data class VideoLocalBean(val position: Int, val list: ArrayList<ShortVideoBean>) : Serializable
