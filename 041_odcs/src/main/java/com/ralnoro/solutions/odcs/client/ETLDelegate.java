package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.services.DimensionManager;
import com.ralnoro.solutions.odcs.client.services.DimensionTypeManager;
import com.ralnoro.solutions.odcs.client.services.PropertyManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

/**
* Specific delegate to handle ETL operations on ODCS. 
*
*/
public final class ETLDelegate {

	private final SecurityDTO security;
	/**
	 * This and the other two managers are fetched lazily, each on its first use, so an ETL call
	 * only loads the service it needs.
	 */
	private DimensionManager dimMngr;
	private DimensionTypeManager dtMngr;
	private PropertyManager propMngr;

	/**
	 * Constructor without a SecurityDTO
	 */
	public ETLDelegate() {
		// With a null SecurityDTO, every ETL call passes null security to the services.
		this(null);
	}

	/**
	 * Constructor with an explicit SecurityDTO
	 * @param security the SecurityDTO used for all operations.
	 */
	public ETLDelegate(SecurityDTO security) {
		this.security = security;
	}

	/**
	 * Executes an ETL (Extract-Transform-Load) operation on an existing Dimension.
	 * 
	 * @param dto the dimension to be processed.
	 * @param options the options to be used for the operation.
	 * @return ETLDimension
	 */
	public ETLDimension etlDimension(ETLDimension dto, ETLOptions options) {
		try {
			// No argument checks are made here; a null dto or options goes straight to the
			// manager.
			return getDimensionMngr().etlDimension(dto, options,security);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	/**
	 * Executes an ETL (Extract-Transform-Load) operation on an existing Dimension.<p>
     * This method is equivalent to etlDimension(dto, new ETLOptions(true)).
	 * 
	 * @see ETLDelegate#etlDimension(ETLDimension, ETLOptions)
	 * @param dto the dimension to be processed.
	 * @return ETLDimension
	 */
	public ETLDimension etlDimension(ETLDimension dto) {
		// new ETLOptions(true) is the shared default for all one-argument ETL methods; change them
		// together to keep the overloads in step.
		return etlDimension(dto, new ETLOptions(true));
	}

	/**
	 * Executes an ETL (Extract-Transform-Load) operation on referenced Properties.<p>
	 * This method is equivalent to etlProperties(properties, new ETLOptions(true)).
	 * 
	 * @see ETLDelegate#etlProperties(ETLProperty[], ETLOptions)
	 * @param properties the properties to be processed.
	 * @return the array of referenced Property passed
	 */
	public ETLProperty[] etlProperties(ETLProperty[] properties) {
		return etlProperties(properties, new ETLOptions(true));
	}

	/**
	 * Executes an ETL (Extract-Transform-Load) operation on referenced Properties.
	 *         
	 * @param properties the properties to be processed.
	 * @param options the options to be used for the operation.
	 * @return the array of referenced Property passed
	 */
	public ETLProperty[] etlProperties(ETLProperty[] properties,
			ETLOptions options) {
		try {
			// The manager's result is returned; the Javadoc describes it as the referenced
			// properties passed in.
			return getPropertyMngr().etl(properties, options,security);
		} catch (RemoteException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	/**
	 * Executes an ETL (Extract-Transform-Load) operation on the DimensionTypes.
	 * 
	 * @param dts
	 *            the dimension types to be processed.
	 * 
	 * @param options
	 *            the options to be used for the operation.
	 * @return the processed dimension types.
	 */
	public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] dts, ETLOptions options) {
		try {
			return getDimensionTypeMngr().etlDimensionTypes(dts, options,
					security);
		} catch (RemoteException re) {
			throw new ODCSRuntimeException(re);
		}
	}

	/**
	 * Executes an ETL (Extract-Transform-Load) operation on the DimensionTypes.<p>
	 *     This method is equivalent to etlDimensionTypes(dts, new ETLOptions(true)).
	 * 
	 * @param dts the dimension types to be processed.
	 * @return the processed dimension types.
	 */
	public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] dts) {
		return etlDimensionTypes(dts, new ETLOptions(true));
	}

	/**
	 * Get the SecurityDTO specified during the construction of this delegate.
	 * 
	 * @return the SecurityDTO.
	 */
	public SecurityDTO getSecurityDTO() {
		return security;
	}

	/**
	 * Static class cache, separate from the one in DimensionTypeDelegate, loaded by this class's
	 * own loadClass.
	 */
	private static Class dimensionManagerClass;

	private DimensionManager getDimensionMngr() {
		if (dimMngr == null) {
			// Lazy fetch with no synchronization; concurrent first calls may each obtain and
			// assign a service.
			dimMngr = (DimensionManager) ServicesUtils
					.getService(dimensionManagerClass == null ? dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionManager")
							: dimensionManagerClass);
		}
		return dimMngr;
	}

	private static Class propertyManagerClass;

	private PropertyManager getPropertyMngr() {
		if (propMngr == null) {
			propMngr = (PropertyManager) ServicesUtils.getService(propertyManagerClass == null ? propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.PropertyManager")
					: propertyManagerClass);
		}
		return propMngr;
	}

	private static Class dimensionTypeManagerClass;

	private DimensionTypeManager getDimensionTypeMngr() {
		if (dtMngr == null) {
			dtMngr = (DimensionTypeManager) ServicesUtils
					.getService(dimensionTypeManagerClass == null ? dimensionTypeManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager")
							: dimensionTypeManagerClass);
		}
		return dtMngr;
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			// A ClassNotFoundException becomes NoClassDefFoundError so a missing service interface
			// surfaces as an Error, not a checked exception.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
