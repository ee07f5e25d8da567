/*
 * Wraps a status code, two messages and a request id around one DataBean, which nests a list of
 * PermissionsBean and one RoleTypeBean. Each level is a mutable holder whose setters store
 * references as given and whose getters return those same objects, so the tree is shared with
 * whoever reads it. Nothing is checked or defaulted: object fields stay null and int fields stay 0
 * until set.
 */
package com.ng.site.bean;

import java.util.List;

/**
 * Response envelope whose data is one project administrator with role and permissions.
 */
public class EditManageModel {

    /**
     * code is a String, so a status test must compare with equals, not == and not against a
     * number.
     */
    private String code;
    private String msg;
    private String userMsg;
    private String requestId;
    /**
     * Null until set, so check it before chaining calls such as getData().getPermissions().
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Name, phone, permissions, project, role type and role id.
     */
    public static class DataBean {

        private String adminUserName;
        private String adminUserPhone;
        /**
         * Stored and returned by reference, not copied, so adding or removing entries through the
         * getter changes this bean. It is null, not empty, if never set.
         */
        private List<PermissionsBean> permissions;
        private String projectId;
        /**
         * Role is a nested object, so reading its value takes getRoleType().getValue() with a null
         * check on the role first.
         */
        private RoleTypeBean roleType;
        private String userRoleId;

        public String getAdminUserName() {
            return adminUserName;
        }

        public void setAdminUserName(String adminUserName) {
            this.adminUserName = adminUserName;
        }

        public String getAdminUserPhone() {
            return adminUserPhone;
        }

        public void setAdminUserPhone(String adminUserPhone) {
            this.adminUserPhone = adminUserPhone;
        }

        public List<PermissionsBean> getPermissions() {
            return permissions;
        }

        public void setPermissions(List<PermissionsBean> permissions) {
            this.permissions = permissions;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public RoleTypeBean getRoleType() {
            return roleType;
        }

        public void setRoleType(RoleTypeBean roleType) {
            this.roleType = roleType;
        }

        public String getUserRoleId() {
            return userRoleId;
        }

        public void setUserRoleId(String userRoleId) {
            this.userRoleId = userRoleId;
        }

        /**
         * One granted permission: id and type.
         */
        public static class PermissionsBean {

            private String permissionId;
            /**
             * Primitive int, so an absent type leaves 0 rather than null, and 0 cannot be told
             * apart from a real type 0.
             */
            private int permissionType;

            public String getPermissionId() {
                return permissionId;
            }

            public void setPermissionId(String permissionId) {
                this.permissionId = permissionId;
            }

            public int getPermissionType() {
                return permissionType;
            }

            public void setPermissionType(int permissionType) {
                this.permissionType = permissionType;
            }
        }

        /**
         * Role type value and text.
         */
        public static class RoleTypeBean {

            private String desc;
            /**
             * value is also 0 until set, and desc and value are separate fields that this class
             * does not keep in step.
             */
            private int value;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
