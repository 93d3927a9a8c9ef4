/*
 * Runs HomeActivity under Robolectric against a loopback ChannelServer, with the tests pointing
 * the app at it through the server_url system property before each launch. launch(password) writes
 * an nl.json with one complete channel and one whose fields are all null. It then starts the
 * server requiring admin and that password, and waits through StartApp for the list. The tests
 * cover the list rows, refusal and outage, row clicks, the bundled asset, and the mail and website
 * buttons.
 */
package com.dev.TvChannel.Activity.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.NetherlandsTvChannel.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ChannelServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;

	@Before
	public void noServer() {
		// Set before each test so that tests starting no server still aim at a fixed address,
		// local port 9, where these tests run nothing.
		System.setProperty("server_url", "http://localhost:9/api/by_country/nl");
	}

	@After
	public void stopServer() {
		// JUnit makes a fresh instance per test, so server stays null unless that test called
		// launch(String).
		if (server != null)
			server.stop(0);
	}

	private HomeActivity launch(String password) throws Exception {
		Files.write(new File(folder.getRoot(), "nl.json").toPath(),
			"{\"channels\":[{\"id\":1,\"name\":\"NPO 1\",\"url\":\"http://localhost/1\"},{\"id\":null,\"name\":null,\"url\":null}]}".getBytes("UTF-8"));
		// Port 0 asks the system for a free port, which is read back on the next line.
		server = ChannelServer.start(0, "admin", password, folder.getRoot());
		System.setProperty("server_url", "http://localhost:" + server.getAddress().getPort() + "/api/by_country/nl");
		return StartApp.launch();
	}

	@Test
	public void listShowsARowAChannelFromTheServer() throws Exception {
		// the server answers only a form that carries username admin and password YOUR_PASSWORD
		assertArrayEquals(new String[]{"NPO 1", ""}, StartApp.rows(launch("YOUR_PASSWORD")));
	}

	@Test
	public void listStaysEmptyWhenTheServerRefusesOrIsDown() throws Exception {
		// The wrong password gets status 401, and then, with the server stopped, nothing answers;
		// both times the list is expected to have zero rows.
		assertEquals(0, StartApp.rows(launch("another")).length);
		server.stop(0);
		assertEquals(0, StartApp.rows(StartApp.launch()).length);
	}

	@Test
	public void tappingARowPlaysItsChannel() throws Exception {
		HomeActivity activity = launch("YOUR_PASSWORD");
		ListView listView = activity.findViewById(R.id.listview);
		// Row 0 is NPO 1, so its click should open VideoPlayerActivity with that channel's url and
		// the fade animation.
		listView.getAdapter().getView(0, null, listView).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://localhost/1", intent.getStringExtra("url"));
		assertEquals(R.anim.fade, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void assetChannelsAreRead() throws Exception {
		HomeActivity activity = StartApp.launch();
		activity.getChanelUrls(activity.loadJSONFromAsset());
		assertArrayEquals(new String[]{"NPO 1", "NPO 2"}, StartApp.rows(activity));
	}

	@Test
	public void sendMailOpensTheMailChooser() {
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		activity.findViewById(R.id.sendMail).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Sending email...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[]{"contact@tvchannel.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void webSiteShowsTheWebsite() {
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		activity.findViewById(R.id.webSite).performClick();
		WebsiteActivity website = Robolectric.buildActivity(WebsiteActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("http://www.tvchannel.example", shadowOf((WebView)website.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
