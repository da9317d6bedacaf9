package com.elbenia.yanxuan.network.entity;

/**
 * Top-level "status" object of a reply. Nothing reads it.
 */
public class Status {
}
