package com.ralrenia.cache.bean

import java.io.Serializable

/** The uploader's avatar of a short video. */
data class UserAvatar(val avatar: String? = null) : Serializable
