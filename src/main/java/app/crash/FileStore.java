package app.crash;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The folders the crash store keeps its files in, all under one root folder: one folder per open
 * session, and the finished reports by kind.
 */
public final class FileStore {

  public final File sessionsDir;
  public final File reportsDir;
  public final File primaryReportsDir;
  public final File secondaryReportsDir;

  public FileStore(File rootDir) {
    this.sessionsDir = prepareDir(new File(rootDir, "open-sessions"));
    this.reportsDir = prepareDir(new File(rootDir, "reports"));
    this.primaryReportsDir = prepareDir(new File(rootDir, "priority-reports"));
    this.secondaryReportsDir = prepareDir(new File(rootDir, "native-reports"));
  }

  /** Returns the file of that name in the session's folder, which is created if needed. */
  public File getSessionFile(String sessionId, String fileName) {
    return new File(prepareDir(new File(sessionsDir, sessionId)), fileName);
  }

  /** A modifiable list of the array's items; a null array (a folder that can't be listed) gives an empty one. */
  public static <T> List<T> toList(T[] items) {
    return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
  }

  /** Deletes a file, or a folder with everything in it. */
  public static boolean deleteFile(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteFile(child);
      }
    }
    return file.delete();
  }

  private static File prepareDir(File dir) {
    dir.mkdirs();
    return dir;
  }
}
