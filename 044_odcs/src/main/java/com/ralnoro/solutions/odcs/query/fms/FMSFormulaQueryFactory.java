package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.QueryFactory;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;

/**
 * Static Factory for <code>FMSFormulaQuery</code> Objects. <code>VCube</code>
 * objects are obtained from the <code>FMSQueryFactory</code>.
 */
public final class FMSFormulaQueryFactory extends QueryFactory {
	/**
	 * Stateless singleton; the private constructor keeps it the only instance.
	 */
	private static final FMSFormulaQueryFactory singleton = new FMSFormulaQueryFactory();

	public static QueryFactory getInstance() {
		return singleton;
	}

	private FMSFormulaQueryFactory() { } // override the default constructor
	
	/**
	 * Retrieve a <code>VCube</code> object based on a VCube id from the
	 * <code>FMSQueryFactory</code>.
	 *
	 * @param vCubeId descriptor object to create a VCube for
	 * @return the VCube object
	 */
	public BaseVCube getVCube(VCubeID vCubeId)
		throws NotFoundException, ODCSException, SQLException, VCubesBeanException {
		// Delegates so both factories share the FMSQueryFactory VCube cache.
		return FMSQueryFactory.getInstance().getVCube(vCubeId);
	}

	/**
	 * Create a new FMSFormulaQuery object.
	 *
	 * @param securityDTO required for ODCS security
	 * @param vCube the VCube
	 * @param slicers the slicers
	 * @param flags unused
	 * @return a query to execute.
	 * @exception QueryBeanException if resolution failed.
	 */
	public BaseQuery getQuery(SecurityDTO securityDTO, BaseVCube vCube, SingleDimAxis[] slicers, Object flags) 
		throws QueryBeanException {
		// The cast fails with ClassCastException if the cube did not come from FMSQueryFactory.
		BaseQuery bq = new FMSFormulaQuery(securityDTO, (FMSVCube)vCube, slicers);
		return bq;
	}
}
