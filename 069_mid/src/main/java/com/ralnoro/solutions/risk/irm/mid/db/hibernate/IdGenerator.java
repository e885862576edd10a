/*
 * Acts as a Hibernate identifier generator that passes every call to an inner SequenceGenerator.
 * configure sets up that delegate, naming its sequence after the mapped column when
 * PersistenceManager reports sequence use, and generate then just forwards to it.
 */
package com.ralnoro.solutions.risk.irm.mid.db.hibernate;

import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;

import java.io.Serializable;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.MappingException;
import org.hibernate.service.ServiceRegistry;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.Configurable;
import org.hibernate.id.IdentifierGenerator;
import org.hibernate.id.IdentityGenerator;
import org.hibernate.id.SequenceGenerator;
import org.hibernate.type.Type;

public class IdGenerator extends IdentityGenerator implements Configurable
{
    private IdentifierGenerator _idGen;

    public IdGenerator()
    {
        _idGen = new SequenceGenerator();
    }

    public void configure(Type type, Properties params, ServiceRegistry serviceRegistry) throws MappingException
    {
        // Configuration reaches the delegate only when it implements Configurable; otherwise
        // configure does nothing.
        if ( _idGen instanceof Configurable )
        {
            if ( PersistenceManager.isUsingSequenceGenerator() )
            {
                // infer the sequence name to match our expectation
                String seqName = "SEQ_" + params.getProperty("target_column");
                // For a target_column of ORDER_ID this sets sequence SEQ_ORDER_ID; params is
                // changed in place before being passed on.
                params.setProperty("sequence", seqName);
            }

            ((Configurable)_idGen).configure(type, params, serviceRegistry);
        }
    }

    public Serializable generate(SharedSessionContractImplementor session, Object obj)
            throws HibernateException
    {
        // Relies on configure having run first so the delegate knows its sequence.
        return _idGen.generate(session, obj);
    }
}
