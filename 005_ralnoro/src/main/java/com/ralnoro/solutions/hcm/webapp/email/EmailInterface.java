package com.ralnoro.solutions.hcm.webapp.email;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This interface is for getting the list of email Address and from mail address.
 * 
 */
public interface EmailInterface {
  
  /**
   * This method returns the list of email addresses depending upon the HTTPServlet
   * request.
   * 
   * @param request -
   *          the HTTPServletRequest.
   * @throws HCMCoreException -
   *           any exception while getting the email Address list.
   */
  public List<String> getEmailList(HttpServletRequest request)
      throws HCMCoreException;
  
  /**
   * This method returns the from email Address depending upon the HTTPServlet
   * request.
   * 
   * @param request -
   *          the HTTPServletRequest.
   * @throws HCMCoreException -
   *           any exception while getting the from email Address.
   */
  public String getFromEmailAddress(HttpServletRequest request)
      throws HCMCoreException;
  
}
