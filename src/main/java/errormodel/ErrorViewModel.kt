package errormodel

import app.base.BaseViewModel

/**
 * View model of the error modal (ModalErrorFragment): the modal only shows the title and message
 * it is given and closes, so there is no state to keep or reset.
 */
class ErrorViewModel : BaseViewModel() {

    override fun reset() {
    }
}
