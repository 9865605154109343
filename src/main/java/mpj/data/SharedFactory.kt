/*
 * Builds data-layer objects from configs and the application context: the backend, badge and
 * preference repositories, preference stores and a date-time helper. The backend repository is
 * assembled from two clients, and the API client gets its access token from the identity client.
 * The badge repository uses an existing Preferences instance to decide how its migration seeds
 * badge state.
 */
package mpj.data

import android.app.Application
import app.badge.BadgeStore
import migration.PreferenceMigrations
import mpj.backend.api.ApiServerApiFactory
import mpj.backend.api.ApiServerConfig
import mpj.backend.identity.IdentityServerApiFactory
import mpj.backend.identity.IdentityServerConfig
import mpj.data.badge.BadgeMigrationProvider
import mpj.data.badge.BadgeRepository
import mpj.data.network.BackendRepository
import mpj.data.preferences.PreferencesRepository
import app.domain.DateTimeUtil
import mpj.domain.network.BackendRepository2
import app.preferences.PreferenceStore
import app.preferences.PreferenceStoreFactory
import preferences.Preferences

object SharedFactory {

    fun createBackendRepository(
        identityServerConfig: IdentityServerConfig,
        apiServerConfig: ApiServerConfig,
        log: (String, String) -> Unit
    ): BackendRepository2 {
        val identityServerApi = IdentityServerApiFactory.create(identityServerConfig, log)
        // The token provider is a lambda, so the identity client is asked for an anonymous token
        // when the API client requests one, not once here.
        val apiServerApi = ApiServerApiFactory.create(
            apiServerConfig = apiServerConfig,
            log = log,
            accessTokenProvider = { identityServerApi.getAnonymousToken().accessToken }
        )

        return BackendRepository(
            identityServerApi = identityServerApi,
            apiServerApi = apiServerApi
        )
    }

    /**
     * Badge state lives in its own store named badge_preferences, apart from the prefs passed in,
     * which are used only to build the migration provider.
     */
    fun createBadgeRepository(context: Application, prefs: Preferences): BadgeStore =
        BadgeRepository(
            prefs = PreferenceStoreFactory.create(
                context = context,
                name = "badge_preferences"
            ),
            migrations = BadgeMigrationProvider(prefs = prefs)
        )

    fun createDateTimeUtil() = DateTimeUtil()

    /**
     * A null name is passed to the store factory unchanged.
     */
    fun createPreferences(
        context: Application,
        name: String?
    ) =
        PreferenceStoreFactory.create(
            context = context,
            name = name
        )

    fun createPreferencesRepository(
        prefs: PreferenceStore,
        migrationProvider: PreferenceMigrations
    ): Preferences =
        PreferencesRepository(
            prefs = prefs,
            migrationProvider = migrationProvider
        )
}
