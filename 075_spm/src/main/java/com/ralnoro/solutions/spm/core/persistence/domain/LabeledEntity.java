/*
 * Base for persistent objects that carry a GUID id and per-culture names and descriptions held in
 * one CulturedLabel. getCulturedLabel copies the current id into the label on every call, so code
 * that goes through it always sees the label tied to the present id. Name and description lookups
 * try the requested culture, then the label's default text, then a caller string or a
 * message-bundle fallback. Cloning clears the id, and a deep clone also marks the label as not
 * stored, so a copy must be given a new id through setBirthId before it is tied to a stored label.
 * Names written through setName are normalized by convertName.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.util.Iterator;
import java.util.List;

public class LabeledEntity extends PersistentObject 
{
    /**
     * Loaded once per class from the message bundle and used as the last fallback by the
     * one-argument default name and description lookups.
     */
    private static String NO_NAME_FOUND = SpmMessages.getString( "LabeledEntity.7.txt" );

    private CulturedLabel culturedLabel = new CulturedLabel();

    private String id;

    private String defaultCulture;

    /**
     * Clones the object. Clears the id field and sets it to null.
     */
    protected Object clone() throws java.lang.CloneNotSupportedException 
    {
    	// A shallow clone shares the same CulturedLabel object; only the copy's id is cleared.
    	LabeledEntity ans = (LabeledEntity) super.clone();
    	// when we clone, we nuke the ID
    	ans.setId(null);
    	return ans;
    }

    /**
     * Unlike clone, this also marks the copied CulturedLabel as not stored in the database, so the
     * copy's labels are treated as new rather than as the source's stored rows.
     */
    protected PersistentObject deepClone() throws Exception
    {
    	LabeledEntity ans = (LabeledEntity)super.deepClone();
    	ans.setId( null );
    	// nuke the saved in the database flag
    	CulturedLabel cl = ans.getCulturedLabel();
    	cl.setStoredInDb( false );
    	return ans;
    }
    
    /**
     * Writes the current id, which may be null, into the label before returning it, which keeps
     * the label in step with any later setId or setBirthId.
     */
    public CulturedLabel getCulturedLabel()
    {
        culturedLabel.setLabeledId( getId() );
        return culturedLabel;
    }

    public String getId()
    {
        return id;
    }

    public List getLabels()
    {
        return getCulturedLabel().getLabels();
    }

    /**
     * A null list is ignored and leaves the current labels as they are; any other list marks the
     * label as stored in the database before replacing its labels.
     */
    public void setLabels( List labels )
    {
        if (labels == null) return;
        culturedLabel.setStoredInDb( true );
        culturedLabel.setLabels( labels );
    }

    /**
     * Each element must be a Label or the cast throws; a null list throws at the iterator call.
     * Each label's culture, text and description are passed into the existing CulturedLabel one by
     * one.
     */
    public void addLabels( List labels )
    {
        Iterator iter = labels.iterator();
        // iterate over the list of new labels
        while (iter.hasNext())
        {
        	Label l = (Label) iter.next();
        	culturedLabel.addLabel( l.getCultureId(), l.getLabel(),
        													l.getDescription() );
        }
        
    }
    public String getLabel()
    {
        return getName();
    }
    
    /**
     * When the label has no default text, builds a placeholder from the class name, adding the id
     * in brackets only once the object is stored in the database; an unsaved element type gives
     * "Un-named ElementType", a stored one adds " ( its-id ) ".
     */
    public  String getName()
    {
        StringBuffer fakeName = new StringBuffer();
        String name = getCulturedLabel().getLabelText();

        if ( null == name )
        {
            fakeName.append( "Un-named " );
            fakeName.append( ClassUtil.getClassName( this ) );
            if ( this.isStoredInDb() )
            {
                fakeName.append( " ( " );
                fakeName.append( getId() );
                fakeName.append( " ) " );
            }
            name = fakeName.toString();
        }
        return name;
    }
    
    public String getDescription()
    {
        return getCulturedLabel().getDescriptionText();
    }
    
    /**
     * A null culture skips the culture lookup; otherwise the culture's description is used, and if
     * it is missing the default description and then defaultString are tried in that order.
     */
    public String getDescriptionForCultureId( String cultureId, String defaultString  )
    {
        CulturedLabel cl = getCulturedLabel();
        if ( null == cultureId )
        {
            return getDefaultDescription( cl, defaultString );
        }
        String desc = cl.getDescriptionText( cultureId );
        if ( null == desc )
        {
            desc = getDefaultDescription( cl, defaultString );
        }
        return desc;
    }
    
    public String getDescriptionForCultureId( String cultureId )
    {
        CulturedLabel cl = getCulturedLabel();
        if ( null == cultureId )
        {
            return getDefaultDescription( cl );
        }
        String desc = cl.getDescriptionText( cultureId );
        if ( null == desc )
        {
            desc = getDefaultDescription( cl );
        }
        return desc;
    }
    
    /**
     * Returns defaultString only when the label has no default description text.
     */
    public String getDefaultDescription( CulturedLabel cl, String defaultString )
    {
        String defaultDesc = cl.getDescriptionText();
        if ( null == defaultDesc )
        {
            defaultDesc = defaultString;
        }
        return defaultDesc;
    }
    
    public String getDefaultDescription( CulturedLabel cl )
    {
        return getDefaultDescription( cl, NO_NAME_FOUND );
    }
    
    public String getName( String cultureId )
    {
        return getNameForCultureId( cultureId );
    }
    
    public String getName( String cultureId, String defaultString )
    {
        return getNameForCultureId( cultureId, defaultString );
    }
    
    /**
     * Same fallback chain as the description lookups, with NO_NAME_FOUND as the last resort, so
     * the result is never null unless the bundle string is null.
     */
    public String getNameForCultureId( String cultureId )
    {
        CulturedLabel cl = getCulturedLabel();
        if ( null == cultureId )
        {
            return getDefaultName( cl );
        }            
        String name = cl.getLabelText( cultureId );
        if ( null == name )
        {
            name = getDefaultName( cl );
        }
        return name;
    }

    public String getNameForCultureId( String cultureId, String defaultString )
    {
        CulturedLabel cl = getCulturedLabel();
        if ( null == cultureId )
        {
            return getDefaultName( cl, defaultString );
        }            
        String name = cl.getLabelText( cultureId );
        if ( null == name )
        {
            name = getDefaultName( cl, defaultString );
        }
        return name;
    }
    
    public String getDefaultName( CulturedLabel cl )
    {
        return getDefaultName( cl, NO_NAME_FOUND );
    }
    
    public String getDefaultName( CulturedLabel cl, String defaultString )
    {
        String defaultName = cl.getLabelText();
        if ( null == defaultName )
        {
            defaultName = defaultString;
        }
        return defaultName;
    }

    /**
     * Keeps an existing id and generates a GUID only when none is set; in both cases the label is
     * tied to the resulting id.
     */
    public void setBirthId ()
    {
        if (getId() == null) setId( GUID.newGUID() );
        culturedLabel.setLabeledId( getId() );
    }

    /**
     * The label's labeled id is overwritten only when this entity already has an id; with a null
     * id the label keeps whatever id it had.
     */
    public void setCulturedLabel( final CulturedLabel culturedLabel )
    {
        this.culturedLabel = culturedLabel;
        if ( null != this.getId() )
        {
            this.culturedLabel.setLabeledId( getId() );
        }
    }

    public void setId( final String id )
    {
        this.id = id;
    }
    
    public void setDescription( String newDescription )
    {
        CulturedLabel cl = getCulturedLabel();
        cl.setDefaultDescriptionText( newDescription );
    }

    public void setDescription( String newDescription, String cultureId )
    {
        CulturedLabel cl = getCulturedLabel();
        cl.addDescription( newDescription, cultureId );
    }

    public void setName( String newName )
    {
        CulturedLabel cl = getCulturedLabel();
        cl.setDefaultLabelText( convertName( newName ) );
    }

    /**
     * Both the fallback label for the default culture and the label for the requested culture get
     * the same converted text.
     */
    public void setName( String newName, String cultureId )
    {
        CulturedLabel cl = getCulturedLabel();
        String trimname = convertName( newName );
        // if there is a default culture and the culture they pass into us is a different culture,
        // then go and set a default name - if one isn't there already
        String defaultCultureId = getDefaultCulture();
        if (null != defaultCultureId && !defaultCultureId.equals( cultureId ) )
        {
        	// get the default label
        	String defaultName = cl.getLabelText( defaultCultureId );
        	if ( null == defaultName)
        	{
        		// no default name set in the default locale
        		// so add one
           	    cl.addLabel(defaultCultureId, trimname);
        	}
        }
        // then add the name in the culture we were passed
        cl.addLabel( cultureId, trimname );
    }

    public String getDefaultCulture()
    {
        return defaultCulture;
    }

    /**
     * Stores the culture here and also pushes it into the label, so default-text lookups on the
     * label follow it.
     */
    public void setDefaultCulture( String defaultCulture )
    {
        this.defaultCulture = defaultCulture;
        getCulturedLabel().setDefaultCultureId( defaultCulture );
    }
    
    /**
     * Marks every label as not stored in the database, so each is treated as new and not as an
     * existing row.
     */
    public void invalidateLabels()
    {
        Iterator labels = this.getLabels().iterator();
        while( labels.hasNext() )
		{
			Label label = ( Label )labels.next();
			label.setStoredInDb(false);
		}
    }
    
    /**
     * Prints as class name, resolved name and id, for example "Importer: Nightly ( null )" before
     * an id is assigned.
     */
    public String toString()
    {
        return ClassUtil.getClassName( this ) + ": " + getName() + " ( " + getId() + " )";
    }
    
    /**
     * Appends " - copy " to the text of every label, in every culture, on the label held now.
     */
    protected void fabricateLabels()
    {
        CulturedLabel cl = getCulturedLabel();
        Iterator labels = cl.getLabels().iterator();
        while( labels.hasNext() )
		{
			Label label = ( Label )labels.next();
			label.setLabel( label.getLabel() + " - copy " );
		}
    }
    
    /**
     * Writes one converted name into every existing label; cultures without a label get none.
     */
    public void setAllNames( String newName )
    {
        String trimname = convertName( newName );
        CulturedLabel cl = getCulturedLabel();
        Iterator labels = cl.getLabels().iterator();
        while( labels.hasNext() )
		{
			Label label = ( Label )labels.next();
			label.setLabel( trimname );
		}
    }

    /**
     * Writes the same description into every existing label, unconverted.
     */
    public void setAllDescriptions( String newDescription )
    {
        CulturedLabel cl = getCulturedLabel();
        Iterator labels = cl.getLabels().iterator();
        while( labels.hasNext() )
		{
			Label label = ( Label )labels.next();
			label.setDescription( newDescription );
		}
    }
    
    /**
     * Trims the name and replaces '^' with '~' and '|' with '%'.
     * @param nameCandidate the name to convert
     * @return the converted name
     */
    public static String convertName( String nameCandidate )
    {
        // A null candidate throws here. For example "  a^b|c " becomes "a~b%c".
        String name=nameCandidate.trim();
        name = name.replace("^".charAt(0),'~');
        name = name.replace("|".charAt(0),'%');
        return name;
    }
}
