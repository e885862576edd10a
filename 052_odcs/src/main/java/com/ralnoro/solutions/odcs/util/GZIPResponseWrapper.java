/*
 * Routes bytes written through getOutputStream into a single GZIPServletOutputStream, created on
 * demand, while getWriter goes to the wrapped response without compression. The filter calls close
 * at the end to finish the gzip data.
 */
package com.ralnoro.solutions.odcs.util;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

final class GZIPResponseWrapper extends HttpServletResponseWrapper {   

    private PrintWriter                writer;
    private GZIPServletOutputStream    gzipStream;
    private HttpServletResponse        response;
  
    public GZIPResponseWrapper(HttpServletResponse response) {   
        super(response);  
        this.response = response;
    }   
  
    /**
     * Ignored because the length the caller knows is that of the uncompressed body, which would
     * not match the gzip bytes actually sent.
     */
    public void setContentLength(int length) {    
        // No need to set the length in this case; the call is ignored.
    }  
 
    public ServletOutputStream getOutputStream() throws IOException {
        ServletOutputStream sos; 

        if (writer != null) {   
            throw new IllegalStateException("strict servlet API : cannot call getOutputStream after getWriter() ");  
        } 

        if (gzipStream == null) {
            // Created on the first call and returned again on every later call.
            gzipStream = (GZIPServletOutputStream) createOutputStream();
        }

        sos = gzipStream;

        return sos;
    }  

    public PrintWriter getWriter() throws IOException {   
        if (gzipStream != null) {   
            throw new IllegalStateException("strict servlet API : cannot call getWriter after getOutputStream() ");  
        }

        return super.getWriter(); 
    }  
  
    public void flushBuffer() throws IOException {   
        if (gzipStream == null) {   
            // Nothing is flushed to the wrapped response until a gzip stream exists.
            return;    
        }

        // Flush, but do not finish the GZIPServletOutputStream.
        gzipStream.flush();

        super.flushBuffer();
    }  
  
    public void resetBuffer() {  
        super.resetBuffer();
        // The buffered bytes, gzip header included, are discarded, so the gzip stream starts
        // over on the next write.
        if (gzipStream != null) {
            gzipStream.reset();
        }
        // Makes sure a stream object exists after the reset. Its GZIPOutputStream, with a fresh
        // header, is only recreated on the next write.
        createOutputStream();
    } 

    void finish() throws IOException {
        if (gzipStream != null) {
            gzipStream.finish();
        }
    }
  
    /**
     * I/O errors from finishing are printed rather than thrown, so the filter's finally block does
     * not throw from here.
     */
    public void close() { 	  
        try {  
            if (gzipStream != null) {   
                gzipStream.finish();
            }
        }   
        catch (IOException ioe) {  
            ioe.printStackTrace(); 
        }   
    }  
 
    private ServletOutputStream createOutputStream() { 
        if (gzipStream == null) {
            gzipStream = new GZIPServletOutputStream(response);  
        }

        return gzipStream;
    } 
}
