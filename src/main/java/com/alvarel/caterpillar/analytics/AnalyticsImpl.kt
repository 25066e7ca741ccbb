package com.alvarel.caterpillar.analytics

import F4.D_2
import F4.M

import android.app.Application
import android.os.Bundle
import android.util.Log

import com.alvarel.caterpillar.analytics.client.main.IAnalytics
import com.alvarel.caterpillar.analytics.implementation.scheduled_reader.EventSyncWork

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet

class AnalyticsImpl(
    private val application: Application,
    private val appKey: String,
    private val transformer: BundleParamsMapper,
    private val repo: EventStore,
    networkRepository: ApiEventRepository,
    private val sharedPrefHelper: SharedPrefHelper,
    private val workerManager: P0.y_2,
    alarmManager: AlarmManager,
) : IAnalytics {
    private val scope = D_2.b(M.b)
    private val lifecycleTracker = ActivityLifecycleTracker { key, bundle -> logEvent(key, bundle) }
    private var syncRequest: P0.s_2? = null
    private lateinit var sessionId: String
    private var userProperties: Bundle? = Bundle()
    private var defaultParams: Bundle? = Bundle()

    init {
        // Constraints are built here but never attached to the sync request
        P0.d_2(
            2,
            false,
            false,
            false,
            false,
            -1,
            -1,
            l4.i_2.V(LinkedHashSet())
        )
        // Session setup runs asynchronously; events logged before it sets sessionId are dropped.
        D_2.q(scope, null, 0, { initSession() }, 3)
    }

    object AnalyticsInitializer {
        /**
         * Only the first call creates the instance; later calls are ignored, even with a different
         * appId.
         */
        fun initialize(context: Application, appId: String) {
            if (instance != null)
                return
            val transformer = BundleParamsMapper.BundleParamsMapperFactory.create()
            setInstance(
                AnalyticsImpl(
                    context,
                    appId,
                    transformer,
                    EventStore.EventStoreFactory.create(context),
                    ApiEventRepository.ApiEventRepositoryFactory.create(),
                    SharedPrefHelper.SharedPrefHelperFactory.create(context),
                    Q0.p_2.b(context),
                    AlarmManager(context)
                )
            )
        }
    }

    companion object {
        private var instance: IAnalytics? = null
        /**
         * Read once in initSession; changing it later does not affect the current session.
         */
        var enabled = true

        fun setInstance(analytics: AnalyticsImpl) {
            instance = analytics
        }
    }

    override fun logEvent(key: String, bundle: Bundle) {
        // Events arriving before initSession finishes are discarded, not queued.
        if (!::sessionId.isInitialized) {
            Log.e("HCMB_LOGGER", "Wait for SDK to initialize before sending events.")
            return
        }
        logEventInternal(key, bundle)

        // Look up the current state of the unique sync job on the work executor
        val workManagerImpl = workerManager as Q0.p_2
        val statusRunnable = A2.m0_2(workManagerImpl, WorkerIds.uniqueSyncJobUuid())
        (workManagerImpl.d.b as Z0.n_2).execute(statusRunnable)
        val works = (statusRunnable.b as a1.k).get() as P0.x_2?
        val state = works?.b ?: 0
        // A missing job counts as state 0; the sync request is enqueued only then or when the
        // state check passes.
        if (state == 0 || A.b_2.d(state)) {
            syncRequest?.let { request ->
                val requests = Collections.singletonList(request)
                if (requests.isEmpty()) {
                    throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
                }
                Q0.k(workerManager as Q0.p_2, "483eec74-29f4-11ee-be56-0242ac120002", requests).Q()
            }
        }
    }

    private fun logEventInternal(name: String, bundle: Bundle) {
        val params = transformer.buildParams(
            userProperties ?: Bundle(),
            bundle,
            defaultParams ?: Bundle()
        )
        // The signal and its timestamp are built when the coroutine runs, not when logEvent was
        // called; params are fixed now.
        D_2.q(scope, null, 0, {
            repo.storeEvent(appKey, HoneycombSignal(name, sessionId, params))
        }, 3)
    }

    private suspend fun initSession() {
        val sessionInfo = getCreateSessionRequest(application.applicationContext, enabled, sharedPrefHelper)

        val details = HashMap<String, Any?>()
        details["session_details"] = B3.l().f(sessionInfo)
        details["app_id"] = appKey
        val inputData = P0.h_2(details)
        P0.h_2.c(inputData)
        val requestBuilder = A2.j_2(EventSyncWork::class.java)
        requestBuilder.a0(WorkerIds.uniqueSyncJobUuid())
        (requestBuilder.c as Y0.q_2).e = inputData
        // Assigned before sessionId, so once logEvent passes its initialization check, syncRequest
        // is already set.
        syncRequest = requestBuilder.s()

        sessionId = sessionInfo.sessionId
        // Registered only after sessionId is set, because the tracker's events go through logEvent
        // and would otherwise be dropped.
        application.registerActivityLifecycleCallbacks(lifecycleTracker)

        // Logged through logEventInternal, so these events do not trigger the sync enqueue in
        // logEvent.
        logEventInternal("session_start", Bundle().apply {
            putLong("at", System.currentTimeMillis())
        })

        if (sharedPrefHelper.isFirstOpen()) {
            logEventInternal("first_open", Bundle().apply {
                putLong("at", System.currentTimeMillis())
            })
            sharedPrefHelper.markFirstOpen()
        }
    }

    override fun defaultParameters(bundle: Bundle) {
        // Replaces any earlier defaults rather than merging with them.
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
