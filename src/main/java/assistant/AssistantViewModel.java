package assistant;

import app.base.BaseViewModel;

/**
 * View model of the assistant dialog (AssistantDialogFragment). Its answers act on the home
 * screen's view model, so it keeps no state and has nothing to reset.
 */
public final class AssistantViewModel extends BaseViewModel {

    @Override
    public void reset() {
    }
}
