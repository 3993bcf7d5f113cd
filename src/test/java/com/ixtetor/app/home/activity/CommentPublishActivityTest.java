/*
 * Tests the comment form opened with a post's JobBean: tapped stars set the score, a picked
 * picture is uploaded and its URL sent, and the form checks its text and its post before
 * comment_add goes out. pickPicture plays the system picker by answering the form's
 * ACTION_GET_CONTENT request with a temporary file. stars() collects the star views once the star
 * row is bound.
 */
package com.ixtetor.app.home.activity;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.params;
import static com.ixtetor.app.home.Screen.sent;
import static com.ixtetor.app.home.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.BrandJoinDetailInfo;
import com.ixtetor.app.testing.Backend;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Writing a comment with stars and pictures. */
@RunWith(RobolectricTestRunner.class)
public class CommentPublishActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the form as the post detail does, with the post's JobBean. */
    private static CommentPublishActivity open() {
        // Gson fills only id, uid, cid and title, the fields the comment request below reads.
        BrandJoinDetailInfo.ResultBean.JobBean job = new Gson().fromJson(
                "{\"id\":101,\"uid\":2001,\"cid\":\"2\",\"title\":\"帮忙转发招聘信息\"}",
                BrandJoinDetailInfo.ResultBean.JobBean.class);
        // The bean travels as the jobBean extra, as the detail screen sends it.
        return Robolectric.buildActivity(CommentPublishActivity.class, new Intent().putExtra("jobBean", job)).setup().get();
    }

    @Test
    public void aCommentGoesOutWithItsStarsAndPicturesAndClosesTheForm() throws Exception {
        CommentPublishActivity screen = open();
        // Index 2 is the third star, so the score sent below is 3.
        tap(stars(screen).get(2));
        pickPicture(screen);
        Map<String, Object> upload = awaitSent(backend, "/api/common/upload");
        assertEquals("POST", upload.get("method"));
        // The picture goes up as a multipart POST under the field name file.
        assertTrue(((Map<?, ?>) upload.get("files")).containsKey("file"));
        RecyclerView pictures = screen.findViewById(R.id.img_recycler);
        // Two children: the uploaded picture plus the add cell, which stays last.
        Backend.idleUntil(() -> pictures.getChildCount() == 2);

        ((EditText) screen.findViewById(R.id.content)).setText("很靠谱");
        tap(screen.findViewById(R.id.commit_btn));
        Map<String, Object> add = awaitSent(backend, "/api/Comment/comment_add");
        assertEquals("POST", add.get("method"));
        Map<String, String> comment = params(add);
        assertEquals("很靠谱", comment.get("content"));
        assertEquals("101", comment.get("object_id"));
        assertEquals("3", comment.get("score"));
        assertEquals("2001", comment.get("to_user_id"));
        assertEquals("0", comment.get("parent_id"));
        assertEquals("帮忙转发招聘信息", comment.get("object_title"));
        // pics carries the URL from the upload answer, not the local file.
        assertEquals("http://127.0.0.1/img/upload1.png", comment.get("pics"));
        // A successful add finishes the form and leaves a success toast.
        Backend.idleUntil(screen::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormChecksItsTextAndPostAndADeletedPictureIsNotSent() throws Exception {
        CommentPublishActivity screen = open();
        // Empty text is refused with a toast; the count at the end shows no request went out.
        tap(screen.findViewById(R.id.commit_btn));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        pickPicture(screen);
        RecyclerView pictures = screen.findViewById(R.id.img_recycler);
        Backend.idleUntil(() -> pictures.getChildCount() == 2);
        // Child 0 is the picture, so deleting it leaves only the add cell and pics goes out empty.
        tap(pictures.getChildAt(0).findViewById(R.id.delete));
        Backend.idleUntil(() -> pictures.getChildCount() == 1);
        ((EditText) screen.findViewById(R.id.content)).setText("不错");
        tap(screen.findViewById(R.id.commit_btn));
        Map<String, String> comment = params(awaitSent(backend, "/api/Comment/comment_add"));
        assertEquals("", comment.get("pics"));
        // No star was tapped here, so the score stays at 5.
        assertEquals("5", comment.get("score"));

        // Without the jobBean extra the form has no post: it toasts failure and sends nothing, so
        // comment_add stays at the one request above.
        CommentPublishActivity noPost = Robolectric.buildActivity(CommentPublishActivity.class).setup().get();
        ((EditText) noPost.findViewById(R.id.content)).setText("不错");
        tap(noPost.findViewById(R.id.commit_btn));
        assertEquals("评论失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sent(backend, "/api/Comment/comment_add").size());
    }

    /** Taps the add cell and hands back a picture as the system picker would. */
    private void pickPicture(CommentPublishActivity screen) throws Exception {
        RecyclerView pictures = screen.findViewById(R.id.img_recycler);
        // At least the add cell must be bound before it can be found.
        Backend.idleUntil(() -> pictures.getChildCount() > 0);
        // The add cell is the last child of the picture list.
        View add = pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.add);
        tap(add);
        // nextForResult passes over plain starts and returns the picker request.
        ShadowActivity.IntentForResult picker = com.ixtetor.app.home.Screen.nextForResult(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // nanoTime keeps each name unique, since newFile throws on a name already used in the
        // folder.
        File photo = folder.newFile("photo" + System.nanoTime() + ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Hands the file Uri back as the picker's result, which starts the upload.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.idleUntil(() -> true);
    }

    private static List<View> stars(CommentPublishActivity screen) {
        RecyclerView row = screen.findViewById(R.id.star_recycler);
        // Waits until a star image is bound; children without one are skipped below.
        Backend.idleUntil(() -> row.findViewById(R.id.star_image) != null);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            View star = row.getChildAt(i).findViewById(R.id.star_image);
            if (star != null) {
                out.add(star);
            }
        }
        return out;
    }
}
