/*
 * Holds the contents of a BPMN definitions element: the namespace prefix map, the target
 * namespace, the definitions attributes grouped by attribute name, and an ordered list of
 * processes. A process added without an id gets a generated one, and an id that matches an
 * existing process, ignoring case, is rejected. The first process added serves as the default.
 * Getters hand out the live collections, so callers that change them change the model.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

public class BpmnModel extends NamedEntity
{
  // map from namespace prefix to namespace uri
  protected Map<String, String> _namespaces = new ConcurrentHashMap<String, String>();

  private String _targetNamespace;

  private Map<String, List<ElementAttribute>> _definitionsAttributes = new ConcurrentHashMap<String, List<ElementAttribute>>();

  private List<Process> _processes = new ArrayList<Process>();

  public BpmnModel()
  {
    super();
  }

  /**
   * Returns the first process in insertion order, or null when the model has none.
   */
  public Process getDefaultProcess()
  {
    Process process = null;

    if (!_processes.isEmpty())
    {
      process = _processes.get(0);
    }

    return process;
  }

  /**
   * Takes the list stored under the attribute name and returns the value of the first entry whose
   * namespace equals the given one. Returns null when the name is absent or no entry matches. The
   * namespace must be non-null because equals is called on it.
   */
  public String getDefinitionsAttributeValue(String namespace, String name)
  {
    List<ElementAttribute> attributes = getDefinitionsAttributes().get(name);
    if (attributes != null && !attributes.isEmpty())
    {
      for (ElementAttribute attribute : attributes)
      {
        if (namespace.equals(attribute.getNamespace()))
        {
          return attribute.getValue();
        }
      }
    }

    return null;
  }

  /**
   * Null or invalid attributes are dropped. The first attribute seen for a name creates that
   * name's list, so adding two "id" attributes from different namespaces gives one key "id" with
   * two entries in insertion order.
   */
  public void addDefinitionsAttribute(ElementAttribute attribute)
  {
    if (attribute != null && attribute.isValid())
    {
      List<ElementAttribute> attributeList = null;
      if (!_definitionsAttributes.containsKey(attribute.getName()))
      {
        attributeList = new ArrayList<ElementAttribute>();

        _definitionsAttributes.put(attribute.getName(), attributeList);
      }

      _definitionsAttributes.get(attribute.getName()).add(attribute);
    }
  }

  public List<Process> getProcesses()
  {
    return _processes;
  }

  /**
   * Scans in order and compares ids ignoring case, so "Process_1" finds a process stored as
   * "process_1".
   */
  public Process getProcess(final String id)
  {
    if (id == null)
    {
      return null;
    }

    Process process = null;
    for (Process item : _processes)
    {
      if (item.getId().equalsIgnoreCase(id))
      {
        process = item;
        break;
      }
    }
    return process;
  }

  /**
   * The id is generated before the duplicate check, so a generated id is checked too. The method
   * returns the id the process ended up with.
   */
  public String addProcess(Process process)
  {
    // if id is empty, generate one
    if (StringUtils.isEmpty(process.getId()))
    {
      process.setId(process.generateId());
    }

    if (getProcess(process.getId()) != null)
    {
      throw new RuntimeException("Process with '" + process.getId() + "' is already in this model !");
    }

    _processes.add(process);

    return process.getId();
  }

  public Map<String, List<ElementAttribute>> getDefinitionsAttributes()
  {
    return _definitionsAttributes;
  }

  /**
   * Swaps in the given map itself, so later additions go into the caller's map.
   */
  public void setDefinitionsAttributes(Map<String, List<ElementAttribute>> attributes)
  {
    _definitionsAttributes = attributes;
  }

  public void addNamespace(String prefix, String uri)
  {
    _namespaces.put(prefix, uri);
  }

  public boolean containsNamespacePrefix(final String prefix)
  {
    return _namespaces.containsKey(prefix);
  }

  public String getNamespace(final String prefix)
  {
    return _namespaces.get(prefix);
  }

  public Map<String, String> getNamespaces()
  {
    return _namespaces;
  }

  public String getTargetNamespace()
  {
    return _targetNamespace;
  }

  public void setTargetNamespace(String value)
  {
    _targetNamespace = value;
  }
}
