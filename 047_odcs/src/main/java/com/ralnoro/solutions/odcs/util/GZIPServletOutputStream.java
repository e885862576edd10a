/*
 * Gzips bytes into a response's output stream. On the first write, init sets the Content-Encoding
 * header and opens the GZIPOutputStream. Single-byte writes collect in a 1024-byte buffer that
 * goes out whole when full, and array writes drain that buffer before passing their bytes straight
 * through, so byte order is kept. finish drains the buffer and ends the gzip data; reset instead
 * drops the stream unfinished.
 */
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
	   
	   public GZIPServletOutputStream(HttpServletResponse response) {	
	     this.response = response;
	   }

	  public void write(int b) throws IOException {
	    init();
	    buffer[bufferLength++] = (byte)b; 
	    // Example: the 1024th single byte lands at index 1023, bufferLength becomes 1024, and the
	    // whole buffer is written and reused from zero.
	    if(bufferLength == BUFFER_SIZE){
	      os.write(buffer);
	      bufferLength = 0;
	    }
	  }
		
	  public void write(byte[] b) throws IOException {
	    write(b,0,b.length);
	  }
	
		public void write(byte[] b, int off, int len) throws IOException {
			init();
			// bytes still buffered by write(int) must go out first to keep the order
			if(bufferLength > 0){
				os.write(buffer, 0, bufferLength);
				bufferLength = 0;
			}
			os.write(b, off, len);
		}
	
	  public void finish() throws IOException {
	      // A leftover buffer implies write(int) ran init, so os is set here.
	      if(bufferLength > 0){
	        byte[] finalWrite = new byte[bufferLength];
	        System.arraycopy(buffer,0,finalWrite,0,bufferLength);
	        os.write(finalWrite);
	        bufferLength = 0;
	      }
	    if (os != null) {
	      os.flush();
	      // finish writes the gzip trailer; closing also closes the response's stream.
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
	      // Clearing os makes a second close do nothing.
	      os = null;
	    }
	  }
	
	    public void reset() {
	      os = null;
	      bufferLength = 0;
	    }

	    public boolean isReady() {
	      // Writes block, so the stream always reports ready.
	      return true;
	    }

	    public void setWriteListener(javax.servlet.WriteListener writeListener) {
	      throw new IllegalStateException("blocking output only");
	    }
	
	    /**
	     * The Content-Encoding header is set on the first write only, so an empty body gets
	     * neither a header nor a gzip stream.
	     */
	    private void init() throws IOException {
	      if (os != null) {
	        return;
	      }
	      response.setHeader("Content-Encoding", "gzip");
	      os = new GZIPOutputStream(response.getOutputStream());
	    }
}
