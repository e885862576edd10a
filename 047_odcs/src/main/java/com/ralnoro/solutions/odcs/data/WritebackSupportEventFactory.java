/*
 * Carries writeback tokens from a writable server to read-only servers through the DB event
 * mechanism. On a server that is not read-only, setWritebackSupport packs the app id and a copy of
 * the WritebackSupport into a two-element list. It then fires that list as an UPDATE DBEvent. The
 * singleton registers itself as a listener. Only on a read-only server does dataChanged unpack the
 * pair and pass it to the FM writeback service's setToken under super-user rights. Errors raised
 * while doing so are logged, not thrown.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.finance.WritebackSupport;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMWritebackInterface;
import com.ralnoro.solutions.odcs.util.ODCSServiceLocator;
import com.ralnoro.solutions.security.client.SuperUserUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>This class is used to set the Token on a read-only server which has no connection
 * to the database.</p>
 */
public class WritebackSupportEventFactory extends EventFactory implements DBEventListener {

    private static final Logger logger = Logger.getLogger(WritebackSupportEventFactory.class);

    private static WritebackSupportEventFactory instance = new WritebackSupportEventFactory();

    public static WritebackSupportEventFactory getInstance() {
        return instance;
    }

    private WritebackSupportEventFactory() {
        // Self-registration in the constructor makes the singleton both sender and receiver of
        // these events.
        registerListener(this);
    }

    public void setWritebackSupport(String appId, WritebackSupport ws) {
        // Fire a change event carrying the app id and a copy of the writeback support
        if(! ODCSConfig.IS_READONLY_SERVER) {
            // Order matters: dataChanged reads the app id first and the WritebackSupport second.
            List<Object> objs = new ArrayList<Object>(2);

            objs.add(appId);

            // The copy carries the token, table ids, user id, app id, removed analysis members and
            // the form-set-level writable crossings (argument true).
            WritebackSupport copy = new WritebackSupport(ws.getToken(),
                                                         ws.getTableIds(),
                                                         ws.getUserId());
            copy.setAppId(ws.getAppId());
            copy.setAnalysisMembersRemovedAtFormLevel(ws.getAnalysisMembersRemovedAtFormLevel());
            copy.setWritableTimeAnalysisCrossingsAtFormSetLevel(ws.getWritableTimeAnalysisCrossings(true));

            objs.add(copy);

            // UPDATE is the only type sent; dataChanged does not inspect the type.
            DBEvent event = new DBEvent(DBEvent.UPDATE, objs);
            List<DBEvent> events = new ArrayList<DBEvent>(1);
            events.add(event);

            fireEvents(events);
        }
    }

    public void dataChanged(DBEvent event) {
        // A writable server ignores every event here, including the ones it fires itself.
        if(com.ralnoro.solutions.odcs.ODCSConfig.IS_READONLY_SERVER) {
            try {
                Collection<Object> keys = event.getEntities();
                Iterator itr = keys.iterator();

                // Assumes the entities are exactly app id then WritebackSupport; another layout
                // fails with ClassCastException or NoSuchElementException, which the catch below
                // logs.
                String appId = (String) itr.next();
                WritebackSupport ws = (WritebackSupport) itr.next();

                FMWritebackInterface writebackService = ODCSServiceLocator.getFmWritebackService();
                SuperUserUtility su = new SuperUserUtility();
                try {
                    // Super-user mode is entered only around the setToken call.
                    su.setSuper();
                    writebackService.setToken(appId, ws);
                } finally {
                    // Restores normal rights even when setToken throws.
                    su.unSetSuper();
                }
            } catch (RuntimeException e) {
                // The RuntimeException is logged as a warning and not rethrown to the event
                // dispatcher.
                logger.warn("Encountered an error while trying to handle " + event, e);
            }
        }
    }

    /**
     * Nothing to undo: the token is only applied on read-only servers after the event arrives.
     */
    public void rollbackEvent(DBEvent event) { }

}
