/*
 * Runs SAS code bundles against an IOM workspace fetched from the connection factory on each call,
 * returning rows, one row, one value, one column, bytes written to a stream, or nothing, and can
 * also upload a stream to a temporary fileref. Each run and upload first takes a lock object
 * stored on the session, so calls for one session run one at a time. A bundle run marks the
 * workspace busy if it supports that, submits the run code, reads results, then in finally blocks
 * submits post-run code, clears busy and closes the workspace. Code and queries pass through the
 * optional token replacer, with the call's args.
 */
package com.ralnoro.solutions.risk;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.solutions.risk.data.DataUtil;
import com.ralnoro.solutions.risk.iom.BusyAware;
import com.ralnoro.solutions.risk.iom.IomStreamHelper;
import com.ralnoro.solutions.risk.iom.SasConnectionFactory;
import com.ralnoro.solutions.risk.util.SubmitUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.omg.CORBA.StringHolder;

public class DefaultSasCodeExecutor implements SasCodeExecutor
{
  /**
   * Optional; when null, code and queries are used exactly as the bundle returns them.
   */
  private ContextTokenReplacer _tokenReplacer;
  private SasConnectionFactory _connectionFactory;
  /**
   * Needed by executeAndWriteToStream and streamToTempFile, which call it without a null check.
   */
  private IomStreamHelper _iomHelper;

  private static Logger log = Logger.getLogger(DefaultSasCodeExecutor.class);
  /**
   * Session attribute key under which the per-session lock object is kept.
   */
  private static final String SYNC_KEY = "DefaultSasCodeExecutor.sync.object";

  public static enum Stage
  {
    RUN,
    POSTRUN
  }

  private void submitCode(RiskSession context, IWorkspace iws,
      String code, Map<String, Object> args, Stage stage) throws Exception
  {
    // Null, empty or whitespace-only code is skipped, so a bundle may leave out either stage.
    if(code == null || code.trim().length() < 1)
    {
      return;
    }
    if(_tokenReplacer != null)
    {
      code = _tokenReplacer.replaceTokens(context, code, args);
    }
    ILanguageService ils = iws.LanguageService();
    submit(context, code, ils, args, stage);
  }
  
  /**
   * Subclasses can override this to use the session, args or stage; the default ignores them and
   * just submits then resets the language service.
   */
  protected void submit(RiskSession context, String code, ILanguageService ils, Map<String, Object> args,
                        Stage stage)
  throws Exception
  {
    ils.Submit(code);
    ils.Reset();
  }

  public void setContextTokenReplacer(ContextTokenReplacer tokenReplacer)
  {
    _tokenReplacer = tokenReplacer;
  }

  public void setConnectionFactory(SasConnectionFactory connectionFactory)
  {
    _connectionFactory = connectionFactory;
  }

  public SasConnectionFactory getConnectionFactory()
  {
    return _connectionFactory;
  }

