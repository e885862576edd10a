/*
 * Configurable holder of SAS run code, post-run code, a result query and a result fileref,
 * implementing both bundle interfaces, with its id taken from the Spring bean name. The getters
 * that take a session and args ignore both and return the configured text unchanged, so any token
 * substitution happens later in the executor.
 */
package com.ralnoro.solutions.risk;

import java.util.Map;

import org.springframework.beans.factory.BeanNameAware;

public class DefaultSasCodeBundle implements SasCodeBundle, com.ralnoro.risk.common.mva.SasCodeBundle, BeanNameAware
{
  private String _id;
  private String _runCode;
  private String _postRunCode;
  private String _query;
  private String _fileref;
  
  public DefaultSasCodeBundle()
  {
    
  }
  
  public void setRunCode(String code)
  {
    _runCode = code;
  }

  public String getRunCode(RiskSession context, Map<String, String> args)
  {
    return _runCode;
  }
  
  public void setPostRunCode(String code)
  {
    _postRunCode = code;
  }

  public String getPostRunCode(RiskSession context, Map<String, String> args)
  {
    return _postRunCode;
  }
  
  public void setResultQuery(String query)
  {
    _query = query;
  }
  
  public void setResultFileref(String fileref)
  {
    _fileref = fileref;
  }
  
  public String getResultFileref()
  {
    return _fileref;
  }

  public String getResultQuery(RiskSession context, Map<String, String> args)
  {
    return _query;
  }
  
  /**
   * Parts that were never set print as null.
   */
  public String toString()
  {
    return "run code: \n" + _runCode +
            "\nquery:\n" + _query +
            "\npost-run:\n" + _postRunCode;
  }

  /**
   * Spring calls this while initializing the bean, so getId returns the bean name.
   */
  public void setBeanName(String name)
  {
    _id = name;
  }

  public String getId()
  {
    return _id;
  }

  public String getRunCode()
  {
    return _runCode;
  }

  public String getPostRunCode()
  {
    return _postRunCode;
  }

  public String getResultQuery()
  {
    return _query;
  }
}
