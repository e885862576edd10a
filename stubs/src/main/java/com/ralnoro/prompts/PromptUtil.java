// Stand-in for the prompt framework's utilities: prompt values read back from the XML that PromptValues writes.
package com.ralnoro.prompts;

import com.ralnoro.prompts.definitions.DateDefinition;
import com.ralnoro.prompts.definitions.DoubleDefinition;
import com.ralnoro.prompts.definitions.IntegerDefinition;
import com.ralnoro.prompts.definitions.PromptDefinition;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.groups.PromptGroup;
import com.ralnoro.util.DatePeriod;
import com.ralnoro.util.DateTypes;

import java.io.IOException;
import java.io.Reader;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class PromptUtil {
    private PromptUtil() {
    }

    /** A PromptGroup or PromptValues element read back into its object. */
    public static Object newObjectFromXML(Reader reader, Map<String, String> options, Locale locale)
            throws SAXException, IOException, ParserConfigurationException {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader)).getDocumentElement();
        if ("PromptGroup".equals(root.getTagName())) {
            return readGroup(root);
        }
        if (!"PromptValues".equals(root.getTagName())) {
            throw new SAXException("not prompt XML: " + root.getTagName());
        }
        NodeList groups = root.getElementsByTagName("PromptGroup");
        PromptGroup group = groups.getLength() == 0 ? new PromptGroup() : readGroup((Element) groups.item(0));
        PromptValues values = new PromptValues(group);
        NodeList items = root.getElementsByTagName("Value");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            PromptDefinition d = (PromptDefinition) group.getPromptDefinition(item.getAttribute("name"), true);
            if (d == null) {
                throw new SAXException("value of an unknown prompt: " + item.getAttribute("name"));
            }
            String text = item.getTextContent();
            Object value = d instanceof DateDefinition ? new DatePeriod(Long.parseLong(text))
                    : d instanceof IntegerDefinition ? Integer.valueOf(text)
                    : d instanceof DoubleDefinition ? Double.valueOf(text) : text;
            try {
                values.setPromptValue(d, value);
            } catch (InvalidPromptValueException e) {
                throw new SAXException(e.getMessage());
            }
        }
        return values;
    }

    private static PromptGroup readGroup(Element element) throws SAXException {
        PromptGroup group = new PromptGroup();
        group.setPromptGroupLabel(element.getAttribute("label"), null);
        group.setPromptGroupDescription(element.getAttribute("description"), null);
        NodeList prompts = element.getElementsByTagName("Prompt");
        for (int i = 0; i < prompts.getLength(); i++) {
            Element p = (Element) prompts.item(i);
            String type = p.getAttribute("type");
            PromptDefinition d;
            if ("TextDefinition".equals(type)) {
                d = new TextDefinition();
            } else if ("IntegerDefinition".equals(type)) {
                d = new IntegerDefinition();
            } else if ("DoubleDefinition".equals(type)) {
                d = new DoubleDefinition();
            } else if ("DateDefinition".equals(type)) {
                DateDefinition date = new DateDefinition();
                date.setDateType(DateTypes.valueOf(p.getAttribute("dateType")));
                d = date;
            } else {
                throw new SAXException("unknown prompt type " + type);
            }
            d.setPromptID(p.getAttribute("id"));
            d.setPromptName(p.getAttribute("name"));
            group.addPromptDefinition(d);
        }
        return group;
    }
}
