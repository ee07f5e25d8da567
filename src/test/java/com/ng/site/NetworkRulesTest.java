/*
 * Checks how HttpUtil and lib_network's listener report each outcome. A code 200 envelope calls
 * onSuccess with the raw body and the parsed model. A refused token or an envelope code of 401
 * calls FailReLogin. Other codes call onFailure with userMsg, or with msg when userMsg is empty; a
 * non-JSON reply gives its HTTP status, and an unreachable server gives a fixed message. Some
 * cases point site.api.url at a local HttpServer that records headers, raw query and body and
 * replies with a chosen status and text; others use the signed-in backend from SiteTestBase.
 * Result stores whichever callback fires, and await polls done() until one has.
 */
package com.ng.site;

import com.blankj.utilcode.util.SPUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.utils.HttpUtil;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * lib_network's envelope rules and HttpUtil's headers and uploads, as the presenters use them.
 */
public class NetworkRulesTest extends SiteTestBase {

    /**
     * A success envelope with code as a string and a data object; the success test compares the
     * whole body text against it.
     */
    private static final String OK = "{\"code\":\"200\",\"msg\":\"success\",\"userMsg\":\"操作成功\",\"requestId\":\"r1\",\"data\":{\"total\":3}}";

    /**
     * Fields the handler thread writes and the test thread reads after await, hence volatile.
     */
    private HttpServer recorder;
    private volatile int status;
    private volatile String reply;
    private volatile Headers seenHeaders;
    private volatile String seenQuery;
    private volatile byte[] seenBody;

    @After
    public void stopRecorder() {
        // Null when a test never started a recorder.
        if (recorder != null) {
            recorder.stop(0);
        }
    }

    @Test
    public void successHandsWholeBodyAndEnvelope_withStoredHeaders() throws Exception {
        useRecorder(200, OK);
        SPUtils.getInstance().put("Authorization", "tok-1");
        SPUtils.getInstance().put("projectId", "p-9");
        RequestParams params = new RequestParams();
        params.put("teamId", "t 1");

        Result r = new Result();
        HttpUtil.get("wisdom/api/team/list", params, r);
        await(r::done);

        // onSuccess gets the body text unchanged, together with the parsed envelope.
        assertEquals(OK, r.body);
        assertEquals("200", r.model.getCode());
        assertEquals("r1", r.model.getRequestId());
        // Authorization and X-Project-Id come from the SPUtils values stored above; X-Platform is
        // fixed.
        assertEquals("tok-1", seenHeaders.getFirst("Authorization"));
        assertEquals("p-9", seenHeaders.getFirst("X-Project-Id"));
        assertEquals("android/1", seenHeaders.getFirst("X-Platform"));
        // The space in the value reaches the server percent-encoded as %20.
        assertEquals("teamId=t%201", seenQuery);
    }

    @Test
    public void refusedTokenAsksForReLogin() throws Exception {
        // With no token stored, the backend refuses the call; FailReLogin fires and onFailure does
        // not.
        Result none = new Result();
        HttpUtil.get("wisdom/app/helper-content/app-hidden-count", null, none);
        await(none::done);
        assertTrue(none.reLogin);
        assertNull(none.failure);

        SPUtils.getInstance().put("Authorization", "stale-token");
        Result stale = new Result();
        HttpUtil.get("wisdom/app/helper-content/app-hidden-count", null, stale);
        await(stale::done);
        assertTrue(stale.reLogin);

        // signIn stores a valid token, after which the same call succeeds and its body has a today
        // field.
        signIn();
        Result accepted = new Result();
        HttpUtil.get("wisdom/app/helper-content/app-hidden-count", null, accepted);
        await(accepted::done);
        assertEquals("200", accepted.model.getCode());
        assertTrue(accepted.body.toString().contains("\"today\""));

        // Even with HTTP 200, an envelope code of 401 asks for re-login.
        useRecorder(200, "{\"code\":\"401\",\"msg\":\"token expired\",\"userMsg\":\"登录已过期\"}");
        Result envelope = new Result();
        HttpUtil.post("wisdom/api/team/list", new RequestParams(), envelope);
        await(envelope::done);
        assertTrue(envelope.reLogin);
        assertNull(envelope.failure);
    }

    @Test
    public void otherCodeFailsWithUserMsg() throws Exception {
        signIn();
        RequestParams params = new RequestParams();
        params.put("id", "no-such-certificate");
        Result refused = new Result();
        // The backend refuses the unknown id; its userMsg becomes the failure and onSuccess never
        // runs.
        HttpUtil.post("wisdom/app/user-certificate/del", params, refused);
        await(refused::done);
        assertEquals("证书不存在", refused.failure);
        assertNull(refused.body);

        // An empty userMsg falls back to msg.
        useRecorder(200, "{\"code\":\"500\",\"msg\":\"服务繁忙\",\"userMsg\":\"\"}");
        Result noUserMsg = new Result();
        HttpUtil.postJson("wisdom/api/team/save", "{}", noUserMsg);
        await(noUserMsg::done);
        assertEquals("服务繁忙", noUserMsg.failure);

        // The handler reads status and reply on every request, so changing them reuses the running
        // recorder; a non-JSON 502 reply reports its status code.
        status = 502;
        reply = "<html>bad gateway</html>";
        Result notEnvelope = new Result();
        HttpUtil.get("wisdom/api/team/list", null, notEnvelope);
        await(notEnvelope::done);
        assertEquals("请求失败(502)", notEnvelope.failure);
        assertFalse(notEnvelope.reLogin);
    }

