/*
 * TimeSource that returns the current wall-clock time in milliseconds.
 */
package unnamed;

public final class SystemTimeSource implements TimeSource {

  @Override
  public long getCurrentTimeMillis() {
    return System.currentTimeMillis();
  }
}
