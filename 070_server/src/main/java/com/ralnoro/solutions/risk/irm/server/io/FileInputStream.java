package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/*
 * A wrapper class for remote io. Always written to act like FileInputStream, but
 * reading will happen on the workspace server.
 * 
 * Important: the whole file is read into memory and its length is passed as an
 * int, so files larger than 2 GB are not supported and must be processed in chunks.
 */
public class FileInputStream extends InputStream {
	// log4j logger used by this FileInputStream.
	private final static Logger logger = LogManager.getLogger(FileInputStream.class.getName());
	// The File instance to be read.
	private File _file;
	// The internal byte array stream that is wrapped by this FileInputStream.
	ByteArrayInputStream _internalStream = null;
	// An actual java.io.InputStream to wrap (instead of an internal ByteArrayInputStream) 
	// in the case where local IO is in use.
	java.io.FileInputStream _javaioFileInputStream = null;
	// Because the close call can be called before the clients intends to do
	// actual reads/writes we have to keep track of it.
	private boolean _closeCalled;
	// Content taken from the file content cache, if present.
	private byte[] _cachedContent = null;
	
    /**
     * Creates a <code>FileInputStream</code>
     * by opening a connection to an actual file,
     * the file named by the <code>String</code>
     * <code>name</code> in the file system.
     * <p>
     * If the named file does not exist, is a directory rather than a regular
     * file, or for some other reason cannot be opened for reading then a
     * <code>FileNotFoundException</code> is thrown.
     * 
     * @param      name   the system-dependent file name.
     * @exception  FileNotFoundException  if the file does not exist,
     *                   is a directory rather than a regular file,
     *                   or for some other reason cannot be opened for
     *                   reading.
     */
    public FileInputStream(String name) throws FileNotFoundException {
    	// Cache lookup uses the name exactly as given, so a differently spelled path to the same
    	// file misses the cache.
    	_file = new File(name);
    	_cachedContent = FileUtils.getCachedFileContentMap().get(name);
    	// Cached content wins over both local and remote IO, and no existence check is made when
    	// the cache has an entry.
    	if ( _cachedContent == null ) {
    		if ( IOUtils.useLocalIO() ) {
    			// Use local file instance instead of wsfile.
    			_javaioFileInputStream = new java.io.FileInputStream(new java.io.File(name));
    		} else {
		   		// Remote mode only checks existence here; the bytes are not fetched until the
		   		// first read, mark, reset, skip or available call.
		   		if (!_file.exists() || _file.isDirectory() ) {
					throwFileNotFoundException();
				}
    		}
    	}
		_closeCalled=false;
    }

    

    /**
     * Creates a <code>FileInputStream</code> by
     * opening a connection to an actual file,
     * the file named by the <code>File</code>
     * object <code>in</code> in the file system.
     * <p>
     * If the named file
     * does not exist, is a directory rather than a regular file,
     * or for some other reason cannot be opened for reading then a
     * <code>FileNotFoundException</code> is thrown.
     * 
     * @param      in   the file to be opened for reading.
     * @exception  FileNotFoundException  if the file does not exist,
     *                   is a directory rather than a regular file,
     *                   or for some other reason cannot be opened for
     *                   reading.
     */
    public FileInputStream(File in) throws FileNotFoundException, IOException {
    	// Explicit check so a null argument fails before any cache or file lookup.
    	if ( in == null) {
			throw new NullPointerException();
		}
    	_file = in;
    	// The cache is keyed by getPath(), so the same spelling rules apply as in the String
    	// constructor.
    	_cachedContent = FileUtils.getCachedFileContentMap().get(in.getPath());
    	if ( _cachedContent == null ) {
    		if ( IOUtils.useLocalIO() ) {
    			// Use local file instance instead of wsfile.
    			_javaioFileInputStream = new java.io.FileInputStream(new java.io.File(in.getPath()));
    		} else {
    			if ( _file == null ||  !_file.exists() || _file.isDirectory() ) {
    				throwFileNotFoundException();
    			}
    		}
    	}
    	_closeCalled = false;
    }
    
    
    private void throwFileNotFoundException() throws FileNotFoundException {
			String errorMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.fileNotFound.fmt.txt", _file.getPath());
			FileNotFoundException fnfe = new FileNotFoundException(errorMsg);
			logger.error(errorMsg, fnfe);
			throw fnfe;    	
    }
    
    
	/*
	 * A method needed to support the other methods of this class.
	 * It will read the requested file from the worker.
	 * 
	 */
	private ByteArrayInputStream getInputStream() throws IOException {
		// Once close has released the buffer, any later access through this stream fails here
		// instead of fetching the file again.
		if ( _closeCalled ) {
			String errorMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.streamClosed.fmt.txt", this.toString());
			IOException ioe = new IOException(errorMsg);
			throw  ioe;
		}
		// Cached bytes are wrapped lazily and only once; later calls reuse the same stream so the
		// read position is kept.
		if ( _internalStream == null && _cachedContent != null ) {
			_internalStream = new ByteArrayInputStream(_cachedContent);
		}
		if ( _internalStream != null ) {
			return _internalStream;
		} 
		
		WorkspaceServerWorkerInterface ws = null;
		logger.debug("Getting ByteArrayInputStream for FileInputStream '" + this.toString() +"'.");
		byte[] fileBytes = null;
		try {
			// An empty or missing remote file gives zero length, which skips the worker call and
			// yields an empty stream.
			long len = _file.length();
			if (len>0) {
				ws = WorkspaceServerPool.getWorkspaceWorker();
				String filename = _file.getPath();
				// The long length is cast to int, so lengths above Integer.MAX_VALUE wrap; for
				// example 3,000,000,000 becomes a negative number.
				fileBytes = ws.getFileContents(filename,(int)len);
			} else {
				fileBytes = new byte[0];
			}
			_internalStream = new ByteArrayInputStream(fileBytes);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			IOException ioe = new IOException(e.getMessage(),e);
			throw ioe;
		} finally {
			// The worker goes back to the pool on both success and failure; a failure while
			// returning it replaces any earlier exception.
			if ( ws != null ) {
				try {
					WorkspaceServerPool.returnWorkspaceServer(ws);
				} catch (Exception e) {
					IOException ioe = new IOException(e.getMessage(),e);
					throw ioe;
				}
			}
		}
		return _internalStream;
	} 
	
