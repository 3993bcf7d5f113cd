/*
 * Declares no members; caipin1 extends it and inherits nothing beyond Object.
 */
package com.ixtetor.app.bean;

public class ca {
}
