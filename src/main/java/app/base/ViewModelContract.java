/*
 * What BaseActivity needs from a view model: navigation commands and reset.
 */
package app.base;

import androidx.lifecycle.LiveData;

import router.NavigationCommand;

public interface ViewModelContract {
    LiveData<NavigationCommand> getEvents();
    void reset();
}
