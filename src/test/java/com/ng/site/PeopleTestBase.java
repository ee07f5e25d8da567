package com.ng.site;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.ng.siteapi.J;

import org.junit.Before;

import java.time.LocalDate;

/**
 * Team, worker, contact, contract and safety jobs: the signed-in administrator, the backend records of a test and the
 * training record form.
 */
public abstract class PeopleTestBase extends SiteTestBase {

    @Before
    public void signedIn() {
        signIn();
    }

    protected JsonObject contractor(String corpName) {
        return store.insert("contractors", J.o("projectId", store.projectId(), "corpId", store.newId(), "corpName", corpName,
                "corpCode", "91330100MA27X9999Z", "legalPerson", "陈法人", "registerType", "150", "corpType", "4"));
    }

    protected JsonObject team(String name, String parentId, JsonObject contractor) {
        return store.insert("teams", J.o("projectId", store.projectId(), "teamName", name, "contractorId", J.s(contractor, "id"),
                "parentId", parentId, "leaderUserId", "", "exitProject", false, "createTime", J.now()));
    }

    protected JsonObject worker(String name, String phone, String idCard) {
        return store.insert("users", J.o("userName", name, "phone", phone, "idCard", idCard, "sex", "男", "nation", "汉",
                "address", "浙江省杭州市", "headImage", "", "createTime", J.now()));
    }

    /** A worker (workRole 20) of the team doing work type 090 (普工). */
    protected JsonObject member(JsonObject team, JsonObject user, boolean departed) {
        return store.insert("teamUsers", J.o("teamId", J.s(team, "id"), "userId", J.s(user, "id"), "projectId", store.projectId(),
                "workRole", "20", "workType", "090", "jobType", "", "departure", departed, "entryTime", J.now(), "updateTime", J.now()));
    }

    /** Fills a training record form (day, hours, content, one photo) and saves it. */
    protected static void addTraining(Activity form, LocalDate day, String hours, String content, byte[] photo) {
        pickDate(form, R.id.line_trainDate, day);
        type(form, R.id.et_trainDuration, hours);
        type(form, R.id.et_trainContent, content);
        addPhoto(form, photo);
        submit(form, R.id.tv_up, "添加成功");
    }
}
