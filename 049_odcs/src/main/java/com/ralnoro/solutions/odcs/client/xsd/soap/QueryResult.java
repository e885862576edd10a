package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class to represent the result of executing a query SOAP service call
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryResult", propOrder = {
		"axes",
		"cardinalities",
		"compressed",
		"compressedKnownCellTypesIndices",
		"compressedValuesIndices",
		"errorCodes",
		"executionTime",
		"knownCellTypes",
		"log",
		"multipliers",
		"scope",
		"values"
})
public class QueryResult {

	// Every list getter in this class creates an empty list on first call instead of returning
	// null, so callers and JAXB can add to it directly. A list therefore has no separate setter
	// except axes, and modifying the returned list changes this result.
	@XmlElement(nillable = true)
	protected List<AxisDescriptor> axes;
	@XmlElement(nillable = true)
	protected List<Integer> cardinalities;
	// A primitive, so it is false whenever the element is absent from the XML.
	protected boolean compressed;
	// The required and nillable String fields are always written as elements, using xsi:nil when
	// null, so receivers can tell an empty string from no value.
	@XmlElement(required = true, nillable = true)
	protected String compressedKnownCellTypesIndices;
	@XmlElement(required = true, nillable = true)
	protected String compressedValuesIndices;
	@XmlElement(required = true, nillable = true)
	protected String errorCodes;
	// A primitive int that defaults to 0 when absent; the unit is not fixed here.
	protected int executionTime;
	@XmlElement(required = true, nillable = true)
	protected String knownCellTypes;
	@XmlElement(required = true, nillable = true)
	protected String log;
	@XmlElement(nillable = true)
	protected List<Integer> multipliers;
	@XmlElement(required = true, nillable = true)
	protected AxisDescriptor scope;
	@XmlElement(nillable = true)
	protected List<Double> values;

	/**
	 * Get axes metadata
	 * @return List of {@link AxisDescriptor}s
	 */
	public List<AxisDescriptor> getAxes() {
		// Lazy creation means getAxes never returns null, even after setAxes(null) has been
		// called.
		if (axes == null) {
			axes = new ArrayList<AxisDescriptor>();
		}
		return axes;
	}

	/**
	 * Set axes metadata
	 * @param axes List of {@link AxisDescriptor}s
	 */
	public void setAxes(List<AxisDescriptor> axes) {
		this.axes = axes;
	}

	// There is no setter; callers fill the list returned here, which is the same instance on every
	// call.
	public List<Integer> getCardinalities() {
		if (cardinalities == null) {
			cardinalities = new ArrayList<Integer>();
		}
		return this.cardinalities;
	}

	/**
	 * Return whether the result data is compressed or not.
	 */
	public boolean isCompressed() {
		return this.compressed;
	}

	/**
	 * Set whether the result data is compressed or not.
	 */
	public void setCompressed(boolean value) {
		this.compressed = value;
	}

	/**
	 * Get (compressed) list of indices of cells with known cell types.
	 */
	public String getCompressedKnownCellTypesIndices() {
		return this.compressedKnownCellTypesIndices;
	}

	/**
	 * Set (compressed) list of indices of cells with known cell types.
	 */
	public void setCompressedKnownCellTypesIndices(String compressedKnownCellTypesIndices) {
		this.compressedKnownCellTypesIndices = compressedKnownCellTypesIndices;
	}

	/**
	 * Get (compressed) list of indices of cells with values.
	 */
	public String getCompressedValuesIndices() {
		return this.compressedValuesIndices;
	}

	/**
	 * Set (compressed) list of indices of cells with values.
	 */
	public void setCompressedValuesIndices(String compressedValuesIndices) {
		this.compressedValuesIndices = compressedValuesIndices;
	}

	/**
	 * Get (compressed) list of error codes.
	 */
	public String getErrorCodes() {
		return errorCodes;
	}

	/**
	 * Set (compressed) list of error codes.
	 */
	public void setErrorCodes(String errorCodes) {
		this.errorCodes = errorCodes;
	}

	/**
	 * Get the time it took to execute the query
	 */
	public int getExecutionTime() {
		return executionTime;
	}

	/**
	 * Set the time it took to execute the query
	 */
	public void setExecutionTime(int executionTime) {
		this.executionTime = executionTime;
	}

	/**
	 * Get a string where index <code>i</code> represents a cell type
	 */
	public String getKnownCellTypes() {
		return knownCellTypes;
	}

	/**
	 * Set a string where index <code>i</code> represents a cell type
	 */
	public void setKnownCellTypes(String knownCellTypes) {
		this.knownCellTypes = knownCellTypes;
	}

	/**
	 * Get the log emitted while evaluating the query
	 */
	public String getLog() {
		return log;
	}

	/**
	 * Set the log emitted while evaluating the query
	 */
	public void setLog(String log) {
		this.log = log;
	}

	/**
	 * List of Integers associating an index on an axis with a one-dimensional index into the cell arrays
	 */
	public List<Integer> getMultipliers() {
		// The same instance is returned on every call, so additions made by callers or during
		// unmarshalling accumulate in it.
		if (multipliers == null) {
			multipliers = new ArrayList<Integer>();
		}
		return this.multipliers;
	}


	/**
	 * Get the scope of the query result
	 */
	public AxisDescriptor getScope() {
		return scope;
	}

	/**
	 * Set the scope of the query result
	 */
	public void setScope(AxisDescriptor value) {
		this.scope = value;
	}

	/**
	 * Get list of values in the query result
	 */
	public List<Double> getValues() {
		// Values are the cell contents; the compressed index strings and multipliers, not this
		// list, decide which cell each entry belongs to.
		if (values == null) {
			values = new ArrayList<Double>();
		}
		return this.values;
	}

}
