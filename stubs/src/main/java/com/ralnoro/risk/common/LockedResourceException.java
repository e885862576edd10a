// Stand-in for the risk platform's error for a resource locked by another session.
package com.ralnoro.risk.common;

public class LockedResourceException extends UnavailableResourceException {
    private static final long serialVersionUID = 1L;
    private final RiskSession lockHolder;

    public LockedResourceException(Object resource, RiskSession lockHolder) {
        super("risk.resource.locked", resource);
        this.lockHolder = lockHolder;
    }

    public RiskSession getLockHolder() {
        return lockHolder;
    }
}
