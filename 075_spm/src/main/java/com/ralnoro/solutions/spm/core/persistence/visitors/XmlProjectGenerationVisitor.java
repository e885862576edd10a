/*
 * Writes one project as XML nested inside envelope, header, body, method and result tags.
 * visit(Project) opens that wrapper and calls generateCommonProjectInfo. That method writes the
 * shared project fields and then calls the abstract generateAdditional hook, so each subclass adds
 * its own tags before the culture tag. Visiting any object that has no specific visit method fails
 * with an Error.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.personalization.SpmProfileDelegate;
import com.ralnoro.solutions.spm.core.security.EnumSecurityAction;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurity;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.ClassUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;

public abstract class XmlProjectGenerationVisitor extends XmlGeneratorBase
{
	protected static String TAG_PROJECT_WRAPPER = "SpmProject";
	protected static String TAG_PROJECT_LIST_WRAPPER = "SpmProjectList";

    /**
    * Constructor.
    *
    */
    public XmlProjectGenerationVisitor()
    {
    	super();
    }

    /**
    * Constructor.
    *
    */
    public XmlProjectGenerationVisitor(String sessionKey )
    {
    	super(sessionKey);
    }

    /**
     * Writes the project wrapped in the envelope, body and result tags.
     */
    @Override
    public void visit( Project project )
    {
		openTag( TAG_NAME_ENVELOPE, TAG_DATA_ENVELOPE );
		openTag( TAG_NAME_HEADER );
		closeTag( TAG_NAME_HEADER );
		openTag( TAG_NAME_BODY, TAG_DATA_BODY );
		openMethodTag();
		openTag( TAG_RESULT, TAG_STRING_RESULT_DATA );

        openTagWithTimeStamp( TAG_PROJECT_WRAPPER );

        openTag("project");

        if ( project.isBasedOnHierarchy() )
        {
        	simpleTag( "dimensionid", ""+project.getDimensionId() );
        	simpleTag( "hierarchyid", "" + project.getHierarchyId() );
        }

        generateCommonProjectInfo( project );

        closeTag("project");

        closeTag( TAG_PROJECT_WRAPPER );

		closeTag( TAG_RESULT );
		closeMethodTag();
		closeTag( TAG_NAME_BODY );
		closeTag( TAG_NAME_ENVELOPE );
	}

    /**
     * Writes, in this order: the ids, the recalculation time, the security owner and use type, the
     * caller's update right, the dimension and time hierarchy ids, the label, the subclass tags
     * and the default culture.
     */
    protected void generateCommonProjectInfo( Project project )
    {
		simpleTag("id",project.getId());
		simpleTag("templateid",project.getTemplateId());

		Timestamp recalc = project.getLastRecalcTimestamp();
		if ( recalc != null )
		{
			simpleTag( "lastrecalcdate", recalc.toString() );
		}
		else
		{
			simpleTag( "lastrecalcdate", null );
		}

		simpleTag( "SecurityOwnerId", project.getSecurityOwnerId() );
		simpleTag( "SecurityUseType", project.getSecurityUseType() );

		// Set this if the running user has update authority on it.
		try
		{
			SecurityContext secDTO = SecurityMgr.getSecurityDTO(getSessionKey());
			// A denial raises ExceptionSecurity, which writes update as false; reaching the next
			// line means update is allowed. Other exceptions are not caught here.
			SecurityMgr.authorize( secDTO, EnumSecurityAction.UPDATE, project.getId(), "SPMProject" );
			simpleTag( "update", "true" );
		}
		catch( ExceptionSecurity e )
		{
			simpleTag( "update", "false" );
		}

        if ( project.isBasedOnHierarchy() )
        {
            // Projects not based on a hierarchy still get empty dimensionid and hierarchyid tags,
            // so both tags are always written.
            simpleTag( "dimensionid", project.getDimensionId().toString());
            simpleTag( "hierarchyid", project.getHierarchyId().toString() );
        }
        else
        {
            simpleTag( "dimensionid", null );
            simpleTag( "hierarchyid", null );
        }

		simpleTag( "timedimensionid", Integer.toString (  project.getTimeDimensionId() ) );
		simpleTag( "timehierarchyid", Integer.toString (  project.getTimeHierarchyId() ) );

		simpleTag( "v14key", project.getV14Key() );

		CulturedLabel cl = project.getCulturedLabel();
		cl.accept( this );

		// Call the sub-class generation...
		generateAdditional( project );

        // Try and retrieve the default culture ID if available...
        String cultureId = null;
        try
        {
            // Culture lookup failures are swallowed, and the culture tag is left out whenever no
            // id is found.
            cultureId = SpmProfileDelegate.getDefaultLanguage(getSessionKey(),  project, true );
        }
        catch( Exception e )
        {
        }
        if ( cultureId != null )
        {
            simpleTag( "culture", cultureId );
        }
    }

    /**
     * Writes only the cultured label of the given entity.
     */
    protected void visitLabels( LabeledEntity labeledThing )
    {
		CulturedLabel cl = labeledThing.getCulturedLabel();
		cl.accept( this );
	}

	/**
	 * Subclass hook, called from generateCommonProjectInfo after the label and before the culture.
	 */
	protected abstract void generateAdditional( Project project );

    /**
    * Returns the service name.
    */
    @Override
    protected abstract String getServiceName();

	/**
	 * Fails for visitables without a specific visit implementation.
	 */
	@Override
	public void visit( Visitable v )
	{
		// The message names both the visited object's class and this visitor's class.
		throw new Error( "Must implement visit( " + ClassUtil.getClassName( v ) + " ) in " + ClassUtil.getClassName( this ) );
	}

}
