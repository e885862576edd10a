// Stand-in for the platform's com.ralnoro.services.logging.SocketStringAppender (log lines as text over a socket).
package com.ralnoro.services.logging;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Writes each event, formatted by the layout, to a socket opened on the first event.
 */
public class SocketStringAppender extends AppenderSkeleton {
    private final String host;
    private final int port;
    private Socket socket;
    private Writer out;

    public SocketStringAppender(String host, int port) {
        this.host = host;
        this.port = port;
    }

    protected void append(LoggingEvent event) {
        try {
            if (out == null) {
                socket = new Socket(host, port);
                out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
            }
            out.write(layout.format(event));
            out.flush();
        } catch (IOException e) {
            errorHandler.error("cannot write to " + host + ":" + port, e, 0);
        }
    }

    public void close() {
        closed = true;
        try {
            if (socket != null)
                socket.close();
        } catch (IOException e) {
            // closing anyway
        }
    }

    public boolean requiresLayout() {
        return true;
    }
}
