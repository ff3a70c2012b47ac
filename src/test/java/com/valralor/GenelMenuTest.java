/*
 * Robolectric tests for the main menu screen, Activity_genel_menu, and the screens, services and
 * intents its buttons lead to. Before each test, serve() starts a local JDK HttpServer once and
 * sends the game's https requests for HOST to it. FILES is then emptied, so a test decides what
 * the server returns by putting paths into FILES before it opens the menu. The menu fetches those
 * files off the main thread, so the web tests poll with IntroTest.await until the result shows.
 * The other tests drive the menu through the Play helpers and read what it started from
 * Robolectric's shadows.
 */
package com.valralor;

import static com.valralor.IntroTest.await;
import static com.valralor.IntroTest.str;
import static com.valralor.IntroTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.listeners.GameUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The main menu. Its web server is not rebuilt: a stand-in on this machine serves the test's files. */
@RunWith(RobolectricTestRunner.class)
public class GenelMenuTest {

    static final String HOST = "studio-updates.example";
    /** The stand-in server's files, by path. */
    static final Map<String, String> FILES = new ConcurrentHashMap<>();

    /**
     * Set on the first serve() call so that later tests skip the setup;
     * URL.setURLStreamHandlerFactory throws an Error if it is called a second time in the same
     * JVM.
     */
    static boolean serving;

