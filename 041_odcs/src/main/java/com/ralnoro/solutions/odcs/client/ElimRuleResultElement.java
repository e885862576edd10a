package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Capture the elements of an elim rule result
 * 
 */
public final class ElimRuleResultElement implements Serializable {
	/*
	 * below you should see only one 'setter' and one 'getter' for each property
	 * */

	private MemberID orgMember;
	private MemberID traderMember;
	private MemberID currencyMember;
	private MemberID[] fineMembs;

	/**
	 * The two values are transient and go through DoubleUtils in writeObject and readObject, so
	 * NaN payloads survive serialization.
	 */
	private transient double orgValue;
	private transient double traderValue;


	public ElimRuleResultElement() {
		super();
	}

	/**
	 * Stores the arguments as given: the fine members array is not copied and nulls are accepted.
	 */
	public ElimRuleResultElement
		(
			MemberID orgMem, 
			MemberID trdrMem,
			MemberID currMem,
			MemberID[] members,
			double orgVal,
			double trdrVal) 
	{
		setOrgMember(orgMem);
		setTraderMember(trdrMem);
		setOrgValue(orgVal);
		setTraderValue(trdrVal);
		
		setCurrencyMember(currMem);
		setFineMembs(members);
	}

	/**
	 * Return ElimRule result Org dim FK
	 * @return just the FK as a MemberID
	 * @see MemberID
	 */
	public MemberID getOrgMember() {
		return orgMember;
	}

	/**
	 * Return ElimRule result Trader dim FK
	 * @return just the FK as a MemberID
	 * @see MemberID
	 */
	public MemberID getTraderMember() {
		return traderMember;
	}

	/**
	 * Return ElimRule Org member value
	 * @return just a double
	 */
	public double getOrgValue() {
		return orgValue;
	}

	/**
	 * Return ElimRule Trader member value
	 * @return just a double
	 */
	public double getTraderValue() {
		return traderValue;
	}

	public MemberID getCurrencyMember() {
		return currencyMember;
	}
	
	public void setOrgMember(MemberID orgMem) {
		orgMember = orgMem;
	}
	
	public void setTraderMember(MemberID traderMem) {
		traderMember = traderMem;
	}

	public void setOrgValue(double orgVal) {
		orgValue = orgVal;
	}

	public void setTraderValue(double trdrVal) {
		traderValue = trdrVal;
	}
	
	public void setCurrencyMember(MemberID member) {
		currencyMember = member;
	}
	
	public MemberID[] getFineMembs() {
		return fineMembs;
	}
	
	public void setFineMembs(MemberID[] members) {
		fineMembs = members;
	}

	/**
	 * The order here must match readObject: the org value first, then the trader value.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		DoubleUtils.writeDouble(out, orgValue);
		DoubleUtils.writeDouble(out, traderValue);
	}

	/**
	 * Reads the values back in the order writeObject wrote them; swapping these lines would
	 * exchange the org and trader values.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		orgValue = DoubleUtils.readDouble(in);
		traderValue = DoubleUtils.readDouble(in);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Only the org and trader members and values are printed; the currency and fine members
		// are left out.
		StringBuffer sb = new StringBuffer();
		sb.append("org ").append(getOrgMember());
		sb.append(" value ").append(getOrgValue());
		sb.append(" trader ").append(getTraderMember());
		sb.append(" value ").append(getTraderValue());
		return sb.toString();
	}

}
