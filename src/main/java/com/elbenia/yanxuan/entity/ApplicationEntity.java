package com.elbenia.yanxuan.entity;

/**
 * 版本更新检查的结果（MainContract 的 returnUpdateResult / update 传递它）。
 * 现有代码没有读取它的任何字段。
 */
public class ApplicationEntity {
}
