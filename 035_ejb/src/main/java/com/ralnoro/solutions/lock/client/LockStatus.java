/*
 * Records one lock; every field is fixed except the expiry, which can be moved. The constructor
 * stamps the holder's key and name from the SecurityContext and the acquisition time, and derives
 * the expiry from the timeout. Lock owners are compared by that key, and instances are
 * Serializable so remote lock calls can return them.
 */
package com.ralnoro.solutions.lock.client;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Date;

/**
 * One lock held on a named resource: who holds it, from where, since when and until when, whether it
 * is a read (1) or a write (2) lock, and why.
 */
public class LockStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Any other type value, such as 1 for a read lock, makes isWriteLock false.
     */
    public static final int WRITE_LOCK = 2;

    private final Object userIdentity;

    private final String ownerName;

    private final InetAddress address;

    private final int type;

    private final String comment;

    private final Date aquisitionDateTime;

    private Date expirationDateTime;

    /**
     * @param timeout milliseconds the lock is held; null for a lock that does not expire
     */
    public LockStatus(SecurityContext context, InetAddress address, Integer timeout, int type, String comment) {
        // The holder is identified by the context's key, its session, not by its name.
        this.userIdentity = context.getKey();
        this.ownerName = context.getName();
        this.address = address;
        this.type = type;
        this.comment = comment;
        this.aquisitionDateTime = Now.getDateTime();
        // Expiry is acquisition plus timeout: a lock acquired at 1,000 ms with timeout 60,000
        // expires at 61,000 ms.
        this.expirationDateTime = timeout == null ? null
                : new Date(aquisitionDateTime.getTime() + timeout.longValue());
    }

    public Object getUserIdentity() {
        return userIdentity;
    }

    /** The name of the user who holds the lock. */
    public String getOwnerName() {
        return ownerName;
    }

    /** The address of the machine the holder locked from. */
    public InetAddress getOwnerInetAddress() {
        return address;
    }

    /** The comment the holder gave with the lock. */
    public String getComment() {
        return comment;
    }

    public boolean isWriteLock() {
        return type == WRITE_LOCK;
    }

    public Date getAquisitionDateTime() {
        return aquisitionDateTime;
    }

    public Date getExpirationDateTime() {
        return expirationDateTime;
    }

    public void setExpirationDateTime(Date expirationDateTime) {
        this.expirationDateTime = expirationDateTime;
    }

    public boolean isExpired(Date now) {
        // Expired once the expiry is at or before now: with expiry 61,000 and now 61,000 it is
        // expired; a null expiry never expires.
        return expirationDateTime != null && !expirationDateTime.after(now);
    }

    public boolean hasUserIdentity(Object identity) {
        // Null-safe equality: two null identities match.
        return userIdentity == null ? identity == null : userIdentity.equals(identity);
    }

    public boolean hasSameUserIdentity(LockStatus other) {
        return hasUserIdentity(other.userIdentity);
    }
}
