package app.ui.folding

import android.view.ViewGroup
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

/**
 * What [FoldingLayoutStateCollector] works on: the tracker whose layout info it follows, the
 * layout it re-lays out when the fold changes, and the latest fold, which that layout reads.
 */
class FoldingLayoutStateHolder(
    val windowInfoTracker: WindowInfoTracker,
    var view: ViewGroup?,
) {
    var foldingFeature: FoldingFeature? = null
}
