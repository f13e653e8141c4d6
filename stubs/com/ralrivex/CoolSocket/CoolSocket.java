// Stand-in for the maker's CoolSocket library (com.ralrivex.CoolSocket), which no registry serves:
// a TCP server that hands each connection to a handler, and framed text messages over a socket.
package com.ralrivex.CoolSocket;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A server socket: start() binds it and accepts connections on a background thread, and each one
 * runs onConnected on a thread of its own, then is closed.
 */
public abstract class CoolSocket {
    private final SocketAddress mAddress;
    private int mSocketTimeout;
    private ServerSocket mServerSocket;
    private ExecutorService mExecutor;

    public CoolSocket(int port) {
        this(new InetSocketAddress(port));
    }

    public CoolSocket(SocketAddress address) {
        mAddress = address;
    }

    /**
     * Runs on the connection's own thread; the connection is closed when it returns.
     */
    protected abstract void onConnected(ActiveConnection activeConnection);

    /**
     * An error of the accept loop or one thrown by onConnected. Does nothing by default.
     */
    protected void onInternalError(Exception exception) {
    }

    /**
     * Binds the server, so the port is taken once this returns; does nothing if it already runs.
     */
    public synchronized void start() throws IOException {
        if (isServerAlive())
            return;

        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(mAddress);
        ExecutorService executor = Executors.newCachedThreadPool();
        mServerSocket = server;
        mExecutor = executor;

        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    executor.execute(() -> handle(socket));
                } catch (Exception e) {
                    if (!server.isClosed())
                        onInternalError(e);
                }
            }
        }, "CoolSocket " + mAddress);
        thread.setDaemon(true);
        thread.start();
    }

    private void handle(Socket socket) {
        try (ActiveConnection connection = new ActiveConnection(socket, mSocketTimeout)) {
            onConnected(connection);
        } catch (Exception e) {
            onInternalError(e);
        }
    }

    /**
     * Closes the server and interrupts the connections' threads.
     */
    public synchronized void stop() {
        if (mServerSocket == null)
            return;
        try {
            mServerSocket.close();
        } catch (IOException ignored) {
        }
        mExecutor.shutdownNow();
        mServerSocket = null;
        mExecutor = null;
    }

    public synchronized boolean isServerAlive() {
        return mServerSocket != null && !mServerSocket.isClosed();
    }

    /**
     * The bound port (useful after binding port 0), or -1 when not running.
     */
    public synchronized int getLocalPort() {
        return isServerAlive() ? mServerSocket.getLocalPort() : -1;
    }

    /**
     * Read timeout in milliseconds for connections accepted from now on; 0 waits for ever.
     */
    public void setSocketTimeout(int timeout) {
        mSocketTimeout = timeout;
    }

    /**
     * One open socket. reply and receive exchange whole text messages (JSON in practice), each
     * framed as a 4-byte length and its UTF-8 bytes. The streams are not buffered, so raw bytes
     * written after a message (see CoolTransfer) follow it unchanged.
     */
    public static class ActiveConnection implements Closeable {
        private static final int MAX_MESSAGE = 16 * 1024 * 1024;

        private final Socket mSocket;
        private final DataInputStream mInput;
        private final DataOutputStream mOutput;

        public ActiveConnection(Socket socket, int timeout) throws IOException {
            mSocket = socket;
            mSocket.setSoTimeout(timeout);
            mInput = new DataInputStream(socket.getInputStream());
            mOutput = new DataOutputStream(socket.getOutputStream());
        }

        public static ActiveConnection connect(SocketAddress remote, int timeout) throws IOException {
            return connect(remote, null, timeout);
        }

        /**
         * Opens a connection from the given local address (null for any), so the peer sees the
         * caller at that address.
         */
        public static ActiveConnection connect(SocketAddress remote, InetAddress localAddress, int timeout)
                throws IOException {
            Socket socket = new Socket();
            try {
                if (localAddress != null)
                    socket.bind(new InetSocketAddress(localAddress, 0));
                socket.connect(remote, timeout);
                return new ActiveConnection(socket, timeout);
            } catch (IOException e) {
                socket.close();
                throw e;
            }
        }

        public void reply(String message) throws IOException {
            byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
            synchronized (mOutput) {
                mOutput.writeInt(bytes.length);
                mOutput.write(bytes);
                mOutput.flush();
            }
        }

        /**
         * Waits for the next message, up to the timeout (SocketTimeoutException past it).
         */
        public String receive() throws IOException {
            synchronized (mInput) {
                int length = mInput.readInt();
                if (length < 0 || length > MAX_MESSAGE)
                    throw new IOException("Bad message length " + length);
                byte[] bytes = new byte[length];
                mInput.readFully(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
        }

        public void setTimeout(int timeout) throws SocketException {
            mSocket.setSoTimeout(timeout);
        }

        public Socket getSocket() {
            return mSocket;
        }

        public InetAddress getAddress() {
            return mSocket.getInetAddress();
        }

        public InputStream getInputStream() {
            return mInput;
        }

        public OutputStream getOutputStream() {
            return mOutput;
        }

        @Override
        public void close() throws IOException {
            mSocket.close();
        }
    }
}
