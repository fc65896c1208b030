/*
 * Tests the message centre reached from the main screen's message tab, and the chat cards sent
 * between accounts. The first test waits for the contact list and checks that typed text filters
 * it only after a one-second pause, that the send key filters at once, and that tapping a row
 * opens a chat with that contact's account. The second sends a house card and a building card
 * through MyUtils.sendMsgP2 and compares what the IM client recorded with what was sent. names
 * reads the rows as they are laid out.
 */
package com.example.administrator.housedemo;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.housedemo.featuer.custom.MyUtils;
import com.example.administrator.housedemo.view.chat.AccIdListActivity;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitBuildingAttachment;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitCustomAttachParser;
import com.example.administrator.housedemo.view.chat.nim_uikit_helper.UikitHouseAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre, opened from the main screen, and the chat cards.
 */
public class MessageCentreTest extends AppTestBase {

    /**
     * A RecyclerView only creates child views during layout, so the list is measured and laid out
     * at 480 by 2000 pixels first; only rows that fit that height are read.
     */
    private static List<String> names(RecyclerView list) {
        // A measure spec of 0 means UNSPECIFIED with no size.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_nick_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void messageCentreListsFiltersAndOpensTheChat() throws Exception {
        login("13900000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_msg).performClick();
        AccIdListActivity centre = Robolectric.buildActivity(AccIdListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // The contacts arrive asynchronously and must appear in this order.
        waitFor(() -> names(list).equals(Arrays.asList("管理员王敏", "张先生", "经纪人李娜", "经纪人陈强")));

        // Typing searches once the text has rested for a second, outer spaces aside.
        EditText search = centre.findViewById(R.id.edit_search);
        search.setText("经纪");
        // The second edit restarts the one-second wait, and its trailing space is dropped before
        // searching.
        search.setText("经纪人 ");
        // At 999 ms after the last edit all four rows remain; one more millisecond makes 1000 ms
        // and the filter runs.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(4, names(list).size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        waitFor(() -> names(list).equals(Arrays.asList("经纪人李娜", "经纪人陈强")));

        // The send key searches at once.
        search.setText("李");
        // No clock advance is needed here: the send action searches for "李" at once.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> names(list).equals(Arrays.asList("经纪人李娜")));

        // Starting a session for a null account first means the account checked below must come
        // from the row click.
        NimUIKit.startP2PSession(centre, null);
        list.getChildAt(0).performClick();
        // The one remaining row belongs to account "3".
        assertEquals("3", NimUIKit.getLastP2PSessionAccount());
    }

    @Test
    public void cardsArriveAsTheSameAttachment() {
        // Logs the IM client in as account 2 before anything is sent.
        NIMClient.getService(AuthService.class).login(new LoginInfo("2", "b82e41d09c57"));
        // Clearing leaves indexes 0 and 1 for the two sends below.
        NIMClient.getSentMessages().clear();
        UikitHouseAttachment house = new UikitHouseAttachment();
        house.setId(7);
        house.setMonthRent("5000元/月");
        house.setCapacity("10人");
        house.setUrl("http://localhost/files/h7.png");
        UikitBuildingAttachment building = new UikitBuildingAttachment();
        building.setBuildingId(3);
        building.setOfficeBuildingName("国贸大厦");
        building.setAveragePrice("均价120元/㎡/月");

        MyUtils.sendMsgP2(RuntimeEnvironment.getApplication(), house, "3");
        MyUtils.sendMsgP2(RuntimeEnvironment.getApplication(), building, "4");
        List<IMMessage> sent = NIMClient.getSentMessages();
        MsgAttachment[] cards = {house, building};
        // Message i went to session i + 3, the house card to "3" and the building card to "4";
        // each must come back as the same attachment class with identical JSON.
        for (int i = 0; i < 2; i++) {
            assertEquals(String.valueOf(i + 3), sent.get(i).getSessionId());
            assertSame(cards[i].getClass(), sent.get(i).getAttachment().getClass());
            assertEquals(cards[i].toJson(false), sent.get(i).getAttachment().toJson(false));
        }
        // The last send went to "4", and that is also the last P2P session account recorded.
        assertEquals("4", NimUIKit.getLastP2PSessionAccount());
        // A card of another kind is taken for neither.
        assertNull(new UikitCustomAttachParser().parse("{\"info\":\"video\",\"data\":{\"id\":1}}"));
    }
}
