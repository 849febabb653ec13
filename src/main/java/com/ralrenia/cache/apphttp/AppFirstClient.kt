package com.ralrenia.cache.apphttp

import net.BaseClient

/** The path client for the first-line (token) API. */
object AppFirstClient : BaseClient
