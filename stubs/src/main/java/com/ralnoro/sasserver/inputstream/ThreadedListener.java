// Stand-in for the analytics server socket listener: accepts connections on a server socket and hands every byte read to its exit.
package com.ralnoro.sasserver.inputstream;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class ThreadedListener implements Runnable {
    private final ServerSocket serverSocket;
    private final ReadExitInterface exit;
    private Thread thread;

    public ThreadedListener(ServerSocket serverSocket, ReadExitInterface exit) {
        this.serverSocket = serverSocket;
        this.exit = exit;
    }

    public void start() {
        thread = new Thread(this, "ThreadedListener");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
        }
    }

    public void run() {
        byte[] buffer = new byte[4096];
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept(); InputStream in = socket.getInputStream()) {
                for (int n; (n = in.read(buffer)) > 0;) {
                    exit.processReadBuffer(buffer, n);
                }
            } catch (IOException e) {
                return;
            }
        }
    }
}
