package com.ralrenia.cache.apphttp

import net.BaseClient

/** The path client for the AI API. */
object AppAIClient : BaseClient
