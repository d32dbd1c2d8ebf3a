// Stand-in for Play services' DynamiteModule: no Play services modules on this machine, so a module loads from the app's own classes.
// a(context, id) is the local version, d(context, id, load) the remote one (none), c(context, policy, id) loads, b(className) instantiates.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

public final class DynamiteModule {
    public static class a extends Exception {
        public a(String message, Throwable cause) { super(message, cause); }
    }

    /** Version policies: c prefers the remote module, e the highest version. */
    public static final Object c = "PREFER_REMOTE", e = "PREFER_HIGHEST_OR_LOCAL_VERSION";

    final Context context;

    DynamiteModule(Context context) { this.context = context; }

    public static int a(Context context, String moduleId) { return 1; }

    public static int d(Context context, String moduleId, boolean load) { return 0; }

    public static DynamiteModule c(Context context, Object policy, String moduleId) throws a {
        if (a(context, moduleId) == 0) throw new a("No acceptable module " + moduleId + " found.", null);
        return new DynamiteModule(context);
    }

    public final IBinder b(String className) throws a {
        try {
            return (IBinder) context.getClassLoader().loadClass(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new a("Failed to instantiate module class: " + className, e);
        }
    }
}
