/*
 * Callback interface that hands a single string result to its implementer.
 */
package com.ixtetor.app.interfaces;

/**
 * 获取string
 */
public interface StringInter {
    void getString(String content);
}
