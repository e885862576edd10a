/*
 * Transfer object holding a name and a description for one locale id, with setters so each field
 * can be filled in after the no-argument constructor. Equality, hash and ordering use only the
 * locale id, so sorting puts localizations in locale order, and a hash set keeps one entry per
 * locale.
 */
package com.ralnoro.solutions.odcs.client.etl;

import com.ralnoro.solutions.odcs.client.model.DTO;

/**
 * ETL Localizable Property 
 *
 */
public class ETLLocalization extends DTO implements Comparable<Object> {

    private static final long serialVersionUID = 1l;

	private String desc;
	private int localeId;
	private String name;

	public ETLLocalization() {
    }

	public ETLLocalization(int localeId, String name, String desc) {
		this.desc = desc;
		this.localeId = localeId;
		this.name = name;
	}
	
	public String getDescription() {
		return desc;
	}
	
	public void setDescription(String desc) {
		this.desc = desc;
	}
	
	public void setLocaleId(int localeId) {
		this.localeId = localeId;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public int getLocaleId() {
		return localeId;
	}

	public String getName() {
		return name;
	}
	
    @Override
    public void affirmValid() {        
    }

    @Override
    public int hashCode() {
        return localeId;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o instanceof ETLLocalization) {
            return localeId == ((ETLLocalization) o).localeId;
        }

        return false;
    }

    @Override
    public int compareTo(Object o) {
        // The argument is cast to ETLLocalization, so passing any other type throws
        // ClassCastException. Locale ids 3 and 7 give 3 - 7 = -4, so locale 3 sorts first.
        return localeId - ((ETLLocalization) o).localeId;
    }

}
