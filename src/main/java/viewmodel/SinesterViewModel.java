package viewmodel;

import app.base.BaseViewModel;

/**
 * View model of NewGarroviaActivity, the claim assistant's host: BaseActivity routes its
 * navigation events. The assistant's own state is in GarroviaAssistantViewModel, so there is
 * nothing to reset.
 */
public final class SinesterViewModel extends BaseViewModel {

    @Override
    public void reset() {
    }
}
