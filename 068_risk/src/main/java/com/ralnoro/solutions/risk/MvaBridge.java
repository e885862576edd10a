/*
 * Passes every call unchanged to the SasCodeExecutor set through setSasCodeExecutor, offering
 * typed Map<String, Object> signatures over the executor's raw Map parameters. The executor must
 * be set before any call, or each method throws NullPointerException. executeAndWriteToStream
 * drops the executor's boolean result, so callers of this class never see it.
 */
package com.ralnoro.solutions.risk;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class MvaBridge implements SasCodeExecutorAware
{
  /**
   * Injected through SasCodeExecutorAware and shared by every caller of this bridge; the bridge
   * adds no locking of its own, so any serialization comes from the executor.
   */
  private SasCodeExecutor _sasCodeExecutor;
  
  public void execute(
                                     RiskSession context,
                                     SasCodeBundle bundle, 
                                     Map<String, Object> args)
  throws Exception
  {
    _sasCodeExecutor.execute(context, bundle, args);
  }
  
  public Map<String, Object> executeWithMapResult(RiskSession context,
      SasCodeBundle bundle, Map<String, Object> args)
      throws Exception
  {
    return _sasCodeExecutor.executeWithMapResult(context, bundle, args);
  }

  public List<Map<String, Object>> executeWithTableResult(RiskSession context,
		  SasCodeBundle bundle, Map<String, Object> args) throws Exception
  {
	  return _sasCodeExecutor.executeWithTableResult(context, bundle, args);
  }
  
  public Object executeWithSingleResult(RiskSession context,
      SasCodeBundle bundle, Map<String, Object> args, String key) throws Exception
  {
    return _sasCodeExecutor.executeWithSingleResult(context, bundle, args, key);
  }
  
  public void setSasCodeExecutor(SasCodeExecutor executor)
  {
    _sasCodeExecutor = executor;
  }
  
  public void executeAndWriteToStream(RiskSession context,
      SasCodeBundle bundle, OutputStream stream, Map<String, Object> args) throws Exception
  {
    _sasCodeExecutor.executeAndWriteToStream(context, bundle, stream, args);
  }
  
  public List<Object> executeWithListResult(RiskSession context,
      SasCodeBundle bundle, Map<String, Object> args, String key) throws Exception
  {
    return _sasCodeExecutor.executeWithListResult(context, bundle, args, key);
  }
  /**
   * The caller still owns the input stream and must close it, as with the executor.
   */
  public String streamToTempFile(RiskSession context, InputStream instream) throws Exception
  {
    return _sasCodeExecutor.streamToTempFile(context, instream);
  }
}
