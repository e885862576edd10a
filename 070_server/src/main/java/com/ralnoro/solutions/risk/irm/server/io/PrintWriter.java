/*
 * A Writer whose methods throw no checked exceptions. It either delegates to a java.io.PrintWriter
 * on a local file or collects characters in a CharArrayWriter, which close encodes and sends to a
 * pooled workspace worker. The constructor picks the mode from the IOUtils flags, and each method
 * tests _javaioPrintWriter first. In buffered mode an IOException is logged and rethrown as
 * RuntimeIOException by LogAndThrowRuntimeIOExeception. In local mode errors stay inside
 * java.io.PrintWriter, which does not throw them.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.CharArrayWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Writer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PrintWriter extends java.io.Writer{
	
	private static final Logger logger = LogManager.getLogger(PrintWriter.class);

	private CharArrayWriter _internalWriter = null;
	private File _theFile = null;
	/**
	 * No code in this class assigns it, so it stays false and every workspace put passes false.
	 */
	private boolean _append = false;
	private boolean _closeCalled = false;
	private java.io.PrintWriter _javaioPrintWriter = null;
	
	public PrintWriter(File file) throws FileNotFoundException {
		if(file == null){
			throw new NullPointerException();
		}
		_theFile = new File(file.getPath());
		_closeCalled = false;
		boolean useWSWrites = IOUtils.useWSIOForWrites();
		// Local IO writes straight to the file; otherwise output is buffered and sent to the workspace server on close
		if (useWSWrites == false && IOUtils.useLocalIO()) {
			// Opening the local file here creates or truncates it at once, and a path that cannot
			// be opened raises FileNotFoundException from the constructor.
			_javaioPrintWriter = new java.io.PrintWriter(
					new java.io.File(file.getPath()));
		}
	}

	/**
	 * Throws after close, and otherwise returns one shared CharArrayWriter that holds everything
	 * written so far.
	 */
	private CharArrayWriter getOutputWriter() throws IOException{
		if(_closeCalled){
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.streamClosed.fmt.txt",
					this.toString());
			IOException ioe = new IOException(msg);
			throw ioe;
		}
		
		if(_internalWriter != null){
			return _internalWriter;
		}
		
		_internalWriter = new CharArrayWriter();
		return _internalWriter;
	}
	
	/**
	 * Same borrow, put and return sequence as the byte writer: non-IO failures become
	 * IOExceptions, and the worker goes back to the pool even when the put fails.
	 */
	private void writeBytesToFile(byte[] bytes) throws IOException {
		WorkspaceServerWorkerInterface ws = null;
		logger.debug("Writing bytes to PrintWriter '"+this.toString()+"'.");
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

	/**
	 * Turns an IOException into an unchecked one so that the override methods, which declare no
	 * checked exceptions, can still report failures to the caller.
	 */
	private void LogAndThrowRuntimeIOExeception(IOException e) throws RuntimeIOException {
		RuntimeIOException r = new RuntimeIOException(e.getMessage(), e);
		logger.error(r.getMessage(), r);
		throw r;
	}
	
	@Override
	public void write(char[] cbuf, int off, int len) {
		if (_javaioPrintWriter != null) {
			_javaioPrintWriter.write(cbuf, off, len);
			return;
		}
		
		try {
			CharArrayWriter writer = getOutputWriter();
			writer.write(cbuf, off, len);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
	}

	@Override
	public void flush() {
		if (_javaioPrintWriter != null) {
			_javaioPrintWriter.flush();
			return;
		}
		
		try {
			CharArrayWriter writer = getOutputWriter();
			writer.flush();
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
	}

	/**
	 * The buffered text is encoded with the platform default charset when close runs. An empty
	 * buffer still sends zero bytes. If sending fails, the exception is thrown before _closeCalled
	 * is set, so the characters survive and close can be retried.
	 */
	@Override
	public void close() {
		if (_javaioPrintWriter != null) {
			_javaioPrintWriter.close();
			return;
		}
		if (_closeCalled) {
			return;
		}
		
		CharArrayWriter writer = null;
		try {
			writer = getOutputWriter();
			
			byte[] bytes = writer.toString().getBytes();
			writeBytesToFile(bytes);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
		
		if (writer != null) {
			// Drops the buffered characters once they have been sent.
			writer.reset();
		}
		_closeCalled = true;
		_internalWriter = null;
	}

	public void write(int c) {
		if (_javaioPrintWriter != null) {
			_javaioPrintWriter.write(c);
			return;
		}
		
		try {
			CharArrayWriter writer = getOutputWriter();
			writer.write(c);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
	}

	public void write(char[] cbuf) {
		if (_javaioPrintWriter != null) {
			_javaioPrintWriter.write(cbuf);
			return;
		}
		
		try {
			CharArrayWriter writer = getOutputWriter();
			writer.write(cbuf);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
	}

	public void write(String str) {
		if (_javaioPrintWriter != null) {
			_javaioPrintWriter.write(str);
			return;
		}
		
		try {
			CharArrayWriter writer = getOutputWriter();
			writer.write(str);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
	}

	public void write(String str, int off, int len) {
		if (_javaioPrintWriter != null) {
			_javaioPrintWriter.write(str, off, len);
			return;
		}
		
		try {
			CharArrayWriter writer = getOutputWriter();
			writer.write(str, off, len);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
	}

	/**
	 * In buffered mode this returns the CharArrayWriter, not this instance.
	 */
	public Writer append(CharSequence csq) {
		if (_javaioPrintWriter != null) {
			return _javaioPrintWriter.append(csq);
		}
		
		CharArrayWriter writer = null;
		try {
			writer = getOutputWriter();
			writer.append(csq);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
		
		return writer;
	}

	public Writer append(CharSequence csq, int start, int end) {
		if (_javaioPrintWriter != null) {
			return _javaioPrintWriter.append(csq, start, end);
		}
		
		CharArrayWriter writer = null;
		try {
			writer = getOutputWriter();
			writer.append(csq, start, end);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
		
		return writer;
	}

	public Writer append(char c) {
		if (_javaioPrintWriter != null) {
			return _javaioPrintWriter.append(c);
		}
		
		CharArrayWriter writer = null;
		try {
			writer = getOutputWriter();
			writer.append(c);
		} catch (IOException e) {
			LogAndThrowRuntimeIOExeception(e);
		}
		
		return writer;
	}

}
