package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.StatisticDO;

import java.util.List;

/**
 * Statistic column whose type must be one of the "StatisticsType" valid values.
 */
public class Statistic extends ComputedColumn {

	private String type = null;

	/**
	 *  Create a Statistic with the desired type.
	 *  <p>
   * <b>This only creates a new object.  Use initialize to complete object construction</b>.
   *
	 * @param type of the summary statistic, must be one of the valid statistic
	 *        types in StatisticsType valid values list.
	 */
	public Statistic(String type) {
		super();
		dObject = new StatisticDO();
		this.type = type;
	}

	/**
	 * Perform the initialization process on a Statistic.
	 *
	 * @exception MdException thrown if the type is not a valid statistic type
	 *            or the framework has runtime error during construction
	 */
	public void initialize() throws MdException {
		// check type is valid
		List types = ITMSUtil.getValidValues("StatisticsType");
		boolean valid = false;
		// The type is matched without regard to case; a null type never matches and is rejected.
		for (int i = 0; i < types.size(); i++) {
			if (((String) types.get(i)).equalsIgnoreCase(type))
				valid = true;
		}
		if (!valid)
			throw new MdException("Invalid Statistic Type");

		((StatisticDO) dObject).initialize(type, null,null,null);
		super.initialize();
	}

	//
	//	Construct an ITMS com.ralnoro.solutions.itms.omil.Statistic (from data store)
	//
	public Statistic(CMetadata object){
		super();
		dObject = new StatisticDO(object);
	}


	public Statistic(Column column) {
		super();
		dObject = new StatisticDO(column);
	}

	/**
	 * The Root argument must be a Column, or the cast throws ClassCastException.
	 */
	public Statistic(Root column) {
		super();
		dObject = new StatisticDO((Column) column);
	}


	//
	//  Public methods
	//
	/**
	 * Get the type of this statistic (1 of the StatisticsType valid value
	 * list)
	 *
	 * @return the type of this statistic, one of the StatisticsType values.
	 */

	public String getStatisticType() throws MdException {
		return ((StatisticDO) dObject).getStatisticType();
	}

	/**
	 * Get the summary role of this statistic (1 of SummaryStatisticRole
	 * valid value list)
	 *
	 * @return the summary role for this statistic
	 */
	public String getSummaryRole() {
		return ((StatisticDO) dObject).getSummaryRole();
	}

	/**
	 * Set the summary role of this statistic (1 of SummaryStatisticRole
	 * valid value list)
	 *
	 * @param role Summary Role to set
	 */
	public void setSummaryRole( String role) {
		((StatisticDO) dObject).setSummaryRole(role);
	}


	/**
	 * Gets the source variable for this statistic.
	 * <p>
	 * If a variable is found, this method will return a proper
	 * <code>ITMSColumn</code> that can be used to interrogate this Statistic
	 * further.
	 *
	 * @return the source variable as an <code>ITMSColumn</code>, if found.  Will
	 * return <code>null</code> if the source variable cannot be found.
	 */
	public ITMSColumn getSourceVariable()  throws MdException{
		ITMSColumn column = null;
    Column statCol = ((StatisticDO) dObject).getSourceVariable();
    // The stored column is wrapped through the factory, so callers get an ITMSColumn or null.
    if ( statCol != null) column =  (ITMSColumn) ITMSFactory.getInstance().loadInstance(statCol);
		return column;
	}

	/**
   * Gets the weight variable (if any) for this statistic.
   * <p>
   * If a variable is found, this method will return a proper
   * <code>ITMSColumn</code> that can be used to interrogate this Statistic
   * further.
   *
   * @return the weight variable as an <code>ITMSColumn</code>, if found.  Will
   * return <code>null</code> if the weight variable cannot be found.
   */

	public ITMSColumn getWeightVariable()  throws MdException {
		ITMSColumn column = null;
	  Column statCol = ((StatisticDO) dObject).getWeightVariable();
		if ( statCol != null) column =  (ITMSColumn) ITMSFactory.getInstance().loadInstance(statCol);
		return column;
	}


	/**
	 * Sets the SummaryTable that this statistic produces.
  	 *
	 * @param statTable SummaryTable that this statistic produces.
	 */
	public void setSummaryTable(SummaryTable statTable) throws MdException {
		((StatisticDO) dObject).setSummaryTable( (PhysicalTable) statTable.getPersisted());
	}

  public boolean delete() throws MdException {
		return ((StatisticDO) dObject).delete();
	}

}
