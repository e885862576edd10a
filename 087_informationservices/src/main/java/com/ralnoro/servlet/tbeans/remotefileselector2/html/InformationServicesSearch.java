// Stand-in for the maker's com.ralnoro.servlet.tbeans.remotefileselector2.html.InformationServicesSearch (not in this copy of the library; beside the library's search model, which it holds): the search panel of the HTML information services selector.
package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesSearchModel;

/**
 * The search panel of the HTML information services selector; it adds nothing to RemoteFileSearch
 * beyond a constructor that takes an InformationServicesSearchModel.
 */
public class InformationServicesSearch extends RemoteFileSearch {

	private static final long serialVersionUID = 1L;

	/**
	 * Hands the model to RemoteFileSearch unchanged; InformationServicesSelector creates one for
	 * each selector that has search enabled.
	 */
	public InformationServicesSearch(InformationServicesSearchModel model) {
		super(model);
	}
}
