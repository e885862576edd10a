/*
 * Listens for broker events and, when the event is the SPM cache-reloaded notice, tells the shared
 * data cache through its admin interface to reload everything it holds. Any other event name is
 * only logged. Messages at the start and end of handling depend on one info-level check taken
 * before any work.
 */
package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.events.broker.flowengine.ResponseHandlerInterface;
import com.ralnoro.solutions.cdc.DataCacheAdmin;
import com.ralnoro.solutions.events.BaseEventListener;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.data.DataUtil;

import java.rmi.RemoteException;
import java.text.MessageFormat;

/**
 * The Class ListenerSpmCacheReload.
 */
public class ListenerSpmCacheReload extends BaseEventListener
{
    /**
     * Instantiates a new listener spm cache reload.
     * 
     * @throws RemoteException the remote exception
     */
    public ListenerSpmCacheReload() throws RemoteException
    {
    }

    /**
     * Process event.
     * 
     * @param event the event
     * @param rh the rh
     */
    public void processEvent( MessageInterface event, ResponseHandlerInterface rh )
    {
        // Read once, so the begin and done messages both follow the same decision.
        boolean isInfoEnabled = SASServicesFactory.isInfoEnabled( "com.ralnoro.solutions.spm.core.notification" );

        try
        {
            String eventName = event.getEventName();
            
            if( isInfoEnabled )
            {
                Object[] messageArgs = new Object[]{ eventName };
                String rs;
                rs = ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION,
                        "beganHandlingCacheReloadedEvent.msg.txt" );
                SASServicesFactory.info( MessageFormat.format( rs, messageArgs ) );
            }

            // eventName is the receiver here, so a null event name throws NullPointerException,
            // which the catch below logs as an error.
            if( eventName.equals( "SAS.Solutions.SpmCacheReloaded" ) )
            {
                // The cache is cast to DataCacheAdmin to reach reloadAll; if it is some other
                // type, the ClassCastException goes to the catch below.
                DataCacheAdmin dataCacheAdmin = (DataCacheAdmin) DataUtil.getDataCache();

                dataCacheAdmin.reloadAll();
            }
            else
            {
                if( isInfoEnabled )
                   SASServicesFactory.info( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "spmCacheReloadBadEvent.msg.txt" ) );
            }
        }
        catch( Exception e )
        {
           // Errors are logged and not rethrown, so processEvent returns normally and the done
           // message below is still written when info is enabled.
           SASServicesFactory.error( e.getMessage(), e );
        }

        if( isInfoEnabled )
           SASServicesFactory.info( ResourceMgr.getResourceString( EnumCoreModule.NOTIFICATION, "doneHandlingCacheReloadedEvent.msg.txt" ) );
    }
}
