package com.ralnoro.solutions.hcm.webapp.forms;

import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.List;
import java.util.Map;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean that carries the cube wizard's state between requests. Every reference field
 * starts as null, so a caller must allow for null until the matching setter has run.
 */
public class CubeWizardForm extends ActionForm {
	/**
	 * For Serialization mechanism
	 */
	private static final long serialVersionUID = -6838452138746063503L;
	private String cubeName = null;
	private String cubeDesc = null;
	private String cubeDataSource = null;

	/**
	 * Only this list and cubeMeasures are listed item by item in toString. The other collections
	 * are not printed there.
	 */
	private List<String> cubeSelectedCols = null;

	private List<HcmMetaColumn> cubeMeasures = null;
	private String cubeLevels = null;
	private String cubeSasCode = null;

	private List<String> cubeDBMeasures = null;

	/**
	 * Stays false unless setReplaceCube(true) is called.
	 */
	private boolean replaceCube = false;
	private Map<String,List<String>> cubeDimensions = null;
	/**
	 * Returns the name of the cube
	 * @return : String
	 */
	public String getCubeName() {
		return cubeName;
	}
	/**
	 * Sets the name of the cube
	 * @param name : String
	 */
	public void setCubeName(String name) {
		this.cubeName = name;
	}
	/**
	 * Returns the description for the cube
	 * @return : String
	 */
	public String getCubeDesc() {
		return cubeDesc;
	}
	/**
	 * Sets the description of the cube
	 * @param desc : String
	 */
	public void setCubeDesc(String desc) {
		this.cubeDesc = desc;
	}
	/**
	 * Returns the Data source of the cube
	 * @return : String
	 */
	public String getCubeDataSource() {
		return cubeDataSource;
	}
	/**
	 * Sets the Datasource of the Cube
	 * @param datasource : String
	 */
	public void setCubeDataSource(String datasource) {
		this.cubeDataSource = datasource;
	}
	
	/**
	 * Returns the list of selected columns in the cube
	 * @return : List<String>
	 */
	public List<String> getCubeSelectedColsList() {
		// Returns the stored list itself, not a copy, so changes made by the caller show up in
		// this form.
		return cubeSelectedCols;
	}
	/**
	 * Sets the list of selected columns in the cube
	 * @param selectedCols : List<String>
	 */
	public void setCubeSelectedColsList(List<String> selectedCols) {
		// Keeps the caller's reference and does not copy it. A null value is accepted and reported
		// as an empty section by toString.
		this.cubeSelectedCols = selectedCols;
	}
	/**
	 * Returns the List of Cube Measures
	 * @return : List<HcmMetaColumn>
	 */
	public List<HcmMetaColumn> getCubeMeasures() {
		// Returns the stored list itself; a null value is passed through unchanged.
		return cubeMeasures;
	}
	/**
	 * Sets the List of Cube Measures
	 * @param cubeMeasures : List<HcmMetaColumn>
	 */
	public void setCubeMeasures(List<HcmMetaColumn> cubeMeasures) {
		this.cubeMeasures = cubeMeasures;
	}
	/**
	 * Returns the HCM Cube Levels
	 * @return : String
	 */
	public String getCubeLevels() {
		return cubeLevels;
	}
	/**
	 * Sets the HCM cube Levels
	 * @param cubeLevels : String
	 */
	public void setCubeLevels(String cubeLevels) {
		this.cubeLevels = cubeLevels;
	}
	/**
	 * To String Method - Used for debugging purposes
	 */
	@Override
	public String toString() {
		
		// Debug dump in which each value goes on its own line using the platform line separator.
		StringBuilder buffer = new StringBuilder("CubeWizardForm :");
		buffer.append(HcmCoreUtil.getLineSeparator());

		buffer.append("  cubeName : ");
		buffer.append(this.cubeName);
		buffer.append(HcmCoreUtil.getLineSeparator());

		buffer.append("  cubeDesc : ");
		buffer.append(this.cubeDesc);
		buffer.append(HcmCoreUtil.getLineSeparator());

		buffer.append("  cubeDataSource : ");
		buffer.append(this.cubeDataSource);
		buffer.append(HcmCoreUtil.getLineSeparator());

		buffer.append("  cubeSelectedCols : ");
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append(" -------------------------------");
		// A null list prints only the section header and its dashed rules, just as an empty list
		// does.
		if (null != this.cubeSelectedCols) {

			for (String selectedCol : this.cubeSelectedCols) {

				buffer.append(HcmCoreUtil.getLineSeparator());
				buffer.append("  cubeSelectedCol : ");
				buffer.append(selectedCol);

			} // End of for
		} // End of if
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append(" -------------------------------");
		buffer.append(HcmCoreUtil.getLineSeparator());

		buffer.append("  cubeMeasures : ");
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append(" -------------------------------");
		if (null != this.cubeMeasures) {

			for (HcmMetaColumn metaCol : this.cubeMeasures) {

				buffer.append(HcmCoreUtil.getLineSeparator());
				buffer.append("  cubeMeasure : ");
				// Appending the object relies on HcmMetaColumn's own toString for the printed
				// text.
				buffer.append(metaCol);

			} // End of for
		} // End of if
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append(" -------------------------------");

		return buffer.toString();
	}
	/**
	 * Returns the generated SAS Code for the Cube.
	 * @return : String
	 */
	public String getCubeSasCode() {
		return cubeSasCode;
	}
	/**
	 * Sets the SAS Code for the Cube
	 * @param cubeSasCode : String
	 */
	public void setCubeSasCode(String cubeSasCode) {
		this.cubeSasCode = cubeSasCode;
	}
	/**
	 * Returns the List of Selected Measures from the DB Column
	 * @return : List<String>
	 */
	public List<String> getCubeDBMeasures() {
		return cubeDBMeasures;
	}
	/**
	 * Sets the list of the Selected measures from the DB Column
	 * @param cubeDBMeasures : List<String>
	 */
	public void setCubeDBMeasures(List<String> cubeDBMeasures) {
		this.cubeDBMeasures = cubeDBMeasures;
	}
	/**
	 * Checks if the Cube Needs to be replaced
	 * @return : boolean
	 */
	public boolean isReplaceCube() {
		return replaceCube;
	}
	/**
	 * Sets the parameter to determine whether the cube needs to be replaced or not 
	 * @param replaceCube : boolean
	 */
	public void setReplaceCube(boolean replaceCube) {
		this.replaceCube = replaceCube;
	}
	/**
	 * Returns the Key Value Pair containing the Individual Dimension Fields.
	 * @return : Map<String,List<String>>
	 */
	public Map<String,List<String>> getCubeDimensions() {
		return cubeDimensions;
	}
	/**
	 * Sets the Key value pair of the Dimension Fields
	 * @param cubeDimensions :  Map<String,List<String>>
	 */
	public void setCubeDimensions(Map<String,List<String>> cubeDimensions) {
		// Stores the caller's map by reference; the keys and lists stay owned by the caller.
		this.cubeDimensions = cubeDimensions;
	}
}
