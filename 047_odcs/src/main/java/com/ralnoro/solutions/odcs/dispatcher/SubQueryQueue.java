/*
 * Thread-safe FIFO of SubQuery objects: each method synchronizes on the queue, addFirst lets a
 * subquery jump ahead of the others, and getFirst removes the head, returning null instead of
 * blocking when the queue is empty.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import java.util.LinkedList;

/**
 * A producer/consumer queue for subqueries
 */
public class SubQueryQueue
{

  private LinkedList linkedList = new LinkedList();

  synchronized void addLast(SubQuery sq)
  {
    linkedList.addLast(sq);
  }

  synchronized void addFirst(SubQuery sq)
  {
    linkedList.addFirst(sq);
  }

  /**
   * returns null if queue is empty.
   * 
   */
  synchronized SubQuery getFirst()
  {
    if (linkedList.size() == 0)
    {
      return null;
    }

    return (SubQuery) linkedList.removeFirst();
  }

  synchronized int size()
  {
    return linkedList.size();
  }

}
