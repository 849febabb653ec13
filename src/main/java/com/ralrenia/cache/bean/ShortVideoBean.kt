package com.ralrenia.cache.bean

import java.io.Serializable

data class ShortVideoBean(
	val video_id: String? = null,
	val user_id: String? = null,
	val nick_name: String? = null,
	val address: String? = null,
	val video_desc: String? = null,
	val video_name: String? = null,
	val video_time: String? = null,
	val video_img: String? = null,
	val video_path: String? = null,
	val status: Int = 0,
	var is_attention: Int = 0,
	val clickNum: Int = 0,
	val userAvatar: UserAvatar? = null,
	val avatar: String? = null,
	var isLike: Boolean = false,
	var isCollect: Boolean = false,
	var isSelected: Boolean = false,
	var isPlaying: Boolean = false,
) : Serializable
