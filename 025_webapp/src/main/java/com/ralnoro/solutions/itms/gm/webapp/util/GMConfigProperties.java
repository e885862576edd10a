/*
 * Wraps one Properties object of application settings and exposes the gallery manager's WebDAV
 * connection details, XML locations and related names through typed getters. Each string getter
 * reads a fixed "itrmgm." key and passes the value through Spring's ObjectUtils.getDisplayString,
 * which yields an empty string for a missing key or a null Properties object. The port getter
 * parses its value as an int, and getWebDAVReportFolderURL combines host, port and report folder
 * into one HttpURL.
 */
package com.ralnoro.solutions.itms.gm.webapp.util;

import java.util.Properties;

import org.apache.commons.httpclient.HttpURL;
import org.apache.commons.httpclient.URIException;
import org.springframework.util.ObjectUtils;

public class GMConfigProperties {
  /**
   * Kept by reference, not copied, so later changes to the passed Properties show through every
   * getter.
   */
  private Properties _confProperties = null;

  public GMConfigProperties(Properties props) {
    _confProperties  = props;
  }

  public int getWebDAVPort(){
    int intValue = 0;
    if(_confProperties != null){
      String value = (String) _confProperties.get("itrmgm.WebDAVPort");
      // The result is 0 only when no Properties were given; a missing or non-numeric
      // "itrmgm.WebDAVPort" value makes Integer.parseInt throw NumberFormatException.
      intValue = Integer.parseInt(value);
    }
    return intValue;
  }

  /**
   * Fixed to true; it reads no property.
   */
  public boolean isXML(){
    return true;
  }

  public String getPublicXML(){
    if(_confProperties != null){
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.PublicXML"));
    }
    return ObjectUtils.getDisplayString(null);
  }

  public String getSuppliedXML(){
    if(_confProperties != null){
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.SuppliedXML"));
    }
    return ObjectUtils.getDisplayString(null);
  }

  public String getWebDAVHost(){
    if(_confProperties != null){
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.WebDAVHost"));
    }
    return ObjectUtils.getDisplayString(null);
  }

  public String getWebDAVDomain(){
    if(_confProperties != null){
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.WebDAVDomain"));
    }
    return ObjectUtils.getDisplayString(null);
  }

  public String getWebDAVFolder(){
    if(_confProperties != null){
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.WebDAVFolder"));
    }
    return ObjectUtils.getDisplayString(null);
  }

  public String getWebDAVRootFolder(){
    if(_confProperties != null){
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.WebDAVRoot"));
    }
    return ObjectUtils.getDisplayString(null);
  }

  public String getWebDAVUser(){
    if(_confProperties != null){
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.WebDAVUser"));
    }
    return ObjectUtils.getDisplayString(null);
  }

  public String getWebDAVPassword(){
    if(_confProperties != null){
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.WebDAVPwd"));
    }
    return ObjectUtils.getDisplayString(null);
  }

  public String getWebDAVProtocol(){
    // Constant; it is not read from the properties.
    return "dav";
  }

  public String getDateVariables(){
    if(_confProperties != null){
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.DateByVariables"));
    }
    return ObjectUtils.getDisplayString(null);
  }

  public String getWebDAVReportFolder(){
    if(_confProperties != null){
      // Reads the same "itrmgm.WebDAVFolder" key as getWebDAVFolder, so the report folder and the
      // connection folder are always equal.
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.WebDAVFolder"));
    }
    return ObjectUtils.getDisplayString(null);
  }

  public String getWebDocAppName(){
    if(_confProperties != null){
      return ObjectUtils.getDisplayString(_confProperties.get("itrmgm.SASWebDocAppName"));
    }
    return ObjectUtils.getDisplayString(null);
  }




  public HttpURL  getWebDAVReportFolderURL() throws URIException {
    // Built from three getters, so an absent port setting fails with NumberFormatException before
    // the HttpURL is created; URIException can come only from the HttpURL constructor.
    HttpURL httpUrl = new HttpURL(this.getWebDAVHost(),this.getWebDAVPort(),this.getWebDAVReportFolder());
    return httpUrl;
  }


  public String printProperties(){
    // Builds a one-line summary in which BASEURL is the report folder and the password is left
    // out; a missing port throws here just as in getWebDAVPort.
    StringBuffer sBuff = new StringBuffer();
    sBuff.append("WEBDAVHOST: " + this.getWebDAVHost());
    sBuff.append(" WEBDAVPORT: " + this.getWebDAVPort());
    sBuff.append(" BASEURL: " + this.getWebDAVReportFolder());
    sBuff.append(" WEBDAVUSER: " + this.getWebDAVUser());
    return sBuff.toString();
  }
}
