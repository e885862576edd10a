package com.ralnoro.solutions.spm.core.persistence.batch.util;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFormulaMapBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * BatchFormulaMapUtil is a generic class to retrieve the cached element formula.  
 * Formulas and their ids are cached in one map per container id.
 * <br>
 * @see BatchCacheBean 
 * @see BatchFormulaMapBean
 * <p>
 */
public class BatchFormulaMapUtil {

	/**
	 * Gets the cached formula id for the given formula within the current element's container.
	 * @param formula The formula that has a cached id.
	 * @param cacheBean The cache bean which stores all cached blocks.
	 * @return String The id of the cached formula.
	 */
	public static String getCachedFormulaId(String formula, BatchCacheBean cacheBean) {
		BatchFormulaMapBean formulaMapBean = null;
		String formulaId = null;
		// The current element must be cached first; its container id selects which formula map is
		// used.
		String containerId = cacheBean.getCurrentElement().getContainerId();
		formulaMapBean = getMapBeanForId( containerId, cacheBean.getFormulaMaps() );	
		if (formulaMapBean!= null) {
			// Null means either no map exists yet for this container or the formula has not been
			// cached in it.
			formulaId = (String) formulaMapBean.getFormulaMap().get( formula );
		}
		return formulaId;
	}	
	
	/**
	 * Caches (adds to the map) the given formula with its id, using the current element's container as the map.
	 * @param formula The formula string.
	 * @param formulaId The formula id.
	 * @param cacheBean The cache bean which stores all cached blocks.
	 */
	public static void cacheFormulaId(String formula, String formulaId, BatchCacheBean cacheBean) {
		BatchFormulaMapBean formulaMapBean = null;
		String containerId = cacheBean.getCurrentElement().getContainerId();
		formulaMapBean = getMapBeanForId( containerId, cacheBean.getFormulaMaps() );
		
		// Maps are created lazily, one per container id, and appended to the cache bean's list.
		if (formulaMapBean == null) {
			formulaMapBean = new BatchFormulaMapBean();
			formulaMapBean.setContainerId( containerId );			
			formulaMapBean.getFormulaMap().put( formula, formulaId );
			cacheBean.getFormulaMaps().add( formulaMapBean );
		}
		else {
			formulaMapBean.getFormulaMap().put( formula, formulaId );			
		}			
	}

	/**
	 * Gets the formula map bean for the given id.
	 * @param id The id to find the formula map.
	 * @param mapBeans The list of map beans containing maps for all formulas and their ids.
	 * @return BatchFormulaMapBean The bean representing a table of formula data.
	 */
	private static BatchFormulaMapBean getMapBeanForId( String id, ArrayList mapBeans ) {
		BatchFormulaMapBean mapBean = null;
		Iterator iter = mapBeans.iterator();
		boolean found = false;

		while( iter.hasNext() && !found ) {
			mapBean = (BatchFormulaMapBean)iter.next();
			// Each bean's container id must be non-null, since equals is called on it. Matching is
			// exact and case-sensitive, unlike the period lookups.
			if (mapBean.getContainerId().equals( id )) {
				found = true;
			}
		}
		
		if ( found ) {
			return mapBean;
		}
		return null;
	}	
}
