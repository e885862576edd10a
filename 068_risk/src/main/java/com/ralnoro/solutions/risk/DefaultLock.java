/*
 * Exclusive per-session lock where one RiskSession holds it at a time; a different session that
 * tries to lock it gets LockedResourceException naming the resource and the current holder.
 */
package com.ralnoro.solutions.risk;

public class DefaultLock implements Lockable<RiskSession>
{
  private volatile RiskSession _lockHolder;
  private Object _resource;
  
  public DefaultLock()
  {
    // With no resource given, the lock reports itself as the locked resource.
    _resource = this;
  }
  
  public DefaultLock(Object resource)
  {
    _resource = resource;
  }
  
  @Override
  public synchronized RiskSession getLockHolder()
  {
    return _lockHolder;
  }

  @Override
  synchronized public void lock(RiskSession consumer)
      throws LockedResourceException
  {
    if(_lockHolder != null && _lockHolder != consumer)
    {
      throw new LockedResourceException(_resource, _lockHolder);
    }
    // Locking again as the holder succeeds without counting, so a single unlock releases it.
    _lockHolder = consumer;
  }

  @Override
  public synchronized void unlock(RiskSession consumer)
  {
    // An unlock by any session other than the holder is ignored.
    if(_lockHolder == consumer)
    {
      _lockHolder = null;
    }
  }
}
