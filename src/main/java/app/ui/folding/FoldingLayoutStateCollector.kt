/*
 * Watches the activity's window layout and animates the folding view when its fold changes. Each
 * WindowLayoutInfo goes through LayoutInfoFlow, which keeps only a FoldingFeature.
 * distinctUntilChanged then drops repeats, and FoldingFeatureUpdater stores the feature in the
 * shared holder before it starts an animated relayout. registerLayoutStateChangeCallback suspends
 * while collection runs, so cancelling its coroutine stops the updates.
 */
package app.ui.folding

import android.app.Activity
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class FoldingLayoutStateCollector(
    private val layoutStateHolder: FoldingLayoutStateHolder,
    private val activity: Activity,
) {
    suspend fun registerLayoutStateChangeCallback() {
        // distinctUntilChanged skips a feature equal to the one just before it, so an unchanged
        // fold does not run the transition again.
        LayoutInfoFlow(
            layoutStateHolder.windowInfoTracker.windowLayoutInfo(activity)
        ).distinctUntilChanged().collect(FoldingFeatureUpdater(layoutStateHolder))
    }

    private class LayoutInfoFlow(private val upstream: Flow<WindowLayoutInfo>) : Flow<FoldingFeature> {
        override suspend fun collect(collector: FlowCollector<FoldingFeature>) {
            upstream.collect(FoldingFeatureFilter(collector))
        }

        class FoldingFeatureFilter(
            private val collector: FlowCollector<FoldingFeature>,
        ) : FlowCollector<WindowLayoutInfo> {
            override suspend fun emit(value: WindowLayoutInfo) {
                // Only the first FoldingFeature in displayFeatures is used. A layout with no fold
                // emits nothing, so the holder keeps the feature it had before.
                val fold = value.displayFeatures.firstOrNull { it is FoldingFeature } as? FoldingFeature
                if (fold != null) {
                    collector.emit(fold)
                }
            }
        }
    }

    private class FoldingFeatureUpdater(
        private val layoutStateHolder: FoldingLayoutStateHolder,
    ) : FlowCollector<FoldingFeature> {
        override suspend fun emit(value: FoldingFeature) {
            // With no view, the whole update is dropped, and the holder's feature is not set
            // either. A later equal feature is then filtered out upstream and is never stored.
            val foldingView = layoutStateHolder.view ?: return
            layoutStateHolder.foldingFeature = value

            // The transition begins before requestLayout so that ChangeBounds records the current
            // bounds and animates to the new ones. It runs for 300 ms along a cubic Bézier curve
            // with control points (0.2, 0) and (0, 1).
            TransitionManager.beginDelayedTransition(foldingView, ChangeBounds().apply {
                duration = 300
                interpolator = PathInterpolatorCompat.create(0.2f, 0.0f, 0.0f, 1.0f)
            })

            foldingView.requestLayout()
        }
    }
}
