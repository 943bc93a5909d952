/*
 * Checks three pieces of the promotion SDK under Robolectric: name lookups against the app's
 * generated resources, a notice request redirected by a system property to a local HTTP server,
 * and the screen-off receiver's registration. The notice test starts its server on a free port
 * before setting the property, and it stops the server and clears the property in finally, so
 * later tests see neither.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zennoza.promote.notice.JoyNoticeReceiver;
import com.zennoza.utils.JoyCommonTools;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * JoyCommonTools: the app's resources by name, and notices sent where joy.notice.server points.
 * JoyNoticeReceiver: registered for screen-off once, however many broadcasts it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkToolsTest {
	@Test
	public void resourcesByName() {
		Context c = RuntimeEnvironment.getApplication();
		assertEquals(R.layout.joyfwres_prize_timer, JoyCommonTools.getResourcesId(c, "joyfwres_prize_timer", "layout"));
		// A name with no such resource yields 0 here rather than an exception.
		assertEquals(0, JoyCommonTools.getResourcesId(c, "joyfwres_prize_nosuch", "layout"));
		assertEquals("100", JoyCommonTools.getResourcesString(c, "joyfwres_prize_give_coins_number", "0"));
		// The default given here equals the expected value, so this line cannot tell the resource
		// from the fallback; only the line above shows a resource winning over its default.
		assertEquals("180", JoyCommonTools.getResourcesString(c, "joyfwres_prize_max_start_second", "180"));
	}

	@Test
	public void noticeGoesToTheSetServer() throws Exception {
		BlockingQueue<String> got = new ArrayBlockingQueue<>(4);
		// Port 0 lets the system pick a free port, which getAddress().getPort() reads back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			URI u = x.getRequestURI();
			// Method, path and query are recorded so the assertion can show that the property
			// replaces only the scheme, host and port of the notice URL, while the path and query
			// are kept.
			got.add(x.getRequestMethod() + " " + u.getPath() + " " + u.getQuery());
			// A length of -1 means no response body, and closing the exchange ends the request so
			// the client call can finish.
			x.sendResponseHeaders(200, -1);
			x.close();
		});
		server.start();
		try {
			System.setProperty("joy.notice.server", "http://127.0.0.1:" + server.getAddress().getPort());
			JoyCommonTools.noticeServer("http://203.0.113.10:8003/index.php?b=click_more&uuid=u1", "GET");
			// This uses poll with a timeout rather than take, so a request that never arrives
			// fails the test after ten seconds instead of hanging it.
			assertEquals("GET /index.php b=click_more&uuid=u1", got.poll(10, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
			System.clearProperty("joy.notice.server");
		}
	}

	@Test
	public void noticeReceiverRegistersOnce() {
		Application app = RuntimeEnvironment.getApplication();
		// An empty intent is enough to register the receiver. Each later broadcast is delivered
		// only when the main looper is idled, and the count of one at the end shows that neither
		// delivery registered it again.
		new JoyNoticeReceiver().onReceive(app, new Intent());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).size());
	}
}
