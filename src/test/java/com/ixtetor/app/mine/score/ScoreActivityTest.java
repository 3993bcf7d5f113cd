/*
 * Tests the points screen. It loads the log of type 0 first, shows the total points, and colors
 * gains black and spending red. Its second and third tabs reload the log with types 1 and 2, and
 * its finish button opens DuiHuanAct.
 */
package com.ixtetor.app.mine.score;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineTesting;
import com.ixtetor.app.view.activity.DuiHuanAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My points and their log by tab. */
@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void thePointsAndTheirLogShowByTab() {
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        awaitText(score, "每日签到");
        // The first log request goes out with type "0" before any tab is tapped.
        assertEquals("0", param(awaitRequest(backend, "Memberpoints/pointslog"), "type"));
        assertEquals("我的积分", text(score, R.id.title_name));
        assertEquals("356", text(score, R.id.tv_score));
        TextView gained = row(score, "每日签到").findViewById(R.id.tv_money);
        assertEquals("+5", gained.getText().toString());
        // A signed entry such as +5 is drawn in black, while a negative one such as -100 below is
        // drawn in red.
        assertEquals(Color.BLACK, gained.getCurrentTextColor());
        // This row is found by its time text because that text is unique to the spending entry.
        TextView spent = row(score, "2023-11-16 10:30").findViewById(R.id.tv_money);
        assertEquals("-100", spent.getText().toString());
        assertEquals(Color.RED, spent.getCurrentTextColor());

        tap(score, R.id.rdb_tab2);
        // Each tab sends its own type, "1" and then "2"; the count argument waits for the second
        // and third log requests.
        assertEquals("1", param(awaitRequest(backend, "Memberpoints/pointslog", 2), "type"));
        tap(score, R.id.rdb_tab3);
        assertEquals("2", param(awaitRequest(backend, "Memberpoints/pointslog", 3), "type"));

        // The finish button here leads to DuiHuanAct rather than closing the screen.
        tap(score, R.id.finish_btn);
        next(score, DuiHuanAct.class);
    }
}
