/*
 * An immutable pair of a navigation event and optional Serializable data, read by
 * RouterNavigator.navigate. The no-argument constructor always throws a NullPointerException, so
 * only the two-argument one yields an instance.
 */
package router;

import java.io.Serializable;

public final class NavigationCommand {


    public final NavigationEvent action;
    public final Serializable data;

    public NavigationCommand() {
        throw null;
    }

    public NavigationCommand(NavigationEvent action, Serializable data) {
        this.action = action;
        this.data = data;
    }

}
