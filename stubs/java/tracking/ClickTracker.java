// Stand-in for the instrumentation agent's hooks (click start/stop and the application start) that
// the app calls. The agent is not served; this keeps the calls and records nothing but the view
// whose click is running.
package tracking;

import android.app.Application;
import android.view.View;

public final class ClickTracker {

    private static View currentClick;

    private ClickTracker() {
    }

    public static void onApplicationCreate(Application application) {
    }

    public static void onClickEnter(View view) {
        currentClick = view;
    }

    public static void onClickExit() {
        currentClick = null;
    }
}
