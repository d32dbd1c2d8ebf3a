/*
 * Callable that loads each path through FileLoader with the given context and cache flag and
 * concatenates the results into one EventStream.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FileLoadCallable implements Callable {
public final String[] paths;
public final Context context;
public final boolean useCache;

  public FileLoadCallable(final Context context, final boolean useCache, final String[] paths) {
    this.paths = paths;
    this.context = context;
    this.useCache = useCache;
  }

  @Override
  public Object call() {
    ArrayList list = new ArrayList<>();
    for (String path : paths) {
      try {
        list.add(FileLoader.load(context, path, useCache));
      } catch (IOException ignored) {
        // entries that fail to load are skipped
      }
    }
    // The combined stream keeps path order, covering only paths that loaded; with all failing or
    // no paths the list is empty.
    return EventStream.concat(list);
  }
}
