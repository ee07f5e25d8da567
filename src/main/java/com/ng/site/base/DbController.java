/*
 * Wraps a greenDAO session over the local person.db database and gives the app one shared access
 * point for fence, clock-record, face-clock and team/member tables. The first construction builds
 * the helper, the session and one DAO per table. Each method then runs a query, insert or delete
 * through those DAOs, or raw SQL through a DAO's database. Team lookups combine two tables by
 * hand: member rows from TeamUsersInfo are reduced to one TeamInfo per user id. Each such user is
 * then given their membership rows again as TeamUsersInfoModel objects inside a PlayClockTeamInfo.
 */
package com.ng.site.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.common.util.CollectionUtils;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.bean.TeamUsersInfoModel;
import com.ng.site.greenbean.DaoMaster;
import com.ng.site.greenbean.DaoSession;
import com.ng.site.greenbean.FaceClockVo;
import com.ng.site.greenbean.FaceClockVoDao;
import com.ng.site.greenbean.GenFenceInfo;
import com.ng.site.greenbean.GenFenceInfoDao;
import com.ng.site.greenbean.PlayClockInfo;
import com.ng.site.greenbean.PlayClockInfoDao;
import com.ng.site.greenbean.TeamInfo;
import com.ng.site.greenbean.TeamInfoDao;
import com.ng.site.greenbean.TeamUserVo;
import com.ng.site.greenbean.TeamUserVoDao;
import com.ng.site.greenbean.TeamUsersInfo;
import com.ng.site.greenbean.TeamUsersInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbController {
    /**
     * Kept from construction and used to reopen the helper if it is ever null.
     */
    private Context context;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises, so
     * stored rows do not survive such an upgrade.
     */
    private DaoMaster.DevOpenHelper mHelper;
    /**
     * volatile so the double-checked test in getInstance sees a fully built instance from any
     * thread.
     */
    private static volatile DbController mDbController;
    private GenFenceInfoDao genFenceInfoDao;
    private PlayClockInfoDao playClockInfoDao;
    private TeamInfoDao teamInfoDao;
    private TeamUsersInfoDao teamUsersInfoDao;
    private FaceClockVoDao faceClockVoDao;
    private TeamUserVoDao teamUserVoDao;

    public DbController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, "person.db", null);
        // Opening a writable database here creates or upgrades person.db on the calling thread the
        // first time.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        // Every DAO below comes from this one session and shares its identity cache.
        mDaoSession = mDaoMaster.newSession();
        genFenceInfoDao = mDaoSession.getGenFenceInfoDao();
        playClockInfoDao = mDaoSession.getPlayClockInfoDao();
        teamInfoDao = mDaoSession.getTeamInfoDao();
        teamUsersInfoDao = mDaoSession.getTeamUsersInfoDao();
        faceClockVoDao = mDaoSession.getFaceClockVoDao();
        teamUserVoDao = mDaoSession.getTeamUserVoDao();
    }

    /**
     * 获取单例
     */
    public static DbController getInstance(Context context) {
        // Double-checked locking: the outer test skips the lock once built, and the inner one
        // stops two threads that both saw null from each building an instance. Only the first
        // caller's context is kept; later contexts are ignored.
        if (null == mDbController) {
            synchronized (DbController.class) {
                if (null == mDbController) {
                    mDbController = new DbController(context);
                }
            }
        }
        return mDbController;
    }

    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        if (null == mHelper) {
            mHelper = new DaoMaster.DevOpenHelper(context, "person.db", null);
        }
        return mHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (null == mHelper) {
            mHelper = new DaoMaster.DevOpenHelper(context, "person.db", null);

        }
        return mHelper.getWritableDatabase();
    }

    /**
     * 插入或者替换
     */
    public Long insertOrReplaceTeamUserInfo(TeamInfo teamInfo) {
        // Replaces a row with the same key if one exists; returns the row id.
        return teamInfoDao.insertOrReplace(teamInfo);
    }

    /**
     * 插入或者替换班组成员
     */
    public void insertOrReplaceTeamUsersInfo(List<TeamUsersInfo> teamInfoList) {
        // Writes the whole list in one transaction, replacing rows whose key already exists.
        teamUsersInfoDao.insertOrReplaceInTx(teamInfoList);
    }

    /*搜索所有的班组信息 通过班组ID 根据班组成员ID 填充班组成员姓名手机号*/
    public List<PlayClockTeamInfo> searchAllTeamInfoByTeamId(String teamID) {
        // Member rows whose SelectTeamId equals teamID; one user may appear in several of them
        // under different team ids.
        QueryBuilder<TeamUsersInfo> teamInfoQueryBuilderBuilder = teamUsersInfoDao.queryBuilder().where(TeamUsersInfoDao.Properties.SelectTeamId.eq(teamID));
        // Collapses the rows to one TeamInfo per user id; result order follows the HashMap, not
        // the query.
        List<TeamInfo> teamUsersInfoList = getTeamInfo(teamInfoQueryBuilderBuilder.build().list(), teamID);
        List<PlayClockTeamInfo> teamNGInfosList = new ArrayList<>();
        for (int i = 0; i < teamUsersInfoList.size(); i++) {
            PlayClockTeamInfo teamNGInfo = new PlayClockTeamInfo();
            teamNGInfo.setId(teamUsersInfoList.get(i).getId());
            teamNGInfo.setFeatureData(teamUsersInfoList.get(i).getFeatureData());
            teamNGInfo.setUserName(teamUsersInfoList.get(i).getUserName());
            teamNGInfo.setPhone(teamUsersInfoList.get(i).getPhone());
            teamNGInfo.setHeadImage(teamUsersInfoList.get(i).getHeadImage());
            teamNGInfo.setUserId(teamUsersInfoList.get(i).getUserId());
            teamNGInfo.setIdCard(teamUsersInfoList.get(i).getIdCard());
            teamNGInfo.setDepartureTime(teamUsersInfoList.get(i).getDepartureTime());
            teamNGInfo.setStatusTime(teamUsersInfoList.get(i).getStatusTime());
            teamNGInfo.setDelFlag(teamUsersInfoList.get(i).getDelFlag());
            teamNGInfo.setTeamUserId(teamUsersInfoList.get(i).getTeamUserId());
            teamNGInfo.setProjectId(teamUsersInfoList.get(i).getProjectId());

            // One extra query per user gathers that user's membership rows within this selection.
            // Example: rows (user 1, team A), (user 1, team B), (user 2, team A) give two results,
            // user 1 holding two TeamUsersInfoModel entries and user 2 holding one.
            QueryBuilder<TeamUsersInfo> teamUsersInfoQueryBuilder = teamUsersInfoDao.queryBuilder().where(TeamUsersInfoDao.Properties.UserId.eq(teamNGInfo.getUserId()), TeamUsersInfoDao.Properties.SelectTeamId.eq(teamID));

            List<TeamUsersInfo> teamUsersInfoSearchList = teamUsersInfoQueryBuilder.build().list();
            List<TeamUsersInfoModel> teamUsersInfoListModelList = new ArrayList<>();

            for (int k = 0; k < teamUsersInfoSearchList.size(); k++) {
                TeamUsersInfoModel teamUsersInfoModel = new TeamUsersInfoModel();
                teamUsersInfoModel.setId(teamUsersInfoSearchList.get(k).getId());
                teamUsersInfoModel.setSelectTeamId(teamUsersInfoSearchList.get(k).getSelectTeamId());
                teamUsersInfoModel.setTeamId(teamUsersInfoSearchList.get(k).getTeamId());
                teamUsersInfoModel.setUserId(teamUsersInfoSearchList.get(k).getUserId());
                teamUsersInfoModel.setTeamUserId(teamUsersInfoSearchList.get(k).getTeamUserId());
                teamUsersInfoListModelList.add(teamUsersInfoModel);
            }
            teamNGInfo.setTeamUsers(teamUsersInfoListModelList);
            teamNGInfosList.add(teamNGInfo);
        }
        return teamNGInfosList;
    }

    /**
     * Uses greenDAO's to-one getter, which can load the related TeamInfo from the database. A
     * later row with the same user id overwrites the earlier map entry.
     */
    private List<TeamInfo> getTeamInfo(List<TeamUsersInfo> teamUsersInfoList, String teamID) {
        Map<Long, TeamInfo> teamInfoMap = new HashMap<>();

        for (int i = 0; i < teamUsersInfoList.size(); i++) {
            TeamInfo teamInfo = teamUsersInfoList.get(i).getTeamInfo();
            teamInfoMap.put(teamUsersInfoList.get(i).getUserId(), teamInfo);
        }
        List<TeamInfo> list = new ArrayList<>(teamInfoMap.values());
        return list;
    }

    public long searchTeamAllUsersByTeamIdCount(String teamID) {
        QueryBuilder<TeamUsersInfo> teamUsersInfoQueryBuilder = teamUsersInfoDao.queryBuilder().where(TeamUsersInfoDao.Properties.SelectTeamId.eq(teamID)).limit(1);
        // Returns the number of member rows for the team, so callers can test for zero to see
        // whether any are stored.
        return teamUsersInfoQueryBuilder.count();
    }

    public int searchByTeamIdMainAllNoPic(String teamID) {
        QueryBuilder<TeamUsersInfo> teamUsersInfoQueryBuilder = teamUsersInfoDao.queryBuilder().where(TeamUsersInfoDao.Properties.SelectTeamId.eq(teamID));
        // Counts distinct user ids among the team's member rows; three rows for two users return
        // 2.
        return getTeamInfo(teamUsersInfoQueryBuilder.build().list(), teamID).size();
    }

    public List<TeamInfo> searchAllTeamInfo() {
        return teamInfoDao.queryBuilder().build().list();
    }

    /**
     * 按照两个条件来 查询 表围栏信息 查询条件是工地 班组
     */
    public List<GenFenceInfo> searchByTimeIdAllGenFence(String siteId, String teamId) {
        // Both conditions must hold: the team id and the site id.
        QueryBuilder<GenFenceInfo> trainSerivceInfos = genFenceInfoDao.queryBuilder().where(GenFenceInfoDao.Properties.TeamId.eq(teamId), GenFenceInfoDao.Properties.SiteId.eq(siteId));
        return trainSerivceInfos.build().list();
    }

    /**
     * 按照两个条件来 查询 表围栏信息是否为空 查询条件是工地 班组
     */
    public Long searchByTimeIdAllGenFenceIsEmpty(String siteId, String teamId) {
        QueryBuilder<GenFenceInfo> trainInfoQueryBuilder = genFenceInfoDao.queryBuilder().where(GenFenceInfoDao.Properties.TeamId.eq(teamId), GenFenceInfoDao.Properties.SiteId.eq(siteId)).limit(1);
        // Number of fence rows for the site and team; zero means none are stored.
        return trainInfoQueryBuilder.count();

    }

    /**
     * 删除围栏中某一条记录信息
     */
    public void deleteGenFence(String id) {
        QueryBuilder<GenFenceInfo> trainInfoQueryBuilderBuilder = genFenceInfoDao.queryBuilder().where(GenFenceInfoDao.Properties.Id.eq(id));
        // Deletes directly in SQL and leaves any already loaded entity in the session cache, so a
        // cached copy can still be returned by key afterwards.
        trainInfoQueryBuilderBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteTeamFaceInfo(String userId, String teamId) {
        // Logs both ids at error level before deleting.
        Log.e("delete", userId + "---" + teamId);
        QueryBuilder<TeamUsersInfo> teamInfoQueryBuilder = teamUsersInfoDao.queryBuilder().where(TeamUsersInfoDao.Properties.UserId.eq(userId), TeamUsersInfoDao.Properties.TeamId.eq(teamId));
        // Removes only this user's row for this team.
        teamInfoQueryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

        // Runs after the delete, so it sees only the user's remaining memberships.
        List<TeamUsersInfo> teamUsersInfoList = teamUsersInfoDao.queryBuilder().where(TeamUsersInfoDao.Properties.UserId.eq(userId)).list();
        // A user left in no team loses their TeamInfo row too; otherwise the row stays for the
        // other teams.
        if (CollectionUtils.isEmpty(teamUsersInfoList)) {
            QueryBuilder<TeamInfo> teamInfoQueryBuilder2 = teamInfoDao.queryBuilder().where(TeamInfoDao.Properties.UserId.eq(userId));
            teamInfoQueryBuilder2.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }


    public void deletePlayColock(Long userId, String playTime) {
        // Deletes this user's clock rows whose PlayTime is at or after playTime, compared with SQL
        // >= on the value as given.
        QueryBuilder<PlayClockInfo> deleteQuery = playClockInfoDao.queryBuilder().where(
                PlayClockInfoDao.Properties.UserId.eq(userId),
                PlayClockInfoDao.Properties.PlayTime.ge(playTime)
        );
        deleteQuery.buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * 插入围栏信息 表
     */
    public void batchInsertGenFence(List<GenFenceInfo> genFenceInfoList) {
        // One transaction; rows whose key already exists are replaced.
        genFenceInfoDao.insertOrReplaceInTx(genFenceInfoList);
    }

    /**
     * 删除围栏信息 表
     */
    public void deleteGenFence() {
        // Empties the whole fence table, unlike the overload that deletes one id.
        genFenceInfoDao.deleteAll();

    }

    public void insertPlayClockInfo(List<PlayClockInfo> playClockInfo) {
        // Plain inserts in one transaction; a key that already exists makes the insert throw.
        playClockInfoDao.insertInTx(playClockInfo);
    }

    public Long insertFaceClockVo(FaceClockVo faceClockVo) {
        // Returns the row id of the inserted or replaced record.
        return faceClockVoDao.insertOrReplace(faceClockVo);
    }


    public void insertOrReplaceTeamUsersVo(List<TeamUserVo> teamUserVo) {
        teamUserVoDao.insertOrReplaceInTx(teamUserVo);
    }


    public List<PlayClockInfo> searchAllPlayClockInfo() {
        // Returns only rows with IsConnected false.
        QueryBuilder<PlayClockInfo> pc = playClockInfoDao.queryBuilder().where(PlayClockInfoDao.Properties.IsConnected.eq(false));
        return pc.list();
    }

    public List<FaceClockVo> searchAllFaceClockVo() {
        return faceClockVoDao.queryBuilder().list();
    }

    public List<TeamUserVo> searchAllTeamUserVo(String siteId) {
        // Filters on the FId column using the site id.
        QueryBuilder<TeamUserVo> teamUserQueryBuilder = teamUserVoDao.queryBuilder().where(TeamUserVoDao.Properties.FId.eq(siteId));
        return teamUserQueryBuilder.build().list();
    }

    public List<FaceClockVo> searchAllFaceClockVo(int page, int pageSize) {
        // page counts from 1: page 3 with pageSize 20 gives offset 40 and returns rows 41 to 60 in
        // ascending PlayTime order.
        QueryBuilder<FaceClockVo> faceClockVos = faceClockVoDao.queryBuilder().orderAsc(FaceClockVoDao.Properties.PlayTime).offset((page - 1) * pageSize).limit(pageSize);
        return faceClockVos.build().list();
    }

    public Long searchAllFaceClockVoCount() {
        // Counts every row, with no filter.
        return faceClockVoDao.queryBuilder().count();

    }

    public void deletePlayClockInfos() {
        playClockInfoDao.deleteAll();
    }

    public void deleteFaceClockVo(Long id) {
        QueryBuilder<FaceClockVo> gfDelete = faceClockVoDao.queryBuilder().where(FaceClockVoDao.Properties.Id.eq(id));
        // Deletes by id in SQL without detaching cached entities.
        gfDelete.buildDelete().executeDeleteWithoutDetachingEntities();

    }

    public void deleteFaceClockVoAll(List<FaceClockVo> faceClockVoList) {
        // Deletes the given entities by key in one transaction.
        faceClockVoDao.deleteInTx(faceClockVoList);
    }

    public void deletePlayClockInfo(PlayClockInfo playClockInfo) {
        // Matches on user id and type only, so every row of that user with that type goes, not
        // just the given record.
        QueryBuilder<PlayClockInfo> pcDelete = playClockInfoDao.queryBuilder().where(PlayClockInfoDao.Properties.UserId.eq(playClockInfo.getUserId()), PlayClockInfoDao.Properties.Type.eq(playClockInfo.getType()));
        pcDelete.buildDelete().executeDeleteWithoutDetachingEntities();

    }

    public void deleteTeamUserInfo(String selectTeamId) {
        // Filters on the TeamId column, not SelectTeamId, despite the parameter name.
        QueryBuilder<TeamUsersInfo> deleteTeamId = teamUsersInfoDao.queryBuilder().where(TeamUsersInfoDao.Properties.TeamId.eq(selectTeamId));
        deleteTeamId.buildDelete().executeDeleteWithoutDetachingEntities();

    }

    public List<PlayClockTeamInfo> selectTeamUserInfo(String selectTeamId) {
        // Returns the same shape as searchAllTeamInfoByTeamId but reads through raw SQL. The
        // member rows carry only four columns. Each TeamInfo comes from getTeamInfo(String), which
        // does not load id, feature data, departure or status time or the delete flag, so those
        // fields are copied across unset.
        List<TeamUsersInfo> teamUsersInfoList = selectTeamInfoByTeamUserInfo(selectTeamId);

        List<TeamInfo> teamUsersInfoLists = getTeamInfoNoFeatureData(teamUsersInfoList);
        List<PlayClockTeamInfo> teamNGInfosList = new ArrayList<>();
        for (int i = 0; i < teamUsersInfoLists.size(); i++) {
            PlayClockTeamInfo teamNGInfo = new PlayClockTeamInfo();
            teamNGInfo.setId(teamUsersInfoLists.get(i).getId());
            teamNGInfo.setFeatureData(teamUsersInfoLists.get(i).getFeatureData());
            teamNGInfo.setUserName(teamUsersInfoLists.get(i).getUserName());
            teamNGInfo.setPhone(teamUsersInfoLists.get(i).getPhone());
            teamNGInfo.setHeadImage(teamUsersInfoLists.get(i).getHeadImage());
            teamNGInfo.setUserId(teamUsersInfoLists.get(i).getUserId());
            teamNGInfo.setIdCard(teamUsersInfoLists.get(i).getIdCard());
            teamNGInfo.setDepartureTime(teamUsersInfoLists.get(i).getDepartureTime());
            teamNGInfo.setStatusTime(teamUsersInfoLists.get(i).getStatusTime());
            teamNGInfo.setDelFlag(teamUsersInfoLists.get(i).getDelFlag());
            teamNGInfo.setTeamUserId(teamUsersInfoLists.get(i).getTeamUserId());
            teamNGInfo.setProjectId(teamUsersInfoLists.get(i).getProjectId());

            // Per-user greenDAO query that gathers all of this user's membership rows in the
            // selection.
            QueryBuilder<TeamUsersInfo> teamUsersInfoQueryBuilder = teamUsersInfoDao.queryBuilder().where(TeamUsersInfoDao.Properties.UserId.eq(teamNGInfo.getUserId()), TeamUsersInfoDao.Properties.SelectTeamId.eq(selectTeamId));

            List<TeamUsersInfo> teamUsersInfoSearchList = teamUsersInfoQueryBuilder.build().list();
            List<TeamUsersInfoModel> teamUsersInfoListModelList = new ArrayList<>();

            for (int k = 0; k < teamUsersInfoSearchList.size(); k++) {
                TeamUsersInfoModel teamUsersInfoModel = new TeamUsersInfoModel();
                teamUsersInfoModel.setId(teamUsersInfoSearchList.get(k).getId());
                teamUsersInfoModel.setSelectTeamId(teamUsersInfoSearchList.get(k).getSelectTeamId());
                teamUsersInfoModel.setTeamId(teamUsersInfoSearchList.get(k).getTeamId());
                teamUsersInfoModel.setUserId(teamUsersInfoSearchList.get(k).getUserId());
                teamUsersInfoModel.setTeamUserId(teamUsersInfoSearchList.get(k).getTeamUserId());
                teamUsersInfoListModelList.add(teamUsersInfoModel);
            }
            teamNGInfo.setTeamUsers(teamUsersInfoListModelList);
            teamNGInfosList.add(teamNGInfo);

        }

        return teamNGInfosList;

    }

    public List<TeamInfo> getTeamInfoNoFeatureData(List<TeamUsersInfo> teamUsersInfoList) {
        Map<Long, TeamInfo> teamInfoMap = new HashMap<>();

        for (int i = 0; i < teamUsersInfoList.size(); i++) {
            // One raw query per row, so a user listed twice is queried twice and the map keeps the
            // last result.
            TeamInfo teamInfo = getTeamInfo(teamUsersInfoList.get(i).getUserId() + "");
            teamInfoMap.put(teamUsersInfoList.get(i).getUserId(), teamInfo);
        }
        List<TeamInfo> list = new ArrayList<>(teamInfoMap.values());
        return list;
    }

    public TeamInfo getTeamInfo(String userId) {
        // Selects only the listed columns and at most the first matching row.
        String sql = "SELECT  USER_NAME, PHONE,HEAD_IMAGE, USER_ID,ID_CARD,TEAM_USER_ID,PROJECT_ID  FROM TEAM_INFO where  USER_ID=? limit 0,1";
        Cursor cursor = teamInfoDao.getDatabase().rawQuery(sql, new String[]{userId});
        // Indexes are looked up by the DAO's column names, so each name must be in the select list
        // above; a missing one gives -1.
        int UserNameIndex = cursor.getColumnIndex(TeamInfoDao.Properties.UserName.columnName);
        int PhoneIndex = cursor.getColumnIndex(TeamInfoDao.Properties.Phone.columnName);
        int HeadImageIndex = cursor.getColumnIndex(TeamInfoDao.Properties.HeadImage.columnName);
        int UserIdIndex = cursor.getColumnIndex(TeamInfoDao.Properties.UserId.columnName);
        int IdCardIndex = cursor.getColumnIndex(TeamInfoDao.Properties.IdCard.columnName);
        int TeamUserIdIndex = cursor.getColumnIndex(TeamInfoDao.Properties.TeamUserId.columnName);
        int ProjectIdIndex = cursor.getColumnIndex(TeamInfoDao.Properties.ProjectId.columnName);
        TeamInfo teamInfo = new TeamInfo();
        // With no matching row the TeamInfo comes back empty rather than null.
        if (cursor.moveToFirst()) {
            teamInfo.setUserName(cursor.getString(UserNameIndex));
            teamInfo.setPhone(cursor.getString(PhoneIndex));
            teamInfo.setHeadImage(cursor.getString(HeadImageIndex));
            teamInfo.setUserId(cursor.getLong(UserIdIndex));
            teamInfo.setIdCard(cursor.getString(IdCardIndex));
            teamInfo.setTeamUserId(cursor.getString(TeamUserIdIndex));
            teamInfo.setProjectId(cursor.getString(ProjectIdIndex));
        }
        cursor.close();
        return teamInfo;
    }

    public List<TeamUsersInfo> selectTeamInfoByTeamUserInfo(String selectTeamId) {
        List<TeamUsersInfo> list = new ArrayList<>();
        // Reads four columns of every member row for the selection and does not touch related
        // TeamInfo rows.
        String sql = "SELECT  TEAM_USER_ID, TEAM_ID,USER_ID,SELECT_TEAM_ID  FROM TEAM_USERS_INFO where  SELECT_TEAM_ID=?";
        Cursor cursor = teamUsersInfoDao.getDatabase().rawQuery(sql, new String[]{selectTeamId});
        int TeamUserIdIndex = cursor.getColumnIndex(TeamUsersInfoDao.Properties.TeamUserId.columnName);
        int TeamIdIndex = cursor.getColumnIndex(TeamUsersInfoDao.Properties.TeamId.columnName);
        int UserIdIndex = cursor.getColumnIndex(TeamUsersInfoDao.Properties.UserId.columnName);
        int SelectTeamIdIndex = cursor.getColumnIndex(TeamUsersInfoDao.Properties.SelectTeamId.columnName);
        while (cursor.moveToNext()) {
            // one entity per row so that rows do not overwrite each other
            TeamUsersInfo teamUsersInfo = new TeamUsersInfo();
            teamUsersInfo.setTeamUserId(cursor.getString(TeamUserIdIndex));
            teamUsersInfo.setTeamId(cursor.getString(TeamIdIndex));
            teamUsersInfo.setUserId(cursor.getLong(UserIdIndex));
            teamUsersInfo.setSelectTeamId(cursor.getString(SelectTeamIdIndex));
            list.add(teamUsersInfo);
        }
        cursor.close();
        return list;
    }


}
