package com.alvarel.caterpillar.analytics

import java.util.UUID

object WorkerIds {
    /**
     * The sync request always has this id, the same string as its unique work name, so its state
     * can be looked up before enqueueing it again.
     */
    fun uniqueSyncJobUuid(): UUID = UUID.fromString("483eec74-29f4-11ee-be56-0242ac120002")
}
