/*
 * Tests for the labour-contract screens: the signed and unsigned lists of a team, drafting and
 * previewing an electronic contract, the signing page served by the local test server, uploading a
 * paper contract, viewing signed contracts, and the cases where signing is refused. The @Before
 * method seeds one team with one worker and no contract, and contract() inserts further contract
 * rows directly. The rows use version 1 for paper and 2 for electronic, and contractStatus 1 for
 * pending and 2 for signed. Electronic signing tests first set the stored flag isActiveEnginen1;
 * without it, choosing electronic ends in 激活失败 and no screen is started.
 */
package com.ng.site;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ng.site.ui.ContacListtActivity;
import com.ng.site.ui.ContracPerfecttActivity;
import com.ng.site.ui.ContractPaperActivity;
import com.ng.site.ui.ContractSiteListSignActivity;
import com.ng.site.ui.ContractTeamSelectActivity;
import com.ng.site.ui.ContractpdfLookActivity;
import com.ng.site.ui.HTWebViewActivity;
import com.ng.site.ui.LookPicListActivity;
import com.ng.site.ui.WVContractActivity;
import com.ng.site.ui.fragment.ContractNoFragment;
import com.ng.site.ui.fragment.ContractOkFragment;
import com.ng.siteapi.J;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContractJobsTest extends PeopleTestBase {

    private JsonObject team;
    private JsonObject zhang;

    /** Team 一班 of 杭州示例劳务有限公司 with the worker 张三, who has no contract yet. */
    @Before
    public void oneWorker() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        team = team("一班", "0", contractor("杭州示例劳务有限公司"));
        zhang = worker("张三", "13900000001", "330102199001010011");
        member(team, zhang, false);
    }

    /**
     * contractNo is "HT" plus a new id, and signerId is "SIGNER-" plus the user id. The title is
     * the user's name with a suffix chosen by version. urls may be empty, as for a pending
     * electronic contract that has no document yet.
     */
    private JsonObject contract(JsonObject user, int version, int status, String... urls) {
        return store.insert("contracts", J.o("contractNo", "HT" + store.newId(), "projectId", store.projectId(), "teamId", id(team),
                "userId", id(user), "userIdCard", J.s(user, "idCard"), "version", version, "contractStatus", status,
                "contractTitle", J.s(user, "userName") + (version == 1 ? "纸质劳动合同" : "劳动合同"), "createTime", J.now(),
                "signerId", "SIGNER-" + id(user), "urls", Arrays.asList(urls)));
    }

    /**
     * A tab title starting with 未签( means the counts have loaded, so callers can read both tabs
     * right away.
     */
    private ContractSiteListSignActivity contractList() {
        ContractSiteListSignActivity list = start(ContractSiteListSignActivity.class, intent("projectId", store.projectId()));
        await(() -> text(list, R.id.tab_1).startsWith("未签("));
        return list;
    }

    /**
     * Both tab fragments contain a list with the same recyclerView id, so the lookup goes through
     * the given fragment's own view.
     */
    private static RecyclerView tabList(FragmentActivity activity, Class<? extends Fragment> tab) {
        return fragment(activity, tab).getView().findViewById(R.id.recyclerView);
    }

    /** Taps the unsigned worker at the position and chooses the option of the sheet that opens. */
    private static void signOption(ContractSiteListSignActivity list, int position, int optionId) {
        tap(row(tabList(list, ContractNoFragment.class), position));
        // latestDialog is the option sheet the row tap opened. On it, tv_1 leads to electronic
        // signing and tv_2 to paper upload.
        tap(latestDialog().findViewById(optionId));
    }

    @Test
    public void seeWhoSignedLabourContracts() {
        JsonObject li = worker("李四", "13900000002", "330102199002020022");
        member(team, li, false);
        // The second worker has a signed paper contract and the first has none, so each tab shows
        // one person.
        contract(li, 1, 2, fileUrl("a.jpg", jpeg(0xff3366cc)));
        JsonObject teamB = team("二班", "0", contractor("杭州第二劳务有限公司"));
        member(teamB, worker("王五", "13900000003", "330102199003030033"), false);

        ContractSiteListSignActivity list = contractList();
        assertEquals("一班", text(list, R.id.tv_teamName));
        assertEquals("未签(1人)", text(list, R.id.tab_1));
        assertEquals("已签(1人)", text(list, R.id.tab_2));
        assertEquals("张三", text(row(tabList(list, ContractNoFragment.class), 0), R.id.tv_1));
        assertEquals("李四", text(row(tabList(list, ContractOkFragment.class), 0), R.id.tv_1));

        // The name filter applies to both tabs: the unsigned tab drops to 0 while the signed tab
        // keeps its match.
        type(list, R.id.et_user_name, "李");
        await(() -> text(list, R.id.tab_1).equals("未签(0人)"));
        assertEquals("已签(1人)", text(list, R.id.tab_2));

        tap(list, R.id.line_team_select);
        ContractTeamSelectActivity teams = startNext(ContractTeamSelectActivity.class);
        RecyclerView teamRows = teams.findViewById(R.id.recyclerView);
        await(() -> teamRows.getAdapter().getItemCount() == 2);
        // The order of the team rows is not fixed, so the second team's row is found by its text.
        int second = text(row(teamRows, 0), R.id.tv_teamName).equals("二班") ? 0 : 1;
        tap(row(teamRows, second));
        await(() -> text(list, R.id.tv_teamName).equals("二班") && text(list, R.id.tab_1).equals("未签(1人)"));
        assertEquals("王五", text(row(tabList(list, ContractNoFragment.class), 0), R.id.tv_1));
        // The chosen team is also stored under contractortemId.
        assertEquals(id(teamB), SPUtils.getInstance().getString("contractortemId"));
    }

    @Test
    public void signElectronicContract() {
        // With the flag already set, the electronic option goes straight to the contract form.
        SPUtils.getInstance().put("isActiveEnginen1", true);
        ContractSiteListSignActivity list = contractList();
        signOption(list, 0, R.id.tv_1);
        ContracPerfecttActivity form = startNext(ContracPerfecttActivity.class);
        await(() -> text(form, R.id.tv_1).equals("张三"));
        assertEquals("杭州示例劳务有限公司", text(form, R.id.tv_unit));
        assertEquals("330102199001010011", text(form, R.id.tv_4));

        type(form, R.id.et_workAddress, "杭州市西湖区工地");
        type(form, R.id.et_jiaAddress, "杭州市上城区");
        type(form, R.id.et_contract_contentand, "钢筋绑扎");
        type(form, R.id.et_salaryStandard, "300元/天");
        pickDate(form, R.id.line_end_time, LocalDate.of(2027, 3, 1));
        // Day pickers are saved one higher than the position: position 14 becomes salaryDay "15".
        pick(form, R.id.line_salaryDay, 14);
        tap(form, R.id.tv_login);

        // Submitting saves a version 2 contract with status 1 and the form values under content,
        // then starts the preview.
        Intent toPreview = startedIntent(WVContractActivity.class);
        JsonObject drafted = store.find("contracts", c -> id(zhang).equals(J.s(c, "userId")));
        assertEquals(2, J.i(drafted, "version"));
        assertEquals(1, J.i(drafted, "contractStatus"));
        JsonObject content = drafted.getAsJsonObject("content");
        assertEquals("2027-03-01", J.s(content, "contractEnd"));
        assertEquals("15", J.s(content, "salaryDay"));
        assertEquals("300元/天", J.s(content, "salaryStandard"));
        assertEquals(id(team), J.s(content, "teamId"));

        WVContractActivity preview = start(WVContractActivity.class, toPreview);
        // The preview loads HTML with a base URL, and that HTML contains the contractor name, the
        // worker and the end date. Confirming it finishes both the preview and the form.
        String html = shadowOf((WebView) preview.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("杭州示例劳务有限公司") && html.contains("张三") && html.contains("2027-03-01"));
        tap(preview, R.id.tv_sure);
        assertTrue(preview.isFinishing());
        assertTrue(form.isFinishing());
    }

    @Test
    public void signPendingContractOnSigningPage() throws Exception {
        SPUtils.getInstance().put("isActiveEnginen1", true);
        JsonObject pending = contract(zhang, 2, 1);
        ContractSiteListSignActivity list = contractList();
        signOption(list, 0, R.id.tv_1);
        // Because the worker already has a pending contract, the electronic option opens a second
        // sheet, and its tv_2 opens the signing page.
        tap(latestDialog().findViewById(R.id.tv_2));
        HTWebViewActivity signing = startNext(HTWebViewActivity.class);

        String url = shadowOf((WebView) signing.findViewById(R.id.webview)).getLastLoadedUrl();
        // The expected signing URL is built from the local test server's port, with the contract
        // number and signer id as query parameters.
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        assertEquals(root + "wisdom/api/team-contract/open/signPage?contractNo=" + J.s(pending, "contractNo")
                + "&signerId=SIGNER-" + id(zhang), url);
        String page = http("GET", url, null);
        assertTrue(page.contains("张三劳动合同") && page.contains("确认签署"));

        // Posting the same two fields as a form signs the contract: status becomes 2 and one
        // document URL is added, and loading the page again shows 合同已签署.
        String answer = http("POST", url, "contractNo=" + URLEncoder.encode(J.s(pending, "contractNo"), "UTF-8")
                + "&signerId=" + URLEncoder.encode("SIGNER-" + id(zhang), "UTF-8"));
        assertTrue(answer.contains("签署成功"));
        assertEquals(2, J.i(pending, "contractStatus"));
        assertEquals(1, J.strs(pending, "urls").size());
        assertTrue(http("GET", url, null).contains("合同已签署"));
    }

    @Test
    public void uploadPaperContract() {
        ContractSiteListSignActivity list = contractList();
        signOption(list, 0, R.id.tv_2);
        ContractPaperActivity paper = startNext(ContractPaperActivity.class);
        assertEquals("张三", text(paper, R.id.tv_1));

        byte[] photo = jpeg(0xff3366cc);
        addPhoto(paper, photo);

        // Position 0 of the term-type picker is saved as termType "0".
        pick(paper, R.id.line_type, 0);
        pickDate(paper, R.id.line_singe_data, LocalDate.of(2026, 12, 1));
        pickDate(paper, R.id.line_stopDate, LocalDate.of(2028, 6, 30));
        // A sign date later than the stop date is refused with a toast, and the earlier sign date
        // 2026-12-01 is the one saved.
        pickDate(paper, R.id.line_singe_data, LocalDate.of(2028, 7, 1));
        assertEquals("结束时间不能早于开始时间", toast());
        // A paper upload is saved as version 1 with status 2 at once, without a pending step.
        submit(paper, R.id.tv_up, "操作成功");

        JsonObject c = store.find("contracts", x -> id(zhang).equals(J.s(x, "userId")));
        assertEquals(1, J.i(c, "version"));
        assertEquals(2, J.i(c, "contractStatus"));
        assertEquals("0", J.s(c, "termType"));
        assertEquals("2026-12-01", J.s(c, "signDate"));
        assertEquals("2028-06-30", J.s(c, "stopDate"));
        assertArrayEquals(photo, store.files.get(storedFile(J.strs(c, "urls").get(0))));
    }

    @Test
    public void viewSignedContracts() throws Exception {
        // A signed paper contract with two photos, a signed electronic PDF and a pending contract
        // all belong to one worker, who still counts as one signed person.
        contract(zhang, 1, 2, fileUrl("p1.jpg", jpeg(0xff3366cc)), fileUrl("p2.jpg", jpeg(0xff3366cc)));
        byte[] pdf = "%PDF-1.4 signed".getBytes(StandardCharsets.ISO_8859_1);
        contract(zhang, 2, 2, fileUrl("e.pdf", pdf));
        JsonObject pending = contract(zhang, 2, 1);
        ContractSiteListSignActivity list = contractList();
        assertEquals("已签(1人)", text(list, R.id.tab_2));
        tap(row(tabList(list, ContractOkFragment.class), 0));
        ContacListtActivity contracts = startNext(ContacListtActivity.class);
        RecyclerView rows = contracts.findViewById(R.id.recyclerView);
        // The worker's contract list shows all three rows in the order they were inserted, paper
        // first.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("纸质合同", text(row(rows, 0), R.id.tv_3));

        tap(row(rows, 0));
        LookPicListActivity photos = startNext(LookPicListActivity.class);
        assertEquals("合同照片", text(photos, R.id.tv_title));
        // The paper row opens a photo grid holding both photos.
        assertEquals(2, ((GridView) photos.findViewById(R.id.list_view)).getAdapter().getCount());

        tap(row(rows, 1));
        startNext(ContractpdfLookActivity.class);
        // The PDF row downloads the file to download/qcl.pdf under the app's external files
        // directory. The test waits for the file to exist and reach full length before comparing
        // bytes, because the download is asynchronous.
        File saved = new File(app().getExternalFilesDir(null), "download/qcl.pdf");
        await(saved::exists);
        await(() -> saved.length() == pdf.length);
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));

        tap(row(rows, 2));
        // The pending row opens a sheet whose tv_2 starts the signing page with the contract
        // number and signer id as extras.
        tap(latestDialog().findViewById(R.id.tv_2));
        Intent signing = startedIntent(HTWebViewActivity.class);
        assertEquals(J.s(pending, "contractNo"), signing.getStringExtra("contractNo"));
        assertEquals("SIGNER-" + id(zhang), signing.getStringExtra("signerId"));
    }

    @Test
    public void signingIsRefusedForDepartedUnlicensedOrPending() {
        // A departed worker is added; the second worker gets a signed paper contract and a pending
        // electronic one.
        member(team, worker("赵六", "13900000004", "330102199004040044"), true);
        JsonObject li = worker("李四", "13900000002", "330102199002020022");
        member(team, li, false);
        contract(li, 1, 2, fileUrl("p.jpg", jpeg(0xff3366cc)));
        contract(li, 2, 1);
        ContractSiteListSignActivity list = contractList();
        RecyclerView unsigned = tabList(list, ContractNoFragment.class);
        // The order of the two unsigned rows is not fixed, so the departed worker's position is
        // found by text; 1 - departed is then the first worker.
        int departed = text(row(unsigned, 0), R.id.tv_1).equals("赵六") ? 0 : 1;
        // The dialog count is taken before the tap, so the check below proves a departed worker
        // gets a toast and no option sheet.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(row(unsigned, departed));
        assertEquals("已离职不能签订劳动合同", toast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        signOption(list, 1 - departed, R.id.tv_1);
        // Without the flag, choosing electronic tries activation, which fails here, leaves the
        // flag false and starts nothing.
        awaitToast("激活失败");
        assertFalse(SPUtils.getInstance().getBoolean("isActiveEnginen1", false));
        assertNull(shadowOf(list).getNextStartedActivity());

        tap(row(tabList(list, ContractOkFragment.class), 0));
        ContacListtActivity contracts = startNext(ContacListtActivity.class);
        // Re-signing from the contract list is refused while the worker still has a pending
        // contract.
        tap(contracts, R.id.tv_re);
        tap(latestDialog().findViewById(R.id.tv_1));
        assertEquals("您有一份待签署的合同，不能重新签署", toast());
        assertNull(shadowOf(contracts).getNextStartedActivity());

        SPUtils.getInstance().put("isActiveEnginen1", true);
        ContracPerfecttActivity form = start(ContracPerfecttActivity.class, intent("userId", id(zhang), "teamId", id(team)));
        await(() -> text(form, R.id.tv_1).equals("张三"));
        // An empty form is refused first for the missing work address, and no contract is added to
        // the two already stored.
        tap(form, R.id.tv_login);
        assertEquals("请填写工作地点", toast());
        assertEquals(2, store.table("contracts").size());
    }
}
