/*
 * Checks the comment reply screen, which is opened with comment id 88. A filled reply is sent with
 * that id, shows a success toast and closes the screen; an empty one is stopped by a toast before
 * any request, and a refused one shows the backend's message and keeps the typed text. Picking a
 * picture starts a content chooser, uploads the picked file and shows it while keeping the add
 * button.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Replying to a comment (CommentActivity, opened by the owner of a brand-join post with its id). */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    /**
     * The path the reply is posted to, checked through lastParams.
     */
    private static final String REPLY = "/api/job/job_comment_reply";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    /**
     * Each test opens a new screen with comment id 88, which the sent reply must carry as id.
     */
    private static CommentActivity open() {
        return Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("id", "88")).setup().get();
    }

    @Test
    public void theReplyIsSentForTheCommentAndTheScreenCloses() {
        CommentActivity screen = open();
        ((EditText) screen.findViewById(R.id.content)).setText("感谢您的建议");
        tap(screen.findViewById(R.id.commit_btn));
        // The screen closes only after the reply answer is handled, so waiting for isFinishing
        // also waits for the request.
        Backend.idleUntil(screen::isFinishing);

        Map<String, Object> sent = lastParams(backend, REPLY);
        assertEquals("感谢您的建议", sent.get("reply_content"));
        assertEquals("88", sent.get("id"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyReplyIsNotSentAndARefusedOneStays() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // The refusal code with a message, so the screen must show that message and stay open.
            own.answer("api/job/job_comment_reply", "{\"code\":10003,\"message\":\"内容含有敏感词\"}");
            CommentActivity screen = open();
            tap(screen.findViewById(R.id.commit_btn));
            assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
            // The empty check happens before sending: the backend has recorded no request at all.
            assertTrue(own.requests().isEmpty());

            ((EditText) screen.findViewById(R.id.content)).setText("回复");
            tap(screen.findViewById(R.id.commit_btn));
            Backend.idleUntil(() -> ShadowToast.showedToast("内容含有敏感词"));
            assertFalse(screen.isFinishing());
            assertEquals("回复", ((EditText) screen.findViewById(R.id.content)).getText().toString());
        } finally {
            own.after();
        }
    }

    @Test
    public void aPickedPictureIsUploadedAndShown() throws Exception {
        CommentActivity screen = open();
        // The screen starts with five star images and a single add slot.
        assertEquals(5, views(screen.findViewById(R.id.star_recycler), R.id.star_image).size());
        assertEquals(1, views(screen.findViewById(R.id.img_recycler), R.id.add).size());

        tap(views(screen.findViewById(R.id.img_recycler), R.id.add).get(0));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File picture = folder.newFile("reply.png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // A three-byte file is enough: the test checks only the upload request and the shown
        // image, not the picture's content.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Backend.idleUntil(() -> views(screen.findViewById(R.id.img_recycler), R.id.image).size() == 1);
        // The upload is the first request, and it carries the picked file under the form field
        // file.
        assertEquals("reply.png", ((Map<?, ?>) backend.requests().get(0).get("files")).get("file"));
        assertEquals("/api/common/upload", backend.requests().get(0).get("path"));
        assertEquals(1, views(screen.findViewById(R.id.img_recycler), R.id.add).size());
    }
}
