/*
 * Writes one diagram style as a style element with an id attribute. The element holds a storedindb
 * flag, the style's label, its border, template id, optional rangeColorId and display columns,
 * followed by one tag per display-property entry. An entry named rangeColorId, compared ignoring
 * case, is skipped when the field value was already written. Any failure is logged with the style
 * id, and the style tag is still closed.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramStyle;

import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class XmlGeneratorForDiagramStyle extends XmlGeneratorBase {

	protected static String TAG_DIAGRAM_WRAPPER = "SpmDiagramStyle";

	private static final Logger logger = Logger.getLogger(XmlGeneratorForDiagramStyle.class);

	/**
	 * Constructor
	 */
	public XmlGeneratorForDiagramStyle() {
		super();
	}

	public XmlGeneratorForDiagramStyle(String sciEntityKey) {
		super(sciEntityKey);
	}

	@Override
	public void visit(DiagramStyle det) {

		String id = det.getId();
		openTag("style", "id=" + quoted(id));

		try {
			if (det.isStoredInDb())
				simpleTag("storedindb", "true");
			else
				simpleTag("storedindb", "false");
			

			CulturedLabel label = det.getCulturedLabel();
			label.accept(this);

			// The iterator is taken before the fixed tags, but the loop over it runs only after
			// they are written, so the fixed tags always come first.
			Map map = det.getDisplayPropertiesMap();
			Iterator entries = map.entrySet().iterator();

			simpleTag("border", det.getBorder());
			simpleTag("templateid", det.getTemplateId());
			
			String temp = det.getRangeColorId();
			if (temp != null)
				simpleTag("rangeColorId", temp);

			simpleTag("displaycolumns", det.getDisplayColumns());

			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry) entries.next();
				String name = (String)entry.getKey();
				
				// rangeColorId was already written above
				if (name.compareToIgnoreCase("rangeColorId") == 0 && temp != null)
					continue;
				
				simpleTag((String) entry.getKey(), translateXMLChars((String) entry.getValue()));
			}

		} catch (Exception e) {
			logger.error("Could not write diagram style " + id, e);
		}

		closeTag("style");
	}

}
