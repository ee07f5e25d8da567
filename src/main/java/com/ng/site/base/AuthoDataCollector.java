package com.ng.site.base;

import com.ng.site.bean.AthoMailPermiModel;
import com.ng.site.bean.ManagerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide store of the team permissions picked while editing an admin. Same rules as
 * DataCollector, for the records of AthoMailPermiModel.
 */
public class AuthoDataCollector {
    private AuthoDataCollector() {
    }

    private static List<ManagerModel.DataBean.PermissionsBean> actList = new ArrayList<>();

    public static void addDataItem(ManagerModel.DataBean.PermissionsBean permissionsBean) {
        actList.add(permissionsBean);
    }

    /**
     * One entry per permission id: an earlier entry for the same id (and, for a record with
     * children, the entries of its children) is dropped before the new one is added.
     */
    public static void addData(AthoMailPermiModel.DataBean.TeamsBean.RecordsBean item, int permissionType) {
        ManagerModel.DataBean.PermissionsBean permissionsBean = newPermission(item, permissionType);
        removBe(permissionsBean, item);
        actList.add(permissionsBean);
    }

    public static void removeData(AthoMailPermiModel.DataBean.TeamsBean.RecordsBean item, int permissionType) {
        removBe(newPermission(item, permissionType), item);
    }

    private static ManagerModel.DataBean.PermissionsBean newPermission(AthoMailPermiModel.DataBean.TeamsBean.RecordsBean item, int permissionType) {
        ManagerModel.DataBean.PermissionsBean permissionsBean = new ManagerModel.DataBean.PermissionsBean();
        permissionsBean.setPermissionId(item.getId());
        permissionsBean.setPermissionType(permissionType);
        permissionsBean.setParentId(item.getParentId());
        return permissionsBean;
    }

    private static void removBe(ManagerModel.DataBean.PermissionsBean permissionsBean, AthoMailPermiModel.DataBean.TeamsBean.RecordsBean item) {
        for (int i = actList.size() - 1; i >= 0; i--) {
            ManagerModel.DataBean.PermissionsBean stored = actList.get(i);
            if (permissionsBean.getPermissionId().equals(stored.getPermissionId())
                    || (item.isHasChildren() && item.getId().equals(stored.getParentId()))) {
                actList.remove(i);
            }
        }
    }

    public static List<ManagerModel.DataBean.PermissionsBean> getData() {
        return actList;
    }

    public static void clearData() {
        actList.clear();
    }
}
