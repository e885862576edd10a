package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateNameException;

import java.io.IOException;
import java.util.List;

/**
 * Provides methods for perform administrative functions on Scorecard diagram 
 * definitions.
 * <a name="example">
 * <b><a name="example">Example:</a></b><br>
 * For this example, two scorecard objectives are added to the diagram <i>Example 
 * 1</i> and associations are created between them.<br>
 * <code>
 * <pre>
 *    Diagram diagram = new Diagram(sessionContextInterface);
 *    ArrayList elements = new ArrayList();
 *    elements.add("" + scorecardObjective1Id);
 *    elements.add("" + scorecardObjective2Id);
 *    ArrayList associations = new ArrayList();
 *	  associations.add("" + scorecardObjective1Id + ":" + scorecardObjective2Id);
 *    String diagramId = diagram.createScorecardDiagram("Example 1", null, elements, associations);
 *    System.out.println("Added diagram <i>Example 1<i>, diagramId=" + diagramId);
 * </pre>
 * </code>
 * Output:<br>
 * <code>
 * <pre>
 *    Added diagram <i>Example 1<i>, diagramId=47
 * </pre>
 * </code>
 * @see com.ralnoro.solutions.spm.core.scorecard.Scorecard
 * @see com.ralnoro.solutions.spm.core.scorecard.Scorecard.addDiagram(String, String, Collection, Collection)
 * @see com.ralnoro.solutions.spm.core.scorecard.Scorecard.addTemplate(String, String, Collection, Collection)
 */
public class Diagram
{
	/**
	 * This is the session context passed to Spm.getInstance on every call. No Spm instance is held
	 * between calls.
	 */
	SessionContextInterface _sci;

	Diagram(SessionContextInterface sci)
	{
		_sci = sci;
	}

	/**
	 * Creates a new scorecard diagram.  Preexisting diagrams may be updated 
	 * using {@link com.ralnoro.solutions.spm.core.scorecard.XmlRequest}.  A Diagram 
	 * consists of one or more elements (also refers to as scorecard objectives) 
	 * and optionally associations between these elements.
	 * <p>
	 * The required elements and associations will first be added to the 
	 * diagram definition.  Note that elements and associations must exist 
	 * before being added to a diagram.  See {@link com.ralnoro.solutions.spm.core.scorecard.XmlRequest}
	 * and the <a href="#example">example</a> in the Diagram class documentation
	 * for more information.
	 * The new diagram will have been created with the specified name / 
	 * description at the conclusion of this call.  The diagram id provided with
	 * the diagram upon this call's return is consistent with the diagram
	 * definition internal to scorecard - a diagram with this id value is 
	 * also defined at the conclusion of this call.
	 * @param diagramName			a String which identifies the new diagram.
	 * @param diagramDescription    a String which describes the new diagram.
	 * @param elementIds			an ArrayList which contains scorecard 
	 *								objective id's.
	 * @param associationIds		an ArrayList of String values of the form
	 *								"associationElementId:associatedElementId"
	 *								that specifies an association between two
	 *								elements specified in elementIds
	 * @return	a String which identifies the scorecard assigned identifier
	 *			assigned to the new diagram.
	 * @throws ScorecardException Updating the scorecard.
	 * @throws DuplicateNameException Diagram name exists.
	 */
	public String createScorecardDiagram(String diagramName, String diagramDescription, List elementIds, List associationIds) throws ScorecardException, DuplicateNameException
	{
		Spm spm = Spm.getInstance(_sci);
		// The description goes in the third argument, and the fourth stays null. The project
		// variant swaps these two slots, so the argument order decides which kind of diagram is
		// created.
		return new DiagramImpl(spm).createDiagram(diagramName, diagramDescription, null, elementIds, associationIds, true);
	}

	/**
	 * Creates a new project diagram.  Preexisting diagrams may be updated 
	 * using {@link com.ralnoro.solutions.spm.core.scorecard.XmlRequest}.  A Diagram 
	 * consists of one or more elements (also refers to as projects) 
	 * and optionally associations between these elements.
	 * <p>
	 * The required elements and associations will first be added to the 
	 * diagram definition.  Note that elements and associations must exist 
	 * before being added to a diagram.  See {@link com.ralnoro.solutions.spm.core.scorecard.XmlRequest}
	 * and the <a href="#example">example</a> in the Diagram class documentation
	 * for more information.
	 * The new diagram will have been created with the specified name / 
	 * description at the conclusion of this call.  The diagram id provided with
	 * the diagram upon this call's return is consistent with the diagram
	 * definition internal to scorecard - a diagram with this id value is 
	 * also defined at the conclusion of this call.
	 * @param diagramName			a String which identifies the new diagram.
	 * @param diagramDescription    a String which describes the new diagram.
	 * @param elementIds			an ArrayList which contains project id's.
	 * @param associationIds		an ArrayList of String values of the form
	 *								"associationElementId:associatedElementId"
	 *								that specifies an association between two
	 *								projects specified in elementIds
	 * @return	a String which identifies the scorecard assigned identifier
	 *			assigned to the new diagram.
	 * @throws ScorecardException Updating the scorecard.
	 * @throws DuplicateNameException Diagram name exists.
	 */
	public String createProjectDiagram(String diagramName, String diagramDescription, List elementIds, List associationIds) throws ScorecardException, DuplicateNameException
	{
		Spm spm = Spm.getInstance(_sci);
		// The description goes in the fourth argument, and the third is null. This is the reverse
		// of createScorecardDiagram.
		return new DiagramImpl(spm).createDiagram(diagramName, null, diagramDescription, elementIds, associationIds, true);
	}

	/**
	 * Deletes the specified scorecard diagram from the Scorecard system.
	 * @param diagramId a String which identifies the diagram which is to be
	 *					deleted.
	 * @throws ScorecardException Updating the scorecard.
	 * @throws IOException error communicating with the scorecard document service.
	 */
	public void deleteDiagram(String diagramId) throws ScorecardException, IOException
	{
		Spm spm = Spm.getInstance(_sci);
		new DiagramImpl(spm).delete(diagramId);
	}
}
