package com.ralnoro.solutions.hcm.core.common.dto;

import java.util.ArrayList;
import java.util.List;

/* Holds the list of tables the current user is authorized for.
 */
public class HCMCacheDTO {
	
		private List<String> authorizedTablesList = new ArrayList<String>();

		/**
		 * The list is stored as passed, not copied, so later changes by the caller show through
		 * the getter.
		 */
		public void setAuthorizedTablesList(List<String> authorizedTablesList) {
			this.authorizedTablesList = authorizedTablesList;
		}

		public List<String> getAuthorizedTablesList() {
			return authorizedTablesList;
		}

}
