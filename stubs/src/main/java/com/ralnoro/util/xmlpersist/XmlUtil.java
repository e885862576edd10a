// Stand-in for the platform's XML helpers: a node serialized as text.
package com.ralnoro.util.xmlpersist;

import java.io.StringWriter;
import java.util.prefs.BackingStoreException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

public final class XmlUtil {
    private XmlUtil() {
    }

    public static void serializeNode(Node node, StringBuffer buffer, boolean indent) throws BackingStoreException {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
            StringWriter out = new StringWriter();
            t.transform(new DOMSource(node), new StreamResult(out));
            buffer.append(out);
        } catch (TransformerException e) {
            throw new BackingStoreException(e);
        }
    }
}
