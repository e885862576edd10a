/*
 * Value holder that pairs a user id with a login time. Both are set only in the constructor and
 * read back through getters, and the class implements Serializable so instances can be written
 * with Java serialization.
 */
package com.ralnoro.solutions.risk.irm.mid.security.api;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds the user id and the login time of a login.
 */
public class SessionInformation implements Serializable
{

   private String _userid;

   private Date _loginTime;

   /**
    * Creates an instance to indicate the specified user logged in at the
    * specified time.
    */
   public SessionInformation(String userid, Date loginTime)
   {
      _userid = userid;
      // The Date reference is stored as given, so later changes to the caller's Date object are
      // visible through getLoginTime.
      _loginTime = loginTime;
   }

   /**
    * @return time that last successful login occured
    */
   public Date getLoginTime()
   {
      return _loginTime;
   }

   /**
    * @return login id that last successful login occured
    */
   public String getUserid()
   {
      return _userid;
   }

}
