/*
 * Nesting of types only. The outer classes hold no fields, and the one class with state is a
 * permission record of an id, an int type and a parent id.
 */
package com.ng.site.bean;

/**
 * Container of the manager permission types.
 */
public class ManagerModel {

    /**
     * Container of PermissionsBean.
     */
    public static class DataBean {

        /**
         * One permission granted to a manager: its id, type and parent.
         */
        public static class PermissionsBean {

            private String permissionId;
            /**
             * Primitive int, so a record whose type was never set reads 0. What the numbers mean
             * is not defined here.
             */
            private int permissionType;
            /**
             * The parent is linked by id only. Nothing here builds or checks the hierarchy.
             */
            private String parentId;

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

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }
    }
}
