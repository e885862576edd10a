/*
 * Serves as the container home for stateless Validator beans. create gets a wrapper from the
 * EJSHome superclass and casts it to Validator. Every failure is reported through createFailure
 * before it is rethrown or wrapped.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessValidatorHomeBean_24e9750c extends EJSHome
{
    static final long serialVersionUID = 61L;

    public EJSStatelessValidatorHomeBean_24e9750c()
        throws RemoteException
    {
    }

    /**
     * A successful call returns the cast wrapper and leaves createFailed false, so the finally
     * block does nothing.
     */
    public Validator create()
        throws CreateException, RemoteException
    {
        BeanO beanO = null;
        Object key = null;
        // Only the catch blocks set this flag, so createFailure runs just for failed creations.
        boolean createFailed = false;
        try
        {
            return (Validator)super.createWrapper(null);
        }
        catch(CreateException createex)
        {
            createFailed = true;
            throw createex;
        }
        catch(RemoteException remoteex)
        {
            createFailed = true;
            throw remoteex;
        }
        catch(Throwable ex)
        {
            createFailed = true;
            // Throwables that are neither CreateException nor RemoteException are wrapped, keeping
            // the cause.
            throw new CreateFailureException(ex);
        }
        finally
        {
            // createFailure receives beanO, which is still null here.
            if(createFailed)
                super.createFailure(beanO);
        }
    }
}
