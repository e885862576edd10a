package com.ralnoro.solutions.risk.irm.server.bpmn.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.AttributeString;

/**
 * The Class ElementAttribute.
 */
public class ElementAttribute extends AttributeString {

    /** The _namespace. */
    private String _namespace;

    /** The _namespace prefix. */
    private String _namespacePrefix;

    /**
     * Instantiates a new element attribute.
     */
    public ElementAttribute() {
    }

    /**
     * Instantiates a new element attribute.
     * 
     * @param namespace
     *            the namespace
     * @param name
     *            the name
     */
    public ElementAttribute(String namespace, String name) {
        this._namespace = namespace;
        // The value stays unset; toString omits it while it is null.
        this._name = name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Formats as "prefix:name=value"; with no prefix, "name=value".
        if (_namespacePrefix != null) {
            sb.append(_namespacePrefix);
            if (_name != null) {
                sb.append(":").append(_name);
            }
        } else {
            sb.append(_name);
        }
        if (this.getValue() != null) {
            sb.append("=").append(this.getValue());
        }
        return sb.toString();
    }

    /**
     * Clone.
     * 
     * @return the element attribute
     */
    @Override
    public ElementAttribute clone() {
        // The copy gets a fresh key.
        ElementAttribute clone = new ElementAttribute();
        clone.copyFrom(this);
        clone.resetKey();
        return clone;
    }

    /**
     * Copy from.
     * 
     * @param rhs
     *            the rhs
     */
    public void copyFrom(ElementAttribute rhs) {
        // Copies base attribute fields, then namespace and prefix.
        super.copyFrom(rhs);
        this.setNamespace(rhs.getNamespace());
        this.setNamespacePrefix(rhs.getNamespacePrefix());
    }

    /**
     * @return the _namespacePrefix
     */
    public String getNamespacePrefix() {
        return _namespacePrefix;
    }

    /**
     * @param value
     *            the _namespacePrefix to set
     */
    public void setNamespacePrefix(String value) {
        _namespacePrefix = value;
    }

    /**
     * @return the _namespace
     */
    public String getNamespace() {
        return _namespace;
    }

    /**
     * @param value
     *            the _namespace to set
     */
    public void setNamespace(String value) {
        _namespace = value;
    }

}
