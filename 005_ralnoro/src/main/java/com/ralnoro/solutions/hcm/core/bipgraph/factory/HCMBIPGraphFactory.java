/*
 * Turns a graph type key into either a graph object or a matching variable parser, using one of
 * six fixed keys: bar, pie, bar-line, scatter, line and map. The two static methods share no state
 * and can be called in any order; each checks the same key strings, ignoring case. A graph gets
 * the variable model, the id array, the security DTO and the locale unchanged, while a parser gets
 * only the table name. A null or unknown key makes either method return null instead of throwing,
 * so callers must check the result.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.factory;

import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPBarGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPBarLineGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPGraphInterface;
import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPLineGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPMapGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPPieGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPScatterPlotGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.parser.HCMBIPBarGraphVariablParser;
import com.ralnoro.solutions.hcm.core.bipgraph.parser.HCMBIPBarLineGraphVariablParser;
import com.ralnoro.solutions.hcm.core.bipgraph.parser.HCMBIPGraphVariableParserInterface;
import com.ralnoro.solutions.hcm.core.bipgraph.parser.HCMBIPLineGraphVariablParser;
import com.ralnoro.solutions.hcm.core.bipgraph.parser.HCMBIPMapGraphVariablParser;
import com.ralnoro.solutions.hcm.core.bipgraph.parser.HCMBIPPieGraphVariablParser;
import com.ralnoro.solutions.hcm.core.bipgraph.parser.HCMBIPScattetPlotGraphVariablParser;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.Locale;

/**
 * Has only static methods and no fields, so it is never instantiated.
 */
public class HCMBIPGraphFactory {

	/**
	 * @param hcmBIPGraphModel
	 * @param graphType
	 * @param id_list
	 * @param securityDTO
	 * @param locale
	 * @return the graph for the given type, or null if the type is unknown
	 * @throws HCMCoreException
	 */
	public static HCMBIPGraphInterface generateBIPGraph(HCMBIPGraphVariableModel hcmBIPGraphModel, String graphType,
			int[] id_list, SecurityDTO securityDTO, Locale locale) throws HCMCoreException {		
		// Without this guard a null type would throw a NullPointerException at equalsIgnoreCase;
		// here it skips to the null return instead.
		if (graphType != null) {
			// The match ignores case, so "BIP.BAR.TYPE" also yields a bar graph. The six keys are
			// distinct, so the order of the branches does not change which one is chosen.
			if (graphType.equalsIgnoreCase("bip.bar.type")) {
				return new HCMBIPBarGraph(hcmBIPGraphModel, id_list,securityDTO,locale);
			} else if (graphType.equalsIgnoreCase("bip.pie.type")) {
				return new HCMBIPPieGraph(hcmBIPGraphModel, id_list,securityDTO,locale);
			}else if (graphType.equalsIgnoreCase("bip.barline.type")) {
				return new HCMBIPBarLineGraph(hcmBIPGraphModel, id_list,securityDTO,locale);
			}else if (graphType.equalsIgnoreCase("bip.scatter.type")) {
				return new HCMBIPScatterPlotGraph(hcmBIPGraphModel, id_list,securityDTO,locale);
			}else if (graphType.equalsIgnoreCase("bip.line.type")) {
				return new HCMBIPLineGraph(hcmBIPGraphModel, id_list,securityDTO,locale);
			}else if (graphType.equalsIgnoreCase("bip.map.type")){
				return new HCMBIPMapGraph(hcmBIPGraphModel, id_list,securityDTO,locale);
			}
		}
		// Reached for a null type and for any key not listed above, such as "bip.area.type"; no
		// exception is raised.
		return null;
	}

	/**
	 * This will return the variable parser for the bip Graph type and the
	 * given table.
	 * 
	 * @param graphType
	 * @param table
	 * @param locale
	 * @return the parser for the given type, or null if the type is unknown
	 */
	public static HCMBIPGraphVariableParserInterface getBIPGraphVariableParserInterface(String graphType, String table,Locale locale)
			throws HCMCoreException {
		// Uses the same key list as generateBIPGraph. A key added to one method but not the other
		// would give that type a graph with a null parser, or the reverse.
		if (graphType != null) {
				
			if (graphType.equalsIgnoreCase("bip.bar.type")) {
				return new HCMBIPBarGraphVariablParser(table);
			}else if (graphType.equalsIgnoreCase("bip.pie.type")) {
				return new HCMBIPPieGraphVariablParser(table);
			}else if (graphType.equalsIgnoreCase("bip.barline.type")) {
				return new HCMBIPBarLineGraphVariablParser(table);
			}else if (graphType.equalsIgnoreCase("bip.scatter.type")) {
				return new HCMBIPScattetPlotGraphVariablParser(table);
			}else if (graphType.equalsIgnoreCase("bip.line.type")) {
				return new HCMBIPLineGraphVariablParser(table);
			}else if (graphType.equalsIgnoreCase("bip.map.type")) {
				return new HCMBIPMapGraphVariablParser(table);
			}
		}
		// Returns null for a null or unknown type, as generateBIPGraph does.
		return null;
	}
}
