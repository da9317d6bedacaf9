package com.elbenia.yanxuan.network.event;

/**
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
public class AddressEvent {
}
