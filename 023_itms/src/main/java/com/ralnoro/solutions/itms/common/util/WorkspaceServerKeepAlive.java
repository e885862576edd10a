package com.ralnoro.solutions.itms.common.util;

import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerFailException;

/**
 * Maintains a keep alive for the workspace server connection.  The thread periodically
 * checks the connection and tries to reopen it when it has been lost.
 */
public class WorkspaceServerKeepAlive extends Thread
{
	private WsAppServer m_wsAppServer = null;
	private long _waitMs = 300000; // 5 minutes
	private String chkLib = "SASHELP";
	
	/**
	 * Creates an instance with given workspace server object to monitor.  The monitoring
	 * interval is by default 5 minutes unless you pass in a value of the system property
	 * itms.workspaceServerKeepAlive.timer (given in seconds).
	 * @param server the workspace server to keep alive
	 */
	public WorkspaceServerKeepAlive(WsAppServer server) {
		m_wsAppServer = server;
		String timeoutStr = System.getProperty("itms.workspaceServerKeepAlive.timer");
		if(timeoutStr != null && timeoutStr.length() > 0) {
			try {
				int timeout = Integer.parseInt(timeoutStr);
				if(timeout > 0) {
					// The timer is given in seconds, so 60 becomes 60000 ms; zero, negative or
					// non-numeric values keep the 5-minute default.
					_waitMs = timeout * 1000;
				}
			}catch(Exception e) {
				// invalid value, keep the default interval
			}
		}
	}
	
	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(_waitMs);
				try {
					// A cheap call on a libref that should always be assigned; only the exception
					// matters, and its result is ignored.
					m_wsAppServer.isLibrefAssigned(chkLib);
				}
				catch (Exception lostCon) {
					// connection dead, try the reopen, ignore the contribution from
					// the previous disconnect, we'll get back in the loop shortly
					try {
						if (null != m_wsAppServer) {
							m_wsAppServer.open(); 
							m_wsAppServer.openSASCodeSession();
						}
					}
					catch (WsAppServerFailException noReopen) {
						noReopen.printStackTrace();
					}
				}

			} catch (InterruptedException e) {
				// Interrupting this thread is the only way the loop ends.
				break;
			}
		}
	}
}
