/*
 * The logged-in doctor, held as a doc part, a family-doctor profile with its teams, and a login
 * flag. Every field is private. The profile is read through getFamilyDoc, and the whole state can
 * be overwritten from another instance with setUserEntity.
 */
package com.zenmeria.healthdoc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in doctor: obj of api/doctor/mobile/login, also kept as JSON under "login_user_key".
 * One instance is shared through the app component; a new login is copied into it in place.
 */
public class UserEntity implements Serializable {

    private DocBean doc;
    private FamilyDocBean familyDoc;
    /**
     * false until setLogin or setUserEntity changes it.
     */
    private boolean login;

    public UserEntity() {
    }

    /**
     * Leaves login false, so callers set it on their own.
     */
    public UserEntity(DocBean doc, FamilyDocBean familyDoc) {
        this.doc = doc;
        this.familyDoc = familyDoc;
    }

    /**
     * Copies the other user's data into this object, so every holder of this instance sees it.
     */
    public void setUserEntity(UserEntity userEntity) {
        // References are copied, not the beans, so after this call this object and userEntity
        // share the same doc and familyDoc objects.
        this.doc = userEntity.doc;
        this.familyDoc = userEntity.familyDoc;
        this.login = userEntity.login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public FamilyDocBean getFamilyDoc() {
        return familyDoc;
    }

    public static class DocBean implements Serializable {
    }

    /**
     * The doctor's profile: ids, contact details, organisation, title, department and teams.
     */
    public static class FamilyDocBean implements Serializable {

        private String docId;
        private String name;
        private String sex;
        private String mobile;
        private String imglUrlSmall;
        private String orgId;
        private String orgName;
        private String docTitleName;
        private String deptName;
        private List<TeamsBean> teams;

        public String getDocId() {
            return docId;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getImglUrlSmall() {
            return imglUrlSmall;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getDocTitleName() {
            return docTitleName;
        }

        public String getDeptName() {
            return deptName;
        }

        /**
         * Returns the list itself, which is null when no teams were set; changes to it change this
         * bean.
         */
        public List<TeamsBean> getTeams() {
            return teams;
        }

        /**
         * One team of the doctor: its id, its name and a scan-sign URL.
         */
        public static class TeamsBean implements Serializable {

            private String teamId;
            private String teamName;
            private String scanSignUrl;

            public String getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getScanSignUrl() {
                return scanSignUrl;
            }
        }
    }
}
