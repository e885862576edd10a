// Stand-in for the platform's metadata search filter given as an XMLSelect expression over associations.
package com.ralnoro.framework.services.metadata;

import com.ralnoro.services.information.Filter;

public class BaseAssociationFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String xmlSelect;

	public void setXMLSelect(String xmlSelect) {
		this.xmlSelect = xmlSelect;
	}

	public String toString() {
		return xmlSelect;
	}

	private String omrRepository;

	/** The id of the repository searched. */
	public void setOMRRepository(String omrRepository) {
		this.omrRepository = omrRepository;
	}

	public String getOMRRepository() {
		return omrRepository;
	}
}
