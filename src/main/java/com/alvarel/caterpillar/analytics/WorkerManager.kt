package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.Collections

internal class WorkerManager(
    private val jobScope: CoroutineScope,
    workers: Int,
    resultChannel: Channel<JobResult>?,
) {

    /**
     * Capacity equals the worker count, so every seeded reader fits without blocking.
     */
    private val inputChannel = Channel<BatchReader>(workers)
    private val outputChannel = Channel<HealthReportable>(Channel.UNLIMITED)
    // Read-side workers finish on any IO thread, so the list is synchronized.
    private val jobs = Collections.synchronizedList(mutableListOf<Job>())

    init {
        jobScope.launch {
            repeat(workers) {
                // Seed the input channel with one reader per worker
                jobScope.launch {
                    inputChannel.send(BatchReader())
                }
            }
            while (true) {
                val request = outputChannel.receive()
                // Each request waits for a free reader, which caps concurrent reads at the worker
                // count.
                val reader = inputChannel.receive()
                val job = launch {
                    val response = reader.read(request)
                    // Sent in its own coroutine so a slow result consumer never delays returning
                    // the reader.
                    jobScope.launch {
                        resultChannel?.send(response)
                    }
                    jobScope.launch {
                        // Returning the reader frees a slot for the next queued request.
                        inputChannel.send(reader)
                    }
                }
                jobs.add(job)
                // A finished job is dropped, so the list holds only running ones and stays bounded.
                job.invokeOnCompletion { jobs.remove(job) }
            }
        }
    }

    suspend fun sendRequest(request: HealthReportable) = outputChannel.send(request)
}
