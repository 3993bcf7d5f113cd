package com.ixtetor.app.shop.bean;

/**
 * One goods of an evaluation as sent to api/Memberevaluate/save (Gson array in the "goods" field):
 * {"comment","good_id","score"}.
 */
public class PinJiaParamInfo {
    private String comment;
    private String good_id;
    private int score;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
