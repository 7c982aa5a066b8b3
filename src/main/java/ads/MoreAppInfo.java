/*
 * Plain holder with public mutable fields, filled through the constructor and read by
 * MoreAppsAdapter.
 */
package ads;

/**
 * One promoted app of the config's more-apps lists. An appName of the form "Name,link" is opened
 * as a link instead of a store page.
 */
public class MoreAppInfo {
    public String id;
    public String appName;
    public String packageName;
    public String appLogo;
    public String status;
    public String rating;
    /**
     * Boxed flag that decides in openApp whether a tap launches the package or opens a link.
     */
    public Boolean installed;

    public MoreAppInfo(String id, String appName, String packageName, String appLogo, String status, String rating, Boolean installed) {
        this.id = id;
        this.appName = appName;
        this.packageName = packageName;
        this.appLogo = appLogo;
        this.status = status;
        this.rating = rating;
        this.installed = installed;
    }
}
