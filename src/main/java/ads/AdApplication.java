/*
 * Keeps a static reference to the running application object, set in onCreate.
 */
package ads;

public class AdApplication extends androidx.multidex.MultiDexApplication {
    public static AdApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
