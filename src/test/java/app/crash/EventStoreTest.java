/*
 * Checks crash event storage end to end. Stack traces are cut to a fixed depth before they are
 * stored, and each session keeps only its newest events, with the last one marked. The stored text
 * must match the expected JSON, and finished reports are listed with the priority folders first.
 * The store sits on a fresh temporary folder, so nothing carries over between runs.
 */
package app.crash;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import report.CrashEvent;
import settings.SettingsHolder;
import stacktrace.CompositeStackTraceTrimmer;
import stacktrace.StackTraceLimiter;
import stacktrace.StackTraceTrimmer;

public class EventStoreTest {
  /**
   * Frame i has class C, method m plus i and line i, so positions in a trimmed trace can be
   * checked by identity.
   */
  static StackTraceElement[] trace(int size) {
    StackTraceElement[] frames = new StackTraceElement[size];
    for (int i = 0; i < size; i++) {
      frames[i] = new StackTraceElement("C", "m" + i, "C.java", i);
    }
    return frames;
  }

  @Test
  public void trimsTracesAndKeepsEventsInOrder() throws Exception {
    StackTraceElement[] full = trace(3000);
    StackTraceElement[] trimmed = new CompositeStackTraceTrimmer(elements -> elements).trim(full);
    assertEquals(StackTraceLimiter.DEFAULT_MAX_DEPTH, trimmed.length);
    // Of 3000 frames the limiter keeps the first 512 and the last 512: indices 0 to 511, then 2488
    // to 2999, which makes 1024 frames.
    assertSame(full[0], trimmed[0]);
    assertSame(full[511], trimmed[511]);
    assertSame(full[2488], trimmed[512]);
    assertSame(full[2999], trimmed[1023]);
    StackTraceTrimmer dropThousand = elements -> Arrays.copyOf(elements, elements.length - 1000);
    // Taking 1000 from 3000 twice leaves 1000 frames, which is below the depth limit, so nothing
    // more is cut.
    assertEquals("the trimmers work in sequence", 1000, new CompositeStackTraceTrimmer(dropThousand, dropThousand).trim(full).length);
    StackTraceElement[] empty = new StackTraceElement[0];
    assertSame(empty, new StackTraceLimiter().trim(empty));

    File root = Files.createTempDirectory("crash").toFile();
    FileStore files = new FileStore(root);
    EventStore store = new EventStore(files, new SettingsHolder(new SettingsHolder.Settings(new SettingsHolder.SessionData(2))));
    Exception error = new IllegalStateException("boom");
    error.setStackTrace(trace(2));
    // With at most two events per session, the third write deletes event0000000000. Only the last
    // write passes true, which adds the trailing underscore.
    for (int i = 0; i < 3; i++) {
      store.writeEvent(new CrashEvent(1000 + i, "error", error), "s1", i == 2);
    }
    File[] kept = new File(files.sessionsDir, "s1").listFiles();
    List<String> names = new ArrayList<>();
    for (File file : kept) {
      names.add(file.getName());
    }
    // listFiles gives no fixed order, so the names are sorted before they are compared.
    java.util.Collections.sort(names);
    assertEquals(java.util.Arrays.asList("event0000000001", "event0000000002_"), names);
    assertEquals("{\"timestamp\":1001,\"type\":\"error\",\"exception\":\"java.lang.IllegalStateException\","
        + "\"reason\":\"boom\",\"frames\":[{\"symbol\":\"C.m0\",\"file\":\"C.java\",\"line\":0},"
        + "{\"symbol\":\"C.m1\",\"file\":\"C.java\",\"line\":1}]}",
        EventStore.readFile(new File(files.sessionsDir, "s1/event0000000001")));
    assertTrue(EventStore.FILE_FILTER.accept(null, "event0000000002_"));
    assertFalse(EventStore.FILE_FILTER.accept(null, "event0000000001"));

    // finished reports: priority and native ones first, newest session first
    for (File file : new File[] {new File(files.reportsDir, "r2"), new File(files.reportsDir, "r1"),
        new File(files.primaryReportsDir, "p1"), new File(files.secondaryReportsDir, "n3")}) {
      EventStore.writeFile(file, "");
    }
    List<String> order = new ArrayList<>();
    for (File file : store.listEventFiles()) {
      order.add(file.getName());
    }
    assertEquals(java.util.Arrays.asList("p1", "n3", "r2", "r1"), order);
    assertEquals("", EventStore.readFile(new File(files.reportsDir, "r1")));
    EventStore.deleteFiles(store.listEventFiles());
    assertTrue(store.listEventFiles().isEmpty());
  }
}
