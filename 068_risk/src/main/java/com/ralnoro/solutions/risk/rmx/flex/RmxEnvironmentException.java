package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.dim.api.impl.util.StringUtility;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.RmxException;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Exception class for all Exceptions specific to the Risk Environment UI
 */
public class RmxEnvironmentException extends RmxException
{
   protected static final String PLAYPEN = "playpen";
   protected static final String ENVIRONMENT = "environment";
   private static final long serialVersionUID = 1L;
   private static final String METHOD = "method";
   /**
    * retrieve the appropriate message from the passed in Throwable. Use the
    * cause in the following order: 1 - X.getMessage() 2 - Any other messages
    * found iterating over X.getCause(). 3 - the rmx.system.error key.
    *
    *
    * @param cause
    *           The Throwable that caused this Exception
    *
    * @return The appropriate message
    */
   private static String getMessage( Throwable cause )
   {
      // A null cause yields a null message, which the single-argument constructor then passes to
      // the superclass.
      if (cause == null)
         return null;
      String message = "";
      Throwable t;
      try
      {
         message = cause.getMessage();
         if (message == null)
         {
            t = cause.getCause();
            // The loop stops at the first cause that has a message, so only the nearest message
            // found is used, as "SimpleName:message" followed by a newline.
            while (t != null && message == null)
            {
               message = t.getMessage();
               // Only messages found in the cause chain get the class name prefix; the top-level
               // message is returned unchanged.
               if (message != null) message = t.getClass().getSimpleName() + ":" + message + "\n";
               t = t.getCause();
            }
            if (message == null)
               // Default message when no message is available in the cause
               // chain
               message = "rmx.system.error";
         }
      }
      catch (Exception e)
      {
      }
      // Logged at debug level, so the full cause chain is kept even though only one message is
      // returned.
      Logger.getLogger( RiskEnvironmentService.class )
            .debug( "An error occured:" + message, cause );
      return message;
   }

   /**
    * Construct a RmxEnvironmentException.
    *
    * @param msg
    *           The resource bundle key indicating what message to display
    * @param environmentName
    *           the name of the current risk environment associated with the
    *           current risk session
    * @param objectType
    * @param objectTypeID
    * @param objectName
    * @param objectDescription
    */
   public RmxEnvironmentException( String msg,
                                   String environmentName,
                                   String objectType,
                                   String objectTypeID,
                                   String objectName,
                                   String objectDescription,
                                   String objectLongDescription )
   {
      // Without a cause, method name or playpen, "causeMsg" ends up null in the extended data.
      this( msg,
            null,
            null,
            null,
            environmentName,
            objectType,
            objectTypeID,
            objectName,
            objectDescription,
            objectLongDescription );
   }

   /**
    * Construct a RmxEnvironmentException.
    *
    * @param msg
    *           The resource bundle key indicating what message to display
    * @param cause
    *           The Throwable that caused this Exception
    * @param methodName
    *           describe the risk.environment.service method name
    * @param playpen
    *           the playpen associated with the current risk session
    * @param environmentName
    *           the name of the current risk environment associated with the
    *           current risk session
    * @param objectType
    * @param objectTypeID
    * @param objectName
    * @param objectDescription
    */
   public RmxEnvironmentException( String msg,
                                   Throwable cause,
                                   String methodName,
                                   Playpen playpen,
                                   String environmentName,
                                   String objectType,
                                   String objectTypeID,
                                   String objectName,
                                   String objectDescription,
                                   String objectLongDescription )
   {
      this( msg, cause, methodName, playpen, environmentName );
      // Empty or null object fields are left out of the extended data, so their getters then
      // return null rather than an empty string.
      if (!StringUtility.isNullOrEmpty( objectType ))
         addExtendedDataItem( "type", objectType );
      if (!StringUtility.isNullOrEmpty( objectTypeID ))
         addExtendedDataItem( "typeID", objectTypeID );
      if (!StringUtility.isNullOrEmpty( objectName ))
         addExtendedDataItem( "name", objectName );
      if (!StringUtility.isNullOrEmpty( objectDescription ))
         addExtendedDataItem( "description", objectDescription );
      if (!StringUtility.isNullOrEmpty( objectLongDescription ))
         addExtendedDataItem( "longLabel", objectLongDescription );

   }

   /**
    * Construct a RmxEnvironmentException.
    *
    * @param msg
    *           The resource bundle key indicating what message to display
    * @param cause
    *           The Throwable that caused this Exception
    * @param methodName
    *           describe the risk.environment.service method name
    * @param playpen
    *           the playpen associated with the current risk session
    * @param environmentName
    *           the name of the current risk environment associated with the
    *           current risk session
    */
   public RmxEnvironmentException( String msg,
                                   Throwable cause,
                                   String methodName,
                                   Playpen playpen,
                                   String environmentName )
   {
      // The msg argument is a resource bundle key; the cause's own text travels separately under
      // "causeMsg".
      super( msg );
      Map<String, Object> data = new HashMap<String, Object>();
      data.put( "method", methodName );
      data.put( PLAYPEN, playpen );
      data.put( "environment", environmentName );
      data.put( "causeMsg", getMessage( cause ) );
      // This replaces the extended data map; the object fields are added afterwards by the
      // ten-argument constructor.
      setExtendedData( data );
      if (cause != null)
         cause.printStackTrace();
   }

