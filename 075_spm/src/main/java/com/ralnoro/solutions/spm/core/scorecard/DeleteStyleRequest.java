package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.persistence.domain.DiagramStyle;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForDiagramStyle;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Request whose "newstyle" root carries a serialized DiagramStyle under a "style" child.
 */
public class DeleteStyleRequest extends SpmRequest {
	/** Creates a request document with a "newstyle"
	 * document element.
	 */
	public DeleteStyleRequest() {
		super("newstyle");
	}
	
	/** Returns the "style" node 
	 */
	public Element getStyle()  {
		return Dom.getElement(getDocumentElement(),"style");
	}
	
	/**
	 * converts the diagramStyle into xml and appends it to this
	 * request document.
	 * @param style
	 */
	public void setStyle(DiagramStyle style)  {
		Element root = this.getDocument().getDocumentElement();
		XmlGeneratorForDiagramStyle g = new XmlGeneratorForDiagramStyle();
		g.visit(style);
		String s = g.getXmlString();
		// Serialises with the platform default charset, which the parser must read back the same
		// way.
		ByteArrayInputStream b = new ByteArrayInputStream(s.getBytes());
		try {
			Element e = Dom.newDocument(b).getDocumentElement();
			// Nodes from the freshly parsed document must be imported before they can be appended
			// to this request's document.
			root.appendChild(root.getOwnerDocument().importNode(e, true));
		} catch (SAXException e1) {
			// Parse failures are only printed, so the request is left without a style and the
			// caller is not told.
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
