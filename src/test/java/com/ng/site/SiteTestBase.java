package com.ng.site;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.ng.site.base.DbController;
import com.ng.siteapi.SiteApiServer;
import com.ng.siteapi.Store;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend replacement on a loopback port, with the app's settings pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SiteTestBase {

    protected HttpServer server;
    protected Store store;

    @Before
    public void startBackend() throws Exception {
        server = SiteApiServer.start(0);
        store = SiteApiServer.store(server);
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("site.api.url", root);
        System.setProperty("site.ys7.url", root);
        System.setProperty("site.ocr.url", root);
    }

    @After
    public void stopBackend() throws Exception {
        // ButterKnife's debounce flag is reset by a posted runnable: run it before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
        Field db = DbController.class.getDeclaredField("mDbController");
        db.setAccessible(true);
        db.set(null, null);
    }

    /** Signs the seeded administrator in, as a face login leaves it. */
    protected void signIn() {
        SPUtils.getInstance().put("Authorization", store.tokenFor(store.adminPhone()));
        SPUtils.getInstance().put("projectId", store.projectId());
        SPUtils.getInstance().put("phone", store.adminPhone());
    }

    /** Runs the main looper until the condition holds (backend answers arrive on OkHttp's threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
