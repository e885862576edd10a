package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

/**
 * AnalysisTableMeasure represents the configuration of a column to be used as an Analysis Table Measure.
 */
public class AnalysisTableMeasure
implements Comparable, INamedProperties {

	public static final String Column_Measure = "measure";
	public static final String Column_Format  = "columnFormat";

	/**
	 * Constructor for AnalysisTableMeasure.
	 */
	public AnalysisTableMeasure() {

	    super();
	}

	/**
	 * 
	 * @param measureName String
	 * @param analysisTable AnalysisTable
	 */
	public AnalysisTableMeasure(String measureName,AnalysisTable analysisTable) {
		
	    this.measureName   = measureName;
	    this.analysisTable = analysisTable;
	}

	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		
		// Measures are ordered by name first and then by saved id; unsaved measures use
		// ModelUtil.UnsavedId.
		if (equals(o)) {
			return 0;
		}else {
			
			// The cast throws ClassCastException when o is not an AnalysisTableMeasure.
			AnalysisTableMeasure rhs = (AnalysisTableMeasure)o;
			
			int compare = ModelUtil.compare(getMeasureName(),rhs.getMeasureName());
			if (compare == 0) {
				
				Integer myId = id;
				if (myId == null) { myId = ModelUtil.UnsavedId; }
				compare = ((myId.compareTo(rhs.id != null
						? rhs.id
						: ModelUtil.UnsavedId)));
			}
			// Equal hash codes still yield 1 here, so two such objects compare as greater in both
			// directions.
			if (compare == 0) {
				// distinct objects never compare as equal; order them by hash code
				compare =  hashCode() < rhs.hashCode() ? -1 : 1;
			}
			return compare;
			
		}
	}

	/**
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties#getProperty(java.lang.Object, java.lang.String)
	 */
	public String getProperty(Object object,String name) {
		// The measure is read from the object argument rather than from this instance; any other
		// name gives "".
		AnalysisTableMeasure measure = (AnalysisTableMeasure)object;

		if (Column_Measure.equals(name)) {
			return measure.getMeasureName();
		} else if (Column_Format.equals(name)) {
			return measure.getColumnFormat();
		}
		return "";
	}
	
	/**
	 * Returns the identifier for the AnalysisTableMeasure.
	 *
	 * @return Identifier for the measure.
	 */
	public Integer getId() {
	    return this.id;
	}

	/**
	 * Returns the measure name.
	 *
	 * @return Name of the measure.
	 */
	public String getMeasureName() {
	    return this.measureName;
	}
	
	/**
	 * @param measureName String
	 */
	public void setMeasureName(String measureName) {
	    
	    this.measureName = measureName;
	    
	}
	
	/**
	 * Returns the format for the measure.
	 *
	 * @return String - containing the format of the measure
	 */
	public String getColumnFormat() {
	    return this.columnFormat;
	}
	
	/**
	 * @param columnFormat String
	 */
	public void setColumnFormat(String columnFormat) {
	    
	    this.columnFormat = columnFormat;
	    
	}
	
	/**
	 * 
	 * @return AnalysisTable
	 */
	public AnalysisTable getAnalysisTable() {
		return this.analysisTable;
	}

	/**
	 * 
	 * @param analysisTable AnalysisTable
	 */
	public void setAnalysisTable(AnalysisTable analysisTable) {
		this.analysisTable = analysisTable;
	}
	/**
	 * Returns the localized class name.
	 */
	public String toString() {
	    
		return this.clazzName;
	}

	protected void setId(Integer id) {              this.id = id; }
	
	

	private Integer id   = null;
	private String measureName = null;
	private String columnFormat = "";
	private AnalysisTable analysisTable = null;
	/**
	 * The localized name is read once per instance and is what toString returns, whatever the
	 * measure's name is.
	 */
	private final String clazzName = Resources.getString("AnalysisTableMeasure.Class.Name.txt");

}
