/*
 * Holds one column's metadata as plain fields with getters and setters, plus eight statistic flags
 * that getAvailableStatistics turns into a map of statistic keys. The map is built on first
 * request and cached in a field. It is rebuilt only while it is null or empty, so flags changed
 * afterwards are not reflected until the map is cleared or replaced through the setter. toString
 * reads the map through the getter, so printing a bean can build and cache it.
 */
package com.ralnoro.solutions.hcm.core.util;

import java.util.HashMap;

/**
 * Bean to Represent the column meta data.
 */
public class ColMetaBean {
	int Id;
	int tableid;
	String name;
	String label;
	String description;
	String type;
	String format;
	int displayorder;
	boolean ishidden;
	boolean isanalysis;
	//column statistics.
	boolean count,min,max,sum,nmiss,uss,avg,range;
	boolean usefmt;
	/**
	 * Raw cache of enabled statistics in which each key and its value are the same statistic name
	 * string.
	 */
	HashMap availableStatistics;
	
	
	public HashMap getAvailableStatistics() {
		// Rebuilds from the flags only when nothing is cached; for example, with only min and sum
		// set the map becomes {MIN=MIN, SUM=SUM}. With no flags set the map stays empty, so every
		// call rebuilds it.
		if(availableStatistics == null || availableStatistics.size() == 0){
		availableStatistics = new HashMap();
		if(count)
			availableStatistics.put("N", "N");
		if(min)
			availableStatistics.put("MIN", "MIN");
		if(max)
			availableStatistics.put("MAX", "MAX");
		if(sum)
			availableStatistics.put("SUM", "SUM");
		if(nmiss)
			availableStatistics.put("NMISS", "NMISS");
		if(uss)
			availableStatistics.put("USS", "USS");
		if(avg)
			availableStatistics.put("MEAN", "MEAN");
		if(range)
			availableStatistics.put("RANGE", "RANGE");
		}
		
		return availableStatistics;
	}
	/**
	 * A non-empty map set here is returned as it is, whatever the flags say; a null or empty one
	 * is rebuilt from the flags on the next get.
	 */
	public void setAvailableStatistics(HashMap availableStatistics) {
		this.availableStatistics = availableStatistics;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public boolean isIsanalysis() {
		return isanalysis;
	}
	public void setIsanalysis(boolean isanalysis) {
		this.isanalysis = isanalysis;
	}
	public boolean isIshidden() {
		return ishidden;
	}
	public void setIshidden(boolean ishidden) {
		this.ishidden = ishidden;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}		
		
	public int getDisplayorder() {
		return displayorder;
	}
	public void setDisplayorder(int displayorder) {
		this.displayorder = displayorder;
	}
	public int getTableid() {
		return tableid;
	}
	public void setTableid(int tableid) {
		this.tableid = tableid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setAvg(boolean avg) {
		this.avg = avg;
	}
	public boolean isAvg() {
		return avg;
	}
	public void setCount(boolean count) {
		this.count = count;
	}
	public boolean isCount() {
		return count;
	}
	public void setMax(boolean max) {
		this.max = max;
	}
	public boolean isMax() {
		return max;
	}
	public void setMin(boolean min) {
		this.min = min;
	}
	public boolean isMin() {
		return min;
	}
	public void setNmiss(boolean nmiss) {
		this.nmiss = nmiss;
	}
	public boolean isNmiss() {
		return nmiss;
	}
	public void setSum(boolean sum) {
		this.sum = sum;
	}
	public boolean isSum() {
		return sum;
	}
	public void setUss(boolean uss) {
		this.uss = uss;
	}
	public boolean isUss() {
		return uss;
	}
	public void setRange(boolean range) {
		this.range = range;
	}
	/**
	 * This accessor pair is named useFormat rather than after the usefmt field, and the getter
	 * uses a get prefix instead of is.
	 */
	public boolean getUseFormat() {
		return usefmt;
	}
	public boolean isRange() {
		return range;
	}
	public void setUseFormat(boolean usefmt) {
		this.usefmt = usefmt;
	}
	
	/**
	 * Leaves out the individual statistic flags, symbol and searchable; statistics appear only as
	 * the map, which this call may build and cache.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("ColMetaBean = [");
		sb.append("Id : ").append(Id).append(',');
		sb.append("tableid : ").append(tableid).append(',');
		sb.append("name : ").append(name).append(',');
		sb.append("label : ").append(label).append(',');
		sb.append("description : ").append(description).append(',');
		sb.append("Column type : ").append(type).append(',');
		sb.append("format : ").append(format).append(',');
		sb.append("displayorder : ").append(displayorder).append(',');
		sb.append("ishidden : ").append(ishidden).append(',');
		sb.append("isanalysis : ").append(isanalysis).append(',');
		sb.append("usefmt : ").append(this.getUseFormat()).append(',');
		sb.append("availableStatistics : ").append(this.getAvailableStatistics());
		sb.append(']');
		
		return sb.toString();
	}
	
	private String symbol;
	/**
	 * Boxed so the flag has three states: true, false, and null for never set.
	 */
	private Boolean searchable;

	public String getSymbol() {
		return symbol;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	/**
	 * A column whose searchable flag was never read is not searchable.
	 */
	public boolean isSearchable() {
		return searchable != null && searchable.booleanValue();
	}
	/**
	 * Passing null returns the flag to its unset state, which isSearchable reports as false.
	 */
	public void setSearchable(Boolean searchable) {
		this.searchable = searchable;
	}
}
