/*
 * Converts the time grids of an Environment into nested string-keyed maps, and back, for a client
 * that reads and edits them. getTimeGrid builds one map per grid with type tags, value maps sorted
 * by their length in years, the available units, and the name and description from the inherited
 * getObjectProperties. getTimeGrids gathers these for every grid. deleteTimeGrid and setTimeGrid
 * change the environment and return a map read again afterwards. setTimeGrid updates a grid whose
 * name already exists, or creates one under a generated name, then saves it.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.common.util.SasIdGenerator;
import com.ralnoro.risk.common.util.StringExclusionListFilter;
import com.ralnoro.risk.dim.api.ifs.objs.TimeGridValuesData;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.TimeGrid;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimInheritanceType;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimTimeGridUnitType;
import com.ralnoro.risk.dim.api.impl.objs.IRiskDimTimeGridValues;
import com.ralnoro.risk.dim.api.impl.util.StringUtility;
import com.ralnoro.solutions.risk.rmx.AnalysisInputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TimeGridsHelper extends PortfoliosHelper { 
	
	/**
	 * get details of time grid
	 * 
	 * @param environment
	 * @param name
	 * @return
	 * @throws Exception
	 */
	public Map<String, Map<String, Object>> getTimeGrid(Environment environment, String name) throws Exception {
		TimeGrid grid = environment.getTimeGrid(name);
		return getTimeGrid(grid);
	}
	
	/**
	 * get details of time grid
	 * used to get details of time grid and to save too
	 * 
	 * @param grid
	 * @return
	 * @throws Exception
	 */
	public Map<String, Map<String, Object>> getTimeGrid(TimeGrid grid) throws Exception {
		// The outer map has a single entry keyed by TIME_GRID_CODE that holds the grid's property
		// map; callers take it out with get(TIME_GRID_CODE).
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>(); // e.g. timegrid --> grid, grid --> values, maps
		
		Map<String, Object> timeGrid = new HashMap<String, Object>();

		// add type of timegrid
		timeGrid.put("type", AnalysisInputType.TIME_GRID.getTypeStr());
		// add id of timegrid
		timeGrid.put("typeID", TIME_GRID_CODE);
		
		List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
		
		// A null grid still yields a map with the type tags, an empty values list and the units,
		// but without name or other properties.
		if (grid != null) {
			TimeGridValuesData value[] = grid.getValues();
			if (value != null && value.length > 0) {
				for (int i = 0; i < value.length; i++) {
					
					TimeGridValuesData v = value[i];
					// Null entries in the stored value array are skipped rather than failing.
					if (v != null) {
						Map<String, Object> m = new HashMap<String, Object>();
						                        
						// cater for fractional numbers. 
						m.put("number", new Double(value[i].getNumber()));
						
						m.put("unit",value[i].getUnit().toFlexTag());
						// also year as double
						Double year = new Double(toYearValue(value[i]));
						// year comes from toYearValue and drives the sort below, e.g. 18 MONTH
						// gives 1.5, so it sorts after 52 WEEK at 1.0.
						m.put("year", year);
						
						values.add(m);
					}
				}
			}
			
			// sort values by year
			if (!values.isEmpty()) {
				Comparator comparator = new Comparator(){
					public int compare(Object o1, Object o2){
						
						Map tg1 = (Map) o1;
						Map tg2 = (Map) o2;
						
						Double year1 = (Double) tg1.get("year");
						Double year2 = (Double) tg2.get("year");
						
						// Ascending by year; Collections.sort is stable, so values with equal
						// years keep their stored order.
						return year1.compareTo(year2);
					}
				};
				
				Collections.sort(values, comparator);
			}
		}
		// add values
		timeGrid.put("values", values);
		
		// get available units
		timeGrid.put("units", RiskDimTimeGridUnitType.getAvailableUnits());
		
		//get name, description, etc
		if (grid != null) {
			// Name, description and the other properties are filled using the grid's own
			// environment, not the one passed to the caller.
			this.getObjectProperties(timeGrid, grid.getEnvironment(), grid);
		}
		map.put(TIME_GRID_CODE, timeGrid);
		
		return map;
	}
	
	/**
	 * Time Grid list
	 * get details of time grids list
	 * 
	 * @param environment
	 * @return
	 * @throws Exception
	 */
	public Map<String, List<Map<String, Object>>> getTimeGrids(Environment environment) throws Exception {
	  List<Map<String, Object>> timeGrids = new ArrayList<Map<String, Object>>();
	    
	  // A null array from the environment gives an empty list under TIME_GRIDS_CODE.
	  TimeGrid[] tgs = environment.getTimeGrids();
	  if (tgs!= null) {
		  for (int i = 0; i < tgs.length; i++) {
			try {
				Map<String, Map<String, Object>> timeGrid = getTimeGrid(tgs[i]);	
				Map<String, Object> info = timeGrid.get(TIME_GRID_CODE);
				
				timeGrids.add(info);
			} catch (Throwable e) {
				// Errors that are not Exceptions are wrapped to fit the throws clause; any single
				// failure aborts the whole list.
				Exception ex = e instanceof Exception ? (Exception) e : new Exception(e);

				throw ex;
			}
		}
	  }
	  Map<String, List<Map<String, Object>>> map = new HashMap<String, List<Map<String, Object>>>(); // e.g. timegrids --> grid, timegrid --> values, maps
	  map.put(TIME_GRIDS_CODE, timeGrids);
	  
	  return map;
	}
	
	/**
	 * 
	 * delete time grid
	 * 
	 * @param environment
	 * @param name
	 * @return
	 * @throws Exception
	 */
	public Map<String, Map<String, Object>> deleteTimeGrid(Environment environment, String name) throws Exception {
		Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
		
		// A null or empty name, or a name with no time grid in the environment, returns an empty
		// map instead of throwing.
		if (StringUtility.isNullOrEmpty(name) || !environment.doesRiskObjectExist(name, RiskDimObjectType.RISKD_TIME_GRID)) {
			Logger.getLogger(this.getClass()).debug("The time grid requested for delete does not exist in  the environment. No action will be taken. Name=>"+name+"<");
			return new HashMap<String, Map<String, Object>>();
		}
				
		TimeGrid grid = environment.getTimeGrid(name);
		if (grid == null) { 
			return new HashMap<String, Map<String, Object>>();
		}
		
		// Taken before deleting, so the non-inherited path can still return the deleted grid's
		// details.
		Map<String, Object> timeGrid = getTimeGrid(environment, name).get(TIME_GRID_CODE);
		
		//check if it was derived/inherited
		boolean isInherited = grid.getInheritance().equals(RiskDimInheritanceType.INHERIT);
		if (isInherited) {
			// After deleting an inherited grid, it is read again by name so the result shows what
			// the environment holds after the delete.
			grid.delete();
			timeGrid = getTimeGrid(environment, name).get(TIME_GRID_CODE);
		} else {
			// For a grid that is not inherited, the snapshot taken above stays the result.
			grid.deleteAndRemoveFromProjects(null);
		}

		// Tells the caller which of the two delete paths was taken.
		timeGrid.put("isInherited", isInherited);
		
		map.put(TIME_GRID_CODE, timeGrid);
		
		return map;
	}
	
	
	/**
	 * save/update time grid
	 * 
	 * @param environment
	 * @param timeGrid
	 * @return
	 * @throws Exception
	 */
	public Map<String, Map<String, Object>> setTimeGrid(Environment environment, Map<String, Object> timeGrid) 
	throws Exception {
	
		if (timeGrid == null) {
			throw new Exception("No time grid was provided for save.");
		}
		
		// These keys are the same strings as RiskObjectTags NAME, DESC and LONG_LABEL.
		String name = (String)timeGrid.get("name");
		String description = (String)timeGrid.get("description");
		String longlabel = (String)timeGrid.get("longLabel");
		
		String[] existingNameArray = environment.getTimeGridNames();
		// A null name array counts as no existing grids, so every save then creates a new grid.
		List<String> existingNames = (existingNameArray!=null) ? Arrays.asList(existingNameArray)
				: new ArrayList<String>();
		
		TimeGrid rdEntity = null;

		// Only an existing name updates in place; otherwise a new grid is created and the name is
		// replaced by a generated one.
		if (!StringUtility.isNullOrEmpty(name) && existingNames.contains(name)) {
			rdEntity = environment.getTimeGrid(name);
		}
		else {
			rdEntity = environment.createTimeGrid();

			// The base for the generated name falls back from name to description to the grid's
			// default name.
			String idBaseName = StringUtility.isNullOrEmpty(name) ? description : name;
			if(StringUtility.isNullOrEmpty(idBaseName)) {
				idBaseName = rdEntity.getDefaultName();
			}
			
			SasIdGenerator _idGenerator = new SasIdGenerator('F');
			// The name is generated from the base with a filter built over the existing names, and
			// the returned map is read under this generated name.
			name = _idGenerator.newId(idBaseName, new StringExclusionListFilter(existingNames));
		}
		
		if (rdEntity == null) {
			throw new Exception("No time grid of the name " + name + " could be found or created.");
		}
		rdEntity.setName(name);
		rdEntity.setDescription(description);
			// The long label is overwritten only when given, while the description is always set,
			// even to null.
			if(longlabel != null){
				rdEntity.setLongDescription(longlabel);
			}
		
		
		List<Map<String, Object>> values = (List<Map<String, Object>>)timeGrid.get("values");
		
		// A missing values list saves the grid with an empty value array.
		int size = values != null ? values.size() : 0;
		
		List<TimeGridValuesData> value = new ArrayList<TimeGridValuesData>();
		for (int i = 0; i < size; i++) {
			
			Map<String, Object> m = values.get(i);
			
			Number number = null;
			String unit = null;
			
			Object o = m.get("number");
			try {
				// Numbers may arrive as strings; "abc" or a missing number (String.valueOf gives
				// "null") throws here, is logged, and that entry is dropped.
				number = o instanceof Number ? (Number) o : new Double(String.valueOf(o));
			} catch (Exception e) {
				Logger.getLogger(IAnalysisInputsHelper.class).error(" " + getCurrentMethodName() + " " + (e != null ? e.getMessage() : "Unknown"), e);
				number = null;
			}
			if (number != null) {
				o = m.get("unit");
				if (o != null) {
					// The unit is upper-cased before lookup, e.g. "month" becomes "MONTH"; entries
					// without a unit are dropped.
					unit = String.valueOf(o).toUpperCase();
					// intValue truncates, so a number sent as 1.5 is stored as 1.
					value.add(new IRiskDimTimeGridValues(RiskDimTimeGridUnitType.fromStr(unit), number.intValue()));
				}
			}
		}
		
		// The parsed list replaces all values the grid held before.
		rdEntity.setValues(value.toArray(new TimeGridValuesData[0]));
		
		saveRiskObject(rdEntity);
		
		// Read back from the environment so the result reflects what was stored, including the
		// truncated numbers.
		timeGrid = getTimeGrid(environment, name).get(TIME_GRID_CODE);
		
		timeGrid.put("isNew", false);
		
		Map<String, Map<String, Object>> map  = new HashMap<String, Map<String, Object>>();
		map.put(TIME_GRID_CODE, timeGrid);
		
		return map;
	}
	
	/**
	 * Converts a grid value to years with fixed divisors: 365 days, 8760 hours (24 × 365), 12
	 * months, 52 weeks, or 1 for years. For example, 730 DAY gives 2.0 and 26 WEEK gives 0.5. Any
	 * other unit throws a RuntimeException carrying the number and unit, which aborts getTimeGrid
	 * for that grid.
	 */
	protected double toYearValue(TimeGridValuesData value) {

		RiskDimTimeGridUnitType unit = value.getUnit();
		double number = value.getNumber(); 

		double year;
		if (RiskDimTimeGridUnitType.DAY.equals(unit)) {
			year = (number / 365);
		} 
		else
			if (RiskDimTimeGridUnitType.HOUR.equals(unit)) {
				year = (number / 8760);
			} 
			else
				if (RiskDimTimeGridUnitType.MONTH.equals(unit)) {
					year = (number / 12);
				} 
				else
					if (RiskDimTimeGridUnitType.WEEK.equals(unit)) {
						year = (number / 52);
					} 
					else
						if (RiskDimTimeGridUnitType.YEAR.equals(unit)) {
							year = (number / 1);
						} 
						else	
							throw new RuntimeException(number + ":"+unit);
		
		return year;
	}
}
