/* Stand-in for Vitamio's VideoView: Android's own, handing on its prepared player wrapped as Vitamio's. */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends android.widget.VideoView {

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
		super.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(android.media.MediaPlayer mediaPlayer) {
				listener.onPrepared(new MediaPlayer(mediaPlayer));
			}
		});
	}
}
