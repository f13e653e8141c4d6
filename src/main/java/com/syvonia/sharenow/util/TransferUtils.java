package com.syvonia.sharenow.util;

import com.syvonia.sharenow.object.TransferObject;

/**
 * Helpers for transfers.
 */
public class TransferUtils {
    /**
     * The same group, device and direction always give the same id, so the notifications of one
     * transfer replace each other.
     */
    public static int createUniqueTransferId(long groupId, String deviceId, TransferObject.Type type) {
        return (groupId + "_" + deviceId + "_" + type).hashCode();
    }
}
