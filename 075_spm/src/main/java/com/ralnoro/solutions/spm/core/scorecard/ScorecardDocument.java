/*
 * An SpmDocument whose root name is always "SpmScorecard", whether it is created empty, read from
 * an InputSource, or loaded from a URL.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import java.io.IOException;
import java.net.URL;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ScorecardDocument extends SpmDocument {


	/**
	 * Default constructor
	 */
	public ScorecardDocument(){
		super("SpmScorecard");
	}

	/**
	 * Constructor used when reading a ScorecardDocument from an input source
	 * @param source
	 * @throws Exception
	 */
	public ScorecardDocument(final InputSource source)
			throws Exception {
		super("SpmScorecard",source);
	}

	public ScorecardDocument( URL url )
		throws ScorecardException, IOException, SAXException
	{
		super("SpmScorecard", url);
	}

	/**
	 * Searches only the elements of type typeId and returns the one whose label matches, compared
	 * without case when ignoreCase is true.
	 */
	public Element getElementByLabel(String typeId, String label, boolean ignoreCase )
		throws ScorecardException
	{
		return findElementByLabel(getElementsOfTypeIterator(typeId), label, ignoreCase);
	}
}
