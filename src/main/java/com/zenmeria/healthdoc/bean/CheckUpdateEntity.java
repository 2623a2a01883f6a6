/*
 * Carries one version-check record as plain strings, the body type of HealthDocApi.checkVersion;
 * even flags such as isMandatory are text, so callers compare strings.
 */
package com.zenmeria.healthdoc.bean;

import java.io.Serializable;

public class CheckUpdateEntity implements Serializable{

    public String id;
    public String appName;
    public String version;
    public String versionNo;
    public String updateLog;
    public String downloadUrl;
    public String lowVersion;
    public String releaseTime;
    public String logoUrl;
    public String companyName;
    public String updateTime;
    public String createTime;
    public String status;
    public String downloadCount;
    public String isMandatory;
}
