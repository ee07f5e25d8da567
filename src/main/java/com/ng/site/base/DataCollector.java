/*
 * Keeps one process-wide list of chosen permission entries and lets screens toggle entries built
 * from a permission record. addData and removeData both turn the record's id, parent id and the
 * given type into an entry. Both then call removBe, which drops any entry with the same permission
 * id; when the record has children, it also drops every entry whose parent id is the record's id.
 * Only addData appends the new entry afterwards. The list is shared by all callers until clearData
 * empties it.
 */
package com.ng.site.base;

import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.ManagerModel;

import java.util.ArrayList;
import java.util.List;

public class DataCollector {
    private DataCollector() {
    }

    /**
     * Static and shared for the life of the process; getData hands out this same list, so changes
     * made through it are seen here.
     */
    private static List<ManagerModel.DataBean.PermissionsBean> actList = new ArrayList<>();


    /**
     * Appends as given, with no removal of an earlier entry for the same permission id.
     */
    public static void addDataItem(ManagerModel.DataBean.PermissionsBean permissionsBean) {
        actList.add(permissionsBean);
    }

    public static void addData(MailPermiModel.DataBean.RecordsBean permissionsBeanParent, int permissionType) {
        ManagerModel.DataBean.PermissionsBean permissionsBean = new ManagerModel.DataBean.PermissionsBean();
        permissionsBean.setPermissionId(permissionsBeanParent.getId());
        permissionsBean.setPermissionType(permissionType);
        permissionsBean.setParentId(permissionsBeanParent.getParentId());
        // Example: record id 5 with children and list [{5}, {7, parent 5}, {9, parent 3}] leaves
        // [{9, parent 3}] here and [{9, parent 3}, {5}] after the append.
        actList = removBe(actList, permissionsBean, permissionsBeanParent);
        actList.add(permissionsBean);
    }

    public static void removeData(MailPermiModel.DataBean.RecordsBean permissionsBeanParent, int permissionType) {
        ManagerModel.DataBean.PermissionsBean permissionsBean = new ManagerModel.DataBean.PermissionsBean();
        permissionsBean.setPermissionId(permissionsBeanParent.getId());
        permissionsBean.setPermissionType(permissionType);
        permissionsBean.setParentId(permissionsBeanParent.getParentId());
        actList = removBe(actList, permissionsBean, permissionsBeanParent);

    }

    /**
     * Edits the passed list in place and returns that same list. It walks from the last index
     * down, so a removal never shifts an index still to be visited.
     */
    public static List<ManagerModel.DataBean.PermissionsBean> removBe(List<ManagerModel.DataBean.PermissionsBean> actList, ManagerModel.DataBean.PermissionsBean permissionsBean, MailPermiModel.DataBean.RecordsBean permissionsBeanParent) {
        if (permissionsBeanParent.isHasChildren()) {
            for (int i = actList.size() - 1; i >= 0; i--) {
                ManagerModel.DataBean.PermissionsBean zhoushupei = actList.get(i);
                if (permissionsBean.getPermissionId().equals(zhoushupei.getPermissionId()) || zhoushupei.getParentId().equals(permissionsBeanParent.getId())) {
                    actList.remove(zhoushupei);
                }
            }
        } else {
            //遍历所有，如果有一样的，移除
            for (int i = actList.size() - 1; i >= 0; i--) {
                ManagerModel.DataBean.PermissionsBean zhoushupei = actList.get(i);
                if (permissionsBean.getPermissionId().equals(zhoushupei.getPermissionId())) {
                    actList.remove(zhoushupei);
                }
            }
        }

        return actList;
    }

    public static List<ManagerModel.DataBean.PermissionsBean> getData() {
        return actList;
    }

    public static void clearData() {
        actList.clear();
    }
}
