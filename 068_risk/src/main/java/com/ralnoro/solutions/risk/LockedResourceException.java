package com.ralnoro.solutions.risk;

/**
 * Thrown when a resource is locked by another session; carries the current holder.
 */
public class LockedResourceException extends UnavailableResourceException
{
  private static final long serialVersionUID = 313240081836278511L;

  private RiskSession _lockHolder;

  public LockedResourceException(Object resource, RiskSession lockHolder)
  {
    super("risk.resource.locked", resource);
    _lockHolder = lockHolder;
  }
  
  /**
   * Gets the resource that is locked.
   * @return the resource that is locked.
   */
  public Object getLockedResource()
  {
    return getResource();
  }
  
  
  public RiskSession getLockHolder()
  {
    return _lockHolder;
  }
}
