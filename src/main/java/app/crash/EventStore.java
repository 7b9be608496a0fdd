/*
 * Saves crash events as one file each in a directory per session, keeps only a set number of them,
 * and lists stored reports for later reading. writeEvent encodes an event to text, names its file
 * from a counter, writes it as UTF-8, then trims the session directory down to the maximum read
 * from the settings. listEventFiles returns the primary and secondary reports before the regular
 * ones, and readFile and writeFile move text between files and UTF-8.
 */
package app.crash;

import android.util.Log;

import fileutil.FileNameFilter;
import fileutil.FileOrderComparator;

import report.CrashEvent;

import format.EventFormatter;
import serialization.EventSerializerHolder;

import settings.SettingsHolder;
import settings.SettingsProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {

  /**
   * FileNamePrefixComparator also uses this as the length of the name prefix it compares, so
   * changing it changes the order pruning uses; writeEvent takes the number of events to keep from
   * the settings instead.
   */
  public static final int MAX_EVENTS = 15;

  public static final FileNameFilter FILE_FILTER = new FileNameFilter(2);
  public static final FileOrderComparator SORTER = new FileOrderComparator(1);

  public static final EventSerializerHolder SERIALIZER = new EventSerializerHolder();
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final FileStore fileStore;
  public final SettingsProvider settings;

  /**
   * Belongs to this instance and starts at zero; getAndIncrement gives concurrent writers distinct
   * numbers, but a new EventStore starts counting again from zero.
   */
  public final AtomicInteger eventCounter = new AtomicInteger(0);

  public EventStore(FileStore fileStore, SettingsHolder settings) {
    this.fileStore = fileStore;
    this.settings = settings;
  }

  public void writeEvent(CrashEvent event, String sessionId, boolean onDemand) {
    FileStore fileStore = this.fileStore;

    // The cast holds because the constructor accepts only a SettingsHolder.
    final int maxEventsToKeep = ((SettingsHolder) settings).getSettings().sessionData.maxEvents;

    StringWriter writer = new StringWriter();
    try {
      EventSerializerHolder.ENCODER.encode(event, writer);
    } catch (IOException ignored) {
      // An event that fails to encode is stored with whatever was written.
    }
    final String eventString = writer.toString();

    final int eventNumber = eventCounter.getAndIncrement();
    // Zero-padding to ten digits turns 42 into 0000000042, so for non-negative numbers text order
    // matches number order; on-demand events get an extra underscore part.
    final String eventFileName =
        EventFormatter.join(
            "event",
            String.format(Locale.US, "%010d", eventNumber),
            onDemand ? "_" : "");

    // A failed write is only logged, and the pruning below still runs.
    try {
      writeFile(fileStore.getSessionFile(sessionId, eventFileName), eventString);
    } catch (IOException e) {
      Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
    }

    final FileNameFilter filterFilenames = new FileNameFilter(1);
    File sessionDir = new File(fileStore.sessionsDir, sessionId);
    // Creating the directory first means listFiles reads a directory that exists instead of
    // returning null for a missing one.
    sessionDir.mkdirs();
    List<File> eventFiles = FileStore.toList(sessionDir.listFiles(filterFilenames));
    Collections.sort(eventFiles, new FileNamePrefixComparator());
    int size = eventFiles.size();
    // Deletes from the front of the sorted list until at most maxEventsToKeep remain; with 18
    // files and a limit of 15 the first three go, and a limit of zero removes them all.
    for (File file : eventFiles) {
      if (size <= maxEventsToKeep) {
        break;
      }
      FileStore.deleteFile(file);
      size--;
    }
  }

  public ArrayList<File> listEventFiles() {
    final ArrayList<File> events = new ArrayList<>();
    FileStore fileStore = this.fileStore;

    events.addAll(FileStore.toList(fileStore.primaryReportsDir.listFiles()));

    events.addAll(FileStore.toList(fileStore.secondaryReportsDir.listFiles()));

    Collections.sort(events, SORTER);

    final List<File> regularEvents =
        FileStore.toList(fileStore.reportsDir.listFiles());

    Collections.sort(regularEvents, SORTER);

    // Regular reports always follow every primary and secondary one, however SORTER would rank
    // them.
    events.addAll(regularEvents);

    return events;
  }

  public static void deleteFiles(List<File> files) {
    for (File file : files) {
      file.delete();
    }
  }

  public static String readFile(File file) throws IOException {
    try (FileInputStream fileInputStream = new FileInputStream(file)) {
      final byte[] buffer = new byte[8192];
      int length;
      final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // Reads 8 KB at a time until read returns -1 at the end of the file, then decodes all the
      // bytes at once, so a multi-byte character split across two chunks still decodes whole.
      while ((length = fileInputStream.read(buffer)) > 0) {
        bytes.write(buffer, 0, length);
      }
      return new String(bytes.toByteArray(), UTF_8);
    }
  }

  public static void writeFile(File file, String serialized) throws IOException {
    // FileOutputStream without append truncates an existing file, and closing the writer flushes
    // the text.
    try (OutputStreamWriter writer =
        new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
      writer.write(serialized);
    }
  }
}
