package unnamed;

/**
 * Simple gate for controlling whether actions are allowed.
 */
public interface Gate {
  /**
   * @return true if the gate is open, false otherwise.
   */
  boolean isAllowed();
}
