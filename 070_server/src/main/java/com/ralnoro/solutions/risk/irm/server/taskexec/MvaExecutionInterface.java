/*
 * Defines one pooled execution session that task threads borrow. It carries its federated area,
 * pool and index, host, server and process ids, and work folder. It runs one-time setup and code
 * for a task, adding log lines to the caller's list, and exposes a JDBC connection. It stores a
 * throwable and a kill mark, and canProceedAfterException decides whether work continues after a
 * failure.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

public interface MvaExecutionInterface {

    public String getFederatedAreaId();

    public void setFederatedAreaId(String id);

    public String getName();

    public IndexedMvaExecutionInterfacePool getPool();

    public void setPool(IndexedMvaExecutionInterfacePool pool);

    public int getIndex();

    public String getHostname();

    public String[] doOneTimeSetup(Thread th) throws MvaExecutionException;

    public String[] executeSASCode(String sasCode[], JobFlowTask task, List<String> localsQlog) throws MvaExecutionException;

    public String[] captureLogLines() throws MvaExecutionException;

    public Connection getJDBCConnection() throws SQLException, MvaExecutionException;

    public void destroy(List<String> localsQlog) throws MvaExecutionException;

    public void setThrowable(Throwable t);

    public Throwable getThrowable();

    public long getProcessId();

    public String getWorkFolder();

    public boolean canProceedAfterException(Throwable theException, boolean retrying);

    public String getServerId();

    public boolean isMarkedToBeKilled();

    public void markToBeKilled();
    
    public String getSASAutos();

}
