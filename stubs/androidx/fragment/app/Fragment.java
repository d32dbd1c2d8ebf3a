// Stand-in for AndroidX Fragment under its real name; the members are in its obfuscated-name base l.
package androidx.fragment.app;

public class Fragment extends l {
}
