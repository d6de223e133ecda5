package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.adapters.RecallAdapter;
import com.selnolia.api2.ApiClient;
import com.selnolia.models.GetRecallModel;
import com.selnolia.utility.IntentKeys;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class RecallTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The CPSC recalls matching a title, as ApiService.searchRecalls asks for them. */
    private static List<GetRecallModel> recalls(String title) throws Exception {
        String url = ApiClient.route("https://www.saferproducts.gov/RestWebServices/Recall?format=json&RecallTitle=" + title);
        String json = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        return new Gson().fromJson(json, new TypeToken<List<GetRecallModel>>() {}.getType());
    }

    private static RecyclerView show(Activity host, List<GetRecallModel> recalls) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new RecallAdapter(host, recalls));
        host.setContentView(list);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return list;
    }

    @Test
    public void aRecallsDetailOpens() throws Exception {
        List<GetRecallModel> heaters = recalls("heater");
        assertEquals(1, heaters.size());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = show(host, heaters);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("21 Mar, 2024", ((TextView) row.findViewById(R.id.tv_recall_date)).getText().toString());
        assertEquals("Space Heaters Recalled Due to Fire Hazard", ((TextView) row.findViewById(R.id.tv_recall_title)).getText().toString());
        Tap.on(row);

        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(RecallDetailActivity.class.getName(), open.getComponent().getClassName());
        RecallDetailActivity detail = Robolectric.buildActivity(RecallDetailActivity.class, open).setup().get();
        assertEquals(heaters.get(0).getUrl(), shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
        Tap.on(detail.findViewById(R.id.ivBack));
        assertEquals(true, detail.isFinishing());
    }

    @Test
    public void onlyWebAddressesOpenAndTheFilterKeepsCpscRecalls() throws Exception {
        List<GetRecallModel> all = recalls("");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = show(host, all);
        RecallAdapter adapter = (RecallAdapter) list.getAdapter();
        adapter.setFilter(host.getString(R.string.fda_recall));
        assertEquals(0, adapter.getItemCount());
        adapter.setFilter(host.getString(R.string.cpsc_recall));
        assertEquals(all.size(), adapter.getItemCount());

        Intent other = new Intent(host, RecallDetailActivity.class).putExtra(IntentKeys.IMAGE_URI, "file:///data/secret");
        RecallDetailActivity detail = Robolectric.buildActivity(RecallDetailActivity.class, other).setup().get();
        assertNull(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
