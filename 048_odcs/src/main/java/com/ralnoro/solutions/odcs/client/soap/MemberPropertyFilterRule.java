/*
 * Describes one filter rule on a member property: a property code, an operator type and the values
 * to compare against. It can be built empty and filled through the setters, or built in one step.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;
import java.util.Arrays;

public class MemberPropertyFilterRule
	implements Serializable
{
	private String propertyCode;
	private String operatorType;
	private String[] values;

	public MemberPropertyFilterRule() {
	}
	
	public MemberPropertyFilterRule(String propertyCode, String operatorType,
			String[] values) {
		super();
		this.propertyCode = propertyCode;
		this.operatorType = operatorType;
		this.values = values;
	}
	public String getPropertyCode() {
		return propertyCode;
	}
	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}
	public String getOperatorType() {
		return operatorType;
	}
	public void setOperatorType(String operatorType) {
		this.operatorType = operatorType;
	}
	public String[] getValues() {
		return values;
	}
	public void setValues(String[] values) {
		this.values = values;
	}
	
	@Override
    public String toString () {         
        // Fields are appended with no separators. For example, code X, operator EQ and values
        // {a,b} give propertyCode=XoperatorType=EQvalues=[a, b]; while null values give a string
        // that ends at values= with no semicolon.
        StringBuffer sb = new StringBuffer();
        sb.append("propertyCode=" + this.propertyCode);
        sb.append("operatorType=" + this.operatorType);
        sb.append("values=");
        
        if (this.values != null) {
        	sb.append(Arrays.toString(this.values)+";");
        }

        return sb.toString();
	}
	
}
