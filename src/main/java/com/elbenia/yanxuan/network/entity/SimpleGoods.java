package com.elbenia.yanxuan.network.entity;

/**
 * 收藏商品（CollectGoods）的父类，现有代码没有读取它的字段。
 */
public class SimpleGoods {
}
