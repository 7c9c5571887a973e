/*
 * Tests UpdateApk.DownLoadApk against a local HTTP server: a good download must write the served
 * bytes to a file and start the package installer, and a failed one must start nothing; in both
 * cases the progress dialog must close.
 */
package com.yp042.ldkb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateApkTest {
	/** Runs the main looper until the download thread has closed the progress dialog. */
	private static void downloadAndWait(String url) throws InterruptedException {
		// The download runs off the main thread, and the dismissal of its progress dialog is the
		// only sign here that it has ended.
		UpdateApk.DownLoadApk(url);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// idleUntil gives up silently after five seconds, hence the assertion that follows.
		Game.idleUntil(() -> shadowOf(dialog).hasBeenDismissed());
		assertTrue(shadowOf(dialog).hasBeenDismissed());
	}

	@Test
	public void downloadWritesTheBytesAndOpensTheInstaller() throws Exception {
		final byte[] body = new byte[5000];
		// A fixed seed gives the same 5000 bytes on every run.
		new Random(7).nextBytes(body);
		// Port 0 lets the system pick a free port on the loopback address.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/update.apk", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		try {
			ArcadeRaiden game = Game.launch("460001234567890");
			downloadAndWait("http://127.0.0.1:" + server.getAddress().getPort() + "/update.apk");

			Intent intent = shadowOf(game).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("application/vnd.android.package-archive", intent.getType());
			// The file behind the installer intent's URI must hold exactly the bytes served.
			assertArrayEquals(body, Files.readAllBytes(new File(intent.getData().getPath()).toPath()));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void failedDownloadStartsNothingAndClosesTheDialog() throws Exception {
		int port;
		// The socket is bound and closed at once, leaving a port that most likely has nothing
		// listening, so the connection fails.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = socket.getLocalPort();
		}
		ArcadeRaiden game = Game.launch("460001234567890");
		downloadAndWait("http://127.0.0.1:" + port + "/update.apk");

		// The dialog was already checked as dismissed; here no installer may start.
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
