/*
 * Records analytics events and schedules their upload. Each logged event is merged with user
 * properties and default parameters, then stored through the event store on an IO coroutine. After
 * that, one network-constrained sync work request is enqueued with WorkManager if that job is
 * missing or finished. The constructor starts a session asynchronously; until it completes,
 * logEvent drops events and isInitialized reports false. Session setup builds the sync request,
 * sets the session id, starts activity lifecycle tracking, and logs session_start, plus first_open
 * on the first launch. The companion holds the single shared instance, which the initializer sets
 * only once.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.gson.Gson

import com.alvarel.caterpillar.analytics.client.main.IAnalytics
import com.alvarel.caterpillar.analytics.implementation.scheduled_reader.EventSyncWork

import java.util.HashMap

class AnalyticsImpl(
    private val application: Application,
    private val appKey: String,
    private val transformer: BundleParamsMapper,
    private val repo: EventStore,
    networkRepository: ApiEventRepository,
    private val sharedPrefHelper: SharedPrefHelper,
    private val workManager: WorkManager,
    alarmManager: AlarmManager,
) : IAnalytics {
    /**
     * Session setup and event writes run here, off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Activity lifecycle callbacks become ordinary logEvent calls; the tracker is registered only
     * once the session exists.
     */
    private val lifecycleTracker = ActivityLifecycleTracker { key, bundle -> logEvent(key, bundle) }
    /**
     * Null until initSession builds it; the same request object is then reused for every enqueue.
     */
    private var syncRequest: OneTimeWorkRequest? = null
    private lateinit var sessionId: String
    private val constraints: Constraints
    private var userProperties: Bundle? = Bundle()
    private var defaultParams: Bundle? = Bundle()

    init {
        // The sync request only runs with a network connection
        constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Runs asynchronously, so the constructor returns before a session exists.
        scope.launch { initSession() }
    }

    object AnalyticsInitializer {
        fun initialize(context: Application, appId: String) {
            // A second call keeps the first instance and ignores the new arguments.
            if (instance != null)
                return
            val transformer = BundleParamsMapper.BundleParamsMapperFactory.create()
            setInstance(
                AnalyticsImpl(
                    context,
                    appId,
                    transformer,
                    EventStore.EventStoreFactory.create(context),
                    ApiEventRepository.ApiEventRepositoryFactory.getInstance(),
                    SharedPrefHelper.SharedPrefHelperFactory.create(context),
                    WorkManager.getInstance(context),
                    AlarmManager(context)
                )
            )
        }
    }

    companion object {
        var instance: IAnalytics? = null
            private set
        var enabled = true

        fun setInstance(analytics: AnalyticsImpl) {
            instance = analytics
        }
    }

    override fun logEvent(key: String, bundle: Bundle) {
        // sessionId is assigned only after syncRequest is built, so passing this check means the
        // request exists; events logged before that point are reported as an error and lost.
        if (!::sessionId.isInitialized) {
            Log.e("HCMB_LOGGER", "Wait for SDK to initialize before sending events.")
            return
        }
        logEventInternal(key, bundle)

        // Look up the current state of the unique sync job
        val workInfo: WorkInfo? = workManager.getWorkInfoById(WorkerIds.uniqueSyncJobUuid()).get()
        val state = workInfo?.state
        // A missing job counts as no state; the sync request is enqueued only then or when the
        // job has finished.
        if (state == null || state.isFinished) {
            // KEEP leaves already enqueued unique work untouched, so events logged while a sync is
            // pending add no further requests.
            syncRequest?.let { request ->
                workManager.beginUniqueWork("483eec74-29f4-11ee-be56-0242ac120002", ExistingWorkPolicy.KEEP, request).enqueue()
            }
        }
    }

    private fun logEventInternal(name: String, bundle: Bundle) {
        // A null user-property or default-parameter bundle is replaced by an empty one before
        // mapping.
        val params = transformer.buildParams(
            userProperties ?: Bundle(),
            bundle,
            defaultParams ?: Bundle()
        )
        scope.launch {
            repo.storeEvent(appKey, HoneycombSignal(name, sessionId, params))
        }
    }

    private suspend fun initSession() {
        val sessionInfo = getCreateSessionRequest(application.applicationContext, enabled, sharedPrefHelper)

        val details = HashMap<String, Any?>()
        // The session info goes to the sync worker as JSON, together with the app key, as its
        // input data.
        details["session_details"] = Gson().toJson(sessionInfo)
        details["app_id"] = appKey
        val inputData = Data.Builder().putAll(details).build()
        val requestBuilder = OneTimeWorkRequest.Builder(EventSyncWork::class.java)
        // The fixed id is what lets logEvent look up this job's state by id.
        requestBuilder.setId(WorkerIds.uniqueSyncJobUuid())
        requestBuilder.setInputData(inputData)
        requestBuilder.setConstraints(constraints)
        syncRequest = requestBuilder.build()

        // Set after the sync request is built so that isInitialized and logEvent only succeed with
        // a ready request; the tracker is registered afterwards so its events pass the check.
        sessionId = sessionInfo.sessionId
        application.registerActivityLifecycleCallbacks(lifecycleTracker)

        logEventInternal("session_start", Bundle().apply {
            putLong("at", System.currentTimeMillis())
        })

        // first_open is logged once, and the flag is marked only after the event has been queued
        // for storage.
        if (sharedPrefHelper.isFirstOpen()) {
            logEventInternal("first_open", Bundle().apply {
                putLong("at", System.currentTimeMillis())
            })
            sharedPrefHelper.markFirstOpen()
        }
    }

    override fun defaultParameters(bundle: Bundle) {
        // Replaces the previous default bundle rather than merging into it.
        defaultParams = bundle
    }

    override fun isInitialized(): Boolean {
        return this::sessionId.isInitialized
    }

    override fun removeUserProperty(key: String) {
        userProperties?.remove(key)
    }

    override fun setUserId(value: String) {
        userProperties?.putString("app_uid", value)
    }

    override fun setUserProperty(key: String, value: String) {
        userProperties?.putString(key, value)
    }
}
