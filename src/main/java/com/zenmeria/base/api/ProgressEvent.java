/*
 * Carries one progress snapshot: the running count of bytes read and the body's total length.
 */
package com.zenmeria.base.api;

public class ProgressEvent {
    long totalBytes;
    long bytesRead;

    public long getBytesRead() {
        return bytesRead;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /**
     * Takes the total before the bytes read.
     */
    public ProgressEvent(long totalBytes, long bytesRead) {
        this.totalBytes = totalBytes;
        this.bytesRead = bytesRead;
    }
}
