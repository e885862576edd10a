/*
 * Builds a request whose type attribute is "style" and attaches a diagram style to it as XML.
 * setStyle renders the style to a string with a visitor, parses that string into a separate
 * document, and copies its root element into this request.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.persistence.domain.DiagramStyle;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForDiagramStyle;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class StyleRequest extends SpmRequest {
    public StyleRequest() {
        super("style");
    }

    @Override
    public Element getStyle() {
        return Dom.getElement(getDocumentElement(),"style");
    }

    /**
     * Set a diagram style.
     * @param style
     */
    public void setStyle(DiagramStyle style) {
        Element root = this.getDocument().getDocumentElement();

        XmlGeneratorForDiagramStyle g = new XmlGeneratorForDiagramStyle();
        g.visit(style);
        String s = g.getXmlString();
        ByteArrayInputStream stream = new ByteArrayInputStream(s.getBytes());
        try {
            Element e = Dom.newDocument(stream).getDocumentElement();
            // The parsed element belongs to another document, so DOM requires importNode before
            // appendChild; appending it directly would raise a wrong-document error.
            root.appendChild(root.getOwnerDocument().importNode(e,true));
        } catch (SAXException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
}