  private List<Map<String, Object>> readResults(RiskSession context, IWorkspace iws, Connection c,
      String query, Map<String, Object> args) throws Exception
  {
    if(_tokenReplacer != null)
    {
      query = _tokenReplacer.replaceTokens(context, query, args);
    }
    if(log.isDebugEnabled())
    {
      log.debug("query is :\n" + query);
    }
    return DataUtil.readResults(c, query, args);
  }
  
  
  @SuppressWarnings("unchecked")
  public List<Map<String, Object>> executeWithTableResult(RiskSession context,
      SasCodeBundle bundle, Map args) throws Exception
  {
    // The lock is taken before a workspace is fetched, so two threads on one session never hold
    // workspaces for overlapping runs.
    Object o = getSynchronizationObject(context);
    
    synchronized (o)
    {
      IWorkspace iWorkspace = _connectionFactory.getWorkspaceSession(context);
      // The connection is obtained for this same workspace, so the result query runs against it
      // after the run code.
      Connection c = _connectionFactory.getConnection(context, iWorkspace, null);
      if(iWorkspace instanceof BusyAware)
      {
        ((BusyAware)iWorkspace).setBusy(true);
      }
      List<Map<String, Object>> results = null;
      try
      {
        submitCode(context, iWorkspace, bundle.getRunCode(context, args), args, Stage.RUN);
        // If the run code throws, the query is never read, but post-run code and cleanup still run
        // through the finally blocks.
        results = readResults(context, iWorkspace, c, bundle.getResultQuery(context, args), args);
      } finally
      {
        // The nested finally clears busy and closes the connection and workspace even when
        // post-run code fails; a post-run failure then replaces any exception from the run stage.
        try
        {
          String postCode = bundle.getPostRunCode(context, args);
          // A null post-run code is skipped here, and blank code is skipped inside submitCode.
          if(postCode != null)
          {
            submitCode(context, iWorkspace, postCode, args, Stage.POSTRUN);
          }
        } finally
        {
          if(iWorkspace instanceof BusyAware)
          {
            ((BusyAware)iWorkspace).setBusy(false);
          }
          DataUtil.close(c);
          try
          {
            // Close failures are only logged, so they neither hide the results nor replace an
            // earlier exception.
            iWorkspace.Close();
          }
          catch (Exception e)
          {
            log.error(e,e);
          }
        }
      }
      return results;
    }
  }
  
  private boolean writeToStream(RiskSession context, IWorkspace iWorkspace, String fref, 
                             OutputStream stream, int maxLen) throws Exception
  {
    return _iomHelper.writeToStream(context, iWorkspace, fref, stream, maxLen);
  }
  
  public String streamToTempFile(RiskSession context, InputStream instream) throws Exception
  {
    Object o = getSynchronizationObject(context);
    
    synchronized (o)
    {
      IWorkspace iWorkspace = _connectionFactory.getWorkspaceSession(context);
      if (iWorkspace instanceof BusyAware)
      {
        ((BusyAware) iWorkspace).setBusy(true);
      }
      try
      {
        IFileService fileService = iWorkspace.FileService();
        StringHolder holder = new StringHolder();
        // The name is "_T" plus six random characters; the name the file service reports back is
        // what gets used and returned.
        String fref = "_T" + SubmitUtils.randomString(6);
        IFileref ifref = fileService.AssignFileref(fref, "TEMP", "", "", holder);
        String fileref = ifref.FilerefName();
        
        _iomHelper.streamToSas(context, iWorkspace, fileref, instream);
        
        return fileref;
      } finally
      {
        if(iWorkspace instanceof BusyAware)
        {
          ((BusyAware)iWorkspace).setBusy(false);
        }
        try
        {
          iWorkspace.Close();
        }
        catch (Exception e)
        {
          log.error(e,e);
        }
      }
    }
  }
  
  public boolean executeAndWriteToStream(RiskSession context,
      SasCodeBundle bundle, OutputStream stream, Map args)
      throws Exception
  {
    // The value -1 is passed on when args has no _MAXLEN entry; a present entry must be a non-null
    // Integer, or the unboxing throws.
    int maxLen = -1;
    if(args != null && args.containsKey("_MAXLEN"))
    {
      maxLen = ((Integer)args.get("_MAXLEN")).intValue();
    }
    Object o = getSynchronizationObject(context);
    
    synchronized (o)
    {
      IWorkspace iWorkspace = _connectionFactory.getWorkspaceSession(context);
  
      if (iWorkspace instanceof BusyAware)
      {
        ((BusyAware) iWorkspace).setBusy(true);
      }
      try
      {
        submitCode(context, iWorkspace, bundle.getRunCode(context, args), args, Stage.RUN);
        // The fileref comes straight from the bundle, not from args or the token replacer.
        return writeToStream(context, iWorkspace, bundle.getResultFileref(), stream, maxLen);
      } finally
      {
        try
        {
          String postCode = bundle.getPostRunCode(context, args);
          if(postCode != null)
          {
            submitCode(context, iWorkspace, postCode, args, Stage.POSTRUN);
          }
        } finally
        {
          if(iWorkspace instanceof BusyAware)
          {
            ((BusyAware)iWorkspace).setBusy(false);
          }
          try
          {
            iWorkspace.Close();
          }
          catch (Exception e)
          {
            log.error(e,e);
          }
        }
      }
    }
  }
  
