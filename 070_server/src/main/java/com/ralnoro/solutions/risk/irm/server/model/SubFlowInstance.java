/*
 * Models a sub-process that stands for a separate JobFlowInstance, which is either loaded or known
 * only by its key. When an instance is loaded, flow element lookups go to it rather than to the
 * sub-process's own elements. Cloning deep-copies any loaded instance.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.FlowElement;

import java.util.List;

public class SubFlowInstance extends JobFlowSubProcess
{
  private long _instanceKey = 0;
  private JobFlowInstance _instance;
  private String _url;

  public SubFlowInstance()
  {
    super();
  }
  
  @Override
  public SubFlowInstance clone()
  {
    SubFlowInstance clone = new SubFlowInstance();
    clone.copyFrom(this);
    clone.resetKey();
    return clone;
  }
  
  public void copyFrom(
    SubFlowInstance rhs)
  {
    super.copyFrom(rhs);
    _instanceKey = rhs.getInstanceKey();
    if (rhs.getInstance() == null) {
      _instance = null;
      // The instance key follows the instance: without a loaded instance the source's key is
      // kept, and otherwise it is the key of the cloned instance.
    } else {
      _instance = rhs.getInstance().clone();
      _instanceKey = _instance.getKey();
    }
  }

	@Override
	public <FlowElementType extends FlowElement> List<FlowElementType> getFlowElements(Class<FlowElementType> type)
  {
  	List<FlowElementType> flowElements = null;
  	
  	// A loaded instance takes priority, so the sub-process's own elements are consulted only when
  	// no instance is set.
  	if (_instance != null)
  		flowElements = _instance.getFlowElements(type);
  	else
  		flowElements = super.getFlowElements(type);
  
  	return flowElements;
  }

  public long getInstanceKey()
  {
    return _instanceKey;
  }
  
  public void setInstanceKey(
    long value)
  {
    _instanceKey = value;
  }
  
	@JsonIgnore
  public JobFlowInstance getInstance()
  {
    return _instance;
  }

  public void setInstance(
    JobFlowInstance value)
  {
		// Null resets the key to 0; otherwise the key is taken from the instance, which overrides
		// any value set earlier through setInstanceKey.
		_instanceKey = 0;
		if (value != null)
			_instanceKey = value.getKey();

		_instance = value;
  }

  public String getUrl()
  {
    return _url;
  }

  public void setUrl(String value)
  {
    _url = value;
  }
  
  
 }
