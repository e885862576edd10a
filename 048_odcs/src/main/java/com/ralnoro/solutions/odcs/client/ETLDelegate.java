package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.interfaces.DimensionManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.DimensionTypeManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.PropertyManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

/**
 * Provides access to ETL at the program level.
 *
 */
public class ETLDelegate extends ODCSBaseDelegate {

	/** Local copy of the reference to the remote EJB */
	private DimensionManagerInterfaceRemote dimMngr;
	
	/** Local copy of the reference to the remote EJB */
	private DimensionTypeManagerInterfaceRemote dtMngr;

	/** Local copy of the reference to the remote EJB */
	private PropertyManagerInterfaceRemote propMngr;
	
	/**
	 * Extracts, Transforms and Loads the given Dimension through the
	 * Dimension Manager.
	 * 
	 * @param dim Dimension to be ETLed
	 * @param opts ETL options
	 * @return Dimension as returned by the Dimension Manager
	 */
	public ETLDimension etlDimension(ETLDimension dim, ETLOptions opts) {
		// Returns the manager's result, not the argument passed in.
		return getDimensionMngr().etlDimension(dim, opts);
	}
	
	public ETLDimension etlDimension(ETLDimension dim) {
		// The default options are new ETLOptions(true), the same default that the other
		// single-argument overloads use.
		return etlDimension(dim, new ETLOptions(true));
	}

	/**
	 * Property ETL goes through the property manager rather than the dimension manager.
	 */
	public ETLProperty[] etlProperties(ETLProperty[] props) {
		return etlProperties(props, new ETLOptions(true));
	}
	
	public ETLProperty[] etlProperties(ETLProperty[] props, ETLOptions opts) {
		return getPropertyMngr().etl(props, opts);
	}
	
	public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] dts) {
		return etlDimensionTypes(dts, new ETLOptions(true));
	}
	
	/**
	 * Dimension-type ETL uses the same service name as DimensionTypeDelegate's manager.
	 */
	public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] dts, ETLOptions opts) {
		return getDimensionTypeMngr().etlDimensionTypes(dts, opts);
	}
	
	/**
	 * Returns the EJBManager to be used by this instance. This method
	 * implements the Manager pattern by delegating the actual acquisition of
	 * the EJB Manager to the ODCSBaseDelegate class.
	 *
	 * @return EJB Manager.
	 */
	private DimensionManagerInterfaceRemote getDimensionMngr() {
		// The reference is looked up lazily and cached per instance; each of the three managers
		// has its own field and service name.
		dimMngr = (DimensionManagerInterfaceRemote) getBean(dimMngr, "odcs.dimensionManagerHttpService");
		return dimMngr;
	}
	
	/**
	 * Returns the Property Manager to be used by this instance.
	 * This method
	 * implements the Manager pattern by delegating the actual acquisition of
	 * the EJB Manager to the ODCSBaseDelegate class.
	 *
	 * @return EJB Manager.
	 */
	private PropertyManagerInterfaceRemote getPropertyMngr() {
		propMngr = (PropertyManagerInterfaceRemote) getBean(propMngr, "odcs.propertyManagerHttpService");
		return propMngr;
	}
	
	/**
	 * Returns the EJBManager to be used by this instance. This method
	 * implements the Manager pattern by delegating the actual acquisition of
	 * the EJB Manager to the ODCSBaseDelegate class.
	 *
	 * @return EJB Manager.
	 */
	private DimensionTypeManagerInterfaceRemote getDimensionTypeMngr() {
		dtMngr = (DimensionTypeManagerInterfaceRemote) getBean(dtMngr, "odcs.dimensionTypeManagerHttpService");
		return dtMngr;
	}
}
