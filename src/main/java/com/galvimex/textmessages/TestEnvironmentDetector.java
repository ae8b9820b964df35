package com.galvimex.textmessages;

public abstract class TestEnvironmentDetector {
    public static final Class memoryClass;
    public static final boolean isRobolectric;

    static {
        Class cls;
        Class cls2 = null;
        try {
            // Throwable is caught because Class.forName can raise errors such as LinkageError, not
            // just ClassNotFoundException.
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
            cls = null;
        }
        memoryClass = cls;
        try {
            cls2 = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable e) {
            // Robolectric is not on the class path
        }
        isRobolectric = cls2 != null;
    }

    // Returns true when libcore.io.Memory is available and Robolectric is not present.
    public static boolean isAndroidRuntime() {
        // Robolectric supplies Android classes on a plain JVM, so its presence rules out a device
        // runtime.
        return memoryClass != null && !isRobolectric;
    }
}
