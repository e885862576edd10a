/*
 * Models a kind of diagram element: colours, scope, template id, shape, an image, a level and a
 * suggestable flag, on top of the names, descriptions and id that LabeledEntity supplies. A new
 * instance starts with the image named by a message-bundle key and the largest possible level, and
 * both change only through their setters. copy builds a deep clone that LabeledEntity strips of
 * its id and database flag. The two accept overloads hand the object to an XmlGenerationVisitor,
 * with or without a project id.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class ElementType extends LabeledEntity
{

    private String bgColor;

    private String fgColor;

    private String scope;

    private String templateId;

    private String shape;
    
    private SpmImage image;

    /**
     * Starts at Integer.MAX_VALUE in the constructor, so an element type whose level is never set
     * holds that value.
     */
    private int level;
    
    private boolean isSuggestable;

    /**
     * Looks the default icon name up in SpmMessages when the object is built, so every instance
     * has a non-null image before setImagePath is called.
     */
    public ElementType()
    {
        String imageName = SpmMessages.getString( "ElementType.DEFAULT_ELEMENT_TYPE_IMAGE.icon" );
        image = new SpmImage( imageName );
        level = Integer.MAX_VALUE;
    }

    public String getBgColor()
    {
        return this.bgColor;
    }

    public String getFgColor()
    {
        return this.fgColor;
    }

    public String getImagePath()
    {
        return image.getName();
    }
    
    public SpmImage getImage()
    {
        return this.image;
    }
    
    /**
     * Returns the image name, not prefixed with the image folder name.
     * 
     * @return the image name 
     */
    public String getImageName()
    {
    	return image.getName( false );
    }
    
    /**
     * Returns the image name prefixed with the image folder name
     * if the "prefix" is <code>true</code>. 
     * 
     * @param prefix    "true" if the image name should be returned preceded by the
     * image folder name. 
     * 
     * @return    the image name
     */
    public String getImageName( boolean prefix )
    {
    	return image.getName( prefix );
    }

    public String getScope()
    {
        return this.scope;
    }

    public String getShape()
    {
        return this.shape;
    }

    public String getTemplateId()
    {
        return this.templateId;
    }

    public void setBgColor( final String background )
    {
        this.bgColor = background;
    }

    public void setFgColor( final String foreground )
    {
        this.fgColor = foreground;
    }

    /**
     * A null or empty path is ignored, so the default image from the constructor is kept; any
     * other value replaces the image with a new SpmImage.
     */
    public void setImagePath( final String imagePath )
    {
        if ( null != imagePath && 0 < imagePath.length() )
        {
            this.image = new SpmImage( imagePath );
        }
    }

    public void setScope( final String scope )
    {
        this.scope = scope;
    }

    public void setShape( final String shape )
    {
        this.shape = shape;
    }

    public void setTemplateId( final String templateId )
    {
        this.templateId = templateId;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel( int level )
    {
        this.level = level;
    }

    public boolean isSuggestable()
    {
        return isSuggestable;
    }

    /**
     * Returns the same flag as isSuggestable; the two getters read one field.
     */
    public boolean getIsSuggestable()
    {
        return isSuggestable;
    }

    public void setIsSuggestable( boolean isSuggestable )
    {
        this.isSuggestable = isSuggestable;
    }

    /**
     * Returns only the resolved name, in place of the class-name-and-id form that
     * LabeledEntity.toString builds, so an element type prints as its display name or the
     * "Un-named" fallback.
     */
    public String toString() 
    {
    	return getName();
    }

    /**
     * Goes through LabeledEntity.deepClone, so the copy has a null id and its cultured label is
     * marked as not stored in the database; any failure in the clone is passed on as an Exception.
     */
    public ElementType copy() throws Exception
    {
    	return (ElementType)super.deepClone();
    }

    /**
     * Double dispatch: calls the visitor's visit overload for ElementType, passing the project id
     * through unchanged.
     */
    public void accept(XmlGenerationVisitor visitor, String projectId)
    {
    	visitor.visit( this, projectId );
    }

    public void accept( XmlGenerationVisitor visitor )
    {
        visitor.visit( this );
    }
}
