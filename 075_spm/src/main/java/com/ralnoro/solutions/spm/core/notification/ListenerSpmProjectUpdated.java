/*
 * Resynchronizes the permissions of an SPM or KPI project when a content-updated broker event
 * names one. The guid, content type and entity key come from the event's property map. The entity
 * key yields a session context, which SecurityMgr.syncPermissions uses for the project. A false
 * result is turned into an exception, so that every failure takes one logging path. The session is
 * destroyed in a finally block whatever the outcome. Other event names get only a bad-event
 * message, and errors outside the sync go to the outer catch.
 */
package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.events.broker.flowengine.ResponseHandlerInterface;
import com.ralnoro.services.session.LockingException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.events.BaseEventListener;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Map;

public class ListenerSpmProjectUpdated extends BaseEventListener
{
    public ListenerSpmProjectUpdated() throws RemoteException
    {
    }

    /**
     * Project updated call-back.
     */
    public void processEvent( MessageInterface event, ResponseHandlerInterface rh )
    {
        boolean isInfoEnabled = SASServicesFactory.isInfoEnabled( "com.ralnoro.solutions.spm.core" );

        try
        {
            String eventName = event.getEventName();

            if( isInfoEnabled )
            {
                Object[] messageArgs = new Object[]{ eventName };
                String msg;
                msg = ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "beganHandlingSpmProjectUpdatedEvent.msg.txt" );
                SASServicesFactory.info( MessageFormat.format( msg, messageArgs ) );
            }

            if( eventName.equals( "SAS.Solutions.ContentUpdated" ) )
            {
                Map map = event.getProperties();

                // A missing or empty map ends handling with no sync and no extra log line.
                if( (map != null) && !map.isEmpty() )
                {
                    String guid = (String) map.get( "guid" );
                    String contentType = (String) map.get( "type" );

                    // For example, type "KPIProject" with guid "" is skipped, and so is type
                    // "Report" with any guid.
                    if( (contentType != null)
                            && (contentType.equals( "SPMProject" ) || contentType.equals( "KPIProject" ))
                            && (guid != null) && (guid.length() != 0) )
                    {

                        String entityKey = (String) map.get( "sas_solutions_LocalAppProperties" );

                        // Declared outside the try so the finally block can reach it; if getting
                        // the session throws, sc stays null and nothing is destroyed.
                        SessionContextInterface sc = null;
                        try
                        {
                            sc = SecurityMgr.getSessionContextFromEntityKey( entityKey );

                            // The type passed is always "SPMProject", even when the event's type
                            // is "KPIProject".
                            if( SecurityMgr.syncPermissions( sc, guid, "SPMProject", 2 ) )
                            {
                                if( isInfoEnabled )
                                   SASServicesFactory.info( "SPM Project " + guid + " permissions were synchronized." );
                            }
                            else
                            {
                                // Throwing on a false result sends it through the same catch as
                                // real errors, so both log the same failure message.
                                throw new Exception( "SecurityMgr.syncPermissions returned false" );
                            }

                        }
                        catch( Exception e )
                        {
                            String msg;
                            msg = "The SPM Project " + guid + " permission synchronization failed.";

                            // The info-level message depends on isInfoEnabled, but logException
                            // below records the failure every time.
                            if( isInfoEnabled )
                               SASServicesFactory.info( msg );

                            SASServicesFactory.logException( e, msg );
                        }
                        finally
                        {
                            // The session is destroyed whether or not syncing succeeds.
                            if( sc != null )
                            {
                                // A LockingException from destroy is swallowed, so it cannot
                                // replace the outcome already logged or reach the outer catch.
                                try
                                {
                                    sc.destroy();
                                }
                                catch( LockingException le )
                                {
                                    // nothing we can do to recover
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // This checks the notification logger, unlike isInfoEnabled, which was read from
                // the core logger.
                if( SASServicesFactory.isInfoEnabled( "com.ralnoro.solutions.spm.core.notification" ) )
                   SASServicesFactory.info( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION,
                           "spmProjectUpdatedBadEvent.msg.txt" ) );
            }
        }
        catch( Exception e )
        {
            // Catches failures outside the inner try, such as a null event name or a non-String
            // property value; the done message below still runs.
            SASServicesFactory.error( e.getMessage(), e );
        }

        if( isInfoEnabled )
        {
            SASServicesFactory.info( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION,
                    "doneHandlingSpmProjectUpdatedEvent.msg.txt" ) );
        }
    }
}
