/*
 * Captures SAS log output over a socket. The constructor opens a server socket, starts a
 * ThreadedListener on it, and submits a FILENAME statement binding a fileref to this host and
 * port. startLogTrap and stopLogTrap then route the log to that fileref and back. Bytes arriving
 * through processReadBuffer are printed, NUL bytes dropped, to the chosen PrintStream, and stop
 * ends the listeners.
 */
package com.ralnoro.solutions.itms.slm.app.util;

import com.ralnoro.rmi.RMIUtil;
import com.ralnoro.sasserver.inputstream.ReadExitInterface;
import com.ralnoro.sasserver.inputstream.ThreadedListener;

import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Vector;

/**
 * Redirects the SAS log through a socket fileref and writes the received
 * text to a PrintStream (System.out by default).
 */


public class LogTrap implements ReadExitInterface {

	private Environment _env;
	private int _socket=0;  // If 0, an available port is chosen
	private ServerSocket _serverSocket=null;
	private String _fileref;
	private String _hostName;
	private int _counter = 0;
	private int _portNum;
	private transient Vector _lvec = new Vector();  
	private transient PrintStream _out;
	
	public LogTrap(Environment e) throws IOException {
		this(e,0);
	}
	
	public LogTrap(Environment e, int socket) throws IOException {
		String s;
		_env= e;
		_socket= socket;
		// _counter is per instance and starts at 0, so this yields STR0 for each LogTrap.
		_fileref="STR" + (_counter++);
		// Port 0 lets the system pick a free port; getLocalPort then reports the real one.
		_serverSocket= new ServerSocket(_socket);
		_hostName= RMIUtil.getInetAddress().getHostAddress();
		_portNum = _serverSocket.getLocalPort();
		// For host h and port 4321 this gives FILENAME STR0 SOCKET 'h:4321'; .
		s= "FILENAME "+_fileref+ " SOCKET " + "'" + _hostName + ":" + _portNum + "';";
		
		ThreadedListener tl= new ThreadedListener(_serverSocket, this);
		tl.start();
		_env.submitInterface.setProgramText(s);
		_lvec.addElement(tl);		
	}
	
	public void startLogTrap() {
		_env.submitInterface.setProgramText("PROC PRINTTO LOG="+_fileref+";RUN;");
	}

	public void stopLogTrap() {
		_env.submitInterface.setProgramText("PROC PRINTTO;RUN;");
	}

	public void stop() {
		Object o;
		ThreadedListener tl;
		if (_lvec!=null) {
			// Walking backward keeps removeElementAt from shifting entries not yet visited.
			for (int i=_lvec.size()-1;i>=0;i--) {
				o= _lvec.elementAt(i);
				tl=(ThreadedListener)o;
				tl.stop();
				_lvec.removeElementAt(i);
			}
		}
	}
	
	protected void finalize() throws Throwable{
		stop();
		super.finalize();
	}
	
	public void processReadBuffer( byte[] buffer, int len) {
        // copy the buffer, dropping NUL bytes
		if(len == 0) return;
		
        // j counts the kept bytes; for A, 0, B with len 3 the output is "AB".
        byte[] byteUnicode = new byte[len]; int j = 0;
        for (int i = 0; i < len; i++) {
            if (buffer[i] != 0) {
                 byteUnicode[j++] = buffer[i];
            }
        }
		// Without a stream set, output goes to System.out.
		if (_out == null) _out = System.out;
		_out.print((new String(byteUnicode,0,j)));
    }
	
	public void setPrintStream(PrintStream out) {
		if (out != null) _out = out;
		else _out = System.out;
	}
	
}
