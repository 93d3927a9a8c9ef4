/* Stand-in for Vitamio's MediaPlayer: wraps Android's own MediaPlayer. */
package io.vov.vitamio;

import android.media.PlaybackParams;

public class MediaPlayer {

	private android.media.MediaPlayer mediaPlayer;

	/**
	 * Wraps an Android player; Vitamio's constructor takes a Context instead.
	 */
	public MediaPlayer(android.media.MediaPlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mediaPlayer);
	}

	public void setPlaybackSpeed(float speed) {
		mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}
}
