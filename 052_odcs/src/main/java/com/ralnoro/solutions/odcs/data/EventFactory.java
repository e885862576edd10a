/*
 * Keeps a list of DBEventListener objects and delivers batches of DBEvent objects to them.
 * fireEvents sends every event, in list order, to one listener before moving on to the next. An
 * Exception from a listener is logged at fatal level, and delivery carries on with the next event.
 * hasChangesPending asks TxnManager about pending changes for this factory.
 */
package com.ralnoro.solutions.odcs.data;

import EDU.oswego.cs.dl.util.concurrent.CopyOnWriteArrayList;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Publishes update events to registered listeners.
 */
public abstract class EventFactory {

   private static final Logger logger = Logger.getLogger((EventFactory.eventFactoryClass == null) ? (EventFactory.eventFactoryClass = classForName("com.ralnoro.solutions.odcs.data.EventFactory")) : EventFactory.eventFactoryClass);

   /**
    * The list is copy-on-write, so registerListener can run while fireEvents iterates; the loop
    * walks a snapshot and doesn't see listeners added during it.
    */
   private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public boolean hasChangesPending() {
        return TxnManager.getInstance().hasChangesPending(this);
    }

    public void fireEvents(List events) {

        int n = events.size();

        for(Iterator iter = listeners.iterator(); iter.hasNext();) {

            DBEventListener listener = (DBEventListener) iter.next();
            
            for(int i=0; i < n; i++) {

                DBEvent dbe = (DBEvent) events.get(i);

                try {
                    listener.dataChanged(dbe);
                }
                catch(Exception e) {
                    // Only Exception is caught here; an Error propagates and stops delivery.
                    logger.fatal("an exception occurred in a DBEventListener.dataChanged() callback", e);
                }

            }

        }

    }

    public void registerListener(DBEventListener listener) {
        listeners.add(listener);
    }

   static Class eventFactoryClass;
   
   static Class classForName(String name) {
      
      try {
         return Class.forName(name);
      }
      catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
      
   }

}
