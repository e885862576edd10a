/*
 * Persists one ETL status record as an entity bean whose field accessors are left abstract for the
 * container's persistence to supply. ejbCreate copies every create argument into those accessors,
 * and the typed ID methods convert between MetadataETLStatusID or DimensionID objects and the
 * plain Integers that are stored. The lifecycle callbacks do no work, and the entity context is
 * held in a field between setEntityContext and unsetEntityContext. ejbHomeGetProperties is a home
 * method that exposes the bean's string environment entries.
 */
package com.ralnoro.solutions.odcs.etl;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusID;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public abstract class MetadataETLStatusBean
    implements javax.ejb.EntityBean
{

    /**
     * Key generator name that MetadataETLStatusManagerBean passes to
     * DataServicesFactory.getNextKeyValue when it allocates a new record ID.
     */
    public static String KEYGEN_NAME = MetadataETLStatusDTO.OBJECT_TYPE_NAME;
    private javax.ejb.EntityContext context = null;
    
    public MetadataETLStatusBean()
    {
    }

    /**
     * Requires a non-null id, since its Integer is read straight away. The dimension goes through
     * setDimensionId, so a null dimension is stored as null. Returning null follows the
     * container-managed create contract, in which the container derives the primary key from the
     * fields set here.
     */
    public Integer ejbCreate(MetadataETLStatusID id, Integer dataLoadTypeId, DimensionID dimensionId, Long timeStamp, Long LastProcessedTimestamp, String userName, Integer transactionId, String statusRptURI, Integer actionTypeId, Integer statusId)
        throws CreateException
    {
        setUntypedId(id.getUntypedID());
        setDataLoadTypeId(dataLoadTypeId);
        setDimensionId(dimensionId);
        setTimestamp(timeStamp);
        setLastProcessedTimestamp(LastProcessedTimestamp);
        setUserName(userName);
        setTransactionId(transactionId);
        setStatusReportURI(statusRptURI);
        setActionTypeId(actionTypeId);
        setStatusId(statusId);
        return null;
    }

    /**
     * No relationships or context work are needed after creation, so this stays empty but must
     * match ejbCreate's parameters.
     */
    public void ejbPostCreate(MetadataETLStatusID id, Integer dataLoadTypeId, DimensionID dimensionId, Long timeStamp, Long LastProcessedTimestamp, String userName, Integer transactionId, String statusRptURI, Integer actionTypeId, Integer statusId)
      {
    }

    public abstract Integer getUntypedId();

    public abstract void setUntypedId(Integer untypedId);

    public abstract Integer getDataLoadTypeId();

    public abstract void setDataLoadTypeId(Integer dataLoadTypeId);
    
    public abstract Integer getUntypedDimensionId();

    public abstract void setUntypedDimensionId(Integer dimensionId);

    public abstract Long getTimestamp();
    
    public abstract void setTimestamp(Long untypedTimestamp);

    public abstract Long getLastProcessedTimestamp();
    
    public abstract void setLastProcessedTimestamp(Long untypedTimestamp);

    public abstract String getUserName();

    public abstract void setUserName(String userName);
    
    public abstract Integer getTransactionId();

    public abstract void setTransactionId(Integer tranasctionId);
    
    public abstract String getStatusReportURI();

    public abstract void setStatusReportURI(String statusReportURI);
    
    public abstract Integer getActionTypeId();

    public abstract void setActionTypeId(Integer actionTypeId);
    
    public abstract Integer getStatusId();

    public abstract void setStatusId(Integer statusId);
    
    /**
     * Returns null when no key is stored; otherwise it wraps the stored Integer in a new
     * MetadataETLStatusID on each call.
     */
    public MetadataETLStatusID getId()
    {
        Integer untypedId = getUntypedId();
        if(untypedId == null)
            return null;
        else
            return new MetadataETLStatusID(untypedId);
    }

    /**
     * Maps the stored Integer in three ways: null gives null, 0 gives the no-argument DimensionID,
     * and any other value, such as 17, gives new DimensionID(17).
     */
    public DimensionID getDimensionId()
    {
        Integer untypedId = getUntypedDimensionId();
        if (untypedId == null)
        {
            return null;
        }
        else if (untypedId.intValue() == 0)
        {
            return new DimensionID();
        }
        else
        {
            return new DimensionID(untypedId);
        }
    }

    /**
     * Inverse of getDimensionId: null is stored as null, otherwise the ID's untyped Integer is
     * stored.
     */
    public void setDimensionId(DimensionID id)
    {
        if(id == null)
        {
            setUntypedDimensionId(null);
        }
        else
        {
            setUntypedDimensionId(id.getUntypedID());
        }
    }

    /* CONTAINER: LIFE CYCLE METHODS */
    public void ejbActivate()
        throws EJBException, RemoteException
    {
    }

    public void ejbLoad()
        throws EJBException, RemoteException
    {
    }

    public void ejbPassivate()
        throws EJBException, RemoteException
    {
    }

    public void ejbRemove()
        throws RemoveException, EJBException, RemoteException
    {
    }

    public void ejbStore()
        throws EJBException, RemoteException
    {
    }

    /**
     * Lists the bindings under java:comp/env and copies only values that are Strings, keyed by
     * their binding name relative to that context. Other value types are skipped. A
     * NamingException from the lookup or the enumeration propagates to the caller.
     */
    public Properties ejbHomeGetProperties() throws NamingException
    {
        Properties properties = new Properties();
        Context envContext = new InitialContext();
        NamingEnumeration bindingList = envContext.listBindings("java:comp/env");
        while(bindingList.hasMore())
        {
            Binding binding = (Binding)bindingList.next();
            Object value = binding.getObject();
            if(value instanceof String)
            {
                properties.setProperty(binding.getName(), (String)value);
            }
        }
        return properties;
    }

    /**
     * Kept so subclasses can reach the context through getContext. It is cleared again in
     * unsetEntityContext.
     */
    public void setEntityContext(javax.ejb.EntityContext aContext)
        throws EJBException
    {
        this.context = aContext;
    }

    public void unsetEntityContext()
        throws EJBException
    {
        context = null;
    }

    protected javax.ejb.EntityContext getContext()
    {
        return context;
    }

}
