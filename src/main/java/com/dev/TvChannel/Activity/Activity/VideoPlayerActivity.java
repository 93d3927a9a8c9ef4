/*
 * Plays the stream whose address arrives in the "url" extra in a Vitamio VideoView, and shows an
 * interstitial ad as soon as it loads. A progress dialog and bIsPlaying coordinate the ad with the
 * player. Closing the ad shows the spinner only if playback has not yet been prepared. Preparation
 * marks the player as playing and dismisses the spinner.
 */
package com.dev.TvChannel.Activity.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import com.NetherlandsTvChannel.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class VideoPlayerActivity extends Activity{

	
	private VideoView mVideoView;
	private String path;
	private static final String TAG = "VideoPlayerActivity";
	/**
	 * Set in onPrepared and read in onAdClosed to decide whether the loading spinner is still
	 * needed.
	 */
	private boolean bIsPlaying = false;

	ProgressDialog ProgressDlg;

    private Handler mHandler;
    private Runnable displayAd;

	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created here but shown only from onAdClosed; it cannot be dismissed by touching outside.
		ProgressDlg = new ProgressDialog(VideoPlayerActivity.this, R.style.CustomDialog);
		ProgressDlg.setMessage("Loading...");
		ProgressDlg.setIndeterminate(false);
		ProgressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		ProgressDlg.setCanceledOnTouchOutside(false);
		
		Vitamio.isInitialized(VideoPlayerActivity.this);
		
        setContentView(R.layout.activity_video_player);

		// initialize ad display here

		mInterstitialAd = new InterstitialAd(getApplicationContext());
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.Instersticial_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

                if(bIsPlaying == false)
                    ProgressDlg.show();
            }
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The ad is shown the moment it loads, on top of the player, whether or not the
				// video has started.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});
		mInterstitialAd.loadAd(adRequest);

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();

        // HomeActivity fills this key from the tapped channel's url.
        String url = bundle.getString("url");

        mVideoView = findViewById(R.id.vitamio_videoView);

        path = "http://ionlive1-lh.akamaihd.net/i/canal9_1@125365/master.m3u8";

        mVideoView.setVideoPath(url);

        mVideoView.setMediaController(new MediaController(this));

        mVideoView.requestFocus();

        // On preparation, forces normal speed, sets bIsPlaying, and cancels the spinner whether or
        // not the player reports playing.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                mediaPlayer.setPlaybackSpeed(1.0f);

                bIsPlaying = true;
                if(mediaPlayer.isPlaying() == true)
                {
                    ProgressDlg.cancel();
                    bIsPlaying = true;
                }

                ProgressDlg.cancel();

            }

        });

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


}
