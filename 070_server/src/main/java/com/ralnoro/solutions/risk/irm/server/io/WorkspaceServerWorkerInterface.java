package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

/**
 * 
 * Interface for running SAS code via workspace server.
 * 
 * Includes utility methods to retrieve an array or result value from a table.
 * The form of the call takes a table name and the name of a column from
 * which values are to be retrieved. Depending on whether a simple single
 * result or an array result is desired, the method to be used is either
 * getSimpleResultValue or getArrayResultValues.
 */

public interface WorkspaceServerWorkerInterface {

    /**
     * The sessionName labels the run. JVMFailureException marks a failure that the factory treats
     * as fatal for this worker.
     */
    public String[] executeSASCode(String[] code, String sessionName) throws IOException, JVMFailureException;

    /**
     * The criteria narrows the rows. This overload is for a single value; use getArrayResultValues
     * for many.
     */
    public Object getSimpleResultValue(String table, String column, String exceptionVarName, String exceptionVarMsg, Class<?> type, String criteria) throws IOException;

    public Object getSimpleResultValue(String[] code, String table, String column, String exceptionVarName, String exceptionVarMsg, Class<?> type, String criteria) throws IOException;

    public Object[] getArrayResultValues(String table, String column, Class<?> type, String criteria) throws IOException;

    public Object[] getArrayResultValues(String[] tables, String join, String column, Class<?> type, String criteria) throws IOException;

    public Properties getPropertyResultValues(String table, String key, String value) throws IOException;

    public List<String[]> getStringVariableValues(String table, String[] columns, String criteria, String sortBy) throws IOException;

    public byte[] getFileContents(String fileRef, int maxLength) throws IOException;

    public void putFileContents(String fileRef, byte[] data, boolean overwrite) throws IOException;

    public String[] listDirectory(String dirRef, boolean isRecursive);

    public boolean delete(String fileRef);

    public boolean exists(String fileRef);

    public boolean makePath(String dirRef, boolean createParents) throws IOException;

    /**
     * WorkspaceServerFactory.destroyObject calls this when the pool discards the worker.
     */
    public void destroy();

    /**
     * The factory reads this on return. A JVMFailureException, or one SASHelper deems fatal, keeps
     * the worker out of the pool.
     */
    public Throwable getThrowable();

}
