/*
 * Holds an id and a name and derives equality, hash code and a class-prefixed string from those
 * two fields alone.
 */
package com.ralnoro.solutions.spm.core.security.dto;

import java.io.Serializable;

/**
 * The identity a security action is about: its id and name. toString gives
 * "ClassName[id=..., name=...]", whose bracketed part the subclasses reuse.
 */
public abstract class BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts at -1 until set; setId accepts null, which equals and hashCode both handle.
     */
    private Integer id = new Integer(-1);

    private String name = "";

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Null becomes the empty string, keeping name non-null for the calls in equals and
        // hashCode.
        this.name = name == null ? "" : name;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof BaseDTO)) {
            return false;
        }
        BaseDTO dto = (BaseDTO) obj;
        return (id == null ? dto.id == null : id.equals(dto.id)) && name.equals(dto.name);
    }

    public int hashCode() {
        // Hash is 31 times the id's hash plus the name's; a null id counts as 0.
        return (id == null ? 0 : id.hashCode()) * 31 + name.hashCode();
    }

    public String toString() {
        return getClass().getName() + "[id=" + id + ", name=" + name + "]";
    }
}
