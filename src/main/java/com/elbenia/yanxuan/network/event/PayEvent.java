/*
 * Declares an empty pay event type with no fields, constructors or methods.
 */
package com.elbenia.yanxuan.network.event;

public class PayEvent {
}
