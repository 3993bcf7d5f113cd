/*
 * Holds member messages: result wraps notice_list, and each entry is a message body and a time,
 * both read-only text.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Member messages (api/Member_message/get_list): result.notice_list; message_time is unix seconds as text. */
public class MyMsgBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<NoticeListBean> notice_list;
        public List<NoticeListBean> getNotice_list() {
            return notice_list;
        }

        public static class NoticeListBean {
            private String message_body;
            public String getMessage_body() {
                return message_body;
            }

            /**
             * Parse it to a long and multiply by 1000 for a millisecond timestamp, e.g. "60" gives
             * 60000.
             */
            private String message_time;
            public String getMessage_time() {
                return message_time;
            }
        }
    }
}
