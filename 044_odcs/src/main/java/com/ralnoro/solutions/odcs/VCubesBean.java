/*
 * Exposes virtual cube and cube property value operations as a stateless session bean, each method
 * a thin wrapper over VCubesHelper or VCubePropertyValueHelper. Mutating calls first reject null
 * arguments, then call the inherited authorization check, then delegate. Read calls check their
 * arguments and clear the as-of date on a non-null Locator, so the helpers always receive a
 * locator without one. Checked failures from a helper are logged and rethrown as ODCSEJBException
 * wrapping the original. These methods throw it without declaring it, so callers see it as
 * unchecked.
 */
package com.ralnoro.solutions.odcs;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSEJBStatusInterface;
import com.ralnoro.solutions.odcs.client.interfaces.VCubesBeanInterface;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.metadata.HelperUtil;
import com.ralnoro.solutions.odcs.metadata.VCubePropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.VCubesHelper;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean class that implements the interface methods for
 * interaction with the VCubes model
 *
 * @see com.ralnoro.solutions.odcs.client.interfaces.VCubesBeanInterface
 */

public class VCubesBean 
	extends AbstractStatelessSessionBean 
	implements SessionBean,VCubesBeanInterface,ODCSEJBStatusInterface
{
	static Class vCubesBeanClass;

	/**
	 * loadClass runs once during static initialization, and the logger is named after the class's
	 * full name.
	 */
	private static final ODCSLogger logger =
		new ODCSLogger((vCubesBeanClass == null ? (vCubesBeanClass = loadClass("com.ralnoro.solutions.odcs.VCubesBean")) : vCubesBeanClass).getName());	
	/**
	 * Implements the createVCube method
	 */
	public VCubeDTO createVCube(SecurityDTO secdto, VCubeDTO dto)
	{
		
		// Null is rejected before the authorization call, which reads dto.getObjectTypeName().
		throwIfNull(dto, "vcube");
		
		// Authorization is checked against the DTO's object type name, with a null object id.
		throwIfNotAuthorized(secdto, dto.getObjectTypeName(), null, 
				1, VCUBE_ROLES);
		// Both ODCSException and SQLException are logged with their message and wrapped the same
		// way.
		try {
			//Lets create the vcubes through the helper
			return VCubesHelper.createVCube (dto);
		}catch(ODCSException ex)
		{
			logger.error(ex.getMessage(),ex);
			throw new ODCSEJBException (ex);
		}
		catch(SQLException ex)
		{
			logger.error(ex.getMessage(),ex);			
			throw new ODCSEJBException (ex);
		}
	}

	/**
	 * Implements the getVCube method
	 */
	public VCubeDTO getVCube	(SecurityDTO secdto, String vcubeId,Locator locator)
		throws NotFoundException,
		VCubesBeanException
	{
		throwIfNull(vcubeId, "code");

		try {
			//null the as-of date
			if (locator != null) {
				// The caller's Locator object is modified in place; a null locator is passed on to
				// the helper as is.
				locator.setAsOfDate(null);
			}

			VCubeDTO dto = VCubesHelper.getVCubeDTO(vcubeId,locator);
	
			return dto;
		}
		catch(SQLException ex)
		{
			logger.error(ex.getMessage(),ex);			
			throw new ODCSEJBException (ex);
		}
	}

	/**
	 * Implements the getVCube method
	 */
	public VCubeDTO getVCube(SecurityDTO secdto, VCubeID vcubeId,Locator locator)
		throws NotFoundException,
		VCubesBeanException
	{
		// Same as the String overload, but the cube is looked up by VCubeID.
		throwIfNull(vcubeId, "vcubeId");
		try {
			if (locator != null) {
				locator.setAsOfDate(null);
			}
			VCubeDTO dto = VCubesHelper.getVCubeDTO(vcubeId,locator);
	
			return dto;
		} catch(SQLException ex)
		{
			logger.error(ex.getMessage(),ex);			
			throw new ODCSEJBException (ex);
		}
	}

	/**
	 * Implements the getVCubeComponentDTOs method
	 */
	public VCubeComponentDTOHolder getVCubeComponentDTOs	(SecurityDTO secdto, VCubeID vcubeId,Locator locator)
		throws NotFoundException,
		VCubesBeanException
	{
		// Only SQLException is caught and wrapped here; any other exception from the helper passes
		// through unchanged.
		throwIfNull(vcubeId, "vcubeId");
		try {
			
			//null the as-of date
			if (locator != null) {
				locator.setAsOfDate(null);
			}
		
			return VCubesHelper.getVCubeComponentDTOs(vcubeId,locator);
		}
		catch(SQLException ex)
		{
			logger.error(ex.getMessage(),ex);			
			throw new ODCSEJBException (ex);
		}
	}

	/**
	 * Implements the getVCubes method
	 */
	public VCubeDTO[] getVCubes	(SecurityDTO secdto, Locator locator)
		throws NotFoundException,
		VCubesBeanException
	{
		
		// There is no id to check. A NotFoundException from the helper is also wrapped, so it
		// never leaves this method in spite of the throws clause.
		VCubeDTO dtos[];
		try {
			//null the as-of date
			if (locator != null) {
				locator.setAsOfDate(null);
			}
			
			dtos = VCubesHelper.getVCubeDTOs(locator);

		} catch(SQLException ex)
		{
			logger.error(ex.getMessage(),ex);			
			throw new ODCSEJBException (ex);
		}
		catch(NotFoundException ex)
		{
			logger.error(ex.getMessage(),ex);			
			throw new ODCSEJBException (ex);
		}
		return dtos;

	}

	/**
	 * Implements the deleteVCube method
	 *
	 */
	public void deleteVCube (
		SecurityDTO secdto,
		VCubeID vcubeId,
		DeleteOptions options)
	{
		// The null check must come first, because the authorization call below dereferences
		// vcubeId.toString().
		throwIfNull(vcubeId, "vcubeId");
		// Authorization uses the fixed type name "odcs/vcube" with the cube id's text as the
		// object id.
		throwIfNotAuthorized(secdto, "odcs/vcube", 
				vcubeId.toString(), 
				8, VCUBE_ROLES);

		try {
			// options is passed through unchanged; removeVCube supplies
			// HelperUtil.getDefaultDeleteOptions() here.
			VCubesHelper.deleteVCube(vcubeId,options);

		}catch(ODCSException ex)
		{
			logger.error(ex.getMessage(),ex);			
			throw new ODCSEJBException(ex);
		}
		catch(SQLException ex)
		{
			logger.error(ex.getMessage(),ex);			
			throw new ODCSEJBException (ex);
		}

	}

	/**
	 * Implements the removeVCube method
	 */
	public void removeVCube(SecurityDTO secdto, VCubeID vcubeId,Locator locator)
	{
		// Do default delete behavior.
		deleteVCube(secdto, vcubeId, HelperUtil.getDefaultDeleteOptions());
	}

	/**
	 * Implements the updateVCube method
	 */
	public VCubeDTO updateVCube (
		SecurityDTO secdto,
		VCubeDTO vcube,
		Locator locator)
	{
		// Checked before authorization, because the object id comes from vcube.getObjectId().
		throwIfNull(vcube, "vcube");
		throwIfNotAuthorized(secdto, "odcs/vcube", 
				vcube.getObjectId(), 
				4, VCUBE_ROLES);

		try {
			//null the as-of date
			if (locator != null) {
				locator.setAsOfDate(null);
			}
			// The helper receives the locator after its as-of date has been cleared and returns
			// the updated DTO.
			return VCubesHelper.updateVCube(vcube,locator);

		} catch(ODCSException ex)
		{
			logger.error(ex.getMessage(),ex);
			throw new ODCSEJBException (ex);
		}
		catch(SQLException ex)
		{
			logger.error(ex.getMessage(),ex);
			throw new ODCSEJBException (ex);
		}
		
	}

	/**
	 * Implementation of VCubesBeanInterface.createVCubePropertyValue method
	 */
	public VCubePropertyValueDTO createVCubePropertyValue (
		SecurityDTO secdto,
		VCubePropertyValueDTO vcubePropVal)
		throws NotFoundException,VCubesBeanException
	{
		throwIfNull(vcubePropVal, "vcubePropertyValueDTO");

		// Uses the four-argument overload, with no VCUBE_ROLES. The cube id is taken from the
		// property value DTO, so getVCubeID() must also be non-null here.
		throwIfNotAuthorized(secdto, "odcs/vcube", 
				vcubePropVal.getVCubeID().toString(), 
				4);
		try {

			return VCubePropertyValueHelper.createVCubePropertyValue(vcubePropVal);	
		} catch (SQLException  ex)
		{
			// The message embeds the DTO's toString, so both the log entry and the wrapped
			// exception identify the value that failed.
			String message = "createVCubePropertyValue("+vcubePropVal+") failed";
			logger.error(message,ex);
			throw new ODCSEJBException(message,ex);
		}
		catch (ODCSException  ex)
		{
			String message = "createVCubePropertyValue("+vcubePropVal+") failed";
			logger.error(message,ex);
			throw new ODCSEJBException(message,ex);
		}
		
	}


	/**
	 * Implementation of VCubesBeanInterface.updateVCubePropertyValue method
	 */
	public VCubePropertyValueDTO updateVCubePropertyValue (SecurityDTO secdto,VCubePropertyValueDTO vcubePropVal, Locator locator)
		throws NotFoundException,VCubesBeanException
	{
		throwIfNull(vcubePropVal, "vcubePropVal");
		throwIfNotAuthorized(secdto, "odcs/vcube", 
				vcubePropVal.getVCubeID().toString(), 
				4);

		try{
			VCubePropertyValueDTO dto = VCubePropertyValueHelper.updateVCubePropertyValue(vcubePropVal);	
		
			return dto;
		}catch (SQLException  ex)
		{
			String message = "updateVCubePropertyValue("+vcubePropVal+") failed";
			logger.error(message,ex);
			throw new ODCSEJBException(message,ex);
		}
		catch (ODCSException  ex)
		{
			String message = "updateVCubePropertyValue("+vcubePropVal+") failed";
			logger.error(message,ex);
			throw new ODCSEJBException(message,ex);
		}
}


	/**
	 * Implementation of VCubesBeanInterface.getVCubePropertyValues method
	 */
	public VCubePropertyValueDTO[] getVCubePropertyValues (
		SecurityDTO secdto,
		VCubeID vcubeID,
		Locator locator)
		throws NotFoundException,VCubesBeanException
	{
		throwIfNull(vcubeID, "vcubeID");
		try {
			//null the as-of date
			if (locator != null) {
				locator.setAsOfDate(null);
			}
			return VCubePropertyValueHelper.getVCubePropertyValueDTOs(vcubeID,locator);
		} catch (SQLException  ex)
		{
			String message = "getVCubePropertyValues("+vcubeID+") failed";
			logger.error(message,ex);
			throw new ODCSEJBException(message,ex);
		}
	}

	/**
	 * Implementation of VCubesBeanInterface.getVCubePropertyValue method
	 */
	public VCubePropertyValueDTO getVCubePropertyValue(
		SecurityDTO secdto,
		VCubeID vcubeID,
		PropertyID ptyID,
		Locator locator) 
		throws NotFoundException,
		VCubesBeanException
	{
		throwIfNull(vcubeID, "vcubeID");
		// Both ids are required; together they select a single property value of the cube.
		throwIfNull(ptyID, "ptyID");
		try {
			//null the as-of date
			if (locator != null) {
				locator.setAsOfDate(null);
			}
			return VCubePropertyValueHelper.getVCubePropertyValueDTO(vcubeID,ptyID,locator);
		} catch (SQLException  ex)
		{
			String message = "getVCubePropertyValues("+vcubeID+") failed";
			logger.error(message,ex);
			throw new ODCSEJBException(message,ex);
		}
	}


	/**
	 * Implementation of VCubesBeanInterface.deleteVCubePropertyValue method
	 */
	public void deleteVCubePropertyValue(SecurityDTO secdto,
		VCubeID vcubeId,
		PropertyID propId,
		DeleteOptions options)
		throws NotFoundException,VCubesBeanException
	{
		throwIfNull(vcubeId, "vcubeId");
		throwIfNull(propId, "propId");

		// Both ids are checked before authorization, although only vcubeId is passed to it.
		throwIfNotAuthorized(secdto, "odcs/vcube", 
				vcubeId.toString(), 
				4);
		try{
			// DeleteOptions go to the helper exactly as given; they are not checked here.
			VCubePropertyValueHelper.removeVCubePropertyValue(vcubeId,propId,options);		
		
		} catch (SQLException  ex)
		{
			String message = "deleteVCubePropertyValue("+vcubeId+", "+propId+") failed";
			logger.error(message,ex);
			throw new ODCSEJBException(message,ex);
		}
		catch (ODCSException  ex)
		{
			String message = "deleteVCubePropertyValue("+vcubeId+", "+propId+") failed";
			logger.error(message,ex);
			throw new ODCSEJBException(message,ex);
		}
	}

	/**
	 * Implementation of VCubesBeanInterface.getVCubesWithProperty method
	 */
	public VCubeDTO[] getVCubesWithProperty	(
		SecurityDTO secdto,
		String ptyCode,
        String ptyValue,
		Locator locator) 
		throws NotFoundException,VCubesBeanException
	{
		// Only ptyCode is required; ptyValue is not checked and goes to the helper unchanged.
		throwIfNull(ptyCode, "ptyCode");
		try {
			//null the as-of date
			if (locator != null) {
				locator.setAsOfDate(null);
			}
			return VCubesHelper.getVCubeDTOsWithProperty(ptyCode,ptyValue, locator);
		} catch (SQLException  ex)
		{
			// The code is quoted in the message and the value is not, so an empty code is still
			// visible in the log.
			String message = "getVCubesWithProperty("+
				"\""+ptyCode+"\", "+ptyValue+") failed";
			logger.error(message,ex);
			throw new ODCSEJBException(message,ex);
		}

	}
	
	/**
	 * This method is a "bridge" that allows a non-soap interface of VCubesDTO
	 * to be converted strictly for use by the soap client interface
	 * @param secdto the security dto
	 * @param vcube the vcube to convert
	 * @param locator the locator
	 * @return the soap model vcube object
	 * @throws NotFoundException nf exception
	 * @throws VCubesBeanException error
	 */
	public com.ralnoro.solutions.odcs.client.soap.VCubeDTO convertToSoap
	(
		SecurityDTO secdto,		
		VCubeDTO vcube,
		Locator locator) 
		throws NotFoundException,
			VCubesBeanException
	{
		// Unlike the read methods, this one leaves the locator's as-of date untouched and passes
		// it to the helper together with secdto.
		throwIfNull(vcube, "VCubeDTO");
		try {
			return VCubesHelper.convertToSoap(secdto,vcube, locator);
		} catch (SQLException  ex)
		{
			String message = "convertToSoap("+vcube+") failed";
			logger.error(message,ex);
			throw new ODCSEJBException(message,ex);
		}
	}

	/**
	 * Implements the ejbCreate method.
	 * 
	 * This is a required EJB method - implement within the confines
	 * of the EJB server class.
	 */
	public void ejbCreate() {
		/* Do nothing */
	}
	
	/**
	 * Implements the ejbRemove method.
	 * 
	 * This is a required EJB method - implement within the confines
	 * of the EJB server class.
	 */
	public void ejbRemove()throws
		EJBException
	{
		/* Do nothing */
	}
	
	/**
	 * Implements the ejbActivate method.
	 * 
	 * This is a required EJB method - implement within the confines
	 * of the EJB server class.
	 */
	public void ejbActivate() {
		/* Do nothing */
	}
	
	/**
	 * Implements the ejbPassivate method.
	 * 
	 * This is a required EJB method - implement within the confines
	 * of the EJB server class.
	 */
	public void ejbPassivate() {
		/* Do nothing */
	}

	/**
	 * Implements the setSessionContext method.
	 * 
	 * This is a required EJB method - implement within the confines
	 * of the EJB server class.
	 */
	public void setSessionContext(SessionContext sessionContext)  {
		/* Do nothing */
	}
	
	/**
	 * Returns the class name of this EJB.
	 */
	private String getClassName() {
		 return "com.ralnoro.solutions.odcs.VCubesBean";
	}

	/**
	 * Implements the hello method
	 */
	public String hello() {
		return "Hello from class " + getClassName();			
	}			

	/**
	 * Throws a test exception naming this class.
	 */
	public void throwException() throws VCubesBeanException
	{
		throw new VCubesBeanException("Test exception thrown by " + getClassName());
	}

	/**
	 * Converts ClassNotFoundException to an error so the static logger initializer, which cannot
	 * throw checked exceptions, can call it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}


}
