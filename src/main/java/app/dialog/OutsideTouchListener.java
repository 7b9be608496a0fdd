/*
 * Touch listener that lets touches inside a dialog's content pass through and hands touches
 * outside it to the dialog as a rewritten copy. The content rectangle is the content view's bounds
 * moved by the display frame's left and top, which are captured at construction together with the
 * window touch slop.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect displayFrame) {
        this.dialog = dialog;
        this.left = displayFrame.left;
        this.top = displayFrame.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View contentFrame = v.findViewById(android.R.id.content);
        int viewLeft = left + contentFrame.getLeft();
        int viewRight = viewLeft + contentFrame.getWidth();
        int viewTop = top + contentFrame.getTop();
        int viewBottom = viewTop + contentFrame.getHeight();
        RectF viewRect = new RectF(viewLeft, viewTop, viewRight, viewBottom);

        // Returning false leaves inside touches unconsumed, so the content's own views handle
        // them.
        if (viewRect.contains(event.getX(), event.getY())) {
            return false;
        }

        MotionEvent cancelEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before API 28 the copy becomes ACTION_DOWN, replacing any ACTION_OUTSIDE set above, and
        // is placed one pixel past the slop beyond the top-left corner; with a slop of 16 it lands
        // at (-17, -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            cancelEvent.setAction(MotionEvent.ACTION_DOWN);
            cancelEvent.setLocation(-(touchSlop + 1), -(touchSlop + 1));
        }
        v.performClick();
        // The listener returns whatever the dialog's own handling of the copy returns.
        return dialog.onTouchEvent(cancelEvent);
    }
}
