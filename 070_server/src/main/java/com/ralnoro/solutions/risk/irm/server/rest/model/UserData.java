/*
 * Holds a user's name, id, key, authorization set, domain and a password flag for sending from the
 * server. It can be built empty, copied from another UserData, or filled from a UserInfo; clone
 * goes through the copy constructor.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper for user related information sent from Server
 *
 *
 */
public class UserData extends NamedEntity {

    private Set<String> _authorizations;
    private String _domain;
	private boolean passwordInOMR = false;

    public UserData() {
    }

    /**
     * A null source yields an empty object instead of throwing an exception.
     */
    public UserData(UserData rhs) {
        if (rhs != null) {
            copyFrom(rhs);
        }
    }

    public UserData(UserInfo rhs) {
        setName(rhs.getName());
        
        String userId = rhs.getId();
        // The id falls back to the name, so a null id with the name 'abc' gives id 'abc' and key
        // 'abc'.hashCode(). The key is set only when an id results.
        userId = userId == null ? rhs.getName() : userId;
        setId(userId);
        if (getId() != null) {
        	setKey(getId().hashCode());
        }

        setAuthorizations(rhs.getAuthorizations());
        setDomain(rhs.getDomain());
    }

    /**
     * Copies the authorizations element by element into this object's own set, clearing and
     * reusing that set if it exists. A null source set makes this one null as well.
     */
    public void copyFrom(UserData rhs) {
        super.copyFrom(rhs);

        if (rhs._authorizations != null) {
            if (_authorizations == null) {
                _authorizations = new HashSet<String>();
            } else
                _authorizations.clear();
            _authorizations.addAll(rhs._authorizations);
        } else
            _authorizations = null;

        _domain = rhs.getDomain();
    }

    @Override
    public UserData clone() {
        return new UserData(this);
    }

    public Set<String> getAuthorizations() {
        return _authorizations;
    }

    public void setAuthorizations(Set<String> values) {
        this._authorizations = values;
    }

    public String getDomain() {
        return _domain;
    }

    public void setDomain(String value) {
        this._domain = value;
    }

	public boolean isPasswordInOMR() {
		return passwordInOMR;
	}
	public void setPasswordInOMR(boolean passwordInOMR) {
		this.passwordInOMR = passwordInOMR;
	}

}
