package ycyh.com.driver.bean;

/**
 * The newest app version (driver/getSysVersion). version is the version code as integer text,
 * versionNumber the name shown; force = the update cannot be declined.
 */
public class Version {

    private String version;
    private String versionNumber;
    private String downloadUrl;
    private String versionRemark;
    private boolean force;

    public String getVersion() {
        return version;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersionRemark() {
        return versionRemark;
    }

    public boolean getForce() {
        return force;
    }
}
