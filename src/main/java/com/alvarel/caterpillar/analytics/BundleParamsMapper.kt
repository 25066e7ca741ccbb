/*
 * Copies three Bundles into a LinkedHashMap under the keys "dp", "up" and "ep", so entries keep
 * that insertion order.
 */
package com.alvarel.caterpillar.analytics

import android.os.Bundle

class BundleParamsMapper : ParamsMapper {
    override fun buildParams(
        userProps: Bundle,
        eventProps: Bundle,
        defaultParams: Bundle
    ): LinkedHashMap<String, Any> {
        val templateParamsMap = LinkedHashMap<String, Any>()
        // Empty default and user bundles are left out entirely, while "ep" is always written even
        // when empty, so the map holds one to three entries.
        if (!defaultParams.isEmpty) {
            // optionally set dp
            templateParamsMap["dp"] = defaultParams.bundleToMap()
        }
        if (!userProps.isEmpty) {
            templateParamsMap["up"] = userProps.bundleToMap()
        }
        templateParamsMap["ep"] = eventProps.bundleToMap()
        return templateParamsMap
    }

    object BundleParamsMapperFactory {
        fun create(): BundleParamsMapper {
            return BundleParamsMapper()
        }
    }
}
