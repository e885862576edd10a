/*
 * Value object for an application login user with an id, name, display name and two timestamps,
 * built on PersistentValue. The two- and three-argument constructors check the name, while the
 * no-argument constructor and the setters accept any value.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

import java.sql.Timestamp;
import java.util.Date;

/** User that represents an application login user.
 */
public class User extends PersistentValue implements Cloneable {
    /**
     * Enforced only in the constructor; setName accepts any length.
     */
    private static final int MAX_USER_NAME_SIZE = 60;

    public User() {
    }

    public User(String id, String name) {
        _id = id;
        // A null name, or one of 61 or more characters, throws before any name field is set,
        // though _id is already assigned.
        if ((name == null) || (name.length() > MAX_USER_NAME_SIZE))
            throw new IllegalArgumentException();

        _name = name;
        _displayName = name;
    }

    public User(String id, String name, String displayName) {
        // A null displayName is allowed here and replaces the copy of name.
        this(id, name);
        _displayName = displayName;
    }

    private String _id;

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    private String _name;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }
    
    private String _displayName;
    
    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    public String getDisplayName() {
        return _displayName;
    }

    private Timestamp _lastLoginDate;
    
    public Date getLastLoginDate() {
        return _lastLoginDate;
    }
    
    public void setLastLoginDate(Timestamp theDate) {
        _lastLoginDate = theDate;
    }
    
    private Timestamp _lastAuditTrailReadDate;

    public Timestamp getLastAuditTrailReadDate() {
        return _lastAuditTrailReadDate;
    }

    public void setLastAuditTrailReadDate(Timestamp ts) {
        _lastAuditTrailReadDate = ts;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies the fields, then the clone's inherited _handle is set from the
        // inherited _primaryKey.
        User newUser = (User)super.clone();
        newUser._handle = new Long(_primaryKey);
        return newUser;
    }
    
}
