package com.ralrenia.cache.bean

import java.io.Serializable

data class UserAvatar(val avatar: String? = null) : Serializable
