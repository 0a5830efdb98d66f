package api

import app.api.ApiClient

/** Where requests go: the saved server setting, read again when the client is next built. */
object AppBaseUrls {
    /** Drops the built client so that the next request takes the current settings. */
    fun reloadBaseUrl() {
        ApiClient.reset()
    }
}
