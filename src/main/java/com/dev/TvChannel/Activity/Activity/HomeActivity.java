/*
 * Shows a list of live channels fetched from a server and opens the player for the one tapped.
 * onCreate wires a mail button and a website button. It then starts a POST request carrying the
 * credentials, and after that binds the list view and banner ad in initItmes. When the response
 * arrives, getChanelUrls parses it into channel_Data records appended to m_LiveChannelData.
 * initializeAdapter then wraps that same list in a ChannelAdapter, so the list view must already
 * have been assigned by then. Tapping a row passes that channel's url to VideoPlayerActivity under
 * the key "url".
 */
package com.dev.TvChannel.Activity.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.NetherlandsTvChannel.R;
import com.dev.TvChannel.Activity.base.AppUtil;
import com.dev.TvChannel.Activity.base.httpPOST;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends Activity {

    /**
     * Default endpoint, used by requestServer unless the system property "server_url" is set.
     */
    static final String server_url = "https://www.channel-server.example/api/by_country/nl";
    /**
     * Sent with password as the "username" and "password" fields of every channel request.
     */
    static final String userName = "admin";
    static final String password = "YOUR_PASSWORD";

    private static final String TAG = "LiveActivity";

    private ChannelAdapter adapter = null;

	private ListView listView = null;

	private AdapterView.OnItemClickListener m_onItemClickListener = null;

    private ArrayList<String> channel_urls = new ArrayList<String>();

    /**
     * Filled by getChanelUrls and handed by reference to ChannelAdapter, so the rows show exactly
     * what this list holds.
     */
    private ArrayList<channel_Data> m_LiveChannelData = new ArrayList<channel_Data>();

    /**
     * Recipient put in EXTRA_EMAIL by the mail button.
     */
    private String emailAddress = "contact@tvchannel.example" ;

	/** Called when the activity is first created. */

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ImageView sendEmail = findViewById(R.id.sendMail);

        final ImageView webBrowser = findViewById(R.id.webSite);

        // Builds a send intent addressed to emailAddress and shows a chooser; any Throwable while
        // starting it is caught and ignored, so a failed tap does nothing.
        sendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent Email = new Intent(Intent.ACTION_SEND);
                    Email.setType("plain/text");
                    Email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAddress});
                    startActivity(Intent.createChooser(Email, "Sending email..."));
                }
                catch (Throwable t) {

                }
            }

    });

        webBrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent websiteActivity = new Intent(HomeActivity.this, WebsiteActivity.class);
                startActivity(websiteActivity);
            }
        });
        // The request is started before initItmes assigns listView; the adapter is attached only
        // in the response callback, which relies on listView being set by then.
        requestServer();
        initItmes();
    }

	/**
	 * Binds the list view and starts loading the banner ad; it does not touch the channel data.
	 */
	private void initItmes(){

        listView = findViewById(R.id.listview);

        AdView mAdView = findViewById(R.id.adView_Banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
	}

    /**
     * Builds a new adapter over the current list and attaches it; called once per server response.
     */
    protected void initializeAdapter() {

        adapter = new ChannelAdapter(m_LiveChannelData);

        listView.setAdapter(adapter);
    }

    public void requestServer(){

        HashMap<String, String> postData = new HashMap<String, String>();
        String strurl = System.getProperty("server_url", server_url);
        postData.put("username", userName);
        postData.put("password",password);
        // The callback parses before building the adapter, so the adapter is created after the
        // parsed rows have been appended.
        new httpPOST(strurl, AppUtil.METHOD.POST)
        {
            @Override
            protected void onPostExecute(String result)
            {
                getChanelUrls(result);
                initializeAdapter();
            }

        }.execute(postData);

    }

    /**
     * Expects {"channels":[{"id":..,"name":..,"url":..}]}, with absent or null fields defaulting
     * to 0 or "". Records are appended, never replaced, so a second call adds duplicates. Any
     * exception, such as bad JSON, a missing "channels" key or null input, ends parsing silently
     * and keeps the records already added. For example, {"channels":[{"id":3,"name":"A"}]} yields
     * one record: id 3, name "A", url "".
     */
    public void getChanelUrls(String jsonString){
        JSONObject obj = null;
        try {
            obj = new JSONObject(jsonString);
            JSONArray resultArray = obj.getJSONArray("channels");
            for(int i = 0; i < resultArray.length(); i++)
            {
                JSONObject objChannel = resultArray.getJSONObject(i);
                int id;
                // isNull is true both for a missing key and for a JSON null, so either case falls
                // to the default.
                if(objChannel.isNull("id") == false)
                    id = objChannel.getInt("id");
                else  id = 0;
                String name;
                if(objChannel.isNull("name") == false)
                    name = objChannel.getString("name");
                else name = "";
                String url;
                if(objChannel.isNull("url") == false)
                    url = objChannel.getString("url");
                else url = "";

                channel_Data aChannel = new channel_Data();
                aChannel.id = id;
                aChannel.name = name;
                aChannel.url = url;
                m_LiveChannelData.add(aChannel);
            }
        }
        catch(Exception e)
        {

        }
     }

    /**
     * Plain holder for one channel; its package-visible fields are set directly by getChanelUrls.
     */
    public class channel_Data{
        int id;
        String name;
        String url;

    }

    /**
     * Reads the asset channel.json into a UTF-8 string, sizing the buffer from available() and
     * reading once; returns null on an IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = getAssets().open("channel.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Adapter backed directly by the list it is given; each item id is simply its position.
     */
    private class  ChannelAdapter extends BaseAdapter  {
        List<channel_Data> list_channels;
        public ChannelAdapter(List<channel_Data> list_channels)
        {
            this.list_channels = list_channels;
        }

        @Override
        public int getCount() {

            return list_channels.size();
        }

        @Override
        public Object getItem(int position) {

            return list_channels.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // Inflate the layout for each list row
            view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.activity_row_live_channel, null);

            //Get our image from the layout
            ImageView img = view.findViewById(R.id.mian_list_img);
            //Get our title text from the layout
            TextView txt_title = view.findViewById(R.id.mian_list_title);
            //Populate our title textview
            txt_title.setText(list_channels.get(position).name);
            // The tap looks up the channel at this row's position through the adapter and sends
            // its url in a Bundle under "url".
            view.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.setClass(HomeActivity.this, VideoPlayerActivity.class);
                        channel_Data data = (channel_Data)adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", data.url);
                        intent.putExtras(bundle);
                        HomeActivity.this.startActivity(intent);
                        // Called right after startActivity so the fade/hold animation applies to
                        // this transition.
                        HomeActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);
                    }

                });

            return view;
        }
    }

}