  @SuppressWarnings("unchecked")
  public void execute(RiskSession context, SasCodeBundle bundle, Map args)
  throws Exception
  {
    Object o = getSynchronizationObject(context);
    
    synchronized (o)
    {
      IWorkspace iWorkspace = _connectionFactory.getWorkspaceSession(context);
  
      if (iWorkspace instanceof BusyAware)
      {
        ((BusyAware) iWorkspace).setBusy(true);
      }
      try
      {
        // Only the run and post-run stages happen here; nothing is queried or streamed.
        submitCode(context, iWorkspace, bundle.getRunCode(context, args), args, Stage.RUN);
      } finally
      {
        try
        {
          String postCode = bundle.getPostRunCode(context, args);
          if(postCode != null)
          {
            submitCode(context, iWorkspace, postCode, args, Stage.POSTRUN);
          }
        } finally
        {
          if(iWorkspace instanceof BusyAware)
          {
            ((BusyAware)iWorkspace).setBusy(false);
          }
          try
          {
            iWorkspace.Close();
          }
          catch (Exception e)
          {
            log.error(e,e);
          }
        }
      }
    }
  }
  
  @SuppressWarnings("unchecked")
  public Map<String, Object> executeWithMapResult(
                                RiskSession context,
                                SasCodeBundle bundle,
                                Map args)
  throws Exception
  {
    // Goes through executeWithTableResult, so the same locking and cleanup apply; zero rows or two
    // or more rows throw IllegalStateException, for example two rows give "instead of 2".
    List<Map<String,Object>> listResult = executeWithTableResult(context, bundle, args);
    int size = listResult.size();
    if(size != 1)
    {
      throw new IllegalStateException(
        "Should have received one row, instead of " + size);
    }
    return listResult.get(0);
  }

  @SuppressWarnings("unchecked")
  public Object executeWithSingleResult(RiskSession context,
      SasCodeBundle bundle, Map args, String key) throws Exception
  {
    Map<String,Object> map = executeWithMapResult(context, bundle, args);
    // A missing column and a null value both yield null.
    return map.get(key);
  }
  
  @SuppressWarnings("unchecked")
  public List<Object> executeWithListResult(RiskSession context,
      SasCodeBundle bundle, Map args, String key) throws Exception
  {
    List<Map<String,Object>> list = executeWithTableResult(context, bundle, args);
    // One entry per row, in row order; rows without the key add null, so the list length equals
    // the row count.
    List<Object> result = new ArrayList<Object>(list.size());
    for(Map<String, Object> m : list)
    {
      result.add(m.get(key));
    }
    return result;
  }
  
  private Object getSynchronizationObject(RiskSession context)
  {
    Object o;
    // Synchronizing on the session makes the check and the creation one step, so concurrent
    // callers on one session get the same lock object; with DefaultRiskSession, a destroyed
    // session that has no lock object yet makes setAttribute throw.
    synchronized (context)
    {
      @SuppressWarnings("unchecked")
      Object o1 = context.getAttribute(DefaultSasCodeExecutor.SYNC_KEY);
      if(o1 == null)
      {
        o1 = new Object();
        context.setAttribute(DefaultSasCodeExecutor.SYNC_KEY, o1);
      }
      o = o1;
    }
    return o;
  }

  public void setIomStreamHelper(IomStreamHelper helper)
  {
    _iomHelper = helper;
  }
}
