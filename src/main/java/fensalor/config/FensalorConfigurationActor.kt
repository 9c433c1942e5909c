/*
 * Keeps an in-memory map of ConsentPurpose feature flags behind a coroutine actor, so every read
 * and write is handled one message at a time through a single channel. Callers send an
 * ActorMessage holding a CompletableDeferred and suspend on it until the actor completes it. Setup
 * takes flags from the cached configuration when a debug preference turns overrides on, otherwise
 * from the repository's configuration result, and falls back to the cache on Loading or Failure.
 * Each load also reports every received flag to analytics as a user property before keeping only
 * the flags it recognises.
 */
package fensalor.config

import android.content.Context
import android.content.SharedPreferences
import app.analytics.events.UserPropertyChange
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.analytics.tracking.userProperties
import app.configuration.ConfigurationResult
import app.configuration.ConfigurationRepository
import app.configuration.FeatureFlagResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

class FensalorConfigurationActor(
    private val configRepository: ConfigurationRepository,
    private val contextProvider: Context,
    analytics: CompositeAnalyticsTracker
) : FensalorRepository {

    /**
     * Absent keys read as ConsentPurpose.defaultValue, and an empty map makes the next IsEnabled
     * load the cached configuration first.
     */
    private val featureFlags = mutableMapOf<ConsentPurpose, Boolean>()

    // Messages are handled one at a time, so featureFlags is only touched from this actor.
    @OptIn(DelicateCoroutinesApi::class)
    private val scope: SendChannel<ActorMessage> = GlobalScope.actor(capacity = Channel.UNLIMITED) {
        for (msg in channel) {
                when (msg) {
                    is ActorMessage.IsEnabled -> {
                        msg.deferred.complete(isFeatureFlagEnabled(msg.featureFlag))
                    }
                    is ActorMessage.InitialiseFensalor -> {
                        fensalorSetup()
                        msg.deferred.complete(Unit)
                    }
                    is ActorMessage.GetFeatureFlags -> {
                        msg.deferred.complete(featureFlags)
                    }
                    is ActorMessage.UpdateFeatureFlag -> {
                        updateFeatureFlagMap(msg.featureFlag, msg.newValue)
                        msg.deferred.complete(Unit)
                    }
                }
        }
    }

    override suspend fun initialise() {
        val deferred = CompletableDeferred<Unit>()
        // The channel has unlimited capacity, so this send is not refused for lack of room; await
        // then suspends until the actor has finished setup.
        scope.trySend(ActorMessage.InitialiseFensalor(deferred))
        deferred.await()
    }

    override suspend fun isEnabled(flag: ConsentPurpose): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        scope.trySend(ActorMessage.IsEnabled(deferred, flag))
        return deferred.await()
    }

    /**
     * Loads the flags again in the background, now for the signed-in user (the configuration
     * request carries the user's authorization).
     */
    override fun startSession() {
        // Nobody awaits this deferred, so the caller returns at once and the reload runs after any
        // messages already queued.
        scope.trySend(ActorMessage.InitialiseFensalor(CompletableDeferred()))
    }

    private val analytics: AnalyticsTracker = analytics

    private suspend fun fensalorSetup() {
        featureFlags.clear()
        val prefs: SharedPreferences = contextProvider.getSharedPreferences(
                "LystDebugPreferences",
                Context.MODE_PRIVATE
        )
        // With the debug override on, getConfiguration is never called and only the cached
        // configuration is used.
        if (prefs.getBoolean("is_ab_testing_override_enabled", false)) {
            loadLocalConfiguration()
        } else {
            when (val result: ConfigurationResult = configRepository.getConfiguration()) {
                is ConfigurationResult.Loading -> {
                    loadLocalConfiguration()
                }
                is ConfigurationResult.Success -> {
                    applyFeatureFlags(result.config.featureFlags)
                }
                is ConfigurationResult.Failure -> {
                    loadLocalConfiguration()
                }
            }
        }
    }

    private suspend fun isFeatureFlagEnabled(featureFlag: ConsentPurpose): Boolean {
        // Covers an IsEnabled that arrives before any setup, or after a load that kept no
        // recognised flags.
        if (featureFlags.isEmpty()) {
            loadLocalConfiguration()
        }
        return featureFlags[featureFlag] ?: featureFlag.defaultValue
    }

    private suspend fun updateFeatureFlagMap(featureFlag: ConsentPurpose, newValue: Boolean) {
        featureFlags[featureFlag] = newValue
    }

    private suspend fun loadLocalConfiguration() {
        // Clearing first means a flag missing from the cached configuration goes back to its
        // default value.
        featureFlags.clear()
        configRepository.getCachedConfiguration().let {
            applyFeatureFlags((it as ConfigurationResult.Success).config.featureFlags)
        }
    }

    private fun applyFeatureFlags(flags: List<FeatureFlagResponse>) {
        // Clearing the property first means the appends below describe only this load.
        userProperties(analytics) { fensalorFlag = UserPropertyChange.Clear }
        flags.forEach {
            // A flag named and_x that is enabled, for example, is reported as and_x_enabled.
            val flagValue = it.name + if (it.enabled) "_enabled" else "_disabled"
            userProperties(analytics) {
                fensalorFlag = UserPropertyChange.Append(flagValue)
            }
        }
        // Only names starting with and_ that equal some ConsentPurpose.apiName are kept; the first
        // matching purpose is used, and a later duplicate name in the list overwrites the earlier
        // value.
        flags
            .filter { it.name.startsWith("and_") }
            .map { Pair(ConsentPurpose.values().firstOrNull { purpose -> purpose.apiName == it.name }, it.enabled) }
            .filter { it.first != null }
            .map {
                Pair(it.first!!, it.second)
            }
            .forEach {
                featureFlags[it.first] = it.second
            }
    }
}
