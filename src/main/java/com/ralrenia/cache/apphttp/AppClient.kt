package com.ralrenia.cache.apphttp

import net.BaseClient

/** The path client for the main API. */
object AppClient : BaseClient
