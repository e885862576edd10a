/*
 * Deletes a stored SPM or KPI project when a content-deleted broker event names one. The event's
 * property map supplies the project guid, its content type and an entity key. The entity key
 * builds a ProjectOperation, which looks the project up by guid and then deletes it. Failures in
 * the lookup or delete are logged with the guid by an inner handler. Other exceptions go to the
 * outer handler, so they are logged rather than thrown back to the broker.
 */
package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.events.broker.flowengine.ResponseHandlerInterface;
import com.ralnoro.solutions.events.BaseEventListener;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Map;

public class ListenerSpmProjectDeleted extends BaseEventListener
{
    public ListenerSpmProjectDeleted() throws RemoteException
    {
    }

    /**
     * Project deleted call-back.
     */
    public void processEvent( MessageInterface event, ResponseHandlerInterface rh )
    {
        // Checked against the core package logger, not the notification logger named in the
        // bad-event branch.
        boolean isInfoEnabled = SASServicesFactory.isInfoEnabled( "com.ralnoro.solutions.spm.core" );

        try
        {
            String eventName = event.getEventName();

            if( isInfoEnabled )
            {
                Object[] messageArgs = new Object[]{ eventName };
                String msg;
                msg = ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "beganHandlingSpmProjectDeletedEvent.msg.txt" );
                SASServicesFactory.info( MessageFormat.format( msg, messageArgs ) );
            }

            if( eventName.equals( "SAS.Solutions.ContentDeleted" ) )
            {
                Map map = event.getProperties();

                // An absent or empty property map ends handling quietly: nothing is deleted and
                // only the begin and done messages are logged.
                if( (map != null) && !map.isEmpty() )
                {
                    // Values are cast to String; a non-String value throws ClassCastException
                    // outside the inner try and is logged by the outer catch.
                    String guid = (String) map.get( "guid" );
                    String contentType = (String) map.get( "type" );

                    // Only SPMProject and KPIProject content with a non-empty guid is handled; for
                    // example, type "Report" or guid "" skips deletion with no log line.
                    if( (contentType != null)
                            && (contentType.equals( "SPMProject" ) || contentType.equals( "KPIProject" ))
                            && (guid != null) && (guid.length() != 0) )
                    {
                        try
                        {
                            // A missing key gives null here, and it is passed to ProjectOperation
                            // as is.
                            String entityKey = (String) map.get( "sas_solutions_LocalAppProperties" );

                            ProjectOperation pOp = new ProjectOperation( entityKey );
                            Project p;

                            p = pOp.getProjectForId( guid );

                            // A null lookup result means no project has this guid; that is logged
                            // as information, not as an error.
                            if( p != null )
                            {
                                pOp.delete( p, true );

                                if( isInfoEnabled )
                                   SASServicesFactory.info( "The SPM Project " + guid + " was deleted." );
                            }
                            else if( isInfoEnabled )
                            {
                                SASServicesFactory.info( "The SPM Project does not exist" );
                            }
                        }
                        catch( Exception e )
                        {
                            // exception deleting project
                            SASServicesFactory.logException( e, "Exception deleting SPM Project: " + guid
                                    + ",  " + e.getMessage() );
                        }
                    }
                }
            }
            else
            {
                // Unlike the other messages, this one is logged without any isInfoEnabled check
                // and takes the notification package name as a second argument.
                SASServicesFactory.info( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION,
                        "spmProjectDeletedBadEvent.msg.txt" ), "com.ralnoro.solutions.spm.core.notification" );
            }
        }
        catch( Exception e )
        {
            // Reached for failures outside the inner try, such as a null event name or the
            // property casts; the done message still follows.
            SASServicesFactory.error( e.getMessage(), e );
        }

        if( isInfoEnabled )
        {
            SASServicesFactory.info( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION,
                    "doneHandlingSpmProjectDeletedEvent.msg.txt" ) );
        }
    }
}
