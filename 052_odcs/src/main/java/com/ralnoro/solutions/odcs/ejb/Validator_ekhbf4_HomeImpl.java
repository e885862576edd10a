/*
 * Home object for a stateless Validator bean. The constructor hands the bean-object implementation
 * class to StatelessEJBHome, and create and both remove overloads pass the matching
 * MethodDescriptor field to the superclass. At class load the static block looks up ejbCreate by
 * reflection. The descriptor fields are public and are not assigned in this class, so they must be
 * set before create or remove is called.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.Validator;
import com.ralnoro.solutions.odcs.ejb.interfaces.ValidatorHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class Validator_ekhbf4_HomeImpl
    extends StatelessEJBHome
    implements ValidatorHome, PlatformConstants
{
    public MethodDescriptor md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDjava_util_Collectioncom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;
    public MethodDescriptor md_eo_validate_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_ValidateOptionscom_sas_solutions_security_dto_SecurityDTO;

	public MethodDescriptor md_ejbCreate;

	private static Method ejbCreateMethod;
	private static Method postEjbCreateMethod;


    public MethodDescriptor md_eo_remove;

    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;



    static Class ejbIntfClass;


    static Class eoImplClass;



    /**
     * eoImplClass is looked up on the first construction and reused by later ones.
     */
    public Validator_ekhbf4_HomeImpl()
    {
        super( eoImplClass == null? eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.Validator_ekhbf4_EOImpl") : eoImplClass );
    }

    public Validator create()
        throws CreateException, RemoteException
    {
        try
        {
            // RemoteException and CreateException pass through unchanged; any other failure
            // becomes a CreateException carrying its toString text, so callers see only the two
            // declared types.
            return (Validator) super.create(md_ejbCreate);
        }
        catch ( Exception e)
        {
            if (e instanceof RemoteException)
            {
                throw (RemoteException)e;
            }
            else if (e instanceof CreateException)
            {
                throw (CreateException)e;
            }
            else
            {
                throw new CreateException("Error while creating bean: " + e.toString());
            }
        }
    }

    public void remove(Object pk) throws RemoteException, RemoveException
    {
          // The primary-key and Handle forms each use their own descriptor with the same
          // superclass call.
          super.remove(md_ejbRemove_O, pk);
    }

    public void remove(Handle handle) throws RemoteException, RemoveException
    {
          super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so it can be used in field
     * initialisers and ternaries without a try block.
     */
    static Class classForName( String className )
    {
      try
      {
        return Class.forName( className );
      }
      catch ( ClassNotFoundException x )
      {
        throw new NoClassDefFoundError( x.getMessage() );
      }
    }

    /**
     * A null parameter list asks getMethod for the no-argument ejbCreate. Any failure becomes an
     * AssertionError, which stops the class from loading, so the home cannot be used at all.
     */
    static
    {
        try
        {
            ejbCreateMethod = (ejbIntfClass==null? ejbIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.Validator_ekhbf4_Intf") : ejbIntfClass).getMethod("ejbCreate", null);
		}
		catch (Exception e)
		{
			throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}
    }
}
