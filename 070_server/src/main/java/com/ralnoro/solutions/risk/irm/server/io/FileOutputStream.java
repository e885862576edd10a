package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileOutputStream extends OutputStream {
	// log4j logger used by this FileOutputStream.
	private final static Logger logger = LogManager.getLogger(FileOutputStream.class.getName());
	// The File instance writes will be performed on.
	private File _file;
	// The internal byte array stream that is wrapped by this FileOutputStream.
	// This stream holds the contents of the output until close or flush is called..
	ByteArrayOutputStream _internalStream;
	// An actual java.io.OutputSteam to wrap (instead of an internal ByteArrayOutputStream) 
	// in the case where local IO is in use.
	java.io.FileOutputStream _javaioFileOutputStream;
	// Because the close call can be called before the clients intends to do
	// actual reads/writes we have to keep track of it.
	private boolean _closeCalled;
	// The remote FileOutputStream _file may have been opened as an append file.
	private boolean _append;

	/*
	 * Creates a file output stream to write to the file with the specified
	 * name.
	 * 
	 * If the file exists but is a directory rather than a regular file, does not
	 * exist but cannot be created, or cannot be opened for any other reason then
	 * a FileNotFoundException is thrown.
	 * 
	 * @param name the system-dependent filename
	 */
	public FileOutputStream(String name) throws FileNotFoundException {
		// Unlike the input stream, a file that does not exist is allowed here; only a directory is
		// rejected.
		_file = new File(name);
		
		// Writes may be forced through the workspace server even when local IO is enabled.
		boolean useWSWrites = IOUtils.useWSIOForWrites();

		// Local java.io writes are used only when local IO is on and writes are not forced through
		// the workspace server.
		if ( !useWSWrites && IOUtils.useLocalIO() ) { 
			// Use local file instance instead of wsfile.
			_javaioFileOutputStream = new java.io.FileOutputStream(new java.io.File(name));
		} else {
			// Check to make sure later writes won't fail.
			_javaioFileOutputStream = null;
			if (_file.isDirectory()  ) {
				throwFileNotFoundException();
			}
		}
		// This constructor always overwrites the file on the first remote write.
		_append=false;
		_closeCalled=false;
		_internalStream = null;

	}
	

	/**
	 * Creates a file output stream to write to the specified file.
	 * 
	 * If the file exists but is a directory rather than a regular file, does not
	 * exist but cannot be created, or cannot be opened for any other reason then
	 * a FileNotFoundException is thrown.
	 * 
	 * @param in
	 *            the file to be opened for writing.
	 */
	public FileOutputStream(File in) throws FileNotFoundException {
		if ( in == null ) {
			throw new NullPointerException();
		}
		_file = new File(in.getPath());
		
		// Writes may be forced through the workspace server even when local IO is enabled.
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		
		if ( !useWSWrites && IOUtils.useLocalIO() ) {
			// Use local file instance instead of wsfile.
			_javaioFileOutputStream = new java.io.FileOutputStream(new java.io.File(in.getPath()));
		} else {
			// Check to make sure later writes won't fail.
			_javaioFileOutputStream = null;
			if (_file.isDirectory()) {
				throwFileNotFoundException();
			}
		}
		_closeCalled=false;
		_append=false;
		_internalStream=null;
	}


	/**
	 * Creates a file output stream to write to the specified file.
	 * 
	 * If the file exists but is a directory rather than a regular file, does not
	 * exist but cannot be created, or cannot be opened for any other reason then
	 * a FileNotFoundException is thrown.
	 * 
	 * @param file
	 *            the file to be opened for writing.
	 * @param append
	 *            whether the content is appended to the file.
	 */
	public FileOutputStream(File file, boolean append)
			throws FileNotFoundException {
		if ( file == null ) {
			throw new NullPointerException();
		}
		_file = new File(file.getPath());
		
		// Writes may be forced through the workspace server even when local IO is enabled.
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		
		// Unlike the other constructors, _javaioFileOutputStream is left at its default null on
		// the remote path.
		if ( !useWSWrites && IOUtils.useLocalIO() ) {
			// Use local file instance instead of wsfile.
			_javaioFileOutputStream = new java.io.FileOutputStream(new java.io.File(file.getPath()),append);
		} else {
			// Check to make sure later writes won't fail.
			if ( _file.isDirectory() ) {
				throwFileNotFoundException();
			}
		}
		_closeCalled=false;
		// The append flag applies to the first remote write; later flushes of the same stream
		// append.
		_append=append;
		_internalStream=null;
	}

	private void throwFileNotFoundException() throws FileNotFoundException {
		String errorMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.fileNotFound.fmt.txt", _file.getPath());
		FileNotFoundException fnfe = new FileNotFoundException(errorMsg);
		logger.error(errorMsg, fnfe);
		throw fnfe;
	}	
    
    
	/*
	 * A method needed to support the other methods of this class.
	 * It returns the internal outputstream that contains the content across any writes.
	 * It will continue to grow until close or flush is called.
	 * 
	 */
	private ByteArrayOutputStream getOutputStream() throws IOException {
		// An existing buffer is returned even after close, because close nulls the buffer before
		// setting _closeCalled.
		if ( _internalStream != null ) {
			return _internalStream;
		}
		if ( _closeCalled ) {
			String errorMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.streamClosed.fmt.txt", this.toString());
			IOException ioe = new IOException(errorMsg);
			throw  ioe;
		}
		// Remote output is held in memory until flush or close, so the whole content must fit on
		// the heap.
		_internalStream = new ByteArrayOutputStream();
		return _internalStream;
	}

	/*
	 * A method needed to support the other methods of this class.
	 * It will write the buffered content to the file through the workspace server
	 * and reset the stream passed in after the write.
	 */
	private void writeBytesToFile(ByteArrayOutputStream stream) throws IOException {
		WorkspaceServerWorkerInterface ws = null;
		logger.debug("Writing ByteArrayInputStream to FileOutputStream '" + this.toString() +"'.");
		
		try {
			ws = WorkspaceServerPool.getWorkspaceWorker();
			// The first write sends the buffered bytes with the constructor's append flag; later
			// writes of the same stream append to the content already written.
			ws.putFileContents(_file.getPath(), stream.toByteArray(), _append);
			_append = true;
			// Reset the stream so the same bytes are not written again.
			stream.reset();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			IOException ioe = new IOException(e.getMessage(),e);
			throw ioe;
		} finally {
			if ( ws != null ) {
				try {
					WorkspaceServerPool.returnWorkspaceServer(ws);
				} catch (Exception e) {
					IOException ioe = new IOException(e.getMessage(),e);
					throw ioe;
				}
			}
		}
	} 
	
	public void write(int i) throws IOException {
		if ( _javaioFileOutputStream != null ) {
			_javaioFileOutputStream.write(i);
			return;
		}
		
		ByteArrayOutputStream stream = getOutputStream();
		stream.write(i);
	}
	
    /**
     * Writes <code>b.length</code> bytes from the specified byte array
     * to this file output stream.
     *
     * @param      b   the data.
     * @exception  IOException  if an I/O error occurs.
     */
    public void write(byte b[]) throws IOException {
		if ( _javaioFileOutputStream != null ) {
			_javaioFileOutputStream.write(b);
			return;
		}
    	
		ByteArrayOutputStream stream = getOutputStream();
		stream.write(b);
    }
    
    
    /**
     * Writes <code>len</code> bytes from the specified byte array
     * starting at offset <code>off</code> to this file output stream.
     *
     * @param      b     the data.
     * @param      off   the start offset in the data.
     * @param      len   the number of bytes to write.
     * @exception  IOException  if an I/O error occurs.
     */
    public void write(byte b[], int off, int len) throws IOException {
		if ( _javaioFileOutputStream != null ) {
			_javaioFileOutputStream.write(b,off,len);
			return;
		}
    	
		ByteArrayOutputStream stream = getOutputStream();
		stream.write(b,off,len);
    }


	public void flush() throws IOException {
		if ( _javaioFileOutputStream != null ) {
			_javaioFileOutputStream.flush();
			return;
		}
		
		ByteArrayOutputStream stream = getOutputStream();
		// Each flush sends the current buffer to the server, even when it is empty.
		writeBytesToFile(stream);
		stream.flush();
		stream.reset();
	}    
    
    
	public void close() throws IOException {
		if ( _javaioFileOutputStream != null ) {
			_javaioFileOutputStream.close();
			return;
		}
		// Closing twice has no effect on the second call.
		if ( _closeCalled ) {
			return;
		}
		ByteArrayOutputStream stream = getOutputStream();
		writeBytesToFile(stream);
		stream.close();
		_internalStream=null;
		_closeCalled=true;
	}

	/**
	 * Ensures that the <code>close</code> method of this file output stream is
	 * called when there are no more references to this stream.
	 * 
	 * @exception IOException
	 *                if an I/O error occurs.
	 */
	protected void finalize() throws Throwable {
		// A stream that was never written still sends an empty write at finalization, which can
		// truncate the file when append is false.
		if ( _javaioFileOutputStream != null ) {
			_javaioFileOutputStream.close();
			return;
		}
		if ( _closeCalled ) {
			// If the user called close just return.
		} else {
			close();
		}
	}
}
