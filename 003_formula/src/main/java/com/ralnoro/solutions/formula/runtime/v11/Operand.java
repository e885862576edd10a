/*
 * Reference to a single cube cell in a formula. Its address elements are fixed before inspection,
 * since addAddressElement asserts there is no inspection environment yet. setInspectionEnv turns
 * the elements into an AddressTransform, and execute uses that transform to map the execution
 * location to a read address. While the execution environment's collector is on, execute only
 * records the operand. Calls to isValid, setReferencesByDimType or execute before setInspectionEnv
 * find no mapping.
 */
package com.ralnoro.solutions.formula.runtime.v11;

import com.ralnoro.solutions.util.NaNConstants;

public class Operand implements OperandInterface {

	protected FormulaInspectionEnvInterface inspectEnv;
	protected FormulaExecutionEnvInterface execEnv;
	protected AddressElement[] address;
	protected AddressTransform mapping;
	protected double value;

	public Operand(AddressElement[] address) {
		// The array is copied, so addAddressElement with overwrite changes this operand's copy and
		// not the caller's array.
		this.address = address.clone();
	}

	public Operand(AddressElement e1) {
		this(new AddressElement[] { e1 });
	}

	public Operand(AddressElement e1, AddressElement e2) {
		this(new AddressElement[] { e1, e2 });
	}

	public Operand(AddressElement e1, AddressElement e2, AddressElement e3) {
		this(new AddressElement[] { e1, e2, e3 });
	}

	public double execute() {
		// Collecting mode: the operand is added to the collector's set and 0.0 is returned without
		// reading the cube or changing value.
		if (execEnv.getOperandCollector().isCollecting) {
			execEnv.getOperandCollector().list
					.add(this); // Add this operand to the list
			return 0.0;
		}

		if (!mapping.isValid()) {
			value = NaNConstants.FORMULA_OPERAND_ERROR_NAN;
		} else if (mapping.transform(execEnv.getLocation())) {
			CubeAddress cubeAddress = mapping.getReadAddress();
			// The result adds the stored cell value and the nested value at the same address.
			value = execEnv.getValue(cubeAddress)
					+ execEnv.getNestedValue(cubeAddress);
		} else {
			// No mapping for this location: 0.0 is returned and value keeps its previous result,
			// which toString still shows.
			return 0.0;
		}

		return value;
	}

	/**
	 * @param execEnv
	 *            the execution environment to set
	 */
	public void setExecutionEnv(FormulaExecutionEnvInterface execEnv) {
		this.execEnv = execEnv;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.formula.runtime.v11.UsesFormulaEnv#setInspectionEnv(com.ralnoro.solutions.formula.runtime.v11.FormulaInspectionEnvInterface)
	 */
	public void setInspectionEnv(FormulaInspectionEnvInterface inspectEnv) {
		this.inspectEnv = inspectEnv;
		// The mapping is built from the address as it is now, so all elements must be added before
		// this call.
		mapping = new AddressTransform(address, inspectEnv);
	}

	/**
	 * @return the env
	 */
	public FormulaExecutionEnvInterface getEnvironment() {
		return execEnv;
	}

	public FormulaInspectionEnvInterface getInspectionEnv() {
		return inspectEnv;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.formula.runtime.v11.OperandInterface#addRHSScopeToUnion(com.ralnoro.solutions.formula.runtime.v11
	 * .CubeAddressRange, com.ralnoro.solutions.formula.runtime.v11.CubeAddressRange, boolean)
	 */
	public void addRHSScopeToUnion(CubeAddressRange lhsScope, CubeAddressRange rhsScopeUnion, boolean expandRanges) {
		assert (inspectEnv != null);
		mapping.addRHSScopeToUnion(lhsScope, rhsScopeUnion, expandRanges);
	}

	/**
	 * @return the address
	 */
	protected AddressElement[] getAddressElements() {
		return address;
	}

	/**
	 * @return the mapping
	 */
	public AddressTransform getRHSTransform() {
		return mapping;
	}

	/**
	 * @return the isValid
	 */
	public boolean isValid() {
		return mapping.isValid();
	}

	public boolean addAddressElement(AddressElement addrElement) {
		return addAddressElement(addrElement, false);
	}

	public boolean addAddressElement(AddressElement addrElement, boolean overwrite) {
		assert (inspectEnv == null);

		boolean isDimTypeFoundInAddress = false;
		int dimTypeFoundIndx = -1;
		// Finds the element whose dim type code equals the new one; the loop stops at the first
		// hit.
		for (int i = 0; i < address.length && !isDimTypeFoundInAddress; i++) {
			if (addrElement.getDimTypeCode().equals(address[i].getDimTypeCode())) {
				isDimTypeFoundInAddress = true;
				dimTypeFoundIndx = i;
			}
		}

		if (dimTypeFoundIndx >= 0) {
			// An existing dim type is replaced only when overwrite is set; otherwise false is
			// returned and the address is unchanged.
			if (overwrite) {
				address[dimTypeFoundIndx] = addrElement;
				return true;
			} else {
				return false;
			}
		}

		// A new dim type is prepended: [A, B] plus C gives [C, A, B].
		AddressElement[] fullAddressElements = new AddressElement[address.length + 1];
		fullAddressElements[0] = addrElement;
		System.arraycopy(address, 0, fullAddressElements, 1, address.length);
		address = fullAddressElements;
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralnoro.solutions.formula.runtime.v11.OperandInterface#setReferencesByDimType(int[])
	 */
	@Override
	public void setReferencesByDimType(int[] references) {
		assert (inspectEnv != null);

		mapping.setReferencesByDimType(references);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(" value: ").append(value);

		buffer.append(" address: ").append("\n");
		for (int i = 0; i < address.length; i++) {
			buffer.append(address[i]).append("\n");
		}

		buffer.append(" mapping: ").append(mapping);

		return buffer.toString();
	}

	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	static Class operandClass;
}
