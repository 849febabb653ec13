/*
 * Single shared instance of the BaseClient interface, with no members of its own.
 */
package com.ralrenia.cache.apphttp

import net.BaseClient

object AppFirstClient : BaseClient
