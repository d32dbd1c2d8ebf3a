// Stand-in for RxJava's Scheduler type (obfuscated name).
package unnamed;

public interface rw extends TaskScheduler {
}
