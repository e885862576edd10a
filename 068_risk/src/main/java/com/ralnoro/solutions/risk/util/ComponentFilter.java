/*
 * Accepts software components whose product identifier is on a fixed list, and lets through only
 * the first component seen for each identifier. The filter is stateful: an identifier accepted
 * once stays rejected for the rest of this instance's life, so reusing the instance rejects it on
 * later passes.
 */
package com.ralnoro.solutions.risk.util;

import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ComponentFilter implements Filter<SoftwareComponentInterface> {

	private Logger log = Logger.getLogger(ComponentFilter.class);
	List<String> _validSetinits;
	List<String> _alreadyChecked = new ArrayList<String>();

	public ComponentFilter(List<String> validSetinits) {
		if (validSetinits == null) {
			throw new IllegalArgumentException(
					"list of valid setinits cannot be null");
		}
		_validSetinits = validSetinits;
	}

	@Override
	public boolean accept(SoftwareComponentInterface component) {
		try {
			String id = component.getProductIdentifier();
			
			// If we already found a component with this product identifier, skip it.
			if (_alreadyChecked.contains(id)) {			
				return false;
			}
			if (!_validSetinits.contains(id)) {
				return false;
			}
			
			_alreadyChecked.add(id);
			return true;

		} catch (Exception e) {
			log.error(e);
			return false;
		}
	}

}
