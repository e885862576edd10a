/*
 * Chooses the option menu implementation that matches a graph type string.
 */
package com.ralnoro.solutions.hcm.webapp.bipgraph.menuHelper;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

public class HCMBIPOptionMenuFactory {

	public static HCMBIPGraphOptionItemInterface getHCMBIPGraphOptionMenuItemInterface(String graphType) throws HCMCoreException{


		// A null type throws HCMCoreException; a type that is not null but matches none of the six
		// names, compared case-insensitively (so "BIP.LINE.TYPE" also yields the line item),
		// returns null, which callers must handle.
		if(graphType != null){

			if (graphType.equalsIgnoreCase("bip.bar.type")) {
				return new HCMBIPBarGraphOptionMenuItem();
			} else
				if (graphType.equalsIgnoreCase("bip.pie.type")) {
					return new HCMBIPPieGraphOptionMenuItem();
				}else
					if (graphType.equalsIgnoreCase("bip.barline.type")) {
						return new HCMBIPBarLineGraphOptionMenuItem();
					}else
						if (graphType.equalsIgnoreCase("bip.scatter.type")){
							return new HCMBIPScatterPlotGraphOptionMenuItem();
						}else
							if(graphType.equalsIgnoreCase("bip.line.type")){
								return new HCMBIPLineGraphOptionMenuItem();
							}else
								if(graphType.equalsIgnoreCase("bip.map.type")){
									return new HCMBIPMapGraphOptionMenuItem();
								}
			return null;

		}else{
			throw new HCMCoreException("Graph Type null");
		}
	}
}
