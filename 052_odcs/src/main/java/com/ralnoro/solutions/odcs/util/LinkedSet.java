/*
 * Blocking FIFO queue in which each value appears at most once. A caller-supplied map links each
 * queued value to its list node, so a repeated put finds the existing node instead of appending.
 * Every operation runs while holding the caller-supplied Sync, and take waits on a condition built
 * over that same lock until put links a node. Only put, take and contains are supported; the timed
 * and peeking Channel methods throw UnsupportedOperationException.
 */
package com.ralnoro.solutions.odcs.util;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.CondVar;
import EDU.oswego.cs.dl.util.concurrent.LinkedNode;
import EDU.oswego.cs.dl.util.concurrent.Sync;

import java.util.Map;

public final class LinkedSet implements Channel
    {
    /** Dummy header node of list. invariant: head.next is first element */
    private LinkedNode head;
    /** The last node of list --
     * invariant: (tail == head && head.next == null) || tail.next == null
     */
    private LinkedNode tail;
    /** Number of threads waiting for a take. Notifications are provided
     * only when puts see they are non-zero.
     */
    private int waitingForTake;
    private final Map map;
    private final Sync sync;
    private final CondVar condvar;

    /**
     * The list starts empty, with head and tail on one dummy node. The condition must wrap the
     * same Sync the methods acquire, because CondVar.await releases that lock while waiting and
     * reacquires it.
     */
    public LinkedSet(Map aMap, Sync aLock)
        {
        this.head = new LinkedNode(null);
        this.tail = head;
        this.waitingForTake = 0;
        map = aMap;
        sync = aLock;
        condvar = new CondVar(sync);
        }

    public void put(Object x) throws InterruptedException
        {
        assert(x != null);
        sync.acquire();
        try
            {
            LinkedNode newNode = (LinkedNode) map.get(x);
            if(newNode == null)
                {
                newNode = new LinkedNode(x);
                map.put(x, newNode);
                tail.next = newNode;
                tail = newNode;
                }
            else
                {
                // A value already queued keeps its place in the list; only the stored instance is
                // replaced, so take returns the most recently put equal object.
                newNode.value = x;
                }
            if(waitingForTake > 0)        // inline notify
                condvar.signal();
            }
        finally
            {
            sync.release();
            }
        }
            

    public Object take() throws InterruptedException
        {
        sync.acquire();
        try
            {
            // Waits until a node is linked, since a signal does not guarantee that one is still
            // there.
            if(head.next == null)
                {
                // The count is raised before waiting and lowered in finally even when await is
                // interrupted, so put signals only while a taker is waiting.
                ++waitingForTake;
                try
                    {
                    while(head.next == null)
                        condvar.await();
                    }
                finally
                    {
                    --waitingForTake;
                    }
                }
            LinkedNode first = head.next;
            Object x = first.value;
            first.value = null;
            // The taken node becomes the new dummy head with its value cleared, and dropping the
            // map entry lets a later put of an equal value append again.
            head = first;
            map.remove(x);
            
            return x;
            }
        finally
            {
            sync.release();
            }
        }

    public boolean contains(Object x) throws InterruptedException
        {
        sync.acquire();
        try
            {
            return map.containsKey(x);
            }
        finally
            {
            sync.release();
            }
        }

    public Object poll(long msecs) throws InterruptedException
        {
        throw(new UnsupportedOperationException());
        }
  
    public Object peek()
        {
        throw(new UnsupportedOperationException());
        }

    public boolean offer(Object x, long msecs) throws InterruptedException
        {
        throw(new UnsupportedOperationException());
        }
    }
