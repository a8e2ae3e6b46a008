package letest.ncertbooks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

import stubs.ContentServer;

/**
 * What the device and the network hand the app here: its signing certificate (the config's
 * security code is its hash) and the content server's stand-in.
 */
public class Host {

    public static void install() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        ContentServer.start();
    }
}
