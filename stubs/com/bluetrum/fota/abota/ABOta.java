/* Stand-in for the Bluetrum FOTA library (com.bluetrum.fota), a vendor library that no registry serves: the members the ring SDK calls. */
package com.bluetrum.fota.abota;

import java.util.Arrays;

/**
 * Sends an image in blocks through a {@link SendCallback}: ready once the image and the link are
 * there, one block per {@link #nextRun()} after the link confirms the previous one, progress in
 * percent, success after the last block. An empty image fails.
 */
public class ABOta {
    public static final int STATUS_READY = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_UPDATING = 2;
    public static final int STATUS_SUCCESS = 5;
    public static final int STATUS_COMPLETE = 6;
    public static final int STATUS_ERROR = 7;
    public static final int ERROR_EMPTY_IMAGE = 2;
    private static final int BLOCK = 512;

    /** How the update goes. */
    public interface EventListener {
        void onStatusChanged(int status, int value);
        void onReceiveVersion(int version);
        void onReceiveChannel(boolean channel);
        void onReceiveTwsInfo(boolean leftConnected, boolean rightConnected);
    }

    /** The link that carries the blocks; false when a block cannot be sent. */
    public interface SendCallback {
        boolean send(byte[] data);
    }

    private EventListener listener;
    private SendCallback sendCallback;
    private byte[] image;
    private boolean linkReady;
    private int offset = -1;

    public void setEventListener(EventListener listener) { this.listener = listener; }

    public void setSendCallback(SendCallback callback) { this.sendCallback = callback; }

    public synchronized void setOtaData(byte[] data) {
        image = data;
        if (data == null || data.length == 0) {
            status(STATUS_ERROR, ERROR_EMPTY_IMAGE);
        } else if (linkReady) {
            status(STATUS_READY, 0);
        }
    }

    /** The link is up. */
    public synchronized void prepareToUpdate() {
        linkReady = true;
        if (image != null && image.length > 0) status(STATUS_READY, 0);
    }

    public synchronized void startOTA() {
        offset = 0;
        status(STATUS_START, 0);
        nextRun();
    }

    /** Sends the next block, or finishes after the last. */
    public synchronized void nextRun() {
        if (offset < 0 || image == null) return;
        if (offset >= image.length) {
            offset = -1;
            status(STATUS_SUCCESS, 100);
            status(STATUS_COMPLETE, 0);
            return;
        }
        int end = Math.min(offset + BLOCK, image.length);
        byte[] block = Arrays.copyOfRange(image, offset, end);
        offset = end;
        status(STATUS_UPDATING, (int) (end * 100L / image.length));
        if (sendCallback == null || !sendCallback.send(block)) {
            offset = -1;
            status(STATUS_ERROR, 4099);
        }
    }

    /** Data from the device: the first two bytes of a version report carry the version. */
    public void handleData(byte[] data) {
        if (data != null && data.length >= 2 && listener != null) {
            listener.onReceiveVersion(((data[0] & 0xFF) << 8) | (data[1] & 0xFF));
        }
    }

    private void status(int status, int value) {
        if (listener != null) listener.onStatusChanged(status, value);
    }
}
