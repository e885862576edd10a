/*
 * Runs SAS code bundles on an IOM workspace for a RiskSession and returns their results as rows,
 * single values or a byte stream. Every execute and stream method runs under a per-session lock.
 * Each one gets a workspace from the configured session factory and marks it busy when it
 * implements BusyAware. The bundle methods then submit the RUN code, read results over JDBC or a
 * fileref, attempt the POSTRUN code, and finally clear the busy flag and close the workspace.
 * Collaborators are wired in through setters and must be set before a method that uses them; the
 * bundle-id overloads load the bundle and delegate.
 */
package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.ContextTokenReplacer;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.DataUtil;
import com.ralnoro.risk.common.data.JdbcConnectionFactory;
import com.ralnoro.risk.common.mva.BundleLoader;
import com.ralnoro.risk.common.mva.SasCodeBundle;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.risk.common.util.Objects;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.omg.CORBA.StringHolder;

/**
 * Default implementation of {@link SasCodeExecutor}.
 */
public class DefaultSasCodeExecutor
        implements SasCodeExecutor
{
    /** use this name in your sas code to get back max # bytes to write
     * e.g., %let maxlen = %quote(&_MAXLEN);
     */
    private static final String MAXLEN_KEY = "_MAXLEN";

    /**
     * Prefix of the temporary fileref names built in streamToTempFile, followed by
     * SubmitUtils.randomString(6).
     */
    private static final String TEMP_FILEREF_PREFIX = "_T";
    /**
     * Args key that carries the generated result fileref name to the RUN code when the bundle
     * names no key of its own.
     */
    private static final String DEFAULT_FREF_KEY = "_FREF";
    /**
     * Second argument to AssignFileref in streamToTempFile.
     */
    private static final String TEMP = "TEMP";

    /**
     * Optional; when null, bundle code and result queries are used exactly as written, with no
     * token replacement.
     */
    private ContextTokenReplacer _tokenReplacer;
    private ConfigurationBasedWorkspaceSessionFactory _connectionFactory;
    private IomStreamHelper _iomHelper;
    private Logger log = Logger.getLogger(DefaultSasCodeExecutor.class);
    private BundleLoader _bundleLoader;
    /**
     * Opens the Connection over the workspace, with null properties, in executeWithTableResult and
     * in execute(session, consumer).
     */
    private JdbcConnectionFactory<IWorkspace> _jdbcConnectionFactory;

    /**
     * Chooses which code submitCode takes from a bundle: RUN picks getRunCode, POSTRUN picks
     * getPostRunCode.
     */
    public enum Stage { RUN, POSTRUN }

    /**
     * Submits one stage of a bundle. It builds a log prefix from the bundle id, picks the stage's
     * code and skips the call when that code is null or blank. It then replaces tokens using args,
     * submits through the overridable submit and logs the elapsed milliseconds. Failures are
     * logged at debug and rethrown unchanged, so the callers' completed flags see them.
     */
    private void submitCode(RiskSession session,
                            IWorkspace iws,
                            SasCodeBundle bundle,
                            Map<String,Object> args,
                            Stage stage)
            throws Exception
    {
        String id = bundle.getId();
        // For example, id " risk1 " becomes the prefix "bundle:risk1 "; a null or blank id leaves
        // an empty prefix.
        id = id == null ? "" : id.trim();
        if (id.length() > 0) {
            id = "bundle:" + id + " ";
        }

        String code = null;
        if (Stage.RUN.equals(stage)) {
            code = bundle.getRunCode();
        }
        else
        if (Stage.POSTRUN.equals(stage)) {
            code = bundle.getPostRunCode();
        }

        // A bundle with no POSTRUN code returns here, so the POSTRUN call in each finally block
        // does nothing for it.
        if (code == null || code.trim().length() < 1) {
            return;
        }

        String argsTxt = "";
        if (_tokenReplacer != null) {
            try {
                // Built only when debug is on and args is non-empty; it is logged later, just
                // before the Executing line.
                if (log.isDebugEnabled() && args != null && args.size() > 0) {
                    StringBuffer sb = new StringBuffer(150);
                    sb.append(id);
                    sb.append(" input args=");
                    sb.append(String.valueOf(args));
                    argsTxt = sb.toString();
                }
            }
            catch (Exception w) { }
            code = _tokenReplacer.replaceTokens(session, code, args);
        }

        if (log.isDebugEnabled()) {
            if (argsTxt.length() > 0) {
                log.debug(argsTxt);
            }
            StringBuffer sb = new StringBuffer(40);
            sb.append(id);
            sb.append(" Executing ");
            sb.append(stage);
            sb.append(" code bundle ");
            log.debug(sb);
        }

        ILanguageService ils = iws.LanguageService();
        // Start time in milliseconds; the success and failure log lines both report the current
        // time minus this value.
        long s = System.currentTimeMillis();
        try {
            // The raw bundle id, not the prefixed one, goes to the six-argument submit, so an
            // override sees it as stored.
            submit(session, code, ils, args, stage, bundle.getId());
            if (log.isDebugEnabled()) {
                StringBuffer sb = new StringBuffer(150);
                sb.append(id);
                sb.append(" Completed ");
                sb.append(stage);
                sb.append(" code bundle. took=");
                sb.append((System.currentTimeMillis() - s) + " ms");
                log.debug(sb);
            }
        }
        catch (Exception e) {
            if (log.isDebugEnabled()) {
                StringBuffer sb = new StringBuffer(150);
                sb.append(id);
                sb.append(" Failed ");
                sb.append(stage);
                sb.append(" code bundle. took=");
                sb.append((System.currentTimeMillis() - s) + " ms");
                log.debug(sb, e);
            }
            throw e;
        }
    }



    /**
     * Submits a plain code string instead of a bundle: it applies the same blank check and token
     * replacement, but does no logging or timing and calls the five-argument submit.
     */
    private void submitCode(RiskSession session, IWorkspace iws, String code, Map<String,Object> args, Stage stage)
            throws Exception
    {
        if (code == null || code.trim().length() < 1) {
            return;
        }
        if (_tokenReplacer != null) {
            code = _tokenReplacer.replaceTokens(session, code, args);
        }
        ILanguageService ils = iws.LanguageService();
        submit(session, code, ils, args, stage);
    }

    /**
     * Can be overridden by subclasses to modify how code is submitted.
     *
     * @param session session
     * @param code code to submit
     * @param ils language service
     * @param args any args to pass along with submit
     * @param stage run or postrun stage
     * @param bundleId bundle id
     * @throws Exception if anything goes wrong
     */
    protected void submit(RiskSession session, String code, ILanguageService ils, Map<String,Object> args, Stage stage, String bundleId)
        throws Exception
    {
        // Submit is paired with Reset on the same language service; an override replaces both
        // calls.
        ils.Submit(code);
        ils.Reset();
    }

    /**
     * Counterpart of the six-argument submit, used by the code-string submitCode, which has no
     * bundle id.
     */
    protected void submit(RiskSession session, String code, ILanguageService ils, Map<String,Object> args, Stage stage)
            throws Exception
    {
        ils.Submit(code);
        ils.Reset();
    }

    public void setContextTokenReplacer(ContextTokenReplacer tokenReplacer)
    {
        _tokenReplacer = tokenReplacer;
    }

    public void setConnectionFactory(ConfigurationBasedWorkspaceSessionFactory connectionFactory)
    {
        _connectionFactory = connectionFactory;
    }

    /**
     * Replaces tokens in a ready query, logs it at debug and reads all rows through DataUtil on
     * the given connection; the workspace argument is not read here.
     */
    private List<Map<String,Object>> readResults(RiskSession session,
                                                 IWorkspace iws,
                                                 Connection c,
                                                 String query,
                                                 Map<String,Object> args)
            throws Exception
    {
        if (_tokenReplacer != null)
        {
            query = _tokenReplacer.replaceTokens(session, query, args);
        }
        if (log.isDebugEnabled())
        {
            log.debug("query is :\n" + query);
        }
        return DataUtil.readResults(c, query, args);
    }

    /**
     * Reads the bundle's result query over the given connection after token replacement, logging
     * the args, the query and the elapsed time at debug. Failures are logged together with the
     * query text and rethrown.
     */
    private List<Map<String,Object>> readResults(RiskSession session, IWorkspace iws, Connection c, SasCodeBundle bundle, Map<String,Object> args)
            throws Exception
    {
        List<Map<String,Object>> results = null;
        String query = bundle.getResultQuery();

        String id = bundle.getId();
        id = id == null ? "" : id.trim();
        if (id.length() > 0) {
            id = "bundle:" + id + " ";
        }

        String argsTxt = "";
        if (_tokenReplacer != null) {
            try {
                if (log.isDebugEnabled() && args != null && args.size() > 0) {
                    argsTxt = id + " query input args=" + String.valueOf(args);
                }
            }
            catch (Exception w) { }
            query = _tokenReplacer.replaceTokens(session, query, args);
        }

        if (log.isDebugEnabled())
        {
            String txt = "\n" + query;
            // Prefixes every query line with the id: for id "bundle:x " and query "select a\nfrom
            // t", the log shows "\nbundle:x select a\nbundle:x from t".
            txt = txt.replace("\n", ("\n" + id));
            if (argsTxt.length() > 0) {
                log.debug(argsTxt);
            }
            log.debug(id + " query is : " + txt);
        }

        long s = System.currentTimeMillis();
        try {
            results = DataUtil.readResults(c, query, args);
            if (log.isDebugEnabled()) {
                StringBuffer sb = new StringBuffer(150);
                sb.append(id);
                sb.append(" query completed. took=");
                sb.append((System.currentTimeMillis() - s) + " ms");
                log.debug(sb);
            }
        }
        catch (Exception e) {
            if (log.isDebugEnabled()) {
                StringBuffer sb = new StringBuffer(150);
                sb.append(id);
                sb.append(" query failed. took=");
                sb.append((System.currentTimeMillis() - s) + " ms ");
                sb.append(query);
                log.debug(sb, e);
            }
            throw e;
        }
        return results;
    }


    /**
     * Gives subclasses access to the factory set through setJdbcConnectionFactory.
     */
    protected JdbcConnectionFactory<IWorkspace> getJdbcConnectionFactory() {
        return _jdbcConnectionFactory;
    }

    /**
     * Runs RUN, reads the result query over a fresh JDBC connection, then runs POSTRUN, all on one
     * workspace that is closed before returning. The returned list comes straight from
     * DataUtil.readResults. The session lock keeps other executor calls on the same session from
     * interleaving.
     */
    public List<Map<String, Object>> executeWithTableResult(RiskSession session, SasCodeBundle bundle, Map args) throws Exception
    {
        Object o = getSynchronizationObject(session);
        synchronized (o) {
            IWorkspace iWorkspace = _connectionFactory.getWorkspaceSession(session);
            // Connection is made before the busy flag is set; if connect throws, the workspace is
            // closed here without being marked busy.
            Connection c;
            try {
                // When IWorkspaceJdbcConnectionFactory is the configured factory, the null
                // properties become an empty Properties.
                c = _jdbcConnectionFactory.connect(iWorkspace, null);
            } catch (Exception e) {
                try {
                    iWorkspace.Close();
                } catch (Exception ce) {
                    log.error(ce, ce);
                }
                throw e;
            }
            if (iWorkspace instanceof BusyAware) {
                ((BusyAware) iWorkspace).setBusy(true);
            }
            List<Map<String, Object>> results = null;
            boolean completed = false;

            try {
                submitCode(session, iWorkspace, bundle, args, Stage.RUN);
                // The query receives the same args map as RUN, so its tokens resolve to the same
                // values.
                results = readResults(session, iWorkspace, c, bundle, args);
                completed = true;
            }
            finally {
                // The connection is closed before POSTRUN, so POSTRUN code runs with no JDBC
                // connection from this call still open.
                DataUtil.close(c);
                // POSTRUN runs even if RUN or the query failed; its exception is thrown only when
                // RUN and the query succeeded, otherwise it is logged and the earlier one is kept.
                try {
                    submitCode(session, iWorkspace, bundle, args, Stage.POSTRUN);
                } catch (Exception e) {
                    if (completed) {
                        throw e;
                    }
                    log.error(e, e);
                } finally {
                    // Busy is cleared before Close on every path that set it.
                    if (iWorkspace instanceof BusyAware) {
                        ((BusyAware) iWorkspace).setBusy(false);
                    }
                    try {
                        iWorkspace.Close();
                    } catch (Exception e) {
                        log.error(e, e);
                    }
                }
            }
            return results;
        }
    }

    /**
     * Delegates to the stream helper; a maxLen of -1 means unlimited, as IomStreamHelper
     * documents.
     */
    private boolean writeToStream(RiskSession session, IWorkspace iWorkspace, String fref, OutputStream stream, int maxLen)
        throws Exception
    {
        return _iomHelper.writeToStream(session, iWorkspace, fref, stream, maxLen);
    }

    /**
     * Assigns a temporary fileref on a fresh workspace and copies instream into it through the
     * stream helper. It returns the fileref name the server reports, not the locally built name.
     * No bundle code runs here.
     */
    public String streamToTempFile(RiskSession session, InputStream instream)
            throws Exception
    {
        Object o = getSynchronizationObject(session);
        synchronized (o) {
            IWorkspace iWorkspace = _connectionFactory.getWorkspaceSession(session);
            if (iWorkspace instanceof BusyAware) {
                ((BusyAware) iWorkspace).setBusy(true);
            }
            try {
                IFileService fileService = iWorkspace.FileService();
                // Receives an output string from AssignFileref that this method never reads.
                StringHolder holder = new StringHolder();
                String fref = TEMP_FILEREF_PREFIX + SubmitUtils.randomString(6);
                IFileref ifref = fileService.AssignFileref(fref, TEMP, "", "", holder);
                String fileref = ifref.FilerefName();
                _iomHelper.streamToSas(session, iWorkspace, fileref, instream);
                // Returning from inside try still runs the finally, so the workspace is unmarked
                // and closed after the copy.
                return fileref;
            }
            finally {
                if (iWorkspace instanceof BusyAware) {
                    ((BusyAware) iWorkspace).setBusy(false);
                }
                try {
                    iWorkspace.Close();
                } catch (Exception e) {
                    log.error(e, e);
                }
            }
        }
    }

    /**
     * Runs RUN, which is expected to write its output to the fileref passed in args, copies that
     * fileref to stream through the stream helper, then runs POSTRUN. Returns the helper's flag
     * for whether streaming was done.
     */
    public boolean executeAndWriteToStream(RiskSession session, SasCodeBundle bundle, OutputStream stream, Map args)
            throws Exception
    {
        // -1 means no limit; a caller caps the bytes by setting _MAXLEN in args, and that value
        // must be an Integer because of the cast.
        int maxLen = -1;
        if (args != null && args.containsKey(MAXLEN_KEY)) {
            maxLen = (Integer) args.get(MAXLEN_KEY);
        }
        Object o = getSynchronizationObject(session);
        synchronized (o) {
            IWorkspace iWorkspace = _connectionFactory.getWorkspaceSession(session);
            if (iWorkspace instanceof BusyAware) {
                ((BusyAware) iWorkspace).setBusy(true);
            }
            boolean completed = false;
            try {
                // The bundle can name its own args key for the fileref; a null or blank name falls
                // back to _FREF.
                String frefKey = bundle.getResultFileref();
                if (Objects.nullOrBlank(frefKey)) {
                    frefKey = DEFAULT_FREF_KEY;
                }
                if (args == null) {
                    // A null args map is replaced so the fileref can still be passed; a non-null
                    // map is changed in place, so the caller's map keeps the fileref entry
                    // afterwards.
                    args = new HashMap(1);
                }
                // A char plus a String concatenates, giving 'F' followed by
                // SubmitUtils.randomString(7).
                String fref = 'F' + SubmitUtils.randomString(7);
                args.put(frefKey, fref);

                submitCode(session, iWorkspace, bundle, args, Stage.RUN);
                boolean written = writeToStream(session, iWorkspace, fref, stream, maxLen);
                // If POSTRUN then throws, its exception replaces this pending return value.
                completed = true;
                return written;
            }
            finally {
                try {
                    submitCode(session, iWorkspace, bundle, args, Stage.POSTRUN);
                } catch (Exception e) {
                    // A POSTRUN failure reaches the caller only when RUN and the streaming both
                    // succeeded; otherwise it is logged and the earlier failure propagates.
                    if (completed) {
                        throw e;
                    }
                    log.error(e, e);
                } finally {
                    if (iWorkspace instanceof BusyAware) {
                        ((BusyAware) iWorkspace).setBusy(false);
                    }
                    try {
                        iWorkspace.Close();
                    } catch (Exception e) {
                        log.error(e, e);
                    }
                }
            }
        }
    }

    /**
     * Runs RUN then POSTRUN without reading results; the bundle's result query and fileref are not
     * used.
     */
    public void execute(RiskSession session, SasCodeBundle bundle, Map args)
            throws Exception
    {
        Object o = getSynchronizationObject(session);
        synchronized (o) {
            IWorkspace iWorkspace = _connectionFactory.getWorkspaceSession(session);
            if (iWorkspace instanceof BusyAware) {
                ((BusyAware) iWorkspace).setBusy(true);
            }
            // Set only after RUN returns, so a POSTRUN error is thrown only when RUN succeeded.
            boolean completed = false;
            try {
                submitCode(session, iWorkspace, bundle, args, Stage.RUN);
                completed = true;
            }
            finally {
                try {
                    submitCode(session, iWorkspace, bundle, args, Stage.POSTRUN);
                } catch (Exception e) {
                    if (completed) {
                        throw e;
                    }
                    log.error(e, e);
                } finally {
                    if (iWorkspace instanceof BusyAware) {
                        ((BusyAware) iWorkspace).setBusy(false);
                    }
                    try {
                        iWorkspace.Close();
                    } catch (Exception e) {
                        log.error(e, e);
                    }
                }
            }
        }
    }

    /**
     * Requires exactly one row: zero rows throw with "instead of 0", three rows with "instead of
     * 3". The workspace is already closed by the time the check runs.
     */
    public Map<String, Object> executeWithMapResult(RiskSession session, SasCodeBundle bundle, Map args)
            throws Exception
    {
        List<Map<String, Object>> listResult = executeWithTableResult(session, bundle, args);
        int size = listResult.size();
        if (size != 1)
        {
            throw new IllegalStateException("Should have received one row, instead of " + size);
        }
        return listResult.get(0);
    }

    /**
     * Returns the value under key in the single row; null means either the key is absent or its
     * value is null, and the two cannot be told apart.
     */
    public Object executeWithSingleResult(RiskSession session, SasCodeBundle bundle, Map args, String key)
            throws Exception
    {
        Map<String, Object> map = executeWithMapResult(session, bundle, args);
        return map.get(key);
    }

    /**
     * Collects key from each row in row order, adding null for rows that lack it, so the result
     * size equals the row count.
     */
    public List<Object> executeWithListResult(RiskSession session, SasCodeBundle bundle, Map args, String key)
            throws Exception
    {
        List<Map<String, Object>> list = executeWithTableResult(session, bundle, args);
        List<Object> result = new ArrayList<Object>(list.size());
        for (Map<String,Object> m : list)
        {
            result.add(m.get(key));
        }
        return result;
    }

    /**
     * Session attribute that holds the lock object; because the key is static and fixed, all
     * executor instances share the lock for a given session.
     */
    private static final String SYNC_KEY = "DefaultSasCodeExecutor.sync.object";

    /**
     * Creates the per-session lock on first use. Locking the session itself around the get-and-set
     * makes two threads racing on a new session end up with the same object.
     */
    private Object getSynchronizationObject(RiskSession session) {
        Object o;
        synchronized (session) {
            o = session.getAttribute(SYNC_KEY);
            if (o == null) {
                o = new Object();
                session.setAttribute(SYNC_KEY, o);
            }
        }
        return o;
    }



    public void setIomStreamHelper(IomStreamHelper helper) {
        _iomHelper = helper;
    }

    public void setBundleLoader(BundleLoader loader) {
        _bundleLoader = loader;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Map<String, Object>> executeWithTableResult(RiskSession session, String bundleId, Map args) throws Exception
    {
        // Each bundle-id call loads the bundle again through the loader before delegating.
        SasCodeBundle bundle = _bundleLoader.loadBundle(bundleId);
        return executeWithTableResult(session, bundle, args);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object executeWithSingleResult(RiskSession session, String bundleId, Map args, String key) throws Exception
    {
        SasCodeBundle bundle = _bundleLoader.loadBundle(bundleId);
        return executeWithSingleResult(session, bundle, args, key);
    }

    /**
     * {@inheritDoc}
     */
    public List<Object> executeWithListResult(RiskSession session, String bundleId, Map args, String key)
            throws Exception
    {
        SasCodeBundle bundle = _bundleLoader.loadBundle(bundleId);
        return executeWithListResult(session, bundle, args, key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean executeAndWriteToStream(RiskSession session, String bundleId, OutputStream stream, Map args)
            throws Exception
    {
        SasCodeBundle bundle = _bundleLoader.loadBundle(bundleId);
        return executeAndWriteToStream(session, bundle, stream, args);
    }

    @Override
    public void execute(RiskSession session, String bundleId, Map args)
            throws Exception
    {
        SasCodeBundle bundle = _bundleLoader.loadBundle(bundleId);
        execute(session, bundle, args);
    }

    @Override
    public Map<String, Object> executeWithMapResult(RiskSession session, String bundleId, Map args)
            throws Exception
    {
        SasCodeBundle bundle = _bundleLoader.loadBundle(bundleId);
        return executeWithMapResult(session, bundle, args);
    }

    /**
     * Base for connection consumers; it tracks the Statements they open so close() can release
     * them all after consume.
     */
    public static abstract class ConnectionConsumer implements IConnectionConsumer {
        private final ArrayList<Statement> statements = new ArrayList<Statement>();

        @Override
        public void close()
        {
            // A SQLException on one statement is logged and the loop moves on to the rest.
            for (final Statement statement : statements)
            {
                try {
                    statement.close();
                }
                catch (SQLException e) {
                    Logger.getLogger(ConnectionConsumer.class).error("Failed to close statement", e);
                }
            }
        }

        /**
         * Subclasses register each Statement they create here so that close() covers it.
         */
        protected void addStatement(final Statement statement) {
            statements.add(statement);
        }

        /**
         * Logs the SQL at debug, and logs the args as a list on a second line only when there are
         * any.
         */
        protected void logSql(String sql, Object... args) {
            Logger.getLogger(ConnectionConsumer.class).debug("SQL: " + sql);
            if (args != null && args.length > 0) {
                Logger.getLogger(ConnectionConsumer.class).debug("SQL:   args: " + Arrays.asList(args));
            }
        }
    }

    /**
     * Callback for execute(session, consumer): consume receives the open connection, and close is
     * called afterwards whether consume returned or threw.
     */
    public interface IConnectionConsumer {
        void consume(Connection c) throws SQLException;

        void close();
    }

    /**
     * Hands a JDBC connection on the session's workspace to the given
     * consumer, then closes the consumer, the connection and the workspace.
     *
     * @param session session
     * @param connectionConsumer consumer of the connection
     * @throws Exception If any exceptions occur during this method
     */
    public void execute(RiskSession session, IConnectionConsumer connectionConsumer)
        throws Exception
    {
        Object o = getSynchronizationObject(session);
        synchronized (o) {
            IWorkspace iWorkspace = _connectionFactory.getWorkspaceSession(session);
            final Connection connection;
            try {
                // As in executeWithTableResult, a failed connect closes the workspace before it is
                // marked busy, then rethrows.
                connection = _jdbcConnectionFactory.connect(iWorkspace, null);
            } catch (Exception e) {
                try {
                    iWorkspace.Close();
                } catch (Exception ce) {
                    log.error(ce, ce);
                }
                throw e;
            }
            if (iWorkspace instanceof BusyAware) {
                ((BusyAware) iWorkspace).setBusy(true);
            }
            try {
                connectionConsumer.consume(connection);
            }
            finally {
                // The consumer is closed first so its statements close before the connection they
                // belong to, then the connection closes, then the workspace.
                connectionConsumer.close();
                DataUtil.close(connection);
                if (iWorkspace instanceof BusyAware) {
                    ((BusyAware) iWorkspace).setBusy(false);
                }
                try {
                    iWorkspace.Close();
                } catch (Exception e) {
                    log.error(e, e);
                }
            }
        }
    }

    /**
     * Sets the Connection Factory.
     *
     * @param factory The Connection Factory.
     */
    public void setJdbcConnectionFactory(JdbcConnectionFactory<IWorkspace> factory) {
        this._jdbcConnectionFactory = factory;
    }
}
