/*
 * Hooks into Hibernate's delete events. Before an object that is a PersistentValue is deleted, the
 * persistence manager given at construction handles it, and a role security refusal from that call
 * stops the delete with Hibernate's callback exception. All other interceptor callbacks keep
 * EmptyInterceptor's behaviour.
 */
package com.ralnoro.solutions.risk.irm.mid.db.hibernate;

import com.ralnoro.solutions.risk.irm.mid.api.PersistentValue;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.mid.security.api.RoleSecurityException;

import java.io.Serializable;

import org.hibernate.CallbackException;
import org.hibernate.EmptyInterceptor;
import org.hibernate.type.Type;

/**
 * Hibernate interceptor of a session's transaction database: lets the persistence manager of the
 * session check each persistent value before Hibernate deletes it.
 */
public class DiHibernateInterceptor extends EmptyInterceptor
{
    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is left out when the interceptor is serialized.
     */
    private final transient PersistenceManager _persistenceManager;

    public DiHibernateInterceptor(PersistenceManager persistenceManager)
    {
        _persistenceManager = persistenceManager;
    }

    @Override
    public void onDelete(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types)
    {
        // Objects that are not PersistentValue are deleted with no check.
        if (entity instanceof PersistentValue)
        {
            try
            {
                _persistenceManager.handleDeletingObject((PersistentValue) entity);
            }
            catch (RoleSecurityException e)
            {
                // onDelete cannot throw the checked security exception, so it is wrapped with the
                // original kept as cause.
                throw new CallbackException(e);
            }
        }
    }
}
