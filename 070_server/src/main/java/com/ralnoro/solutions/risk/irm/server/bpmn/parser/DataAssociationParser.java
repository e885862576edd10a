/*
 * Reads the children of one dataInputAssociation or dataOutputAssociation element from a shared
 * StAX reader into a new DataAssociation. It takes the sourceRef and targetRef texts and stops at
 * the association's own end tag, leaving the reader there for the caller. The result is appended
 * to the parent activity's input or output list, chosen by the type fixed at construction.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.parser;

import com.ralnoro.solutions.risk.irm.server.bpmn.model.Activity;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.AssociationType;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BaseElement;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.BpmnModel;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.DataAssociation;

import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataAssociationParser
{
    private static final Logger Logger = LogManager.getLogger(DataAssociationParser.class);

    /**
     * Set once by the constructor; NONE makes every parse call throw, while the other two values
     * choose the end tag to stop on and the activity list to fill.
     */
    private AssociationType _associationType;

    public DataAssociationParser(AssociationType type)
    {
        _associationType = type;
    }

    /**
     * Expects the reader to sit on the association's start element and the parent to be an
     * Activity; any other parent type fails the cast, and a null parent fails when its list is
     * read.
     */
    public void parseChildElement(XMLStreamReader reader, BaseElement parentElement, BpmnModel model)throws Exception
    {
        if (_associationType == AssociationType.NONE) {
            throw new RuntimeException("Invalid association !");
        }

        DataAssociation association = new DataAssociation();
        association.setAssociationType(_associationType);

        // Any type other than INPUT_ASSOCIATION reaches here only as OUTPUT_ASSOCIATION, because
        // NONE was rejected above.
        String elementName = _associationType == AssociationType.INPUT_ASSOCIATION ? "dataInputAssociation" : "dataOutputAssociation";

        try
        {
            while (reader.hasNext())
            {
                reader.next();
                if (reader.isStartElement())
                {
                    String name = reader.getLocalName();

                    if ("sourceRef".equalsIgnoreCase(name)) {
                        // getElementText leaves the reader on the child's end tag, whose name does
                        // not match the association, so the loop continues to the next child.
                        String text = reader.getElementText();
                        association.setSourceRef(text);
                    }

                    if ("targetRef".equalsIgnoreCase(name)) {
                        String text = reader.getElementText();
                        association.setTargetRef(text);
                    }
                }
                else if (reader.isEndElement())
                {
                    String name = reader.getLocalName();
                    // The name is compared case-insensitively; end tags of other children fall
                    // through, and if the document ends first, the loop stops when hasNext is
                    // false.
                    if (name.equalsIgnoreCase(elementName))
                        break;
                }
            }
        }
        catch(Exception ex) {
            // Reading errors are logged and swallowed, so an association with missing refs is
            // still added below.
            Logger.warn("Error parsing ioSpecification children !", ex);
        }

        if (_associationType == AssociationType.INPUT_ASSOCIATION) {
            ((Activity)parentElement).getDataInputAssociations().add(association);
        }
        else if (_associationType == AssociationType.OUTPUT_ASSOCIATION) {
            ((Activity)parentElement).getDataOutputAssociations().add(association);
        }
    }

}