	public int read() throws IOException {
		if ( _javaioFileInputStream != null ) {
			return _javaioFileInputStream.read();
		}
		ByteArrayInputStream stream = getInputStream();
		
		return stream.read();
	}    

	public int read(byte[] b) throws IOException {
		if ( _javaioFileInputStream != null ) {
			return _javaioFileInputStream.read(b);
		}

		ByteArrayInputStream stream = getInputStream();
		return stream.read(b);
	}

	public int read(byte[] b, int off, int len) throws IOException {
		if ( _javaioFileInputStream != null ) {
			return _javaioFileInputStream.read(b,off,len);
		}
		
		ByteArrayInputStream stream = getInputStream();
		return stream.read(b,off,len);
	}

	public long skip(long n) throws IOException {
		if ( _javaioFileInputStream != null ) {
			return _javaioFileInputStream.skip(n);
		}
		
		ByteArrayInputStream stream = getInputStream();
		return stream.skip(n);
	}

	public int available() throws IOException {
		if ( _javaioFileInputStream != null ) {
			return _javaioFileInputStream.available();
		}
		
		ByteArrayInputStream stream = getInputStream();
		return stream.available();
	}

	/**
	 * With local IO the underlying stream is closed, and _closeCalled is never set on this path.
	 */
	public void close() throws IOException {
		if ( _javaioFileInputStream != null ) {
			_javaioFileInputStream.close();
			return;
		}

		if ( _closeCalled ) {
            logger.debug("Closed called on already closed FileInputStream '" + this.toString() +"'.");
			// If the user called close just return.
		} else {
			// If nothing was ever read, close does not set _closeCalled, so later reads still
			// fetch the file.
			if ( _internalStream != null ) {
				logger.debug("Closed called on FileInputStream '" + this.toString() +"'.");	
				_internalStream.close();
				_internalStream = null;
				_closeCalled=true;
			} 
		}
	}

	public synchronized void mark(int readlimit) {
		if ( _javaioFileInputStream != null ) {
			_javaioFileInputStream.mark(readlimit);
			return;
		}
		// A mark on a closed stream is only logged, since mark cannot throw a checked IOException.
		if ( _closeCalled ) {
            logger.debug("mark called on closed stream.");
		} else {
			ByteArrayInputStream stream = null;
			try {
				stream = getInputStream();
			} catch (IOException e) {
				// mark cannot declare IOException, so fetch failures are rethrown unchecked after
				// logging.
				RuntimeIOException ioe = new RuntimeIOException(e.getMessage(),e);
				// This is happening at an abnormal time, so log it here; 
				// and rethrow.
				logger.error(ioe.getMessage(), ioe);
				throw ioe;
			}
			stream.mark(readlimit);
		}
	}
	
	
	public synchronized void reset() throws IOException {
		if ( _javaioFileInputStream != null ) {
			_javaioFileInputStream.reset();
			return;
		}

		ByteArrayInputStream stream = getInputStream();
		stream.reset();
	}

	/**
	 * Calling this before any read fetches the whole remote file to answer the question.
	 */
	public boolean markSupported() {
		if ( _javaioFileInputStream != null ) {
			return _javaioFileInputStream.markSupported();
		}
		if ( _closeCalled ) {
            logger.debug("markSupported called on closed stream.");
		} else {
			ByteArrayInputStream stream = null;
			try {
				stream = getInputStream();
			} catch (IOException e) {
				RuntimeIOException ioe = new RuntimeIOException(e.getMessage(),e);
				// This is happening at an abnormal time, so log it here; 
				// and rethrow.
				logger.error(ioe.getMessage(), ioe);
				throw ioe;
			}
			return stream.markSupported();
		}
		// Reached only on a closed remote stream.
		return false;
	}
}
