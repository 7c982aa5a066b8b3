package ca;

public class f_2 {
    public static final ea.a_2[] b = new ea.a_2[0];
    public static final g_2 a;

    static {
        // Uses the full reflection factory when that class can be loaded and cast; otherwise it
        // falls back to a plain g_2.
        g_2 reflectionFactory = null;
        try {
            reflectionFactory = ((g_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance());
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        if (reflectionFactory != null) {
            a = reflectionFactory;
        } else {
            a = new g_2();
        }
    }
}
