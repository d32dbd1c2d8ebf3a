// Stand-in for the Wearable data item handed to the app (obfuscated name).
package unnamed;

public final class dj2 {
    public final pd1 item;

    public dj2(pd1 item) {
        this.item = item;
    }
}
