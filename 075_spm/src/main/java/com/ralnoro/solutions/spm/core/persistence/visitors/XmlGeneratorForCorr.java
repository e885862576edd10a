/*
 * Generator subclass with a wrapper tag name and a logger; its constructors either pass an entity
 * key to the base class or add nothing.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import org.apache.log4j.Logger;

public class XmlGeneratorForCorr extends XmlGeneratorBase {

	protected static String TAG_DIAGRAM_WRAPPER = "SpmCorr";
	private static final Logger logger = Logger.getLogger(XmlGeneratorForCorr.class);

	public XmlGeneratorForCorr() { 
		
	}

	public XmlGeneratorForCorr(String sciEntityKey) {
		super(sciEntityKey);
		
	}

	}
