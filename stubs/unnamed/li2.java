// Stand-in for Play services' task executor type (obfuscated name).
package unnamed;

import java.util.concurrent.Executor;


public interface li2 extends Executor {
}
