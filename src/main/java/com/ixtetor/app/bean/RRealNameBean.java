package com.ixtetor.app.bean;

/**
 * 实名认证
 */


public class RRealNameBean {//实名认证
}
