package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.CharBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileReader extends Reader {
	// log4j logger used by this FileReader.
	private final static Logger logger = LogManager.getLogger(FileReader.class.getName());
	
	// A member variable added so it is easy to track the name of the file
	// this FileReader instance is attempting to read.
	private File _theFile = null;
	
	// The InputStreamReader wrapper that will be used to process reads on
	// remote content.
	private InputStreamReader _internalStream = null;
	
	// An actual java.io.FileReader to wrap (instead of an internal InputStreamRader) 
	// in the case where local IO is in use.
	private InputStreamReader _javaioFileReader = null;
	
	/**
	 * Set only when a buffered remote reader is closed; local readers use their own closed state.
	 */
	private boolean _closeCalled = false;
	

	// Encoding used to decode the content; null means the platform default.
	private String _encoding = null;
	
	
	private void throwFileNotFoundException(File fileIn) throws FileNotFoundException {
		String errorMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.fileNotFound.fmt.txt", fileIn.getPath());
		FileNotFoundException fnfe = new FileNotFoundException(errorMsg);
		logger.error(errorMsg, fnfe);
		throw fnfe;
	}	
	
    /**
     * Creates a new <tt>FileReader</tt>, given the <tt>File</tt>
     * to read from, using the platform's default character encoding. 
     *
     * @param file The <tt>File</tt> to read from
     *
     * @exception FileNotFoundException
     *                    If the specified file does not exist,
     *                    or is a directory,
     *                    or if it cannot be opened for
     *                    reading for any other reason
     */
    public FileReader(File file) throws FileNotFoundException {
    	// A null encoding means the platform default character set is used.
    	this(file,null);    
    }
    
    
    /**
     * Creates a new <code>FileReader</code>,
     * given the <tt>File</tt> to read from, 
     * with a specified charset character encoding.  
     *
     * @param file The <tt>File</tt> to read from
     * @param encodingToUse being used to convert between characters and bytes.
     * If not provided the platforms default encoding will be used.
     *
     * @throws FileNotFoundException if the specified file does not exist,
     *                    or is a directory,
     *                    or if it cannot be opened for
     *                    reading for any other reason.
     */
    public FileReader(File file, String encodingToUse) throws FileNotFoundException {
    	if ( file == null) {
			throw new NullPointerException();
		}
    	// The path is copied into a new File, so later changes to the caller's object have no
    	// effect.
    	_theFile = new File(file.getPath());
    	// Save the requested encoding in case a read of the file is required.
    	_encoding = encodingToUse;
    	// In local mode the content cache is never consulted, even if it holds an entry for this
    	// path.
    	if ( IOUtils.useLocalIO() ) {
    		java.io.File f = new java.io.File(file.getPath());
			// Local IO-ON - use local file instance
    			if ( encodingToUse == null ) {
            		// Without an encoding this uses java.io.FileReader, which decodes with the
            		// platform default character set.
            		_javaioFileReader = new java.io.FileReader(f);
            		return;
            	} else {
            		try {
	            		// Opens the absolute path; a missing file throws FileNotFoundException
	            		// from java.io here.
	            		java.io.FileInputStream is = new java.io.FileInputStream(
	            				f.getAbsolutePath()
	    				);
	            		_javaioFileReader = new InputStreamReader(is, encodingToUse);
	            		return;
            		} catch(UnsupportedEncodingException e) {
            			logger.error(e.getMessage(),e);
            			// An unknown encoding name is turned into an unchecked exception, so it
            			// does not appear as FileNotFoundException, and the stream opened on the
            			// line before is not closed on this path.
            			throw new RuntimeIOException(e.getMessage());
            		}
    		}
    	} else {
   		// Local IO-OFF
    		if (!_theFile.exists() || _theFile.isDirectory()) {
    			// Remote mode checks only existence and type here; content is read at the first
    			// access.
    			throwFileNotFoundException(_theFile);
    		}
    	}

    }    
	    
    /**
     * Creates a new <tt>FileReader</tt>, given the name of the
     * file to read, using the platform's default character encoding.  
     *
     * @param fileName the name of the file to be opened for reading
     *
     * @throws FileNotFoundException if the specified file <tt>fileName</tt> does not exist,
     *                    or is a directory,
     *                    or if it cannot be opened for
     *                    reading for any other reason.
     */
    public FileReader(String fileName) throws FileNotFoundException {
    	// Goes through the File constructor, so the platform default encoding is used.
    	this( new File(fileName) );
    	
    }    
	
    
    private InputStreamReader getInputStream() throws IOException {
		if ( _closeCalled ) {
			String errorMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.streamClosed.fmt.txt", this.toString());
			IOException ioe = new IOException(errorMsg);
			throw  ioe;
		}
		if ( _internalStream == null ) {
			// The cache is checked on every call until a reader exists, so content cached after
			// construction is still used.
			byte[] cachedContent = FileUtils.getCachedFileContentMap().get(_theFile.getPath());
			if ( cachedContent != null ) {
				
				if ( _encoding == null ) {
					_internalStream = new InputStreamReader( new ByteArrayInputStream(cachedContent) );
					String defaultEncoding = _internalStream.getEncoding();
					// The null check only guards the log message.
					defaultEncoding = defaultEncoding == null ? "" : defaultEncoding;
					logger.trace("Using default encoding '" + defaultEncoding + "' to read file '" + _theFile.getPath() + "'.");
				} else {
					logger.trace("Using '" + _encoding + "' encoding to read file '" + _theFile.getPath() + "'.");
					_internalStream = new InputStreamReader( new ByteArrayInputStream(cachedContent) , _encoding );
				}
				
			}
		} 	
		// A reader built from the cache or from a previous fetch is reused, so the character
		// position carries over between calls.
		if ( _internalStream != null ) {
			return _internalStream;
		} 
		
		WorkspaceServerWorkerInterface ws = null;
		logger.debug("Getting ByteArrayInputStream for FileReader '" + this.toString() +"'.");
		byte[] fileBytes = null;
		try {
			long len = _theFile.length();
			// A length of zero or a missing file yields an empty reader and no worker call.
			if (len>0) {
				ws = WorkspaceServerPool.getWorkspaceWorker();
				String filename = _theFile.getPath();
				// The length is cast to int, so files above Integer.MAX_VALUE bytes wrap to a
				// wrong length.
				fileBytes = ws.getFileContents(filename,(int)len);
			} else {
				fileBytes = new byte[0];
			}
			
			if ( _encoding == null ) {
				_internalStream = new InputStreamReader( new ByteArrayInputStream(fileBytes) );
				// Log out the platform default encoding.
				String defaultEncoding = _internalStream.getEncoding();
				defaultEncoding = defaultEncoding == null ? "" : defaultEncoding;
				logger.trace("Using default encoding '" + defaultEncoding + "' to read file '" + _theFile.getPath() + "'.");
			} else {
				logger.trace("Using '" + _encoding + "' encoding to read file '" + _theFile.getPath() + "'.");
				// An unknown encoding throws UnsupportedEncodingException, an IOException, so it
				// is rethrown unwrapped.
				_internalStream = new InputStreamReader( new ByteArrayInputStream(fileBytes) , _encoding );
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			IOException ioe = new IOException(e.getMessage(),e);
			throw ioe;
		} finally {
			if ( ws != null ) {
				try {
					// The worker is returned even on failure; an error while returning it replaces
					// the original exception.
					WorkspaceServerPool.returnWorkspaceServer(ws);
				} catch (Exception e) {
					IOException ioe = new IOException(e.getMessage(),e);
					throw ioe;
				}
			}
		}
		return _internalStream;
	}	


    /**
     * Attempts to read characters into the specified character buffer.
     * The buffer is used as a repository of characters as-is: the only
     * changes made are the results of a put operation. No flipping or
     * rewinding of the buffer is performed.
     *
     * @param target the buffer to read characters into
     * @return The number of characters added to the buffer, or
     *         -1 if this source of characters is at its end
	 *
     * @exception NullPointerException if target is null
     * @exception ReadOnlyBufferException if target is a read only buffer
     * @exception IOException if an I/O error occurs
     */
	 public int read(CharBuffer target) throws IOException {
         if ( _javaioFileReader != null ) {
        	 return _javaioFileReader.read(target);
         }
		 InputStreamReader stream = getInputStream();
    	 return stream.read(target);
     }   

    /**
     * Reads a single character.  This method will block until a character is available, an I/O error occurs, or the end of the stream
     * is reached.
     *
     * @return The character read, as an integer in the range 0 to 65535
     * (<tt>0x00-0xffff</tt>), or -1 if the end of the stream has
     * been reached
     *
     * @exception IOException If an I/O error occurs
     */
	 public int read() throws IOException {
         if ( _javaioFileReader != null ) {
        	 return _javaioFileReader.read();
         }
        InputStreamReader stream = getInputStream();
    	return stream.read();  
     }
    
    /**
     * Reads characters into an array.  This method will block until some input
     * is available, an I/O error occurs, or the end of the stream is reached.
     *
     * @param      cbuf  Destination buffer
     *
     * @return     The number of characters read, or -1
     *             if the end of the stream
     *             has been reached
     *
     * @exception  IOException  If an I/O error occurs
     */
 	 public int read(char[] cbuf) throws IOException {
      if ( _javaioFileReader != null ) {
     	 return _javaioFileReader.read(cbuf);
      }
     InputStreamReader stream = getInputStream();
 	 return stream.read(cbuf);       
     } 

    /**
     * Reads characters into a portion of an array.  This method will block
     * until some input is available, an I/O error occurs, or the end of the
     * stream is reached.
     *
     * @param      cbuf  Destination buffer
     * @param      off   Offset at which to start storing characters
     * @param      len   Maximum number of characters to read
     *
     * @return     The number of characters read, or -1 if the end of the
     *             stream has been reached
     *
     * @exception  IOException  If an I/O error occurs
     */
 	 public int read(char[] cbuf, int off, int len) throws IOException {
         if ( _javaioFileReader != null ) {
        	 return _javaioFileReader.read(cbuf, off, len);
         }
        InputStreamReader stream = getInputStream();
    	return stream.read(cbuf, off, len);  
     }
    
    /**
     * Skips characters.  This method will block until some characters are
     * available, an I/O error occurs, or the end of the stream is reached.
     *
     * @param  n  The number of characters to skip
     *
     * @return    The number of characters actually skipped
     *
     * @exception  IllegalArgumentException  If <tt>n</tt> is negative.
     * @exception  IOException  If an I/O error occurs
     */
	 public long skip(long n) throws IOException {
         if ( _javaioFileReader != null ) {
        	 return _javaioFileReader.skip(n);
         }
		InputStreamReader stream = getInputStream();
	    return stream.skip(n);       
     }
    
    /**
     * Tells whether this stream is ready to be read.  An InputStreamReader is ready if its input buffer is
     * not empty, or if bytes are available to be read from the underlying byte stream.
     *
     * @exception  IOException  If an I/O error occurs
     */
	 public boolean ready() throws IOException {
         if ( _javaioFileReader != null ) {
        	 return _javaioFileReader.ready();
         }
		InputStreamReader stream = getInputStream();
		return stream.ready();  
     }
    
    /**
     * Tells whether this stream supports the mark() operation.
     */
	 public boolean markSupported() {
         if ( _javaioFileReader != null ) {
        	 return _javaioFileReader.markSupported();
         }
		InputStreamReader stream = null;
		try {
			// A call before any read fetches the whole remote file just to answer markSupported.
			stream = getInputStream();
		} catch (IOException e) {
			// I/O exception not expected here.  If it happens, throw up a runtime exception.
			RuntimeIOException ioe = new RuntimeIOException(e.getMessage(),e);
			// This is happening at an abnormal time, so log it here; and rethrow.
			logger.error(ioe.getMessage(), ioe);
			// markSupported cannot throw a checked exception, so an IOException from the fetch
			// becomes unchecked.
			throw ioe;
		}
		return stream.markSupported();    
     }
    
    /**
     * Marks the present position in the stream.  Subsequent calls to reset() will attempt to reposition the stream to this point.
     *
     * @param readAheadLimit Limit on the number of characters that may be
     * read while still preserving the mark.
     *
     * @exception  IOException  If an I/O error occurs
     */
	 public void mark(int readAheadLimit) throws IOException {
         if ( _javaioFileReader != null ) {
        	 _javaioFileReader.mark(readAheadLimit);
        	 return;
         }
		InputStreamReader stream = getInputStream();
		// Marking a remote reader before any read triggers the full fetch of the file.
		stream.mark(readAheadLimit);  
     }
    
    /**
     * Resets the stream to the most recent mark.
     *
     * @throws  IOException  If an I/O error occurs
     */
	 public void reset() throws IOException {
         if ( _javaioFileReader != null ) {
        	 _javaioFileReader.reset();
        	 return;
         }
		InputStreamReader stream = getInputStream();
		stream.reset();  
     }
    
    
    /**
     * Finishes reading this stream. Any resources occupied by this stream can be released.
     *
     * @exception  IOException  If an error occurs
     */
	public void close() throws IOException {
        // Local readers delegate close, and _closeCalled is never set on this path.
        if ( _javaioFileReader != null ) {
       	 	_javaioFileReader.close();
       	 	return;
        }
		if ( _closeCalled ) {
            logger.debug("Closed called on already closed FileReader '" + this.toString() +"'.");
			// If the user called close just return.
		} else {
			// A reader that was never read stays usable after close, because _closeCalled is not
			// set when there is no buffer.
			if ( _internalStream != null ) {
				logger.debug("Closed called on FileReader '" + this.toString() +"'.");	
				_internalStream.close();
				_internalStream = null;
				_closeCalled=true;
			}
		}
     }
    
}
