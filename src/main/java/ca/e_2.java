package ca;

import java.util.Arrays;

public class e_2 {
    public static void c(Object obj, String message) {
        if (obj == null) {
            // A fixed frame depth is read, so this relies on a fixed number of frames between the
            // checked method and this call.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
            throw d(new NullPointerException("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + message));
        }
    }

    /**
     * Drops every frame up to and including the last one from this class, so the trace starts at
     * the caller. If no frame matches, i stays -1 and the whole trace is kept.
     */
    public static <T extends Throwable> T d(T t) {
        String name = e_2.class.getName();
        StackTraceElement[] stackTrace = t.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        // remember the last frame of this class
        for (int index = 0; index < length; index++) {
            if (name.equals(stackTrace[index].getClassName())) {
                i = index;
            }
        }
        t.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
        return t;
    }

    public static boolean a(Object obj, Object obj2) {
        // Null-safe equality: two nulls are equal.
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    public static void b(Object obj, String message) {
        if (obj == null) {
            throw d(new NullPointerException(c2.a_2.m(message, " must not be null")));
        }
    }
}
