// Stand-in for Huawei's update SDK: a newer version.
package com.huawei.updatesdk.service.appmgr.bean;

public class ApkUpgradeInfo implements java.io.Serializable {
    public final String version;

    public ApkUpgradeInfo(String version) { this.version = version; }
}
