package unnamed;

/** The value a finished background step hands on (its status code). */
public final class TaskResults {
    public static Object of(int code) {
        return code;
    }
}
