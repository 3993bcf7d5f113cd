/*
 * Tests ContentChangeActivity, which takes a title and a text as extras and shows both. On save it
 * returns the edited text with result code 888 and finishes. It refuses empty text. These tests
 * need no backend and no login.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtetor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing one text, the nickname. */
@RunWith(RobolectricTestRunner.class)
public class ContentChangeActivityTest {

    private ContentChangeActivity open() {
        // The title and the starting text arrive as the extras "title" and "content".
        Intent intent = new Intent().putExtra("title", "更换昵称").putExtra("content", "小王");
        return Robolectric.buildActivity(ContentChangeActivity.class, intent).setup().get();
    }

    @Test
    public void theEditedNicknameIsHandedBack() {
        ContentChangeActivity edit = open();
        assertEquals("更换昵称", text(edit, R.id.title_name));
        assertEquals("小王", text(edit, R.id.edit_name));
        type(edit, R.id.edit_name, "老王");
        tap(edit, R.id.finish_btn);
        assertTrue(edit.isFinishing());
        // A caller must match result code 888 to read the returned content.
        assertEquals(888, shadowOf(edit).getResultCode());
        assertEquals("老王", shadowOf(edit).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        ContentChangeActivity edit = open();
        // The clear button empties the field. Saving then only toasts and keeps the screen open.
        tap(edit, R.id.clear_btn);
        assertEquals("", text(edit, R.id.edit_name));
        tap(edit, R.id.finish_btn);
        assertEquals("请输入您要修改的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