    @Test
    public void unreachableServerFails() throws Exception {
        int port;
        // Port 0 picks a free port, and closing the socket leaves nothing listening there, so the
        // request is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty("site.api.url", "http://127.0.0.1:" + port + "/");
        signIn();
        Result r = new Result();
        HttpUtil.get("wisdom/api/team/list", null, r);
        await(r::done);
        assertEquals("网络连接失败", r.failure);
        assertNull(r.body);
        assertFalse(r.reLogin);
    }

    @Test
    public void uploadsSendFilesUnderPartNameWithTextFields() throws Exception {
        useRecorder(200, OK);
        SPUtils.getInstance().put("Authorization", "tok-2");
        File a = file("a.jpg", "AAA".getBytes(StandardCharsets.UTF_8));
        File b = file("b.jpg", "BBB".getBytes(StandardCharsets.UTF_8));
        RequestParams batch = new RequestParams();
        // Both files go under the single part name files, each keeping its own file name, in the
        // order they were put.
        batch.fileParams.put("file0", a);
        batch.fileParams.put("file1", b);
        Result r = new Result();
        HttpUtil.postFile("wisdom/open/file/batchUploadFile", batch, r, "files");
        await(r::done);

        assertEquals("tok-2", seenHeaders.getFirst("Authorization"));
        assertTrue(seenHeaders.getFirst("Content-Type").startsWith("multipart/form-data"));
        List<String[]> parts = parts();
        assertEquals(2, parts.size());
        assertEquals("files|a.jpg|AAA", String.join("|", parts.get(0)));
        assertEquals("files|b.jpg|BBB", String.join("|", parts.get(1)));

        // postParamsFile sends url params as text parts first, then each file under the part name
        // file.
        RequestParams contract = new RequestParams();
        contract.urlParams.put("teamId", "T1");
        contract.urlParams.put("signDate", "2024-01-02");
        contract.fileParams.put("c.jpg", file("c.jpg", "CCC".getBytes(StandardCharsets.UTF_8)));
        Result r2 = new Result();
        HttpUtil.postParamsFile("wisdom/api/team-contract/uploadPaperContract/v1", contract, r2);
        await(r2::done);

        parts = parts();
        assertEquals(3, parts.size());
        assertEquals("teamId||T1", String.join("|", parts.get(0)));
        assertEquals("signDate||2024-01-02", String.join("|", parts.get(1)));
        assertEquals("file|c.jpg|CCC", String.join("|", parts.get(2)));
    }

    private void useRecorder(int status, String reply) throws IOException {
        this.status = status;
        this.reply = reply;
        // Binds an ephemeral loopback port; the handler uses this.status and this.reply per
        // request, not the arguments.
        recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", ex -> {
            seenHeaders = ex.getRequestHeaders();
            seenQuery = ex.getRequestURI().getRawQuery();
            seenBody = readAll(ex.getRequestBody());
            byte[] out = this.reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(this.status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        recorder.start();
        // Every later HttpUtil call in the test goes to this recorder.
        System.setProperty("site.api.url", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
    }

    /** The recorded multipart body as [part name, file name or "", content] per part. */
    private List<String[]> parts() {
        String type = seenHeaders.getFirst("Content-Type");
        // The boundary is everything after boundary= in Content-Type.
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length());
        String body = new String(seenBody, StandardCharsets.UTF_8);
        List<String[]> parts = new ArrayList<>();
        // Splitting on --boundary also yields a preamble and a closing piece; neither holds a
        // blank-line header end, so both are skipped.
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            // name must follow a semicolon or space, so the name inside filename= is not matched.
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            String fileName = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : "";
            // The content drops the 4-byte blank line before it and the CRLF before the next
            // boundary; a part ending in AAA then CRLF yields AAA.
            parts.add(new String[]{name, fileName, part.substring(split + 4, part.length() - 2)});
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns 0 or -1.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static class Result implements DisposeDataListener {
        Object body;
        BaseModel model;
        String failure;
        boolean reLogin;

        boolean done() {
            // True once any callback has stored something; a success with a null body would not
            // count.
            return body != null || failure != null || reLogin;
        }

        @Override
        public void onSuccess(Object responseObj, BaseModel model) {
            this.body = responseObj;
            this.model = model;
        }

        @Override
        public void onFailure(String msg) {
            this.failure = msg;
        }

        @Override
        public void FailReLogin() {
            this.reLogin = true;
        }
    }
}
