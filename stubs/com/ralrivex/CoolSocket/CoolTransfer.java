// Stand-in for the maker's CoolSocket library (com.ralrivex.CoolSocket), which no registry serves:
// streams file bytes over a CoolSocket connection with progress and cancel.
package com.ralrivex.CoolSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One transfer job, possibly of many files, tied to an extra object T of the caller. send and
 * receive stream one file's bytes through a connection and add them to the job's progress;
 * interrupt cancels the job, closing the connection that is streaming.
 */
public class CoolTransfer<T> {
    private final T mExtra;
    private final Callback<T> mCallback;
    private final TransferProgress<T> mProgress = new TransferProgress<>();
    private volatile boolean mInterrupted;
    private volatile CoolSocket.ActiveConnection mCurrent;

    public CoolTransfer(T extra, Callback<T> callback) {
        mExtra = extra;
        mCallback = callback;
    }

    public T getExtra() {
        return mExtra;
    }

    public TransferProgress<T> getTransferProgress() {
        return mProgress;
    }

    public void interrupt() {
        mInterrupted = true;
        CoolSocket.ActiveConnection current = mCurrent;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
            }
        }
    }

    public boolean isInterrupted() {
        return mInterrupted;
    }

    /**
     * Writes length bytes of source to the connection. True when all were sent; false when the
     * job was interrupted or the source ended early.
     */
    public boolean send(CoolSocket.ActiveConnection connection, InputStream source, long length) throws IOException {
        return copy(connection, source, connection.getOutputStream(), length);
    }

    /**
     * Reads length bytes from the connection into target. True when all arrived; false when the
     * job was interrupted or the peer stopped early.
     */
    public boolean receive(CoolSocket.ActiveConnection connection, OutputStream target, long length) throws IOException {
        return copy(connection, connection.getInputStream(), target, length);
    }

    private boolean copy(CoolSocket.ActiveConnection connection, InputStream input, OutputStream output, long length)
            throws IOException {
        if (mInterrupted)
            return false;

        mCurrent = connection;
        mProgress.startFile();
        byte[] buffer = new byte[8192];
        long done = 0;
        int lastPercent = -1;
        try {
            while (done < length && !mInterrupted) {
                int read = input.read(buffer, 0, (int) Math.min(buffer.length, length - done));
                if (read == -1)
                    break;
                output.write(buffer, 0, read);
                done += read;
                mProgress.add(read);

                int percent = (int) (done * 100 / length);
                if (percent != lastPercent && mCallback != null) {
                    lastPercent = percent;
                    mCallback.onProgress(this, percent);
                }
            }
            output.flush();
        } catch (IOException e) {
            if (!mInterrupted)
                throw e;
        } finally {
            mCurrent = null;
        }

        if (done < length || mInterrupted)
            return false;
        mProgress.endFile();
        return true;
    }

    public interface Callback<T> {
        /**
         * Called on the streaming thread each time the current file's percentage changes.
         */
        void onProgress(CoolTransfer<T> transfer, int percent);
    }

    /**
     * Progress of a whole job: bytes and files done, and the time from the first byte to the
     * latest one.
     */
    public static class TransferProgress<T> {
        private volatile long mStartTime, mLastTime, mTransferredByte, mCurrentTransferredByte;
        private volatile int mTransferredFileCount;

        private void startFile() {
            mCurrentTransferredByte = 0;
            if (mStartTime == 0)
                mStartTime = mLastTime = System.currentTimeMillis();
        }

        private void add(int bytes) {
            mTransferredByte += bytes;
            mCurrentTransferredByte += bytes;
            mLastTime = System.currentTimeMillis();
        }

        private void endFile() {
            mTransferredFileCount++;
            mLastTime = System.currentTimeMillis();
        }

        public long getStartTime() {
            return mStartTime;
        }

        /**
         * Milliseconds.
         */
        public long getTimeElapsed() {
            return mLastTime - mStartTime;
        }

        public long getTransferredByte() {
            return mTransferredByte;
        }

        public long getCurrentTransferredByte() {
            return mCurrentTransferredByte;
        }

        public int getTransferredFileCount() {
            return mTransferredFileCount;
        }
    }
}
