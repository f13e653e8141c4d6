/*
 * Serves a folder to browsers over HTTP/1.0. start binds a server socket and runs a daemon accept
 * loop that hands each connection to a cached thread pool. On a pool thread, handle reads the
 * request line, skips the headers, maps the decoded path under the root, and answers with a
 * listing page, the file's bytes or a short plain-text error, closing the connection after that
 * one reply. start, stop, isRunning and getPort synchronize on the instance and share mServer and
 * mExecutor; stop closes the socket, which ends the accept loop.
 */
package com.syvonia.sharenow.service;

import android.text.Html;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The web share: a small HTTP server that lets a browser on the same network walk the shared folder
 * and download its files. "/" is the folder itself; any other path names a folder (an HTML page
 * listing it) or a file (its bytes) below it. Nothing outside the folder is served.
 */
public class WebShareServer
{
    /**
     * Its canonical path, recomputed on each request, bounds every path that is answered.
     */
    private final File mRoot;
    private final InetSocketAddress mAddress;
    /**
     * Null before start and after stop; a closed but non-null socket also counts as not running.
     */
    private ServerSocket mServer;
    private ExecutorService mExecutor;

    public WebShareServer(File root, InetSocketAddress address)
    {
        mRoot = root;
        mAddress = address;
    }

    public synchronized void start() throws IOException
    {
        // Makes start idempotent: a second call while the socket is open binds nothing new.
        if (isRunning())
            return;

        ServerSocket server = new ServerSocket();
        // Must come before bind to take effect; it lets a restart rebind a port whose old
        // connections are still in TIME_WAIT.
        server.setReuseAddress(true);
        server.bind(mAddress);
        ExecutorService executor = Executors.newCachedThreadPool();
        mServer = server;
        mExecutor = executor;

        // The loop uses the local server and executor, so once stop closes that socket, accept
        // throws, isClosed turns true and the loop ends.
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    executor.execute(() -> handle(socket));
                } catch (Exception ignored) {
                }
            }
        }, "WebShare");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop()
    {
        if (mServer == null)
            return;
        try {
            mServer.close();
        } catch (IOException ignored) {
        }
        // Interrupts handler threads. mExecutor stays set, but start replaces it along with
        // mServer.
        mExecutor.shutdownNow();
        mServer = null;
    }

    public synchronized boolean isRunning()
    {
        return mServer != null && !mServer.isClosed();
    }

    public synchronized int getPort()
    {
        return isRunning() ? mServer.getLocalPort() : -1;
    }

    private void handle(Socket socket)
    {
        try (Socket ignored = socket) {
            // A client that sends nothing for 30 s makes a read throw, which the catch below
            // swallows, freeing the pool thread.
            socket.setSoTimeout(30000);
            // ISO-8859-1 maps each byte to one char, so percent escapes and raw bytes reach the
            // decoder unchanged.
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                    StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) ; // headers are not needed

            OutputStream output = socket.getOutputStream();
            // "GET /a%20b?x=1 HTTP/1.1" splits into GET, /a%20b?x=1 and HTTP/1.1; a missing or
            // blank request line gives fewer than two parts and a 405.
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                respond(output, "405 Method Not Allowed", "text/plain", "Only GET is served".getBytes());
                return;
            }

            // The query is dropped before decoding, so "/a%20b?x=1" becomes "/a b"; URLDecoder
            // also turns '+' into a space.
            String path = URLDecoder.decode(parts[1].split("\\?")[0], "UTF-8");
            // Canonicalizing resolves ".." and symbolic links, so the containment test below sees
            // the real target.
            File file = new File(mRoot, path).getCanonicalFile();
            String root = mRoot.getCanonicalPath();

            // Appending the separator rejects a sibling such as /share2 when the root is /share,
            // which a bare prefix test would let through.
            if (!(file.getPath().equals(root) || file.getPath().startsWith(root + File.separator)) || !file.exists())
                respond(output, "404 Not Found", "text/plain", "Not found".getBytes());
            else if (file.isDirectory())
                respond(output, "200 OK", "text/html; charset=utf-8", listPage(file, root)
                        .getBytes(StandardCharsets.UTF_8));
            else
                sendFile(output, file, "HEAD".equals(parts[0]));
        } catch (Exception ignored) {
        }
    }

    private String listPage(File folder, String root) throws IOException
    {
        // Empty for the root itself, otherwise a path such as "/pics/cats".
        String relative = folder.getPath().substring(root.length());
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>Share Now</title></head><body><h2>Share Now: " + Html.escapeHtml(relative.isEmpty()
                ? "/" : relative) + "</h2><ul>");

        // For "/pics/cats" the parent is "/pics"; for "/pics" it is "/", which link turns into
        // "/".
        if (!relative.isEmpty())
            page.append("<li><a href=\"").append(link(new File(relative).getParent())).append("\">..</a></li>");

        // listFiles returns null when the folder can't be read, and the page then lists only the
        // parent link.
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (file.isHidden())
                    continue;
                page.append("<li><a href=\"").append(link(relative + "/" + file.getName())).append("\">")
                        .append(Html.escapeHtml(file.getName())).append(file.isDirectory() ? "/" : "")
                        .append("</a>").append(file.isFile() ? " (" + file.length() + " bytes)" : "")
                        .append("</li>");
            }
        }
        return page.append("</ul></body></html>").toString();
    }

    private static String link(String path) throws IOException
    {
        StringBuilder link = new StringBuilder();
        // Each segment is encoded on its own, so slashes survive. A literal '+' becomes %2B first,
        // and the space encoder's '+' is then rewritten, so "my file.txt" gives "/my%20file.txt".
        for (String segment : (path == null ? "" : path).split("/"))
            if (!segment.isEmpty())
                link.append('/').append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        return link.length() == 0 ? "/" : link.toString();
    }

    private static void sendFile(OutputStream output, File file, boolean headOnly) throws IOException
    {
        String name = file.getName();
        // The text after the last dot is the extension; a name with no dot is used whole, and an
        // unknown type falls back to application/octet-stream below.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());

        output.write(("HTTP/1.0 200 OK\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                + "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        // HEAD gets the same headers, including the full Content-Length, but no body.
        if (!headOnly)
            try (InputStream input = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1)
                    output.write(buffer, 0, read);
            }
        output.flush();
    }

    private static void respond(OutputStream output, String status, String type, byte[] body) throws IOException
    {
        // Content-Length counts the body's bytes, not its characters.
        output.write(("HTTP/1.0 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        output.write(body);
        output.flush();
    }
}
