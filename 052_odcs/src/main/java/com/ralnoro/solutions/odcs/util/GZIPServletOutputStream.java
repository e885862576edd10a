package com.ralnoro.solutions.odcs.util;

import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public final class GZIPServletOutputStream extends ServletOutputStream {
    private static int BUFFER_SIZE = 1024;

    private GZIPOutputStream os;
    private HttpServletResponse response;
    private byte[] buffer = new byte[BUFFER_SIZE];
    private int bufferLength = 0;

    public GZIPServletOutputStream(HttpServletResponse r) {
        this.response = r;
    }

    /**
     * Bytes are held until BUFFER_SIZE of them gather, then written as one block.
     */
    public void write(int b) throws IOException {
        // Single-byte writes are buffered and passed on in blocks.

        init();

        buffer[bufferLength++] = (byte)b;

        if (bufferLength == BUFFER_SIZE) {
            os.write(buffer);
            bufferLength = 0;
        }
    }

    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    /**
     * Buffered single bytes go out first so they keep their order ahead of this block.
     */
    public void write(byte[] b, int off, int len) throws IOException {
        init();

        // Pass on buffered single bytes first to keep the output in order
        if (bufferLength > 0) {
            os.write(buffer, 0, bufferLength);
            bufferLength = 0;
        }

        os.write(b, off, len);
    }

    /**
     * Writes any buffered bytes, then the gzip trailer, and closes the response stream.
     */
    public void finish() throws IOException {
        // Flush our buffer, then close and flush the GZIP stream.

        if (bufferLength > 0) {
            byte[] lastBuff = new byte[bufferLength];

            System.arraycopy(
                buffer, 0,
                lastBuff, 0,
                bufferLength
            );

            os.write(lastBuff);
            bufferLength = 0;
        }

        if (os != null) {
            os.flush();
            os.finish();
            os.close();
        }
    }    

    public void flush() throws IOException {
        if (os != null) {
            os.flush();
        }
    }

    public void close() throws IOException {        
        if (os != null) {
            finish();
            os = null;
        }
    }

    public void reset() {
        os = null;
        bufferLength = 0;
    }

    /**
     * Creates the gzip stream on the first write only, setting the Content-Encoding header just
     * once and before any body is sent.
     */
    private void init() throws IOException {
        if (os != null) { return; }

        response.setHeader("Content-Encoding", "gzip");

        os = new GZIPOutputStream(response.getOutputStream());        
    }
}
