// Stand-in for a measurement service call that hands the app state to a callback (obfuscated name).
package unnamed;

public final class qb1 implements Runnable {
    public final k82 service;
    public final pg2 state;
    public final zg2 callback;
    public final int kind;

    public qb1(k82 service, pg2 state, zg2 callback, int kind) {
        this.service = service;
        this.state = state;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.a(state);
    }
}
