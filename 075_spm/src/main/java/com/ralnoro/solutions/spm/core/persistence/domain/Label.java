/*
 * A concrete AbstractLabel that only forwards its three constructors, with no culture, with
 * culture and text, or with a description as well.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

public class Label extends AbstractLabel 
{

    public Label()
    {
        super();
    }

    public Label( String cultureId, String labelText )
    {
        super( cultureId, labelText );
    }

    public Label( String cultureId, String labelText, String description )
    {
        super( cultureId, labelText, description );
    }

}
