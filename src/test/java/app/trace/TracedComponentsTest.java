/*
 * Exercises several small runtime pieces in one Robolectric test: tracing of registrar components,
 * a two-element coroutine context, a suspend helper that throws after suspending, shadow and
 * state-colour arithmetic, a dialog's outside-touch listener, folding-state collection from a
 * window-layout flow, and a few constant function objects. Each block builds its own inputs and
 * checks results directly. The only things shared between blocks are the activity and the root
 * layout, which are reused by the folding block.
 */
package app.trace;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;
import app.callbacks.ThrowingCallback;
import app.dialog.OutsideTouchListener;
import app.tasks.TaskEvent;
import app.ui.colors.StateColors;
import app.ui.folding.FoldingLayoutStateCollector;
import app.ui.folding.FoldingLayoutStateHolder;
import com.google.firebase.components.Component;
import coroutines.SuspendExtensionsKt;
import coroutines.context.CombinedContext;
import functions.Functions;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import shadow.ShadowPainter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TracedComponentsTest {
  @Test
  public void tracesComponentsAndRunsTheSmallParts() throws Exception {
    Component<String> named = Component.builder(String.class).name("greeting").factory(c -> "hi").build();
    Component<Integer> unnamed = Component.builder(Integer.class).factory(c -> 1).build();
    // Only the named component gets its factory wrapped in TracedComponent, and the wrapped
    // factory still yields "hi". The unnamed one comes back as the very same object.
    List<Component<?>> traced = new TracedComponentRegistrar().processRegistrar(() -> Arrays.asList(named, unnamed));
    assertTrue(traced.get(0).getFactory() instanceof TracedComponent);
    assertEquals("hi", traced.get(0).getFactory().create(null));
    assertSame(unnamed, traced.get(1));

    CoroutineName name = new CoroutineName("a");
    CombinedContext context = new CombinedContext(name, Dispatchers.getUnconfined());
    assertSame(name, context.get(CoroutineName.Key));
    // Removing the interceptor key leaves a single element, so the result is the CoroutineName
    // itself rather than a new combined context.
    assertSame(name, context.minusKey(ContinuationInterceptor.Key));
    assertEquals(new CombinedContext(name, Dispatchers.getUnconfined()), context);
    assertEquals("[CoroutineName(a), Dispatchers.Unconfined]", context.toString());
    // runBlocking rethrows the exception raised after the suspension, so the caller sees the
    // original IOException with its message "late".
    IOException thrown = (IOException) assertThrows(IOException.class, () -> BuildersKt.runBlocking(
        EmptyCoroutineContext.INSTANCE, (scope, cont) -> SuspendExtensionsKt.suspendAndThrow(new IOException("late"), cont)));
    assertEquals("late", thrown.getMessage());

    ShadowPainter painter = new ShadowPainter();
    painter.setBaseColor(Color.RED);
    // With red as the base colour, the ambient paint keeps red's channels under alpha 0x44 and the
    // penumbra under alpha 0x14.
    assertEquals(0x44FF0000, painter.ambientPaint.getColor());
    assertEquals(0x14FF0000, painter.penumbraColor);
    assertEquals(0, StateColors.getColorWithAlpha(null, StateColors.pressedState));
    // An input alpha of 0x40 comes back as 0x80, while 0xC8 comes back capped at 0xFF. A null list
    // gives 0.
    assertEquals(0x80FF0000, StateColors.getColorWithAlpha(ColorStateList.valueOf(0x40FF0000), StateColors.pressedState));
    assertEquals(0xFFFF0000, StateColors.getColorWithAlpha(ColorStateList.valueOf(0xC8FF0000), StateColors.pressedState));
    assertTrue(StateColors.isEnabledAndActive(new int[] {16842919, 16842910}));
    assertFalse(StateColors.isEnabledAndActive(new int[0]));
    assertEquals(0, StateColors.validateColorStateList(null).getDefaultColor());

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Dialog dialog = new Dialog(activity);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    FrameLayout root = new FrameLayout(activity);
    FrameLayout content = new FrameLayout(activity);
    content.setId(android.R.id.content);
    root.addView(content);
    // The content spans 10 to 50 on both axes inside a 100 by 100 rect. So (20,20) lands on the
    // content, and (80,80) lands outside it but inside the rect.
    content.layout(10, 10, 50, 50);
    OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(0, 0, 100, 100));
    // A touch on the content is not consumed and leaves the dialog showing. The touch outside the
    // content is consumed and, with canceledOnTouchOutside set, the dialog is no longer showing.
    assertFalse(listener.onTouch(root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0)));
    assertTrue(dialog.isShowing());
    assertTrue(listener.onTouch(root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 80, 80, 0)));
    assertFalse(dialog.isShowing());

    // The proxy answers equals by identity and null for every other method. That is enough to put
    // it in a WindowLayoutInfo and compare it with assertSame.
    FoldingFeature fold = (FoldingFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {FoldingFeature.class}, (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : null);
    FoldingLayoutStateHolder holder = new FoldingLayoutStateHolder(a -> FlowKt.flowOf(
        new WindowLayoutInfo(Collections.emptyList()), new WindowLayoutInfo(Collections.singletonList(fold))), root);
    // The flow emits an empty layout first and then one holding the fold. The holder ends up with
    // the feature from the second emission.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> new FoldingLayoutStateCollector(holder, activity).registerLayoutStateChangeCallback(cont));
    assertSame(fold, holder.getFoldingFeature());

    assertThrows(NullPointerException.class, () -> ThrowingCallback.instance.onEvent(new TaskEvent(String.class, "x")));
    Functions.EMPTY_RUNNABLE.run();
    assertEquals("EmptyRunnable", Functions.EMPTY_RUNNABLE.toString());
    IOException error = new IOException();
    // The callable returns the exact error it was built with, whatever argument it is applied to.
    assertSame(error, new Functions.ErrorCallable<String, Throwable>(error).apply("any"));
  }
}
