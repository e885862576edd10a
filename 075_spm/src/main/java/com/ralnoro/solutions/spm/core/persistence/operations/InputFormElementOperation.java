/*
 * Maps rows of the "inputformelement" table, each tying an input form, a container and an element
 * together, to and from InputFormElement objects for the CompoundKeyedOperations base class. The
 * base class gets key fields, a property map for writing and a decoder for reading. The container
 * methods pass it a one-entry ContainerId filter, and copying reads a container's elements and
 * stores re-parented copies.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputFormElement;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class InputFormElementOperation extends CompoundKeyedOperations {

  public InputFormElementOperation(String sciEntityKey) {
    super(sciEntityKey, "inputformelement");
  }

  /**
   * The compound key is InputFormId plus ElementId; ContainerId is not part of it.
   */
  protected List getKeyFields() {
    List fields = new Vector();
    fields.add("InputFormId");
    fields.add("ElementId");
    return fields;
  }

  /**
   * These column names must match those read back in decode and those listed in getKeyFields.
   */
  protected Map getProperties(PersistentObject obj) {
    InputFormElement elementEntity = (InputFormElement) obj;
    Map properties = new HashMap();
    properties.put("InputFormId", elementEntity.getInputFormId());
    properties.put("ContainerId", elementEntity.getContainerId());
    properties.put("ElementId", elementEntity.getElementId());
    return properties;
  }

  protected PersistentObject decode(ResultSet result) throws Exception {
    InputFormElement elementEntity = new InputFormElement();
    elementEntity.setInputFormId(result.getString("InputFormId"));
    elementEntity.setContainerId(result.getString("ContainerId"));
    elementEntity.setElementId(result.getString("ElementId"));
    return elementEntity;
  }

  /**
   * Removes every row with this container, whatever its form or element.
   */
  public void deleteInputFormElementsForContainerId(String containerId) throws Exception {
    Map m = new HashMap();
    m.put("ContainerId", containerId);
    deleteUsing(m);
  }

  /**
   * Copies the input form elements of the original container to the new container.
   */
  public void copyForContainer(LabeledEntity original, LabeledEntity newEntity) throws Exception {
    List entities = getInputFormElementsForContainerId(original.getId());
    for (Iterator it = entities.iterator(); it.hasNext();) {
      InputFormElement orignalElement = (InputFormElement) it.next();
      // Only the container id is reassigned, so each copy keeps the source's InputFormId and
      // ElementId.
      InputFormElement newElement = orignalElement.copy();
      newElement.setContainerId(newEntity.getId());
      store(newElement);
    }
  }

  /**
   * Filters on ContainerId alone, with the same one-entry map that deletion uses.
   */
  public List getInputFormElementsForContainerId(String containerId) throws Exception {
    Map m = new HashMap();
    m.put("ContainerId", containerId);
    return queryUsing(m);
  }
}
