package clicks

/** The side menu's close button (moreButton, type 5): the same listener as the shade's. */
typealias BundleExtractor = listener.DocumentLifecycleManager
