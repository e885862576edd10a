package com.ralnoro.solutions.hcm.core.util.dto;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * HCMConfigSectionDTO 
 * 
 */
public class HCMConfigSectionDTO {
	/**
	 * Defaults to "N" so a section created without a value reads as not hidden; the value is
	 * stored as given, with no check.
	 */
	private String isHidden = "N";
	
	/**
	 * @return the isHidden
	 */
	public String getIsHidden() {
		return isHidden;
	}

	/**
	 * @param isHidden the isHidden to set
	 */
	public void setIsHidden(String isHidden) {
		this.isHidden = isHidden;
	}


	/**
	 * A LinkedHashMap keeps primary groups in the order they were added, keyed by their name.
	 */
	private Map<String, HCMConfigPrimaryGroupDTO> primaryGroupsMap = new LinkedHashMap<String, HCMConfigPrimaryGroupDTO>();
	
	public Map<String, HCMConfigPrimaryGroupDTO> getPrimaryGroupsMap() {
		return primaryGroupsMap;
	}

	public HCMConfigPrimaryGroupDTO getPrimaryGroup(String primaryGroupName) {
		return primaryGroupsMap.get(primaryGroupName);
	}

	/**
	 * A null group is ignored. A group whose name is already present replaces the earlier one in
	 * its original position.
	 */
	public void addPrimaryGroup(HCMConfigPrimaryGroupDTO primaryGroupsDTO) {
		if (primaryGroupsDTO != null) {
			primaryGroupsMap.put(primaryGroupsDTO.getName(), primaryGroupsDTO);
		}
	}

	private String name;	

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (!(obj instanceof HCMConfigSectionDTO)) {
			return false;
		} else {
			HCMConfigSectionDTO dto = (HCMConfigSectionDTO) obj;
			// Names are compared ignoring case, so "Pay" and "pay" are equal sections. Throws
			// NullPointerException if the other section's name is null.
			return dto.getName().equalsIgnoreCase(this.name);

		}

	}
	@Override
	public int hashCode() {
		// Hashes the name one character at a time in a case-folded form, so two sections that
		// equals treats as equal hash the same.
		int h = 0;
		for (int i = 0; i < this.name.length(); i++) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(this.name.charAt(i)));
		}
		return h;
	}
	
}
