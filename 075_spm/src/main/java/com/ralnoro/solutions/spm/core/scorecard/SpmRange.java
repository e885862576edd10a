/*
 * Builds a Range from a stored range row, using the row's id as the range name. The build method
 * reads the interval rows for this range and sends each one to a slot by its type. Type L goes to
 * the low boundary, M to the missing-value properties, N to the NaN properties, and any other type
 * to a new interval at the row's bound. Each slot then takes on the row's properties. Because
 * createInterval produces SpmInterval objects, the casts in build can succeed.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.data.DTOCollection;
import com.ralnoro.solutions.spm.core.data.SpmDTO;
import com.ralnoro.solutions.spm.core.util.Dom;
import com.ralnoro.solutions.spm.core.util.Interval;
import com.ralnoro.solutions.spm.core.util.Range;

import java.io.IOException;
import java.util.Iterator;

import org.w3c.dom.Element;

public class SpmRange extends Range {

	Spm _spm;
	SpmDTO _dto;
	String _id;

	SpmRange(Spm spm, SpmDTO rangeDTO) {
		super(rangeDTO.getString("id"));
		_spm = spm;
		_dto = rangeDTO;
		_id = _dto.getString("id");
	}

	void build() throws ScorecardException {
		setLabel(_dto.getString("label"));
		// retrieve the intervals
		DTOCollection intervals;
		try {
			// Interval rows are looked up by range id and applied in the order the DAO returns
			// them.
			intervals = _spm.getIntrvalDAO().findEntitiesByValue("rangeid", _id);
		} catch (IOException ex) {
			// IOException from the lookup is rethrown as ScorecardException, keeping the original
			// as the cause.
			throw new ScorecardException(ex.getMessage(), ex);
		}
		for (Iterator iter = intervals.iterator(); iter.hasNext();) {
			SpmDTO intervalDTO = (SpmDTO) iter.next();
			SpmInterval interval = null;
			String type = intervalDTO.getString("type");
			// Type codes are compared case-sensitively. For example, a row with type "B" and bound
			// 10.0 falls through to addInterval(10.0).
			if (type.equals("L"))
				interval = (SpmInterval) getLowBoundary();
			else if (type.equals("M"))
				interval = (SpmInterval) getMissingProperties();
			else if (type.equals("N"))
				interval = (SpmInterval) getNaNProperties();
			else
				interval = (SpmInterval) addInterval(intervalDTO
						.getDouble("bound"));
			if (interval != null)
				interval.setDTO(intervalDTO);

		}

	}

	public void addToElement(Element parentElement) {
		Element rangeElement = Dom.addElement(parentElement, "range");
		rangeElement.setAttribute("id", getName());
		Dom.addElement(rangeElement, "label", getLabel());
		super.addToElement(Dom.addElement(rangeElement, "intervals"));
	}

	/**
	 * The base Range calls this to make its intervals, so every interval it holds is an
	 * SpmInterval carrying its own stored row.
	 */
	public Interval createInterval() {
		return new SpmInterval(this);
	}
	
}
