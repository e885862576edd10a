/*
 * Reduces a CurrencyAxis to a one-member axis, borrowing the wrapped axis's cube and query. The
 * mapped axis copies the dimension, hierarchy and cube axis but keeps only the first member.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseAxis;

import java.sql.SQLException;

public class TargetCurrencySlicerAxis extends FMSAxis {

	/**
	 * The same CurrencyAxis supplies the cube, the query and the original axis.
	 */
	public TargetCurrencySlicerAxis(CurrencyAxis axis) throws QueryBeanException, NotFoundException, SQLException {
		super(axis.getFMSVCube(), axis.getFMSQuery(), axis);
	}

	@Override
	protected Axis buildMappedAxis() throws QueryBeanException, NotFoundException, SQLException {
		// Only index zero is read, so an empty member array throws ArrayIndexOutOfBoundsException.
		MemberID memberID = this.getOrigAxis().getMemberIDs()[0];
		return new BaseAxis(this.fmsVCube, this.fmsQuery, this.getOrigAxis().getDimensionID(), this.getOrigAxis().getHierarchyID(), new MemberID[]{memberID}, null, this.getOrigAxis().getCubeAxis(), true);
	}

	@Override
	public String toString()  {
		StringBuffer result = new StringBuffer();
		result.append("TargetCurrencySlicer Axis ");
		// The label comes before the superclass's description.
		result.append(super.toString());
		return result.toString();
	}
}
