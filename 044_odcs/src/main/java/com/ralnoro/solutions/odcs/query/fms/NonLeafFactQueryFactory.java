/*
 * Builds NonLeafFactQuery instances through one shared factory object, which callers reach with
 * getInstance because the constructor is private. getQuery rejects null or non-Map parameters with
 * QueryBeanException, then reads the fact cap from the "max-facts" entry.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.QueryFactory;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Map;

public class NonLeafFactQueryFactory extends FactQueryFactory {

	private static final NonLeafFactQueryFactory singleton = new NonLeafFactQueryFactory();

	public static QueryFactory getInstance() {
		return singleton;
	}

	private NonLeafFactQueryFactory() {
		super();
	}
	
	public BaseQuery getQuery(
		final SecurityDTO securityDTO,
		final BaseVCube vcube,
		final SingleDimAxis[] axes,
		final Object parms
	)
		throws QueryBeanException
	{
		if (parms == null) {
			throw new QueryBeanException("Missing parameters");
		}
		if (! (parms instanceof Map)) {
			throw new QueryBeanException("Parameters must be in Map");
		}
		
		// This is read through the inherited getInteger and becomes the query's limit on collected
		// facts.
		int maxFacts = getInteger((Map)parms, "max-facts");
		return new NonLeafFactQuery(securityDTO, vcube, axes, maxFacts);
	}
	
}
