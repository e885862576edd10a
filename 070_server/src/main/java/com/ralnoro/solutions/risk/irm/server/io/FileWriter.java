/*
 * Writes characters either straight to a local file or, when writes go through the workspace
 * server, into an in-memory byte buffer that is sent in one piece on close. The constructor picks
 * the mode from the IOUtils flags. Each write, append and flush method first checks
 * _javaioFileWriter and delegates to it in local mode; otherwise it goes through the lazily built
 * encoder from getOutputWriter. close flushes that encoder, passes the buffered bytes to
 * writeBytesToFile with the append flag, and marks the writer closed. In buffered mode nothing
 * reaches the target file before close.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileWriter extends java.io.Writer{
	
	private static final Logger logger = LogManager.getLogger(FileWriter.class);
	
	private File _theFile = null;
	/**
	 * Buffered mode only: created on first use by getOutputWriter and set back to null by close.
	 */
	private OutputStreamWriter _internalWriter = null;
	private ByteArrayOutputStream _byteStream = null;
	private boolean _append = false;
	/**
	 * Set only by a close in buffered mode; once true, getOutputWriter throws, so any later write
	 * or flush fails.
	 */
	private boolean _closeCalled = false;
	
	/**
	 * Non-null only in local mode, and every public method tests it first, so the buffer fields
	 * stay unused.
	 */
	private OutputStreamWriter _javaioFileWriter = null;
	/**
	 * Null selects the platform default charset, both for the local writer and for the buffered
	 * encoder.
	 */
	private String _encoding = null;
	
	public FileWriter(File file) throws IOException {
		this(file, false);
	}

	public FileWriter(String fileName) throws IOException {
		this(new File(fileName));
	}

	public FileWriter(File file, boolean append) throws IOException {
		this(file, append, null);
	}

	public FileWriter(File file, boolean append, String encoding) throws IOException {
		if(file == null){
			throw new NullPointerException();
		}
		// Holds a new File built from the path alone, and writeBytesToFile later uses that path as
		// the remote file name.
		_theFile = new File(file.getPath());
		_encoding = encoding;
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		// Local IO writes straight to the file; otherwise output is buffered and sent to the workspace server on close
		if (useWSWrites == false && IOUtils.useLocalIO()) {
			java.io.File f = new java.io.File(file.getPath());
			if(encoding == null) {
				_javaioFileWriter = new java.io.FileWriter(f, append);
			}
			else {
				java.io.FileOutputStream os = new java.io.FileOutputStream(f, append);
				_javaioFileWriter = new OutputStreamWriter(os, encoding);
			}
		} else {
			// In remote mode the directory check runs here, so a directory path fails at
			// construction rather than at close.
			if (_theFile.isDirectory()) {
				IOException e = new IOException("File '" + _theFile.getPath() + "' is a directory.");
				logger.error(e.getMessage(), e);
				throw e;
			}
		}
		
		_append = append;
		_closeCalled = false;
	}
	
	/**
	 * Returns the same encoder on every call, so all writes pile up in one _byteStream until close
	 * reads it.
	 */
	private OutputStreamWriter getOutputWriter() throws IOException {
		if(_closeCalled){
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.streamClosed.fmt.txt",
					this.toString());
			IOException ioe = new IOException(msg);
			throw ioe;
		}
		
		if(_internalWriter != null){
			return _internalWriter;
		}
		
		_byteStream = new ByteArrayOutputStream();
		if(_encoding == null) {
			_internalWriter = new OutputStreamWriter(_byteStream);
		} else {
			_internalWriter = new OutputStreamWriter(_byteStream, _encoding);
		}
		return _internalWriter;
	}
	
	/**
	 * Borrows a worker from the pool and stores the whole array at the path, appending or
	 * replacing according to _append. Exceptions that are not IOExceptions are wrapped in one. The
	 * finally block returns the worker even when the put fails, and an error while returning it
	 * replaces any earlier one.
	 */
	private void writeBytesToFile(byte[] bytes) throws IOException {
		WorkspaceServerWorkerInterface ws = null;
		logger.debug("Writing " + bytes.length + " bytes to FileWriter '"+this.toString()+"'.");
		try {
			ws = WorkspaceServerPool.getWorkspaceWorker();
			String filename = _theFile.getPath();
			
			ws.putFileContents(filename, bytes, _append);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			IOException ioe = new IOException(e.getMessage(), e);
			throw ioe;
		} finally {
			if (ws != null) {
				try {
					WorkspaceServerPool.returnWorkspaceServer(ws);
				} catch (Exception e) {
					IOException ioe = new IOException(e.getMessage(), e);
					throw ioe;
				}
			}
		}
	}
	
	@Override
	public void write(int c) throws IOException {
		if(_javaioFileWriter != null) {
			_javaioFileWriter.write(c);
			return;
		}
		
		OutputStreamWriter writer = getOutputWriter();
		writer.write(c);
	}

	public void write(char[] cbuf) throws IOException {
		if(_javaioFileWriter != null) {
			_javaioFileWriter.write(cbuf);
			return;
		}
		
		OutputStreamWriter writer = getOutputWriter();
		writer.write(cbuf);
	}

	public void write(String str) throws IOException {
		if(_javaioFileWriter != null) {
			_javaioFileWriter.write(str);
			return;
		}
		
		OutputStreamWriter writer = getOutputWriter();
		writer.write(str);
	}

	public void write(String str, int off, int len) throws IOException {
		if(_javaioFileWriter != null) {
			_javaioFileWriter.write(str, off, len);
			return;
		}
		
		OutputStreamWriter writer = getOutputWriter();
		writer.write(str, off, len);
	}

	/**
	 * Returns the underlying writer rather than this instance, so chained calls go straight to it.
	 */
	public Writer append(CharSequence csq) throws IOException {
		if(_javaioFileWriter != null) {
			return _javaioFileWriter.append(csq);
		}
		
		OutputStreamWriter writer = getOutputWriter();
		writer.append(csq);
		return writer;
	}

	public Writer append(CharSequence csq, int start, int end) throws IOException {
		if(_javaioFileWriter != null) {
			return _javaioFileWriter.append(csq, start, end);
		}
		
		OutputStreamWriter writer = getOutputWriter();
		writer.append(csq, start, end);
		return writer;
	}

	public Writer append(char c) throws IOException {
		if(_javaioFileWriter != null) {
			return _javaioFileWriter.append(c);
		}
		
		OutputStreamWriter writer = getOutputWriter();
		writer.append(c);
		return writer;
	}

	@Override
	public void write(char[] cbuf, int off, int len) throws IOException {
		if(_javaioFileWriter != null) {
			_javaioFileWriter.write(cbuf, off, len);
			return;
		}
		
		OutputStreamWriter writer = getOutputWriter();
		writer.write(cbuf, off, len);
	}

	@Override
	public void flush() throws IOException {
		if(_javaioFileWriter != null) {
			_javaioFileWriter.flush();
			return;
		}
		
		OutputStreamWriter writer = getOutputWriter();
		writer.flush();
	}

	@Override
	public void close() throws IOException {
		if(_javaioFileWriter != null) {
			_javaioFileWriter.close();
			return;
		}
		
		if(_closeCalled) {
			return;
		}
		
		OutputStreamWriter writer = getOutputWriter();
		// The flush must come before toByteArray, or characters still held by the encoder would be
		// left out. If nothing was written, getOutputWriter has just made an empty buffer, so zero
		// bytes are sent.
		writer.flush();
		
		byte[] bytes = _byteStream.toByteArray();
		writeBytesToFile(bytes);
		
		writer.close();
		// This is reached only after a successful send. If writeBytesToFile throws, the flag stays
		// false and the buffer is kept, so close can be called again.
		_closeCalled = true;
		
		_internalWriter = null;
	}

}
