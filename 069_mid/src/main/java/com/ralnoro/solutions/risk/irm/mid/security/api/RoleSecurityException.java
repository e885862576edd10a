/*
 * Unchecked SecurityException that carries only a message, raised when a user is denied a role.
 */
package com.ralnoro.solutions.risk.irm.mid.security.api;

/**
 * This is a SecurityException thrown when an attempt is made to access a role
 * and the user is not authorized to access that role.
 */
public class RoleSecurityException extends SecurityException
{

   public RoleSecurityException(String s)
   {
      super(s);
   }

}
