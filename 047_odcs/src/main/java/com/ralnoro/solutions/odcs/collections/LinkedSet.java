package com.ralnoro.solutions.odcs.collections;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.CondVar;
import EDU.oswego.cs.dl.util.concurrent.LinkedNode;
import EDU.oswego.cs.dl.util.concurrent.Sync;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.util.Map;

/**
 * A special-purpose Channel that behaves like a set using Map.
 * All elements placed on the channel are in the Map
 * 
 * It is a Queue, but also a Set, so an element put twice is only queued once.
 * All access is guarded by the shared Sync.
 * 
 * please note: this is not generic (like Sync)
 */
public final class LinkedSet implements Channel {
    private final Map map;
    private final Sync sync;
    private final CondVar condvar;
    /**
     * The head node is a sentinel; the first queued element is always head.next.
     */
    private LinkedNode head = new LinkedNode(null);
    private LinkedNode tail = head;
    private int waitingForTake = 0;

    /**
     * 
     * @param map java.util.map
     * @param sync - shared reference of the sync object to be used by multiple instances of LinkedSet
     */
    public LinkedSet(Map map, Sync sync) {
        this.map = map;
        this.sync = sync;
        // The condition uses the shared sync, so every LinkedSet built on that sync waits and
        // signals under one lock.
        this.condvar = new CondVar(sync);
    }

    
    public void put(Object o) throws InterruptedException {
        assert (o != null);
        sync.acquire();
        try {
            // Lookup goes through equals, so an equal element already queued is not queued again.
            LinkedNode node = (LinkedNode) map.get(o);
            if (node == null) {
                node = new LinkedNode(o);
                map.put(o, node);
                tail.next = node;
                tail = node;
            } else {
            	// just replace the value
            	// this may replace itself (of course) or it might replace another value that is equal
                node.value = o;
            }
            // Signals only when some taker is waiting, avoiding needless wakeups.
            if (waitingForTake > 0) {
                condvar.signal();
            }
        } finally {
            sync.release();
        }
    }

    public Object take() throws InterruptedException {
        sync.acquire();
        boolean hadToWaitForTake = false;
        try {
            // Waits until an element is queued, rechecking after each wakeup, since another take
            // may have consumed the element first.
            if (head.next == null) {
                waitingForTake++;
                hadToWaitForTake = true;
                
                while (head.next == null) {
                    condvar.await();
                }
            }
            LinkedNode node = head.next;
            Object o = node.value;
            // The taken node becomes the new sentinel; clearing its value frees the element.
            node.value = null;
            this.head = node;
            // Removing from the map lets the same element be queued again later.
            map.remove(o);
            return o;
        } finally {
            if (hadToWaitForTake) {
                waitingForTake--;
            }
            sync.release();
        }
    }

    public boolean contains(Object o) throws InterruptedException {
        sync.acquire();
        try {
            return map.containsKey(o);
        } finally {
            sync.release();
        }
    }

    public Object poll(long msecs) throws InterruptedException {
        throw new UnsupportedOperationException();
    }

    public Object peek() {
        throw new UnsupportedOperationException();
    }

    public boolean offer(Object item, long msecs) throws InterruptedException {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Gets the currently managed object that is found based on Object.equals, null if not found
     * @param o
     * @return
     */
    public Object get(Object o) {
        assert (o != null);
        LinkedNode node = null;
        try {
            sync.acquire();
            try {
                node = (LinkedNode) map.get(o);
            } finally {
                sync.release();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, since get declares no checked
            // exception.
            Thread.currentThread().interrupt();
            throw new ODCSRuntimeException(e);
        }
        if (node != null) {
            // Reads the node value after releasing the lock, so a concurrent take may have cleared
            // it to null.
            return node.value;
        } else {
            return null;
        }
    }

}
