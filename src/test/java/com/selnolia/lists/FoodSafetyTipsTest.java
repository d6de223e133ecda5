package com.selnolia.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.activities.FoodSafetyTipsActivity;
import com.selnolia.activities.LoginActivity;
import com.selnolia.dialogs.InfoDialogFragment;
import com.selnolia.models.FavouritesResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoodSafetyTipsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private FoodSafetyTipsActivity tips;

    private View row(String name) {
        ExpandableListView list = tips.findViewById(R.id.categories);
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) list.expandGroup(g);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.list_item_text_child);
            if (text != null && text.getText().toString().equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " is not listed");
    }

    private void search(String text) {
        ((TextView) tips.findViewById(R.id.edt_search)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchShowsAdviceAndAddsCheckedTipsToMyList() {
        SignedIn user = SignedIn.demo();
        tips = Robolectric.buildActivity(FoodSafetyTipsActivity.class).setup().get();

        search("chick");
        ExpandableListView list = tips.findViewById(R.id.categories);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Meat", list.getExpandableListAdapter().getGroup(0));

        search("milk");
        Tap.on(row("Milk").findViewById(R.id.list_item_text_child));
        shadowOf(Looper.getMainLooper()).idle();
        InfoDialogFragment info = (InfoDialogFragment) tips.getSupportFragmentManager().findFragmentByTag("dialog");
        View advice = info.getView();
        assertEquals("7 days after opening\n\nKeep at 40 °F or below", ((TextView) advice.findViewById(R.id.tv_refrigerate)).getText().toString());
        assertEquals("3 months\n\nThaw in the refrigerator", ((TextView) advice.findViewById(R.id.tv_freeze)).getText().toString());
        assertEquals(View.GONE, advice.findViewById(R.id.tv_pantry).getVisibility());
        info.dismiss();

        View add = tips.findViewById(R.id.tv_add_to_my_list);
        Tap.on(row("Milk").findViewById(R.id.iv_check));
        assertEquals(View.VISIBLE, add.getVisibility());
        Tap.on(add);
        ServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Added to your list.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.getVisibility());

        List<FavouritesResponse.MyListProduct> myList = ServerRule.<FavouritesResponse>await(cb -> user.api.getProductFavouriteMylist(user.userId, "my_list", "0", null, "", cb)).body().getMyList();
        assertEquals(1, myList.size());
        assertEquals("Milk", myList.get(0).getProductTitle());
        assertEquals("foodsafetytip", myList.get(0).getInfomationSource());
    }

    @Test
    public void addingNeedsALoginAndACheckedTip() {
        SignedIn.demo().session.setLoggedIn(false);
        tips = Robolectric.buildActivity(FoodSafetyTipsActivity.class).setup().get();
        View add = tips.findViewById(R.id.tv_add_to_my_list);
        search("banana");
        Tap.on(row("Bananas").findViewById(R.id.iv_check));
        Tap.on(add);
        assertEquals(LoginActivity.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());

        Tap.on(row("Bananas").findViewById(R.id.iv_check));
        assertEquals(View.GONE, add.getVisibility());
    }
}
