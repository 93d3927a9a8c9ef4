/*
 * Helpers shared with HomeActivityTest: launch waits until the list gets an adapter, and rows
 * reads each row's title.
 */
package com.dev.TvChannel.Activity.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.NetherlandsTvChannel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches HomeActivity as Android does and prints the channel rows it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	static HomeActivity launch() throws InterruptedException {
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView listView = activity.findViewById(R.id.listview);
		// Each pass sleeps 10 ms and then runs the posted main-looper tasks. After 1000 passes,
		// about 10 s, the activity is returned even without an adapter, and rows then throws
		// NullPointerException.
		for (int i = 0; listView.getAdapter() == null && i < 1000; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	static String[] rows(HomeActivity activity) {
		ListView listView = activity.findViewById(R.id.listview);
		String[] rows = new String[listView.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = ((TextView)listView.getAdapter().getView(i, null, listView).findViewById(R.id.mian_list_title)).getText().toString();
		return rows;
	}

	@Test
	public void start() throws InterruptedException {
		for (String row : rows(launch()))
			System.out.println(row);
	}
}
