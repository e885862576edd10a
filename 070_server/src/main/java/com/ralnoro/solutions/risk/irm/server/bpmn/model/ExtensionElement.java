/*
 * Models a generic extension element: a namespace, a prefix, text, and child elements grouped by
 * key. clone builds a new instance, fills it through copyFrom and then calls resetKey on it.
 * copyFrom clones each child, which recurses, so a copied tree shares no child objects with its
 * source.
 */
package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExtensionElement extends BaseElement
{
  private String _namespace;
  private String _namespacePrefix;
  private String _text;

  private Map<String, List<ExtensionElement>> _childElements = new ConcurrentHashMap<String, List<ExtensionElement>>();

  /**
   * Overwrites all state from rhs: base fields first, then the scalar fields, then a fresh child
   * map. Keys whose list is null or empty are left out, so copying {"a": []} yields an empty map.
   */
  public void copyFrom(ExtensionElement rhs)
  {
    super.copyFrom(rhs);

    setNamespace(rhs.getNamespace());
    setNamespacePrefix(rhs.getNamespacePrefix());
    setText(rhs.getText());

    _childElements = new ConcurrentHashMap<String, List<ExtensionElement>>();
    if (rhs.getChildElements() != null && rhs.getChildElements().size() > 0)
    {
      List<ExtensionElement> rhsList = null;
      for (String key : rhs.getChildElements().keySet())
      {
        rhsList = rhs.getChildElements().get(key);
        if (rhsList != null && rhsList.size() > 0)
        {
          List<ExtensionElement> elementList = new ArrayList<ExtensionElement>();

          for (ExtensionElement extensionElement : rhsList)
          {
            elementList.add(extensionElement.clone());
          }

          _childElements.put(key, elementList);
        }
      }
    }
  }

  @Override
  public ExtensionElement clone()
  {
    ExtensionElement clone = new ExtensionElement();
    clone.copyFrom(this);
    clone.resetKey();

    return clone;
  }

  public String getNamespacePrefix()
  {
    return _namespacePrefix;
  }

  public void setNamespacePrefix(String value)
  {
    _namespacePrefix = value;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public void setNamespace(String value)
  {
    _namespace = value;
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String value)
  {
    _text = value;
  }

  /**
   * Returns the live map; children are added by changing it directly.
   */
  public Map<String, List<ExtensionElement>> getChildElements()
  {
    return _childElements;
  }
}
