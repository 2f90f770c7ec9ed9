package com.briteto.jingyun.base;

/**
 * V 层的基础接口
 */
public interface BaseView {
}