    /** Starts the stand-in server once (inside the sandbox, so not in JUnit's first load of this class). */
    static void serve() {
        if (serving) {
            return;
        }
        serving = true;
        try {
            // Port 0 lets the OS pick a free loopback port, which is read back below once the
            // server is running.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // A path missing from FILES gets a 404 with no body. sendResponseHeaders treats -1
                // as no body, so a file stored as an empty string is answered with a 200 and no
                // body.
                String body = FILES.get(exchange.getRequestURI().getPath());
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            int port = server.getAddress().getPort();
            // This URL is built before the factory is installed, so it keeps the JDK's own https
            // handler. A URL made relative to it with the same protocol inherits that handler,
            // which is how the redirect below reaches other hosts without passing through the
            // factory again.
            URL other = new URL("https://" + HOST);
            // The game's https requests to its server go to the stand-in; other hosts keep the JDK's handler.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return HOST.equals(url.getHost()) ? new URL("http", "127.0.0.1", port, url.getFile()).openConnection(Proxy.NO_PROXY)
                            : new URL(other, url.toString()).openConnection();
                }
            });
        } catch (IOException e) {
            // Wrapped in an unchecked exception because serve() is called from before(), which
            // declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs serve() before clearing FILES so that no file from an earlier test stays; every path
     * answers 404 until the test adds it.
     */
    @Before
    public void before() {
        serve();
        FILES.clear();
    }

    /**
     * Clicks the button and pops the next activity the menu started, or null if it started none.
     * Each call consumes one queued intent, so consecutive calls each see only their own button's
     * start.
     */
    static Intent started(Activity_genel_menu menu, View button) {
        Play.click(button);
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void saveSummary() {
        // A fresh game has no save, so Continue is disabled and the info text shows the new-game
        // prompt.
        Activity_genel_menu first = Play.open(Activity_genel_menu.class);
        assertFalse(first.continueButton.isEnabled());
        assertTrue(first.infoText.getText().toString().contains(str(R.string.yeni_oyun_baslat)));
        Activity_oyun_ekran game = Play.newGame();
        // Back opens the pause dialog. Its main-menu button leads to a new menu instance that now
        // sees the started game and names the player's country.
        game.onBackPressed();
        Play.click(Play.dialog(), R.id.xml_menuduraklat_btn_anamenu);
        Activity_genel_menu menu = Play.next(game, Activity_genel_menu.class);
        assertTrue(menu.continueButton.isEnabled());
        assertTrue(menu.infoText.getText().toString().contains("Leader\n" + Play.pref("oyuncu_ulke")));
    }

    @Test
    public void musicComesAndGoesWithTheApp() {
        // Built directly with Robolectric instead of Play.open so that the controller can drive
        // pause and stop below.
        ActivityController<Activity_genel_menu> menu = Robolectric.buildActivity(Activity_genel_menu.class).setup();
        Intent started = shadowOf(menu.get().getApplication()).getNextStartedService();
        assertEquals(ArkaplanSesler.class.getName(), started.getComponent().getClassName());
        assertEquals("111", started.getStringExtra("oynatSOUND"));
        shadowOf(menu.get().getApplication()).clearStartedServices();
        // Pausing and stopping the menu must stop the music service it started.
        menu.pause().stop();
        assertEquals(ArkaplanSesler.class.getName(), shadowOf(menu.get().getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        Activity_genel_menu menu = Play.open(Activity_genel_menu.class);
        // In the default tier the store button is hidden; liteEditionStorePage shows it only when
        // TIERS[0] is LITE.
        assertEquals(View.GONE, menu.marketButton.getVisibility());
        assertEquals(Activity_oyun_ayarlar.class.getName(), started(menu, menu.newGameButton).getComponent().getClassName());
        assertEquals(Activity_market.class.getName(), started(menu, menu.productsButton).getComponent().getClassName());
        assertEquals(Activity_ayarlar.class.getName(), started(menu, menu.settingsButton).getComponent().getClassName());
        assertEquals(Activity_hakkinda.class.getName(), started(menu, menu.aboutButton).getComponent().getClassName());
        assertEquals(Activity_rehber.class.getName(), started(menu, menu.guideButton).getComponent().getClassName());
    }

    @Test
    public void liteEditionStorePage() {
        // TIERS is a shared static array, so its first entry is saved here and restored in
        // finally; otherwise LITE could stay set for later tests in the same run.
        String tier = GameUtils.TIERS[0];
        GameUtils.TIERS[0] = "LITE";
        try {
            Activity_genel_menu menu = Play.open(Activity_genel_menu.class);
            assertEquals(View.VISIBLE, menu.marketButton.getVisibility());
            Intent store = started(menu, menu.marketButton);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store page names a package other than com.valralor, unlike the rate link below.
            assertTrue(store.getDataString().startsWith("market://details?id="));
            assertFalse(store.getDataString().endsWith("com.valralor"));
        } finally {
            GameUtils.TIERS[0] = tier;
        }
    }

    @Test
    public void rateAndShare() {
        Activity_genel_menu menu = Play.open(Activity_genel_menu.class);
        assertEquals("market://details?id=com.valralor", started(menu, menu.rateButton).getDataString());
        Intent share = started(menu, menu.shareButton);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valralor", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void quitAsksFirst() {
        Activity_genel_menu menu = Play.open(Activity_genel_menu.class);
        Play.click(menu.closeButton);
        Dialog confirm = Play.dialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(str(R.string.kapat_onay)));
        // This dialog button closes the confirmation without finishing the menu.
        Play.click(confirm, R.id.xml_ccxccKAPAT2);
        assertFalse(confirm.isShowing());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void updateNoticeFromTheWebServer() throws Exception {
        // The menu reads its update number from this path and is expected to end the button text
        // with v. plus the served value.
        FILES.put("/web_update.txt", "7");
        Activity_genel_menu menu = Play.open(Activity_genel_menu.class);
        // The fetch runs off the main thread, so the text is polled while the main looper runs.
        await(() -> menu.updateButton.getText().toString().endsWith("v.7"));
        assertTrue(menu.updateButton.getText().toString().startsWith(str(R.string.menu_web_mesaj)));
        // The click opens the site at HOST, stores the served number in oyun_web_update and
        // switches the button to another text.
        Intent site = started(menu, menu.updateButton);
        assertEquals("https://" + HOST, site.getDataString());
        assertEquals("7", Play.pref("oyun_web_update"));
        assertEquals(str(R.string.gelecek_guncel), menu.updateButton.getText().toString());
    }

    @Test
    public void newsDialogFromTheWebServer() throws Exception {
        // The fields are separated by '#'. The dialog is expected to show Title, Body bold (the
        // <b> markup rendered, not printed) and Go, and its second button opens the page link. The
        // image path is not in FILES, so the local server answers it with 404.
        String news = "1#1#Baslik#Title#Metin#Body <b>bold</b>#Git#Go#https://news.example/page#https://" + HOST + "/news.png";
        // Both message paths carry the same content, so the result does not depend on which one
        // the app reads.
        FILES.put("/web_msg1.txt", news);
        FILES.put("/web_msg2.txt", news);
        Activity_intro intro = Play.open(Activity_intro.class);
        Play.click(intro.startButton);
        await(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Activity_genel_menu menu = Play.next(intro, Activity_genel_menu.class);
        // Waits until the current dialog is the news dialog, recognised by its text view, rather
        // than for any dialog.
        await(() -> Play.dialog() != null && Play.dialog().findViewById(R.id.cus_web590_text1) != null);
        Dialog dialog = Play.dialog();
        // texts() puts a newline after every TextView, hence the trailing newline after Go.
        assertEquals("Title\nBody bold\nGo\n", texts(dialog.getWindow().getDecorView()));
        Play.click(dialog, R.id.cus_web590_btn2);
        assertFalse(dialog.isShowing());
        assertEquals("https://news.example/page", shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
