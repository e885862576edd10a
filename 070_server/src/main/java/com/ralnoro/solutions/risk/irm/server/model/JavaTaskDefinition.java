/*
 * Extends a job flow task definition with the name of a Java class, kept and copied alongside the
 * inherited fields.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class JavaTaskDefinition extends JobFlowTaskDefinition
{
    //
    // PRIVATE MEMBERS
    //
    private String      _javaClassName;

    public JavaTaskDefinition() {
        // do nothing
    }

    public JavaTaskDefinition( NamedEntity rhs ) {
        // Only the parent reads rhs, so the class name stays null here.
        super( rhs );
    }

    public void copyFrom( JavaTaskDefinition rhs ) {
        super.copyFrom( rhs );
        // Runs after the parent's fields are copied; the String reference is shared, and since a
        // String cannot change, both objects keep the same value.
        _javaClassName = rhs._javaClassName;
    }

    // JavaClassName
    
    public String getJavaClassName() {
        return _javaClassName;
    }
    
    public void setJavaClassName( String value ) {
        _javaClassName = value;
    }
}
