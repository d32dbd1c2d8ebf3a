package unnamed;

/** A fragment that takes the Back key: true lets the default back (pop) run, false keeps the press. */
public interface BackPressHandler {
    boolean onBackPressed();
}
