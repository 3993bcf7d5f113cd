/*
 * Declares no members, so an instance carries no data beyond Object's.
 */
package com.ixtetor.app.bean;

public class RAccountBean { //账户信息
}
