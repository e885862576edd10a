/*
 * Remote home wrapper that forwards each FormulaManagerHome call to a stateless home bean through
 * the container. Every method borrows an EJSDeployedSupport from the container and calls preInvoke
 * with a fixed method index to obtain the bean. It then calls the matching bean method, calls
 * postInvoke with the same index and finally returns the support object. The indices run 0 to 4:
 * create, getEJBMetaData, getHomeHandle, remove by key and remove by handle.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessFormulaManagerHome_386ebe23 extends EJSWrapper implements FormulaManagerHome
{

	public EJSRemoteStatelessFormulaManagerHome_386ebe23() throws RemoteException
	{
		super();
	}

	/**
	 * Thin delegates to the container; a support object taken through getDeployedSupport is meant
	 * to be handed back through putDeployedSupport, as each method below does.
	 */
	public EJSDeployedSupport getDeployedSupport() {
		return super.container.getEJSDeployedSupport(this);
	}

	public void putDeployedSupport(EJSDeployedSupport s) {
		super.container.putEJSDeployedSupport(s);
	}

	public FormulaManager create() throws CreateException, RemoteException
	{
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		FormulaManager result = null;
		try 
		{ 
			// Index 0 identifies create; postInvoke below receives the same index and support
			// object.
			EJSStatelessFormulaManagerHomeBean_386ebe23 beanRef = (EJSStatelessFormulaManagerHomeBean_386ebe23)super.container.preInvoke(this, 0, s); 
			result = beanRef.create();
		}
		catch (CreateException ex)
		{ 
			// CreateException is a declared application exception, so it is recorded as checked
			// and rethrown unchanged to the client.
			s.setCheckedException(ex); 
			throw ex; 
		}
		catch (RemoteException ex)
		{ 
			s.setUncheckedException(ex); 
		}
		catch (Throwable ex)
		{ 
			// Any other throwable is recorded as unchecked and reaches the caller wrapped in a
			// RemoteException that keeps it as the cause.
			s.setUncheckedException(ex); 
			throw new RemoteException("bean method raised unchecked exception", ex);
		} 
		finally
		{ 
			// The nested finally returns the support object to the container even when postInvoke
			// itself throws.
			try {
				super.container.postInvoke(this, 0, s); 
			}
			finally {
				super.container.putEJSDeployedSupport(s); 
			}
		} 
		return result;
	} 

	public EJBMetaData getEJBMetaData() throws RemoteException
	{
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		EJBMetaData result = null;
		try 
		{ 
			// Index 1 identifies getEJBMetaData; this method declares no checked application
			// exception, so there is no checked branch.
			EJSStatelessFormulaManagerHomeBean_386ebe23 beanRef = (EJSStatelessFormulaManagerHomeBean_386ebe23)super.container.preInvoke(this, 1, s); 
			result = beanRef.getEJBMetaData();
		}
		catch (RemoteException ex)
		{ 
			s.setUncheckedException(ex); 
		}
		catch (Throwable ex)
		{ 
			s.setUncheckedException(ex); 
			throw new RemoteException("bean method raised unchecked exception", ex);
		} 
		finally
		{ 
			try {
				super.container.postInvoke(this, 1, s); 
			}
			finally {
				super.container.putEJSDeployedSupport(s); 
			}
		} 
		return result;
	} 

	public HomeHandle getHomeHandle() throws RemoteException
	{
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		HomeHandle result = null;
		try 
		{ 
			// Index 2 identifies getHomeHandle, handled exactly like getEJBMetaData.
			EJSStatelessFormulaManagerHomeBean_386ebe23 beanRef = (EJSStatelessFormulaManagerHomeBean_386ebe23)super.container.preInvoke(this, 2, s); 
			result = beanRef.getHomeHandle();
		}
		catch (RemoteException ex)
		{ 
			s.setUncheckedException(ex); 
		}
		catch (Throwable ex)
		{ 
			s.setUncheckedException(ex); 
			throw new RemoteException("bean method raised unchecked exception", ex);
		} 
		finally
		{ 
			try {
				super.container.postInvoke(this, 2, s); 
			}
			finally {
				super.container.putEJSDeployedSupport(s); 
			}
		} 
		return result;
	} 

	public void remove(Object primaryKey1) throws RemoteException, RemoveException
	{
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		try 
		{ 
			// Index 3 identifies removal by primary key.
			EJSStatelessFormulaManagerHomeBean_386ebe23 beanRef = (EJSStatelessFormulaManagerHomeBean_386ebe23)super.container.preInvoke(this, 3, s); 
			beanRef.remove(primaryKey1);
		}
		catch (RemoteException ex)
		{ 
			s.setUncheckedException(ex); 
		}
		catch (RemoveException ex)
		{ 
			// RemoveException plays the role CreateException plays in create: recorded as checked
			// and rethrown as is.
			s.setCheckedException(ex); 
			throw ex; 
		}
		catch (Throwable ex)
		{ 
			s.setUncheckedException(ex); 
			throw new RemoteException("bean method raised unchecked exception", ex);
		} 
		finally
		{ 
			try {
				super.container.postInvoke(this, 3, s); 
			}
			finally {
				super.container.putEJSDeployedSupport(s); 
			}
		} 
	} 

	public void remove(Handle handle1) throws RemoteException, RemoveException
	{
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		try 
		{ 
			// Index 4 identifies removal by handle; exception handling matches the key-based
			// overload.
			EJSStatelessFormulaManagerHomeBean_386ebe23 beanRef = (EJSStatelessFormulaManagerHomeBean_386ebe23)super.container.preInvoke(this, 4, s); 
			beanRef.remove(handle1);
		}
		catch (RemoteException ex)
		{ 
			s.setUncheckedException(ex); 
		}
		catch (RemoveException ex)
		{ 
			s.setCheckedException(ex); 
			throw ex; 
		}
		catch (Throwable ex)
		{ 
			s.setUncheckedException(ex); 
			throw new RemoteException("bean method raised unchecked exception", ex);
		} 
		finally
		{ 
			try {
				super.container.postInvoke(this, 4, s); 
			}
			finally {
				super.container.putEJSDeployedSupport(s); 
			}
		} 
	} 
}
