/*
 * Loads config and fetches content through NetworkUtil and ConfigManager against the local content
 * server. loadConfig is static so other test classes can call it before building screens. The
 * @Before hook runs it ahead of each test here: one test reads the boards list, and the other
 * drives two requests into their failure paths.
 */
package letest.ncertbooks.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.config.config.ConfigManager;
import com.helper.callback.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import letest.ncertbooks.Host;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.result.model.Boards;

/**
 * Config and content through the content server's stand-in (stubs/server).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    /** Loads the config as the app does once Remote Config has handed it the auth key. */
    public static ConfigManager loadConfig() throws Exception {
        Host.install();
        MyApplication app = MyApplication.getInstance();
        // The key is set and getEncryptUuid is called, its result unused, before app.loadConfig
        // starts the load.
        CryptoUtil.setUniqueKey(app, "local-auth-key");
        CryptoUtil.getEncryptUuid(app);
        app.loadConfig();
        ConfigManager manager = app.getConfigManager();
        // Waiting on isConfigLoaded means callers can fetch content as soon as this returns.
        Host.await(manager::isConfigLoaded);
        return manager;
    }

    @Before
    public void setUp() throws Exception {
        loadConfig();
    }

    @Test
    public void configLoadsAndBoardsAreParsedFromTheServer() throws Exception {
        final List<Boards> boards = new ArrayList<>();
        NetworkUtil.fetchBoards(5, new Response.Callback<List<Boards>>() {
            @Override
            public void onSuccess(List<Boards> response) {
                boards.addAll(response);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        // onSuccess may arrive later, so the list is awaited before its size is checked.
        Host.await(() -> !boards.isEmpty());
        assertEquals(2, boards.size());
        assertEquals("Karnataka SSLC Result", boards.get(0).getTitle());
        assertEquals(41, boards.get(0).getId());
    }

    @Test
    public void unknownHostKeyAndUnknownIdReachTheFailureBranch() throws Exception {
        final AtomicReference<String> noHost = new AtomicReference<>();
        // The status and response are joined into one string so a single reference records both;
        // an unknown host key must not give a status of true.
        MyApplication.getInstance().getConfigManager().getData(0, "no_such_host", "get-content-by-id", null,
                (status, response) -> noHost.set(status + ":" + response));
        Host.await(() -> noHost.get() != null);
        assertFalse(noHost.get().startsWith("true"));

        final AtomicReference<Exception> failure = new AtomicReference<>();
        // Id 999 has no entry in the server's data, so the server answers with failure, which must
        // reach onFailure as an exception carrying a message.
        NetworkUtil.fetchBoards(999, new Response.Callback<List<Boards>>() {
            @Override
            public void onSuccess(List<Boards> response) {
            }

            @Override
            public void onFailure(Exception e) {
                failure.set(e);
            }
        });
        Host.await(() -> failure.get() != null);
        assertNotNull(failure.get().getMessage());
    }
}
