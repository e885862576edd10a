/*
 * Maps a graph type to the ordered list of group names that the "move to" menu targets.
 */
package com.ralnoro.solutions.hcm.webapp.bipgraph.menuHelper;

public class HCMBIPNodes {

	private HCMBIPNodes () {
		
	}
	/**
	 * Returns two names for "bip.map.type", matched case-insensitively, and six for every other
	 * type; graphType must be non-null.
	 */
	public static String[] getBIPOtionMenuHandler(String graphType ){

		String[] menuHandler = null;
		if(graphType.equalsIgnoreCase("bip.map.type")){
			menuHandler = new String[] { "ResponseNode", "HiddenNode" };
		}else{
			menuHandler = new String[] { "ResponseNode", "CategoryNode",
			"SubGroupNode", "HorizontalNode", "VerticalNode", "HiddenNode" };
		}
		return menuHandler;

	}
	
}
