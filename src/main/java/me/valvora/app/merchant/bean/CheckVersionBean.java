/*
 * Read-only version-check answer whose fields match snake_case JSON keys, so a reflective
 * converter fills them. MainActivity parses version_id as an int and compares it with the
 * installed version code.
 */
package me.valvora.app.merchant.bean;

public class CheckVersionBean {

    private String version;
    private String version_id;
    private String is_force;
    private String android_package_size;
    private String android_download_url;

    public String getVersion() {
        return version;
    }

    public String getVersion_id() {
        return version_id;
    }

    public String getIs_force() {
        return is_force;
    }

    public String getAndroid_package_size() {
        return android_package_size;
    }

    public String getAndroid_download_url() {
        return android_download_url;
    }
}
