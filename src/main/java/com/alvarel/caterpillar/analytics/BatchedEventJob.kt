/*
 * Wraps a stored record, its dao and the session into a BatchedEventJob that always sends through
 * the shared ApiEventRepository instance.
 */
package com.alvarel.caterpillar.analytics

import com.alvarel.caterpillar.analytics.implementation.scheduled_reader.BatchedEventJob

internal fun BatchedEventRecord.toBatchedEventJob(dao: BatchedEventDao, sessionInfo: SessionInfo): BatchedEventJob {
    return BatchedEventJob(
        record = this,
        dao = dao,
        sessionInfo = sessionInfo,
        repo = ApiEventRepository.ApiEventRepositoryFactory.getInstance()
    )
}
