/*
 * Holds the data input and output specifications of an element, along with input and output
 * reference ids. clone creates a new instance, fills it through copyFrom, then calls resetKey on
 * the copy.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IOSpecification extends BaseElement
{
  /**
   * The lists start as synchronized wrappers; setters and copyFrom put other list instances in
   * their place.
   */
  private List<DataSpecification> _dataInputs = Collections.synchronizedList(new ArrayList<DataSpecification>());

  private List<DataSpecification> _dataOutputs = Collections.synchronizedList(new ArrayList<DataSpecification>());

  private List<String> _dataInputRefs = Collections.synchronizedList(new ArrayList<String>());

  private List<String> _dataOutputRefs = Collections.synchronizedList(new ArrayList<String>());

  public IOSpecification()
  {
    super();
  }

  public IOSpecification clone()
  {
    IOSpecification clone = new IOSpecification();
    clone.copyFrom(this);
    clone.resetKey();

    return clone;
  }

  /**
   * Replaces all four lists. Each specification is cloned one by one, while the reference strings
   * are copied into new lists. Both source reference lists must be non-null, since the ArrayList
   * copy constructor throws on null.
   */
  public void copyFrom(IOSpecification source)
  {
    _dataInputs = new ArrayList<DataSpecification>();
    if (source.getDataInputs() != null && source.getDataInputs().size() > 0)
    {
      for (DataSpecification dataSpecification : source.getDataInputs())
      {
        _dataInputs.add(dataSpecification.clone());
      }
    }

    _dataOutputs = new ArrayList<DataSpecification>();
    if (source.getDataOutputs() != null && source.getDataOutputs().size() > 0)
    {
      for (DataSpecification dataSpecification : source.getDataOutputs())
      {
        _dataOutputs.add(dataSpecification.clone());
      }
    }

    _dataInputRefs = new ArrayList<String>(source.getDataInputRefs());
    _dataOutputRefs = new ArrayList<String>(source.getDataOutputRefs());
  }

  /**
   * These getters return the live lists, so adding to them changes this specification.
   */
  public List<DataSpecification> getDataInputs()
  {
    return _dataInputs;
  }

  public void setDataInputs(List<DataSpecification> values)
  {
    _dataInputs = values;
  }

  public List<DataSpecification> getDataOutputs()
  {
    return _dataOutputs;
  }

  public void setDataOutputs(List<DataSpecification> values)
  {
    _dataOutputs = values;
  }

  public List<String> getDataInputRefs()
  {
    return _dataInputRefs;
  }

  public void setDataInputRefs(List<String> values)
  {
    _dataInputRefs = values;
  }

  public List<String> getDataOutputRefs()
  {
    return _dataOutputRefs;
  }

  public void setDataOutputRefs(List<String> values)
  {
    _dataOutputRefs = values;
  }
}
