/*
 * Factory interface whose single method returns a new holder of the generic type.
 */
package com.ixtetor.app.view.customview.convenientbanner;

/**
 * 创建ViewHolder的接口
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
