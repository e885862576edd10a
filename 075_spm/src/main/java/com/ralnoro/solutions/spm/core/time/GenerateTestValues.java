/*
 * Command-line utility that writes test element-column values and fills in time settings on
 * projects and elements. main picks a command, loads the data cache once through initCDC, then
 * calls generateTestValues or initProjectsAndElements. generateTestValues resolves the project,
 * builds rows with generateTestElementColumns, and for each row removes any stored value with the
 * same element, column and period before adding the new one. initProjectsAndElements gets one time
 * dimension, hierarchy and period type from _getTimeObjects and writes them onto projects and
 * elements. Methods pass rows as four-item Object arrays: element id, column id, value, period id.
 */
package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.solutions.cdc.DataCache;
import com.ralnoro.solutions.cdc.DataNotFoundException;
import com.ralnoro.solutions.spm.core.data.DTOCollection;
import com.ralnoro.solutions.spm.core.data.SpmDAO;
import com.ralnoro.solutions.spm.core.data.SpmDAOFactory;
import com.ralnoro.solutions.spm.core.data.SpmDTO;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.framework.commons.time.PeriodTypeName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GenerateTestValues 
{
    /**
     * Generates values for the element-column pairs of the given element type
     * and container, replacing any existing values.
     * 
     * @return List of generated Object[] value arrays in the format:
     * {
     *  element id,     (String)
     *  column def id,  (String)
     *  column value,   (Double)
     *  period id,      (Integer)
     * }
     */
	public static List generateTestValues(String elementTypeId,
	                                      String containerId) throws IOException,
									DataNotFoundException {
		// find the project so the timeperiods etc can be set
		String scope = ((SpmDTO) SpmDAOFactory.getDAO(null, "elementtype").find(elementTypeId))
				.getString("scope");
		String projectId = null;
		// Scope "S", in any letter case, means the container is a scorecard, whose projectid field
		// names the project; for any other scope the container ID is itself the project ID.
		if (scope.equalsIgnoreCase("S")) {
			projectId = ((SpmDTO) SpmDAOFactory.getDAO(null, "scorecard").find(containerId))
					.getString("projectid");
		} else {
			projectId = containerId;
		}
		SpmDAO projectDao = SpmDAOFactory.getDAO(null, "project");
		SpmDTO project = (SpmDTO) projectDao.find(projectId);
		String templateId = project.getString("templateid");
		
		// The project's periods decide which period ids each element gets, and its templateid
		// decides which column definitions get values.
		TimePeriods tps = new TimePeriods(projectId);
		List values = generateTestElementColumns(tps, templateId, elementTypeId, containerId);
		SpmDAO ecDao = SpmDAOFactory.getDAO(null, "elementcolumn");
		Iterator valuesIt = values.listIterator();
		while (valuesIt.hasNext()) {
			Object[] ftr = (Object[]) valuesIt.next();
			Map findValues = new HashMap();
			findValues.put("elementid", ftr[0]);
			findValues.put("columnid", ftr[1]);
			findValues.put("periodid", ftr[3]);
			// Removing the old value first lets a rerun replace values instead of adding
			// duplicates; a DataNotFoundException only means there was nothing to replace.
			try {
				SpmDTO old = (SpmDTO) ecDao.findEntityByValues(findValues);
				ecDao.removeDTO(old);
			} catch (DataNotFoundException dnfe) {
				// ignore
			}
			Map dtoValues = new HashMap();
			dtoValues.put("elementid", ftr[0]);
			dtoValues.put("columnid", ftr[1]);
			dtoValues.put("value", ftr[2]);
			dtoValues.put("periodid", ftr[3]);
			ecDao.addDTO(dtoValues);
		}
		return values;
	}
	
	/**
	 * Initializes all projects and elements with a valid TimeDimensionId,
	 * TimeHierarchyId, and PeriodType.
	 * 
	 * @param reset if true then any existing values are replaced
	 */
	public static void initProjectsAndElements(boolean reset) throws IOException {
		
		Object[] objs = _getTimeObjects();
		Dimension dim = (Dimension) objs[0];
		Hierarchy h = (Hierarchy) objs[1];
		PeriodType pt = (PeriodType) objs[2];
		
		//
		// set projects
		//
		
		SpmDAO pDao = SpmDAOFactory.getDAO(null, "project");		

		Map values = new HashMap();
		
		int changes = 0;
		// A project is updated when reset is true or when either of its time ids is 0; the count
		// of changed projects is printed at the end.
		for (Iterator it = pDao.iterator(); it.hasNext(); ) {
			SpmDTO pDto = (SpmDTO)  it.next();		
			int tid = pDto.getInt("timedimensionid");
			int thid = pDto.getInt("timehierarchyid");
			if (reset || (tid == 0) || (thid == 0)) {
				pDto.setValue("timedimensionid", dim.getId());
				pDto.setValue("timehierarchyid", h.getId());
				pDao.setDTO(pDto);
				changes++;
			}
		}
		System.out.println("Changed " + changes + " project(s).");
		
		//
		// set elements
		//

		SpmDAO eDao = SpmDAOFactory.getDAO(null, "element");
		changes = 0;
		for (Iterator it = eDao.iterator(); it.hasNext(); ) {
			SpmDTO eDto = (SpmDTO)  it.next();		
			String tid = eDto.getString("periodtype");
			// An element counts as unset when its periodtype is null or empty.
			if (reset || (tid == null) || (tid.length() == 0)) {
				eDto.setValue("periodtype", pt.getId());
				eDao.setDTO(eDto);				
				changes++;
			}
		}		
		System.out.println("Changed " + changes + " element(s).");
	}
	
	// returns array of [Dimension, Hierarchy, PeriodType]
	private static Object[] _getTimeObjects() {
		
		DimensionBroker broker = new DimensionBroker();
		// The dimension with code TIME_Default is preferred; otherwise the first time dimension is
		// used. The hierarchy is always the first one listed for that dimension.
		Dimension dim = (Dimension) broker.getDimensionForCode("TIME_Default");
		if (dim == null) {
			List dims = broker.getTimeDimensions();
			dim = (Dimension) dims.get(0);
		}
		
		List hies = (List) broker.getHierarchiesForDimension(dim);
		Hierarchy h = (Hierarchy) hies.get(0);
		
		TimePeriods tp = new TimePeriods(dim, h);
		List types = tp.getPeriodTypes();
		PeriodType pt = null;
		// Picks the first period type whose id differs from the ALL_YEARS key; if every type is
		// the all-years one, the loop ends holding the last type.
		for (Iterator it = types.iterator(); it.hasNext(); ) {
			pt = (PeriodType) it.next();
			if (pt.getId().equals(PeriodTypeName.ALL_YEARS.getKey()) == false) {
				break;
			}
		}
		
		System.out.println("Using time dimension ID=" + dim.getId());
		System.out.println("Using time hierarchy ID=" + h.getId());
		System.out.println("Using period type    ID=" + pt.getId());
		return new Object[] { dim, h, pt };
	}
	
	/**
	 * Builds one row per element, column and period without writing anything. Elements without a
	 * periodtype get no rows but still advance eIndex, so later elements keep their position
	 * numbers.
	 */
	public static List generateTestElementColumns(TimePeriods tps, 
												  String templateId, 
												  String elementTypeId, 
												  String containerId) 
											throws IOException {
		SpmDAO cdDao = SpmDAOFactory.getDAO(null, "columndef");
		DTOCollection columns = cdDao.findEntitiesByValue("templateid", templateId);
		SpmDAO elementDao = SpmDAOFactory.getDAO(null, "element");
		Map filters = new HashMap();
		filters.put("containerid", containerId);
		filters.put("elementtypeid", elementTypeId);
		DTOCollection elements = elementDao.findEntitiesByValues(filters);
		int eIndex = 0;
		List results = new ArrayList();
		
		for (Iterator eit = elements.iterator(); eit.hasNext(); ) {
			SpmDTO element = (SpmDTO) eit.next();
			eIndex++;
			String elementId = element.getString("id");
			String periodType = element.getString("periodtype");
			if (periodType == null || periodType.length() == 0) {
				continue;
			}
			// find periods to use
			List timeperiodsList = tps.getTimePeriods(TimePeriods.getPeriodType(periodType));
			// for each column add a value for each period
			int cIndex = 0;
			for (Iterator cdts = columns.iterator(); cdts.hasNext(); ) {
				SpmDTO col = (SpmDTO) cdts.next();
				cIndex++;
				String colId = col.getString("id");
				for (Iterator tpi = timeperiodsList.iterator(); tpi.hasNext(); ) {
					TimePeriod tp = (TimePeriod) tpi.next();
					int pIndex = Integer.parseInt(tp.getId());
					// The value encodes 1-based positions: the second element, third column and
					// period id 7 give 2*1000 + 3*100 + 7 = 2307. Period ids must parse as
					// integers.
					Double value = new Double(eIndex*1000 + cIndex*100 + pIndex);
					Object[] ftr = new Object[] { elementId, colId, value, new Integer(pIndex) };
					results.add(ftr);
				}
			}
		}
		return results;
	}
	
	/**
	 * For each row, removes the stored value matching its element, column and period (items 0, 1
	 * and 3), such as the rows returned by generateTestValues; rows with no stored value are
	 * skipped.
	 */
	public static void deleteTestValues(List values) throws IOException {
		SpmDAO ecDao = SpmDAOFactory.getDAO(null, "elementcolumn");
		Iterator valuesIt = values.listIterator();
		while (valuesIt.hasNext()) {
			Object[] ftr = (Object[]) valuesIt.next();
			Map findValues = new HashMap();
			findValues.put("elementid", ftr[0]);
			findValues.put("columnid", ftr[1]);
			findValues.put("periodid", ftr[3]);
			try {
				SpmDTO old = (SpmDTO) ecDao.findEntityByValues(findValues);
				ecDao.removeDTO(old);
			} catch (DataNotFoundException dnfe) {
				// ignore
			}
		}		
	}

	/**
	 * Set once the data cache has been loaded, so later initCDC calls in the same run do nothing.
	 */
	private static boolean _cdcIsInitialized = false;
	
	private final static String usage = "GenerateTestValues - utility to generate test element column values\n" +
		"Usage:\n" + 
		"\n" +
		"java GenerateTestValues elementcolumns <element-type-id> <container-id>\n" +
		"    Creates element column values for the element type and container\n" +
		"\n" +
		"If the element type has scorecard scope then the container ID should\n" +
		"be a scorecard ID, otherwise it should be a project ID.\n" +
		"\n" +
		"java GenerateTestValues init\n" +
		"    Initializes all projects and elements with valid\n" +
		"    TimeDimensionId, TimeHierarchyId, and PeriodType. If these\n" +
		"    values have been already set then they are left in place.\n" +
		"\n" +
		"java GenerateTestValues initall\n" +
		"    Like init, but sets values for TimeDimensionId, TimeHierarchyId,\n" +
		"    and PeriodType on *all* projects and elements, even if values\n" +
		"    had been previously set.\n" +
		"\n";

	private static void initCDC() throws IOException {
		if (_cdcIsInitialized == false) {
			// Loads the cache configuration from the system class path; every command calls this
			// before using a DAO.
			new DataCache().init(ClassLoader.getSystemResourceAsStream(
					"com/ralnoro/solutions/spm/core/data/data-cache.xml"));
			_cdcIsInitialized = true;
		}

	}
	
	/**
	 * Main
	 */
	public static void main(String[] args) throws IOException, DataNotFoundException {
		
		// Without arguments only the usage text is printed.
		if (args.length == 0) {
			System.out.println(usage);
			return;
		}
		
		String elementTypeId = null;
		String containerId = null;
		
		String command = args[0];
		if (command.equalsIgnoreCase("test")) {
			// The "test" command uses fixed element type and container IDs and is not listed in
			// the usage text.
			elementTypeId = "f135c9c3-ac19-7ef8-01fe-e6fcc2a9989a";
	   		containerId = "be8fe2ec-ac19-7ef8-01fe-e6fc5dff08fb";
	   		System.out.println("Generating test values...");
	   		
	   		// init CDC
	   		initCDC();
	   		
	   		generateTestValues(elementTypeId, containerId);
		} else if (command.equalsIgnoreCase("init")) {
			initCDC();
			initProjectsAndElements(false);
		} else if (command.equalsIgnoreCase("initall")) {
			initCDC();
			initProjectsAndElements(true);
		} else if (command.equalsIgnoreCase("elementcolumns")) {
			// Both IDs are required; any arguments after the third are ignored.
			if (args.length < 3) {
				System.out.println(usage);
				return;
			}
			elementTypeId = args[1];
	   		containerId = args[2];
	   		System.out.println("Generating test values...");
	   		
	   		// init CDC
	   		initCDC();
			
	   		generateTestValues(elementTypeId, containerId);
		} else {
			System.out.println("Unknown command: " + command);
			System.out.println(usage);
			return;
		}
		
			// Reached only after a recognized command finishes, since exceptions from the calls
			// above propagate out of main.
			System.out.println("Done.");
	}
}
