package app.marketing

/** Below API 33 the same fallback as PushFallbackOnError: the SDK could not be started, so push counts as disabled. */
typealias PushDisabledFallback = PushFallbackOnError
