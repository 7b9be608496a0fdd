// Stand-in for the instrumentation agent's hooks (click start/stop and the application start) that
// the app calls. The agent is not served; this keeps the calls and records nothing.
package tracking;

import android.app.Application;
import android.view.View;

public final class ClickTracker {

    private ClickTracker() {
    }

    public static void onApplicationCreate(Application application) {
    }

    public static void onClickEnter(View view) {
    }

    public static void onClickExit() {
    }
}
