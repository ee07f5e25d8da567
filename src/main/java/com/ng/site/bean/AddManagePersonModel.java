/*
 * Holds one administrator save request and doubles as the Serializable extra passed between the
 * permission screens. The outer bean and its PermissionsBean are plain holders with no checks.
 * Because the whole object is serialized into the Intent, every list stored in it must be
 * serializable too.
 */
package com.ng.site.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Request body for adding or editing a project administrator: name, phone, role type, the operations and the
 * permissions granted. Also passed between the permission screens as a Serializable extra.
 */
public class AddManagePersonModel implements Serializable {

    private String adminUserName;
    private String adminUserPhone;
    /**
     * Any list set here must itself be serializable (an ArrayList is), or writing the extra fails.
     */
    private List<Integer> operations;
    private List<PermissionsBean> permissions;
    private String projectId;
    /**
     * roleType defaults to 0 when never set, while the String fields default to null.
     */
    private int roleType;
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

    public List<Integer> getOperations() {
        return operations;
    }

    public void setOperations(List<Integer> operations) {
        this.operations = operations;
    }

    /**
     * Returns the stored list, not a copy, so permissions added through it become part of this
     * request.
     */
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

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleId(String userRoleId) {
        this.userRoleId = userRoleId;
    }

    /**
     * One granted permission: the id of a team or page and its permission type.
     */
    public static class PermissionsBean implements Serializable {

        /**
         * Serializable because the permissions list is written out with the outer object; a
         * non-serializable element would make putting the model in an Intent fail.
         */
        private String permissionId;
        /**
         * Only id and type are kept; the parentId held by the permissions in AuthoDataCollector
         * has no field here.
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
}
