/*
 * One team member's name, department, description, sex and small image URL, held as strings and
 * read only through getters.
 */
package com.zenmeria.healthdoc.bean;

import java.io.Serializable;

/**
 * One member of the doctor's team, from api/familyTeamMember/selectByteam.
 */
public class MyTeamEntity implements Serializable {

    private String docName;
    private String deptName;
    private String description;
    private String sex;
    /**
     * Spelled the same as the field in UserEntity.FamilyDocBean.
     */
    private String imglUrlSmall;

    public String getDocName() {
        return docName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDescription() {
        return description;
    }

    public String getSex() {
        return sex;
    }

    public String getImglUrlSmall() {
        return imglUrlSmall;
    }
}
