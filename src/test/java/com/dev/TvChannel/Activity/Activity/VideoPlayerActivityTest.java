/*
 * Builds VideoPlayerActivity with a url extra. It checks that the video view gets that path while
 * a loading dialog shows until the player is prepared, and that the options menu handles the
 * settings item.
 */
package com.dev.TvChannel.Activity.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.NetherlandsTvChannel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

	private VideoPlayerActivity start() {
		Bundle bundle = new Bundle();
		bundle.putString("url", "http://localhost/npo1");
		return Robolectric.buildActivity(VideoPlayerActivity.class, new Intent().putExtras(bundle)).setup().get();
	}

	@Test
	public void playsTheUrlBehindTheLoadingDialog() {
		ShadowVideoView videoView = shadowOf((VideoView)start().findViewById(R.id.vitamio_videoView));
		assertEquals("http://localhost/npo1", videoView.getVideoPath());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The test fires the prepared listener itself, and that callback must dismiss the dialog.
		videoView.getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
		assertFalse(loading.isShowing());
	}

	@Test
	public void menuHandlesSettings() {
		VideoPlayerActivity activity = start();
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		// RoboMenu collects what onCreateOptionsMenu inflates, so findItem needs action_settings
		// in that menu; both calls must return true.
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}
}
