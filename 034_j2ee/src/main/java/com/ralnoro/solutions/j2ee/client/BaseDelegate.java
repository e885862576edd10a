/*
 * Lazily obtains and caches the remote EJB object that a delegate stands for, and keeps its Handle
 * so the reference can be rebuilt after the delegate is serialized. The EJB object is transient
 * but the handle is not, so a deserialized delegate arrives with a handle and no object.
 * getEJBObject then narrows the handle's object back to the bean interface instead of asking the
 * factory again.
 */
package com.ralnoro.solutions.j2ee.client;

import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactoryException;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;

public abstract class BaseDelegate implements Serializable
{
    /**
     * Transient, so it is dropped on serialization and rebuilt from the handle on the first call
     * afterwards.
     */
    private transient EJBObject ejb = null;
    
    /**
     * Set only after the first factory lookup succeeds; while it is non-null, the factory is not
     * called again for this instance.
     */
    private Handle handle;

    /******************************************************************************************************************
     * Searches for and returns a reference to the remote interface of the ejb that this class represents.
     * This method is defined as protected due to the fact that only the final service wrapper should be able to
     * view this publicly.
     * 
     * @return Returns a reference to the remote interface of the ejb that this class represents.
     * 
     * @throws IllegalArgumentException Thrown if the remote ejb could not be created by the factory.
     * @throws RemoteException RemoteException
     * 
     ******************************************************************************************************************/
    protected EJBObject getEJBObject(Class homeClass, Class beanClass) throws RemoteException
    {
        // A null handle means no lookup has happened yet, either on this instance or before it was
        // serialized.
        if (this.handle == null)
        {
            try
            {
                this.ejb = EJBFactory.getInstance().createRemoteEJB(homeClass);
            }
            catch (EJBFactoryException efe)
            {
                // The factory's checked failure is rethrown unchecked with the original as its
                // cause, so callers only have to declare RemoteException.
                throw ((IllegalArgumentException)new IllegalArgumentException().initCause(efe));
            }

            // Taking the handle right after creation is what lets a serialized copy of this
            // delegate reconnect later.
            this.handle = this.ejb.getHandle();
        }
        else if (this.ejb == null)
        {
            // Reached only after deserialization. beanClass is the interface the stub is narrowed
            // to; homeClass is not used on this path.
            this.ejb =
                (EJBObject)PortableRemoteObject.narrow(this.handle.getEJBObject(), beanClass);
        }

        return (this.ejb);
    }
    
} // end::class BaseDelegate
