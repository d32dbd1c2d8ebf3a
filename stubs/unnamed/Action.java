// Stand-in for RxJava's Action: a run() with no value.
package unnamed;

public interface Action {
    void run();
}