   /**
    * Construct a RmxEnvironmentException.
    *
    * @param cause
    *           The Throwable that caused this Exception
    * @param methodName
    *           describe the risk.environment.service method name
    * @param playpen
    *           the playpen associated with the current risk session
    * @param environmentName
    *           the name of the current risk environment associated with the
    *           current risk session
    */
   public RmxEnvironmentException( Throwable cause,
                                   String methodName,
                                   Playpen playpen,
                                   String environmentName )
   {
      // Here the message derived from the cause becomes the exception message itself, possibly the
      // "rmx.system.error" key, and no "causeMsg" entry is stored.
      super( getMessage( cause ) );
      Map<String, Object> data = new HashMap<String, Object>();
      data.put( "method", methodName );
      data.put( PLAYPEN, playpen );
      data.put( "environment", environmentName );
      setExtendedData( data );
      if (cause != null)
         cause.printStackTrace();
   }

   /**
    * Construct a RmxEnvironmentException.
    *
    * @param cause
    *           The Throwable that caused this Exception
    * @param methodName
    *           describe the risk.environment.service method name
    * @param playpen
    *           the playpen associated with the current risk session
    */
   public RmxEnvironmentException( Throwable cause, String methodName, Playpen playpen )
   {
      // With a null playpen the environment name is stored as an empty string, not null.
      this( cause, methodName, playpen, playpen != null ? playpen.getEnvironmentName()
            : "" );
   }

   /**
    * Return the current playpen
    *
    * @return current playpen
    */
   public Playpen getPlaypen()
   {
      return (Playpen) getExtendedDataItem( PLAYPEN );
   }

   /**
    * Set the current Playpen
    *
    * @param playpen
    *           currently active playpen
    */
   public void setPlaypen( Playpen playpen )
   {
      addExtendedDataItem( PLAYPEN, playpen );
   }

   /**
    * Return the name of the risk.enviroment.service method name that caused the
    * exception
    *
    * @return name of method name
    */
   public String getMethodNameOfOrigin()
   {
      return (String) getExtendedDataItem( METHOD );
   }

   /**
    * Set the name of the risk.enviroment.service method name that caused the
    * exception
    *
    * @param name
    *           name of method
    */
   public void setMethodNameOfOrigin( String name )
   {
      addExtendedDataItem( METHOD, name );
   }

   /**
    * Get the environment name
    *
    * @return environment name
    */
   public String getEnvironmentName()
   {
      return (String) getExtendedDataItem( ENVIRONMENT );
   }

   /**
    * Set the environment name
    *
    * @param name
    *           environment name
    */
   public void setEnvironmentName( String name )
   {
      addExtendedDataItem( ENVIRONMENT, name );
   }

   /**
    * Get the object name
    *
    * @return object name
    */
   public String getObjectName()
   {
      return (String) getExtendedDataItem( "name" );
   }

   /**
    * Set the object name
    *
    * @param objectName
    */
   public void setObjectName( String objectName )
   {
      addExtendedDataItem( "name", objectName );
   }

   /**
    * Get the object type identifier
    *
    * @return object Type Identifier
    */
   public String getObjectTypeID()
   {
      return (String) getExtendedDataItem( "typeID" );
   }

   /**
    * Set the object Type Identifier
    *
    * @param objectTypeID
    */
   public void setObjectTypeID( String objectTypeID )
   {
      addExtendedDataItem( "typeID", objectTypeID );
   }

   /**
    * Get the object Type
    *
    * @return the Type
    */
   public String getObjectType()
   {
      return (String) getExtendedDataItem( "type" );
   }

   /**
    * Set the object type
    *
    * @param objectType
    */
   public void setObjectType( String objectType )
   {
      addExtendedDataItem( "type", objectType );
   }

   /**
    * Get the object Description
    *
    * @return the description of this object
    */
   public String getObjectDescription()
   {
      return (String) getExtendedDataItem( "description" );
   }

   /**
    * Set the object decription
    *
    * @param objectDescription
    */
   public void setObjectDescription( String objectDescription )
   {
      addExtendedDataItem( "description", objectDescription );
   }

   /**
    * Get the object long label
    *
    * @return the long label of this object
    */
   public String getObjectLongLabel()
   {
      return (String) getExtendedDataItem( "longLabel" );
   }

   /**
    * Set the object long label
    *
    * @param objectLongDescription
    */
   public void setObjectLongLabel( String objectLongDescription )
   {
      addExtendedDataItem( "longLabel", objectLongDescription );
   }

   /**
    * Return whether or not we should reset the environment
    *
    * @return whether the environment needs reset
    */
   public boolean isEnvironmentResetNeeded()
   {
      // Only the presence of the key counts; its value is never read.
      return getExtendedData().containsKey( "RESET_ENV" );
   }

   /**
    * Set the flag indicating if the environment should be reset.
    *
    * @param b
    *           value of the reset flag
    */
   public void setEnvironmentResetNeeded( boolean b )
   {
      Map<String, Object> data = getExtendedData();
      // Removing before the conditional put means false clears the flag entirely, which is how
      // isEnvironmentResetNeeded reads it.
      data.remove( "RESET_ENV" );
      if (b)
         data.put( "RESET_ENV", true );
   }

}
