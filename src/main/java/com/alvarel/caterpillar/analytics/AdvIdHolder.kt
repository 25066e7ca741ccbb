package com.alvarel.caterpillar.analytics

/**
 * Keeps the random id sent when the advertising id can't be read; empty means none yet.
 */
interface AdvIdHolder {
    var advId: String
}
