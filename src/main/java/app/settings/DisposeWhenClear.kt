package app.settings

import app.base.BaseViewModel
import io.reactivex.disposables.Disposable

/**
 * Keeps the subscription in the view model's disposables, so it is dropped when the view model is
 * cleared.
 */
fun Disposable.disposeWhenClear(viewModel: BaseViewModel) {
    viewModel.disposables.add(this)
}
