/*
 * Routes bytes written through getOutputStream into one lazily created GZIPServletOutputStream,
 * which compresses them into the wrapped response. A writer obtained through getWriter comes from
 * the wrapped response and is not compressed, and it is refused once the output stream exists.
 * GZIPFilter calls close after the chain to finish the gzip data.
 */
package com.ralnoro.solutions.odcs.util;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

final class GZIPResponseWrapper extends HttpServletResponseWrapper {
    private GZIPServletOutputStream gzipStream;
    private HttpServletResponse response;

    public GZIPResponseWrapper(HttpServletResponse response) {
        super(response);
        this.response = response;
    }

    /**
     * Ignored, since any length the servlet declares would describe the uncompressed bytes rather
     * than what is sent.
     */
    public void setContentLength(int length) {}

    public ServletOutputStream getOutputStream() throws IOException {
        if (gzipStream == null) {
            gzipStream = (GZIPServletOutputStream)createOutputStream();
        }
        return gzipStream;
    }

    public PrintWriter getWriter() throws IOException {
        if (gzipStream != null) {
            throw new IllegalStateException("strict servlet API : cannot call getWriter after getOutputStream() ");
        }
        return super.getWriter();
    }

    public void flushBuffer() throws IOException {
        // Before any stream has been requested, nothing is flushed, including the wrapped
        // response.
        if(gzipStream == null) { return; }
        gzipStream.flush();
        super.flushBuffer();
    }

    /**
     * The buffered bytes, gzip header included, are discarded, so the gzip stream starts over
     * on the next write.
     */
    public void resetBuffer() {
        super.resetBuffer();
        if (gzipStream != null) {
            gzipStream.reset();
        }
        // gzipStream is still set here, so the same object is kept; its reset dropped the
        // deflater, so the next write opens a fresh one.
        createOutputStream();
    }

    void finish() throws IOException {
        if (gzipStream != null) {
            gzipStream.finish();
        }
    }	    
    
		public void close() {
			try {
				if (gzipStream != null) {
					gzipStream.finish();
				}
			} catch (IOException e) {
				// A failure to finish is printed rather than thrown, so the filter's finally block
				// never replaces an exception from the chain.
				e.printStackTrace();
			}
		}
		
    private ServletOutputStream createOutputStream() {
    	if(gzipStream == null) {
    	  gzipStream = new GZIPServletOutputStream(response);
    	}
        return gzipStream;
    }    

}
