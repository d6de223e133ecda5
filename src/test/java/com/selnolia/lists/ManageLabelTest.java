/*
 * Drives ManageLabelActivity for labels that are shared by email. The owner shares a label and
 * sees the recipient's tag. The recipient sees it without the owner's buttons. The owner removes
 * the share from the tag and confirms, then deletes the label, and leaving the screen gives
 * RESULT_OK. The second test checks refusals for a blank address, the user's own address and an
 * unregistered address, and that leaving with nothing changed gives RESULT_CANCELED.
 */
package com.selnolia.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.activities.ManageLabelActivity;
import com.selnolia.models.LabelListResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ManageLabelTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ManageLabelActivity screen;

    private RecyclerView labels() {
        return screen.findViewById(R.id.rv_fav);
    }

    private ManageLabelActivity open() {
        screen = Robolectric.buildActivity(ManageLabelActivity.class).setup().get();
        // The adapter is set only after the labels load, so helpers that read rows wait here
        // first.
        ServerRule.idleUntil(() -> labels().getAdapter() != null);
        return screen;
    }

    private ViewGroup tags(String label) {
        return Rows.row(labels(), R.id.tv_label, label).findViewById(R.id.tagcontainerLayout1);
    }

    /**
     * Toasts are reset first, so the wait ends only on a toast from this share, and its text is
     * returned.
     */
    private String shareWith(String label, String recipient) {
        ShadowToast.reset();
        Tap.on(Rows.row(labels(), R.id.tv_label, label).findViewById(R.id.iv_share));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.edtEmail)).setText(recipient);
        Tap.on(dialog.findViewById(R.id.tv_send));
        ServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aLabelIsSharedByEmailUnsharedAndRemoved() {
        SignedIn dana = SignedIn.demo();
        ServerRule.<LabelListResponse>await(cb -> dana.api.addLabel(dana.userId, "Party", cb));
        open();

        assertEquals("Label shared with Sam.", shareWith("Party", "sam@selnolia.test"));
        // The recipient's name appears as the first tag on the owner's row.
        assertEquals("Sam", ((TextView) tags("Party").getChildAt(0)).getText().toString());
        assertEquals("Party", dana.session.getLabelList().getLabels().get(0).getLabelTitle());

        // Sam sees the label as shared by Dana, without the owner's share and delete buttons
        new SignedIn("sam@selnolia.test", "sam12345");
        open();
        View row = Rows.row(labels(), R.id.tv_label, "Party");
        // The delete button's container is INVISIBLE on Sam's row.
        assertEquals(View.INVISIBLE, ((View) row.findViewById(R.id.iv_delete).getParent()).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_share_label).getVisibility());
        assertEquals("Dana", ((TextView) tags("Party").getChildAt(0)).getText().toString());

        // Dana unshares it: Sam's tag goes, after the confirmation
        SignedIn.demo();
        open();
        // Taps the second child of Party's tag container and then the confirm button, and waits
        // until the container has no children.
        Tap.on(tags("Party").getChildAt(1));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        ServerRule.idleUntil(() -> tags("Party").getChildCount() == 0);
        assertEquals("Label unshared.", ShadowToast.getTextOfLatestToast());

        Tap.on(Rows.row(labels(), R.id.tv_label, "Party").findViewById(R.id.iv_delete));
        ServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast().equals("Label removed."));
        assertEquals(Collections.emptyList(), Rows.of(labels()));
        assertEquals(0, ServerRule.<LabelListResponse>await(cb -> dana.api.getLabel(dana.userId, cb)).body().getLabels().size());
        screen.onBackPressed();
        // After labels were changed, going back gives RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aLabelIsNotSharedWithNobodyOneselfOrAStranger() {
        SignedIn dana = SignedIn.demo();
        ServerRule.<LabelListResponse>await(cb -> dana.api.addLabel(dana.userId, "Party", cb));
        open();
        // A blank address of one space gives the enter_user_detail message before anything is
        // sent.
        assertEquals(screen.getString(R.string.enter_user_detail), shareWith("Party", " "));
        assertEquals(screen.getString(R.string.you_cannot_share_card_with_urself), shareWith("Party", "demo@selnolia.test"));
        // For an unregistered address, the server's message names that address.
        assertEquals("No user is registered with nobody@selnolia.test.", shareWith("Party", "nobody@selnolia.test"));
        // After the three refusals, the label has no tags.
        assertEquals(0, tags("Party").getChildCount());
        screen.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
