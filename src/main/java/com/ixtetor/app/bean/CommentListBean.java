/*
 * Holds comment rows that client code assembles rather than parses: a DataBean wraps a list of
 * CommentlistBean rows, each of which may carry a ReplyBean. CommentlistBean and ReplyBean have a
 * no-argument constructor and a setter for every field, so a row is made by constructing it,
 * setting its fields, then adding it to a list. Fields left unset keep Java's starting values: 0
 * for the ints and add_time, null for the strings, img and reply.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Comment rows of a post, built on the client from BrandJoinDetailInfo's comment_list for
 * home.adapter.CommentListAdapter.
 */
public class CommentListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommentlistBean> commentlist;

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        public static class CommentlistBean {
            /**
             * ReplyBean has a comment_id of its own, set separately; nothing here keeps the two
             * values equal.
             */
            private int comment_id;
            private String username;
            private String usericon;
            private String content;
            /** Seconds since the epoch. */
            private long add_time;
            private String spec_key_name;
            private String reply_content;
            /**
             * An int that stays 0 unless setGoods_rank is called, so a row built without it reads
             * as rank 0.
             */
            private int goods_rank;
            /**
             * Stays null until setImg is called, so code walking it must check for null; the
             * setter stores the list reference it is given, so later changes to that list show
             * through here.
             */
            private List<String> img;
            /**
             * Stays null for a comment without an answer; reply_content above is a separate text
             * field and is not linked to this object.
             */
            private ReplyBean reply;

            public CommentlistBean() {
            }

            public int getComment_id() {
                return comment_id;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUsericon() {
                return usericon;
            }

            public void setUsericon(String usericon) {
                this.usericon = usericon;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getAdd_time() {
                return add_time;
            }

            /**
             * Expects seconds, as the field comment says; a millisecond value would read as a time
             * 1000 times further from the epoch.
             */
            public void setAdd_time(long add_time) {
                this.add_time = add_time;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
            }

            public String getReply_content() {
                return reply_content;
            }

            public void setReply_content(String reply_content) {
                this.reply_content = reply_content;
            }

            public int getGoods_rank() {
                return goods_rank;
            }

            public void setGoods_rank(int goods_rank) {
                this.goods_rank = goods_rank;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }

            public ReplyBean getReply() {
                return reply;
            }

            public void setReply(ReplyBean reply) {
                this.reply = reply;
            }

            /** The shop owner's reply to a comment. */
            public static class ReplyBean {
                private int comment_id;
                private String username;
                private String content;

                public ReplyBean() {
                }

                public int getComment_id() {
                    return comment_id;
                }

                public void setComment_id(int comment_id) {
                    this.comment_id = comment_id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
