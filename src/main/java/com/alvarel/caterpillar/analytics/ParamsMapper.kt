package com.alvarel.caterpillar.analytics

import android.os.Bundle

interface ParamsMapper {
    fun buildParams(userProps: Bundle, eventProps: Bundle, defaultParams: Bundle): LinkedHashMap<String, Any>
}
