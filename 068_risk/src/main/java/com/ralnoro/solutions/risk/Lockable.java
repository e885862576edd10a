package com.ralnoro.solutions.risk;

/**
 * Exclusive lock owned by a consumer.
 */
public interface Lockable<T>
{
  /**
   * Locks the object, allowing it to be exclusively used by the passed consumer.
   * @param consumer the object that asked to lock this lockable object
   * @throws UnavailableResourceException if the object cannot be locked by the consumer.
   */
  public void lock(T consumer) throws UnavailableResourceException;

  public void unlock(T consumer);

  
  public T getLockHolder();
}
