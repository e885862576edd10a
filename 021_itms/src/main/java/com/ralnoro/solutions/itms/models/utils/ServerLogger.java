/*
 * Sets up two optional output streams from system properties, one for server log lines and one for
 * submitted code, and sends code submission through them. The first getInstance call builds the
 * one shared instance, whose constructor fills static fields read by every caller. submitSASCode
 * calls captureServerSubmit, which opens a session if needed, echoes the code when submit capture
 * is on, then submits. captureServerLog then copies the server's log lines out, whether the
 * submission returned normally or threw.
 */
package com.ralnoro.solutions.itms.models.utils;

import com.ralnoro.editor.LogListHolder;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class ServerLogger {
	
	/**
	 * All fields are static and the public constructor overwrites each of them, so another `new
	 * ServerLogger()` resets the flags and replaces both streams.
	 */
	static private ServerLogger _logger = null;
	private static boolean _writeServerLog = false;
	private static PrintStream _serverLogWriter = null;
	private static boolean _writeServerSubmit = false;
	private static PrintStream _serverSubmitWriter = null;

	public ServerLogger() {
		_logger = this;
		// Boolean.valueOf(null) is false, so an unset property turns the log off; only the text
		// "true", in any letter case, turns it on.
		_writeServerLog = Boolean.valueOf(System
				.getProperty("itms.serverLog.on"));
		if (_writeServerLog) {
			String logServerCode = System.getProperty("itms.serverLog.location");
			if ((logServerCode != null) && (logServerCode.length() > 0)) {
				try {
					File serverLogFile = new File(logServerCode);
					serverLogFile.delete();
					serverLogFile.createNewFile();
					serverLogFile.mkdirs();
					FileOutputStream logStream = new FileOutputStream(
							serverLogFile);
					_serverLogWriter = new PrintStream(logStream);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Used when the location is unset or empty, or when opening the file threw.
			if (_serverLogWriter == null) {
				_serverLogWriter = System.out;
			}
		}
		_writeServerSubmit = Boolean.valueOf(System.getProperty("itms.serverSubmit.on"));
		if (_writeServerSubmit) {
			String logServerCode = System.getProperty("itms.serverSubmit.location");
			if ((logServerCode != null) && (logServerCode.length() > 0)) {
				try {
					File submitLogFile = new File(logServerCode);
					submitLogFile.delete();
					submitLogFile.createNewFile();
					submitLogFile.mkdirs();
					FileOutputStream submitStream = new FileOutputStream(
							submitLogFile);
					_serverSubmitWriter = new PrintStream(submitStream);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (_serverSubmitWriter == null) {
				_serverSubmitWriter = System.out;
			}
		}
	}

	public static ServerLogger getInstance() {
		if (_logger == null) {
			_logger = new ServerLogger();
		}
		return _logger;
	}

	public boolean isWriteServerLogOn() {
		return _writeServerLog;
	}

	public PrintStream getServerLogWriter() {
		return _serverLogWriter;
	}

	public boolean isWriteServerSubmitOn() {
		return _writeServerSubmit;
	}

	public PrintStream getServerSubmitWriter() {
		return _serverSubmitWriter;
	}

	public static void captureServerLog(WsAppServer server)
			throws WsAppServerFailException {
		if (server == null) {
			return;
		}
		if (ServerLogger.getInstance().isWriteServerLogOn()) {
			LogListHolder hld = server.getLog();
			if (hld == null) {
				return;
			}
			// A null holder or null line array ends capture silently, with nothing written.
			String[] logStuff = hld.getLineArray();
			if (logStuff == null) {
				return;
			}
			for (int i = 0; i < logStuff.length; i++) {
                    ServerLogger.getInstance().getServerLogWriter().println(logStuff[i]);
            }
		}
	}

	public static void captureServerSubmit(WsAppServer server, String code)
		throws WsAppServerFailException, WsAppServerCodeException {
		if (server == null) {
			return;
		}
		// The session is opened before the echo, so if opening throws, the code is neither echoed
		// nor submitted.
		if (server.isOpen() == false) {
			server.openSASCodeSession();
		}
		if (ServerLogger.getInstance().isWriteServerSubmitOn()) {
			ServerLogger.getInstance().getServerSubmitWriter().print(code);
		}
		server.submitSASCode(code);
	}

	public static void submitSASCode(WsAppServer server, String code)
			throws WsAppServerFailException, WsAppServerCodeException {

			// Both failure types first copy the server log to the stream and then rethrow the same
			// exception, so a failed submission still leaves its log lines in the output.
			try {
				captureServerSubmit(server,code);
			} catch (WsAppServerFailException e) {
				captureServerLog(server);
				throw e;
			} catch (WsAppServerCodeException e) {
				captureServerLog(server);
				throw e;
			}
			captureServerLog(server);
		}

}
