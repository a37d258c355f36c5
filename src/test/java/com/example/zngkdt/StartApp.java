/*
 * Manual entry point run as a single test. It starts its own server instance, logs in with the
 * first user in the server's data and waits for the login reply, then opens the screen named by a
 * system property, or keeps the login screen if none is named. It prints the visible texts of that
 * screen, of the latest dialog if it is still showing, and of the latest toast. It then draws the
 * window into a PNG under target and stops the server even on failure.
 */
package com.example.zngkdt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.server.ShopServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Serializable;
import java.util.Map;

/**
 * The host's part: starts the server stand-in, signs in through LoginATY with the first account of
 * the data file, opens -Dscreen=NAME with -Dextra.KEY=VALUE strings and -Dserial.KEY=CLASS:FILE.json
 * objects, prints the texts the screen shows and saves target/NAME.png.
 * Run: mvn -q test -Dtest=StartApp -Dscreen=SupplierListATY -Dextra.data=力士
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer();
        try {
            JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
            Activity screen = AppTest.login(user.get("phone").getAsString(), user.get("password").getAsString());
            AppTest.waitFor(() -> constact.mloginJson != null);
            String name = System.getProperty("screen");
            if (name != null) {
                screen = Robolectric.buildActivity(find(name), intent(find(name))).setup().get();
                // Settle, wait a second, then settle again, so slower replies started by the new
                // screen also arrive.
                AppTest.settle();
                Thread.sleep(1000);
                AppTest.settle();
            }
            StringBuilder texts = new StringBuilder();
            print(screen.getWindow().getDecorView(), texts);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                texts.append("-- dialog --\n");
                print(dialog.getWindow().getDecorView(), texts);
            }
            // This is the latest toast of the whole run, which can come from the login screen.
            if (ShadowToast.getTextOfLatestToast() != null) {
                texts.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            }
            System.out.println("== " + screen.getClass().getSimpleName() + " ==\n" + texts);
            View root = screen.getWindow().getDecorView();
            // Needs a laid-out decor view; a zero width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String file = "target/" + screen.getClass().getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file);
        } finally {
            // Stopped in finally so a failure still releases the server.
            server.stop();
        }
    }

    /**
     * Matches the manifest's activities by class-name suffix: screen=SupplierListATY matches any
     * entry ending in .SupplierListATY. The first match wins, and no match throws.
     */
    private static Class<? extends Activity> find(String name) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + name)) {
                return Class.forName(info.name).asSubclass(Activity.class);
            }
        }
        throw new IllegalArgumentException("no screen " + name);
    }

    private static Intent intent(Class<? extends Activity> screen) throws Exception {
        Bundle extras = new Bundle();
        for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
            String key = property.getKey().toString();
            String value = property.getValue().toString();
            // For example, -Dextra.data=力士 becomes the string extra data=力士; substring(6) drops
            // the prefix.
            if (key.startsWith("extra.")) {
                extras.putString(key.substring(6), value);
            } else if (key.startsWith("serial.")) {
                // The limit of 2 keeps any further colons in the file path; a value with no colon
                // has no second element and throws.
                String[] classAndFile = value.split(":", 2);
                try (FileReader in = new FileReader(classAndFile[1])) {
                    // Gson builds an instance of the named class from the file; the cast fails if
                    // that class is not Serializable.
                    extras.putSerializable(key.substring(7), (Serializable) new Gson().fromJson(in, Class.forName(classAndFile[0])));
                }
            }
        }
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
    }

    private static void print(View view, StringBuilder texts) {
        // A hidden view cuts off its whole subtree, so only texts a user could see are printed, in
        // depth-first order.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so blank labels add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
