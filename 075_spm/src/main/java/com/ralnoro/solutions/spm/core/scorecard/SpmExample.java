/*
 * Command-line client that opens a session, loads a data cache from an XML descriptor, and then
 * runs one example chosen by the -type option. Each example either prints documents fetched
 * through SpmBusinessDelegate or sends change requests to it. The constructor prepares JNDI
 * defaults, the session, the cache and the delegate. doit then reads the output target and the
 * ordinal options into fields and dispatches to one method. Most methods find their subject
 * through chained index lookups: a template by _templateNumber, then a project of that template by
 * _projectNumber, then a scorecard of that project by _scorecardNumber. The display and request
 * methods write to the shared stream _os, which doit sets, so doit must run before any of them.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.cdc.DataCache;
import com.ralnoro.solutions.spm.core.data.SpmDAO;
import com.ralnoro.solutions.spm.core.data.SpmDTO;
import com.ralnoro.solutions.spm.core.persistence.brokers.ViewHierarchyBroker;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.services.ServiceWrapper;
import com.ralnoro.solutions.spm.core.util.Args;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

import org.w3c.dom.Element;

public class SpmExample
{
    /**
     * Destination of the example output. It stays null until doit assigns System.out or the file
     * named by -out, so a display method called before doit would fail on its first println.
     */
    PrintStream             _os;
    /**
     * Session created in the constructor. Besides backing _spm, it is handed to Spm.getInstance by
     * the DAO-based helpers getElementTypeWithValues and getElementIdList.
     */
    SessionContextInterface _sci;
    /**
     * Delegate built on _sci. Nearly every document fetch and request submission goes through it;
     * userOverrideValuetest is the exception and builds a delegate on a separate session.
     */
    SpmBusinessDelegate     _spm;

    /**
     * Parsed command line. It is read at startup for -h, -? and -cache, by doit for the type and
     * ordinals, and later by individual examples for flags such as -all, -default, -auto,
     * -personal, -remove, -delete and -update.
     */
    Args                    _args;
    /**
     * Positions read by doit from the -templatenum, -projectnum, -scorecardnum, -typenum,
     * -diagramnum, -elementnum and -formnum options. They are used as List.get indexes into
     * document lists, so 0 picks the first entry and a value past the end makes List.get throw
     * IndexOutOfBoundsException.
     */
    int                     _templateNumber;
    int                     _projectNumber;
    int                     _scorecardNumber;
    int                     _typeNumber;
    int                     _diagramNumber;
    int                     _elementNumber;
    int                     _formNumber;

    String                  _diagramId;
    /**
     * Set from -project. It makes elementColumnRequest read the selected project's values instead
     * of the selected scorecard's.
     */
    boolean                 _project;

    /**
     * System property names and fallback values for the JNDI initial context. The constructor
     * writes a fallback only when the property is absent or empty, so a value given with -D on the
     * command line always wins.
     */
    final String            _icxProperty     = "java.naming.factory.initial";
    final String            _icxDefault      = "weblogic.jndi.WLInitialContextFactory";
    final String            _jndiUrlProperty = "java.naming.provider.url";
    final String            _jndiUrlDefault  = "t3://localhost:7001";

    /**
     * Prepares what the examples need, in this order: help handling, JNDI defaults, session
     * creation, cache loading and delegate construction. The JNDI properties are in place before
     * createSessionContext is called, and the delegate is created only after the cache has been
     * initialized. Any exception here, such as a missing cache file, propagates out of main before
     * doit runs.
     */
    SpmExample(String [] args) throws Exception
    {
        _args = new Args(args);

        // Help is checked first, so -h or -? prints usage and exits with status 1 before any
        // session is created or file is opened.
        if ( _args.isOptSet('h') || _args.isOptSet('?') ) {
            usage();
            System.exit(1);
        }
        
        // Default the JNDI properties for the Initial Context Factory and
        // Provider URL when they have not been set for this JVM.
        String icxProp = System.getProperty(_icxProperty);
        // A property set to the empty string is treated the same as one that is not set, and both
        // get the fallback.
        if ( icxProp == null || icxProp.length() == 0 )
            System.setProperty(_icxProperty, _icxDefault);

        String jndiUrlProp = System.getProperty(_jndiUrlProperty);
        if ( jndiUrlProp == null || jndiUrlProp.length() == 0 )
            System.setProperty(_jndiUrlProperty, _jndiUrlDefault);

        // Create a session context.
        SessionContextInterface sci = ServiceWrapper.createSessionContext("demo-user@authldap", "<password>", "DefaultAuth");
        _sci = sci;

        String unittestConfigDir = System.getProperty("unittest.config.dir");
        if ( unittestConfigDir == null ) {
            unittestConfigDir = ".";
        }
        // Initialize the data cache from the CDC data descriptor.
        String cacheArg = _args.getValue("cache");
        // The value is tested with length() and no null check, so an absent -cache must come back
        // as an empty string. In that case data-cache.xml, resolved against the working directory,
        // is used.
        if ( cacheArg.length() == 0 ) {
            cacheArg = "data-cache.xml";
        }
        // The descriptor is opened with FileInputStream, so a missing file throws
        // FileNotFoundException out of the constructor. The cache is initialized with null as its
        // second argument.
        new DataCache().init(new FileInputStream(cacheArg), null);

        _spm = new SpmBusinessDelegate(sci);
    }

    /**
     * Prints the option summary to System.out rather than _os. That lets it run from the
     * constructor before _os exists, and from doit's fallback even when -out names a file.
     */
    private final void usage()
    {
        System.out.println("Usage: java " + this.getClass().getName() +
            " [options...]");
        System.out.println("available options:");
        System.out.println(" -h | -?\t\t\t\t\t: output usage text");
        System.out.println(" -cache <CDC data descriptor path>\t: defaults to data-cache.xml");
        System.out.println(" -templatenum <num>\t\t\t: ordinal of template");
        System.out.println(" -projectnum <num>\t\t\t: ordinal of project");
        System.out.println(" -formnum <num>\t\t\t\t: ordinal of SDE Form");
        System.out.println(" -scorecardnum <num>\t\t: ordinal of Scorecard");
        System.out.println(" -typenum <num>\t\t\t\t: ordinal of ElemntType");
        System.out.println(" -diagramnum <num>\t\t\t: ordinal of Diagram");
        System.out.println(" -elementnum <num>\t\t\t: ordinal of Element Instance");
        System.out.println(" -diagramid <id>\t\t\t: diagram GUID");
        System.out.println(" -xml\t\t\t\t\t\t: set output to XML format");
        System.out.println(" -out <filename>\t\t\t: write output to filename");
        System.out.println(" -type <exampletype>");
        System.out.println(" where <exampletype> is one of:");
        System.out.println("     templatelist - Example using TemplateListDocument");
        System.out.println("     template - Example using TemplateDocument");
        System.out.println("     projectlist - Example using ProjectListDocument");
        System.out.println("     project - Example using ProjectDocument");
        System.out.println("     scorecard - Example using ScorecardDocument");
        System.out.println("     types - Example displaying all Element Types in a Template");
        System.out.println("     scorecardvalues - Example using ValuesDocument");
        System.out.println("     values - Example using SpanningValuesDocument");
        System.out.println("     scorecardelement - Example using ElementDocument for Scorecard Elements");
        System.out.println("     scorecarddetail - Example using DetailDocument for Element Detail");
        System.out.println("     scorecardtree - Example using ProjectDocument.getScorecardTree()");
        System.out.println("     diagram - Example using DiagramDocument");
        System.out.println("     formlist - Example using InputFormListDocument");
        System.out.println("     form - Example using InputFormDocument");
        System.out.println("     attributevalues - Example using attribute values from Element DetailDocument");
        System.out.println();
        System.out.println(" You must set up the intial context properly in order to run this program.");
        System.out.println(" For example, set the properties:");
        System.out.println("     -Djava.naming.factory.initial=weblogic.jndi.WLInitialContextFactory");
        System.out.println("     -Djava.naming.provider.url=t3://localhost:7001");
        System.out.println(" Also, the EJB Server must be running for this client program.");
        System.out.println(" This means the SES Common EAR must be deployed and running in the");
        System.out.println(" J2EE Application Server (Weblogic) and that the BIP services must");
        System.out.println(" be deployed.");
    }

    /**
     * Fetches the whole template list and returns the document for the entry at _templateNumber.
     * For example, -templatenum 1 selects the second template in the list's order. An out-of-range
     * value throws from List.get before any template document is requested.
     */
    TemplateDocument
    getTemplateDocument() throws Exception
    {
        // Create the template list document and pick out a template
        TemplateListDocument tld = _spm.getTemplateListDocument();
        Element temp = (Element) tld.getTemplateList().get(_templateNumber);

        return _spm.getTemplateDocument(tld.getTemplateId(temp));
    }

    /**
     * Builds on getTemplateDocument: the chosen template's id restricts the project list, and
     * _projectNumber indexes into that restricted list. Each call repeats the template list and
     * template document fetches, so callers that need both documents pay for the template lookup
     * twice.
     */
    ProjectDocument
    getProjectDocument() throws Exception
    {
        // Get the template document
        TemplateDocument templateDoc = getTemplateDocument();

        // Create the project list document and pick out a project
        ProjectListDocument pld = _spm.getProjectListDocument(templateDoc.getTemplateId());
        Element project = (Element) pld.getProjectList().get(_projectNumber);

        return _spm.getProjectDocument(pld.getProjectId(project));
    }

    /**
     * Chains through getProjectDocument and then indexes the project's scorecard list with
     * _scorecardNumber. The scorecard's id, not the DOM Element, is what goes to the delegate.
     * Each call repeats the full template, project and scorecard lookup chain.
     */
    ScorecardDocument
    getScorecardDocument() throws Exception
    {
        // Get the project document
        ProjectDocument projectDoc = getProjectDocument();

        Element scorecard = 
            (Element) projectDoc.getScorecardList().get(_scorecardNumber);
        return _spm.getScorecardDocument(
            projectDoc.getScorecardId(scorecard));
    }

    // Displays all templates it finds in the SPM database using the
    // helper methods in the TemplateListDocument
    void
    displayTemplateListInfo() throws Exception
    {
        // Create the template list document
        TemplateListDocument tld = _spm.getTemplateListDocument();

        // Each template represented as a DOM "Element"
        Iterator iElem = tld.getTemplateIterator();
        // One line per template, label first and id in parentheses, in the order the document's
        // iterator yields them.
        while ( iElem.hasNext() ) {
            Element template = (Element) iElem.next();
            _os.println("Template: " +
                tld.getTemplateLabel(template) + " (" +
                tld.getTemplateId(template) + ")");
        }
    }

    // Shows the projects of the selected template, or of all templates
    // if the selected template cannot be used
    void
    displayProjectListXml() throws Exception
    {
        // Create the template list document
        TemplateListDocument tld = _spm.getTemplateListDocument();

        Element temp;
        ProjectListDocument pld;
        // Any exception while selecting the template or fetching its projects is caught, including
        // an out-of-range -templatenum. The fallback passes the wildcard id "*" where a template
        // id would go.
        try {
            temp = (Element) tld.getTemplateList().get(_templateNumber);
            pld = _spm.getProjectListDocument(tld.getTemplateId(temp));
        }
        catch ( Exception e ) {
            pld = _spm.getProjectListDocument("*");
        }

        // The document is printed through its toString, which is what produces the XML text.
        _os.println(pld);
    }

    /**
     * Lists projects as label and id, one per line. With -all, the "*" list is requested directly
     * and the template selection is not tried. Otherwise the selected template's projects are
     * used, with the same "*" fallback as displayProjectListXml when the selection throws. The
     * template list is fetched before the branch, even when -all makes it unnecessary.
     */
    void
    displayProjectListInfo() throws Exception
    {
        // Create the template list document
        TemplateListDocument tld = _spm.getTemplateListDocument();

        ProjectListDocument pld;
        if ( _args.isOptSet("all") ) {
            pld = _spm.getProjectListDocument("*");
        }
        else {
            Element temp;
            try {
                temp = (Element) tld.getTemplateList().get(_templateNumber);
                pld = _spm.getProjectListDocument(tld.getTemplateId(temp));
            }
            catch ( Exception e ) {
                pld = _spm.getProjectListDocument("*");
            }
        }

        // Each project represented as a DOM "Element"
        Iterator iElem = pld.getProjectIterator();
        while ( iElem.hasNext() ) {
            Element project = (Element) iElem.next();
            _os.println("Project: " +
                pld.getProjectLabel(project) + " (" +
                pld.getProjectId(project) + ")");
        }
    }

    /**
     * XML text of the full template list, taken from the document's toString.
     */
    void
    displayTemplateListXml() throws Exception
    {
        // Create the template list document
        TemplateListDocument tld = _spm.getTemplateListDocument();

        _os.println(tld);
    }

    /**
     * One-line summary of the selected template, with its label and id.
     */
    void
    displayTemplateInfo() throws Exception
    {
        TemplateDocument templateDoc = getTemplateDocument();

        _os.println("Template: " +
            templateDoc.getTemplateLabel() + " (" +
            templateDoc.getTemplateId() + ")");
    }

    void
    displayTemplateXml() throws Exception
    {
        TemplateDocument templateDoc = getTemplateDocument();

        _os.println(templateDoc);
    }

    /**
     * Prints the selected project and then three indented sections: its scorecards; its element
     * types, each followed by the instances of that type; and its diagrams. The instance lookup is
     * keyed by the element type's id string, which is read from the type Element first.
     */
    void
    displayProjectInfo() throws Exception
    {
        // Get the project document
        ProjectDocument pd = getProjectDocument();
        _os.println("Project: " +
            pd.getProjectLabel() + " (" +
            pd.getProjectId() + ")");
        Iterator iElem = pd.getScorecardIterator();
        while ( iElem.hasNext() ) {
            Element scorecard = (Element) iElem.next();
            _os.println("\tScorecard: " +
                pd.getScorecardLabel(scorecard) + " (" +
                pd.getScorecardId(scorecard) + ")");
        }
        // Nesting is shown by tab depth: one tab for an element type and two for each of its
        // instances.
        _os.println("\nElements");
        iElem = pd.getElementTypeIterator();
        while ( iElem.hasNext() ) {
            Element elemType = (Element) iElem.next();
            _os.println("\t" +
                pd.getElementTypeLabel(elemType) + " (" +
                pd.getElementTypeId(elemType) + ")");
            Iterator iInst = 
                pd.getElementsOfTypeIterator(pd.getElementTypeId(elemType));
            while ( iInst.hasNext() ) {
                Element elem = (Element) iInst.next();
                _os.println("\t\t" +
                    pd.getElementLabel(elem) + " (" +
                    pd.getElementId(elem) + ")");
            }
        }
        // Diagram lines follow directly after the last element line, with no heading of their own,
        // unlike displayScorecardInfo.
        iElem = pd.getDiagramIterator();
        while ( iElem.hasNext() ) {
            Element diagram = (Element) iElem.next();
            _os.println("\tDiagram: " +
                pd.getDiagramLabel(diagram) + " (" +
                pd.getDiagramId(diagram) + ")");
        }
    }

    void
    displayProjectXml() throws Exception
    {
        // Get the project document
        ProjectDocument pd = getProjectDocument();
        _os.println(pd);
    }

    TreeModel
    getTreeModel() throws Exception
    {
        TreeModel tm = null;
        // Get the project document
        ProjectDocument pd = getProjectDocument();
        Iterator iElem = pd.getScorecardList().iterator();
        while ( iElem.hasNext() ) {
            Element scorecard = (Element) iElem.next();
            ScorecardDocument
            sc = _spm.getScorecardDocument(pd.getScorecardId(scorecard));
            sc.getScorecardLabel();
            sc.getScorecardId();
        }
        return tm;
    }

    void
    displayScorecards() throws Exception
    {
        // Get the project document
        ProjectDocument pd = getProjectDocument();
        Iterator iElem = pd.getScorecardList().iterator();
        while ( iElem.hasNext() ) {
            Element scorecard = (Element) iElem.next();
            ScorecardDocument
            sc = _spm.getScorecardDocument(pd.getScorecardId(scorecard));
            sc.getScorecardLabel();
            sc.getScorecardId();
        }
    }

    /**
     * Same layout as displayProjectInfo, but for the selected scorecard. The scorecard document
     * carries its own template and project labels, so those are printed from it with no extra
     * lookups. Diagrams get a separate heading here.
     */
    void
    displayScorecardInfo() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument sd = getScorecardDocument();

        _os.println("Template: " +
            sd.getTemplateLabel() + " (" +
            sd.getTemplateId() + ")");
        _os.println("Project: " +
            sd.getProjectLabel() + " (" +
            sd.getProjectId() + ")");
        _os.println("Scorecard: " +
            sd.getScorecardLabel() + " (" +
            sd.getScorecardId() + ")");
        _os.println("\nElements");
        Iterator iElem = sd.getElementTypeIterator();
        while ( iElem.hasNext() ) {
            Element elemType = (Element) iElem.next();
            _os.println("\t" +
                sd.getElementTypeLabel(elemType) + " (" +
                sd.getElementTypeId(elemType) + ")");
            Iterator iInst = 
                sd.getElementsOfTypeIterator(sd.getElementTypeId(elemType));
            while ( iInst.hasNext() ) {
                Element elem = (Element) iInst.next();
                _os.println("\t\t" +
                    sd.getElementLabel(elem) + " (" +
                    sd.getElementId(elem) + ")");
            }
        }
        iElem = sd.getDiagramIterator();
        _os.println("\nDiagrams");
        while ( iElem.hasNext() ) {
            Element diagram = (Element) iElem.next();
            _os.println("\t" +
                sd.getDiagramLabel(diagram) + " (" +
                sd.getDiagramId(diagram) + ")");
        }
    }
 
    void
    displayScorecardXml() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument sd  = getScorecardDocument();

        _os.println(sd);
    }

    /**
     * Prints one node per line, indented one tab per depth level, and recurses into children in
     * index order, so the output is a depth-first preorder listing. A node's toString is taken as
     * a scorecard id and resolved to a label through the project document. For example, a root
     * with child A, where A has child B, prints root at depth 0, A at depth 1 and B at depth 2.
     */
    private void
    printTree(
        ProjectDocument pdoc,
        TreeNode node,
        int tabLevel) throws ScorecardException
    {
        for ( int i = 0; i < tabLevel; i++ )
            _os.print("\t");

        // The root node has the id "0"
        String id = node.toString();
        String label = "root";
        // Only an id exactly equal to "0" is printed as root without a lookup; every other id must
        // name a scorecard the project document can find.
        if ( !id.equals("0") ) {
            label =
                pdoc.getScorecardLabel(pdoc.getScorecardById(id));
        }
        _os.println(label + " (" + id + ")");
        int childCount = node.getChildCount();
        for ( int i = 0; i < childCount; i++ ) {
            printTree(pdoc, node.getChildAt(i), tabLevel+1);
        }
    }

    /**
     * Prints the selected project's scorecard hierarchy, starting from the tree model's root at
     * indentation 0.
     */
    void
    displayScorecardTree() throws Exception
    {
        // Get the project document
        ProjectDocument pdoc = getProjectDocument();
        // Print out the tree
        printTree(pdoc, (TreeNode) pdoc.getScorecardTree().getRoot(), 0);
    }

    /**
     * Same output as displayScorecardTree, but for a fixed project id instead of the ordinal
     * selection, and it prints the project document's XML first.
     */
    void
    jwsdisplayScorecardTree() throws Exception
    {
        // Get the project document
        ProjectDocument pdoc = _spm.getProjectDocument("8c3d8690-0a28-0d92-0073-8d0883ed6093");
        _os.println(pdoc);
        // Print out the tree
        printTree(pdoc, (TreeNode) pdoc.getScorecardTree().getRoot(), 0);
    }

    /**
     * Picks the element type at _typeNumber in the selected scorecard and asks for the
     * ElementDocument keyed by the scorecard id and that type's id. It prints the context header,
     * then every column label, then every element label, each list under its own heading.
     */
    void
    displayScorecardElementInfo() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument sdoc  = getScorecardDocument();

        Element elemType = (Element) sdoc.getElementTypeList().get(_typeNumber);
        
        // Obtain an ElementDocument for a single scorecard Element
        ElementDocument scorecardElementDoc =
            _spm.getScorecardElementDocument(
                sdoc.getScorecardId(), sdoc.getElementTypeId(elemType));
        // The leading spaces right-align the header labels to the width of "Scorecard:" so the
        // colons line up; each prefix is ten characters long.
        _os.println(" Template: " +
            scorecardElementDoc.getTemplateLabel() + " (" +
            scorecardElementDoc.getTemplateId() + ")");
        _os.println("  Project: " +
            scorecardElementDoc.getProjectLabel() + " (" +
            scorecardElementDoc.getProjectId() + ")");
        _os.println("Scorecard: " +
            scorecardElementDoc.getScorecardLabel() + " (" +
            scorecardElementDoc.getScorecardId() + ")");
        _os.println("  Element: " +
            scorecardElementDoc.getElementTypeLabel() + " (" +
            scorecardElementDoc.getElementTypeId() + ")");
        _os.println("");
        _os.println("Columns");
        Iterator iColumn = scorecardElementDoc.getColumnIterator();
        while ( iColumn.hasNext() ) {
            Element column = (Element) iColumn.next();
            _os.println("\t" +
                scorecardElementDoc.getColumnLabel(column));
        }
        _os.println("");
        _os.println("Elements");
        Iterator iElem = scorecardElementDoc.getElementIterator();
        while ( iElem.hasNext() ) {
            Element elem = (Element) iElem.next();
            _os.println("\tElement: " +
                scorecardElementDoc.getElementLabel(elem));
        }
    }

    /**
     * Fetches the same ElementDocument as displayScorecardElementInfo, but sorts it on the id of
     * its first column, with 0 as the second argument, before printing the XML. An element
     * document with no columns makes get(0) throw IndexOutOfBoundsException.
     */
    void
    displayScorecardElementXml() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument scorecardDoc  = getScorecardDocument();
        Element elemType = (Element) scorecardDoc.getElementTypeList().get(_typeNumber);
        // Obtain an ElementDocument for a single scorecard Element
        ElementDocument scorecardElementDoc =
            _spm.getScorecardElementDocument(
                scorecardDoc.getScorecardId(), scorecardDoc.getElementTypeId(elemType));
        Element column = (Element) scorecardElementDoc.getColumnList().get(0);
        scorecardElementDoc.sortByAttributeLabel(
            scorecardElementDoc.getColumnId(column), 0);
        _os.println(scorecardElementDoc);
    }

    /**
     * Takes the instances of the type at _typeNumber in the selected scorecard, picks the one at
     * _elementNumber, and prints that element's detail document. Both indexes must be within their
     * lists, or List.get throws.
     */
    void
    displayScorecardDetailXml() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument scorecardDoc  = getScorecardDocument();
        Element elemType = (Element) scorecardDoc.getElementTypeList().get(_typeNumber);
        List elemList = scorecardDoc.getElementsOfTypeList(elemType);
        Element elem = (Element) elemList.get(_elementNumber);
        DetailDocument elemDetailDoc = _spm.getElementDetailDocument(scorecardDoc.getElementId(elem));
        _os.println(elemDetailDoc);
    }

    /**
     * Produces the same output as displayScorecardDetailXml, since both print the detail
     * document's toString.
     */
    void
    displayScorecardDetailInfo() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument scorecardDoc  = getScorecardDocument();
        Element elemType = (Element) scorecardDoc.getElementTypeList().get(_typeNumber);
        List elemList = scorecardDoc.getElementsOfTypeList(elemType);
        Element elem = (Element) elemList.get(_elementNumber);
        DetailDocument elemDetailDoc = _spm.getElementDetailDocument(scorecardDoc.getElementId(elem));
        _os.println(elemDetailDoc);
    }

    /**
     * Fetches a SpanningValuesDocument for the ids from getElementIdList(true), at a fixed date.
     * It prints each column's raw children and any format settings, then, for each metric, its
     * project, scorecard and per-column values with thresholds, formula, directive and formatting.
     */
    void
    displayValues() throws Exception
    {
        List elementIds = getElementIdList(true);

        Vector v = new Vector();
        Iterator ix = elementIds.iterator();
        while ( ix.hasNext() ) {
            String id = (String) ix.next();
            v.add(id);
            if ( v.size() > 20 ) {
                break;
            }
        }

        // The date literal is written in the same yyyy/MM/dd pattern the formatter parses; a
        // literal in another shape would make parse throw ParseException.
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        SpanningValuesDocument sdoc =
            _spm.getSpanningValuesDocument(
                elementIds, formatter.parse("2002/06/10"));

        Iterator iColumn = sdoc.getColumnIterator();
        while ( iColumn.hasNext() ) {
            Element column = (Element) iColumn.next();
            // string() renders the column as its tag followed by name=value pairs of its child
            // elements, which shows every field whether or not a getter exists for it.
            _os.println(string(column));

            // Format fields are printed only when set: strings when non-empty, widths when zero or
            // greater (a negative width is skipped), and the size-column flag only when true.
            String str = sdoc.getFormatType(column);
            if ( str.length() > 0 )
                _os.println("Column FormatType=" + str);
            str = sdoc.getFormat(column);
            if ( str.length() > 0 )
                _os.println("Column Format=" + str);
            int n = sdoc.getFormatWidth(column);
            if ( n >= 0 )
                _os.println("Column Format Width=" + n);
            n = sdoc.getFormatDecimalWidth(column);
            if ( n >= 0 )
                _os.println("Column Format Decimal Width=" + n);
            boolean sizeColumn = sdoc.getFormatSizeColumn(column);
            if ( sizeColumn )
                _os.println("Column Size Column=" + sizeColumn);
            str = sdoc.getFormatAlignment(column);
            if ( str.length() > 0 )
                _os.println("Column Alignment=" + str);
            _os.println();
        }

        Iterator iElem = sdoc.getMetricIterator();
        TemplateDocument td = getTemplateDocument();
        while ( iElem.hasNext() ) {
            Element elem = (Element) iElem.next();
            _os.println("Metric: " +
                sdoc.getMetricLabel(elem));
            _os.println("Project: " +
                sdoc.getMetricProjectLabel(elem) + " (" +
                sdoc.getProjectId() + ")");
            // A failure while building the scorecard line drops only that line; the metric's
            // values are still printed below it.
            try {
                _os.println("Scorecard: " +
                    sdoc.getMetricScorecardLabel(elem) + " (" +
                    sdoc.getScorecardId() + ")");
            }
            catch ( Exception e ) {
            }
            
            Iterator iVal = sdoc.getValueIterator(elem);
            // The type id comes from the document as a whole, so the same value is printed for
            // every metric.
            _os.println("ElementTypeId=" + sdoc.getTypeId());
            while ( iVal.hasNext() ) {
                Element val = (Element) iVal.next();
                _os.println("\t" +
                    sdoc.getValueColumnLabel(val));
                _os.println("\t\tvalue=" +
                    sdoc.getValueValue(val));
                _os.println("\t\tvalue last modified=" +
                    sdoc.getValueLastModifiedDate(val));
                // The threshold and the user threshold are reported the same way: the violation
                // flag comes first, and the operator and threshold value follow only when an
                // operator string is present.
                if ( sdoc.valueFailedToMeetThreshold(val) )
                    _os.println("\t\tthreshold violated");
                String str = sdoc.getValueThresholdOperator(val);
                if ( str.length() > 0 ) {
                    _os.println("\t\tthresholdOpertaor=" +
                        str);
                    _os.println("\t\tthreshold=" +
                        sdoc.getValueThreshold(val));
                }
                if ( sdoc.valueFailedToMeetUserThreshold(val) )
                    _os.println("\t\tuser threshold violated");
                str = sdoc.getValueUserThresholdOperator(val);
                if ( str.length() > 0 ) {
                    _os.println("\t\tuserthresholdOpertaor=" +
                        str);
                    _os.println("\t\tuserthreshold=" +
                        sdoc.getValueUserThreshold(val));
                }
                _os.println("\t\tformula=" + 
                            sdoc.getValueFormula(val));
                _os.println("\t\tsupportingdocument=" + 
                            sdoc.getValueSupportingDocumentUrl(val));
                _os.println("\t\tdirective=" + 
                            sdoc.getValueDirective(val));
                _os.println("\t\tdirective parameters=" + 
                            sdoc.getValueDirectiveParams(val));
                _os.println("\t\tisuseroverridevalue=" + 
                            sdoc.getIsUserOverrideValue(val));
                str = sdoc.getFormatType(val);
                if ( str.length() > 0 )
                    _os.println("\t\tFormatType=" + str);
                str = sdoc.getFormat(val);
                if ( str.length() > 0 )
                    _os.println("\t\tFormat=" + str);
                int n = sdoc.getFormatWidth(val);
                if ( n >= 0 )
                    _os.println("\t\tFormat Width=" + n);
                n = sdoc.getFormatDecimalWidth(val);
                if ( n >= 0 )
                    _os.println("\t\tFormat Decimal Width=" + n);
                str = sdoc.getFormatAlignment(val);
                if ( str.length() > 0 )
                    _os.println("\t\tAlignment=" + str);
                // Range id and image path are checked for null as well as for empty, unlike the
                // format strings above, which are only checked for length.
                str = sdoc.getValueRangeId(val);
                if ( str != null && str.length() > 0 )
                    _os.println("\t\trangeId=" + str);
                str = sdoc.getValueImagePath(val);
                if ( str != null && str.length() > 0 )
                    _os.println("\t\timagePath=" + str);
            }
        }
    }

    // Display SpanningValuesDocument.toString
    void
    displayValuesXml() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument scorecardDoc  = getScorecardDocument();
        ProjectDocument pdoc = getProjectDocument();
        Element elemType = (Element) scorecardDoc.getElementTypeList().get(_typeNumber);
        boolean useCurrentType = true;
        // With the flag true, only elements of the first element type found to have values are
        // requested; getElementIdList describes the filter.
        List elementIds = getElementIdList(useCurrentType);

        Vector v = new Vector();
        Iterator ix = elementIds.iterator();
        while ( ix.hasNext() ) {
            String id = (String) ix.next();
            v.add(id);
            if ( v.size() > 20 ) {
                break;
            }
        }
        
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        SpanningValuesDocument sdoc =
            _spm.getSpanningValuesDocument(
                elementIds, formatter.parse("2002/06/10"));
        // Prints the SpanningValuesDocument's toString, for the same ids and date that
        // displayValues uses.
        _os.println(sdoc);
    }

    // Display ValuesDocument.toString
    void
    displayProjectValuesInfo() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument scorecardDoc  = getScorecardDocument();
        // Prints the selected scorecard's XML first, then the scorecard-level ValuesDocument for
        // the type at _typeNumber. The project-level values call is used only in
        // displayProjectValuesXml.
        _os.println(scorecardDoc);
        Element elemType = (Element) scorecardDoc.getElementTypeList().get(_typeNumber);
        // Obtain the ValuesDocument for the selected element type
        ValuesDocument projValuesDoc =
            _spm.getScorecardValuesDocument(
                scorecardDoc.getScorecardId(), scorecardDoc.getElementTypeId(elemType), "0");
        // Sorts on the id of the first column, with 0 as the second argument, before printing. A
        // values document with no columns makes get(0) throw IndexOutOfBoundsException.
        projValuesDoc.sortByColumnId(
            projValuesDoc.getColumnId(
                (Element) projValuesDoc.getColumnList().get(0)), 0);
        _os.println(projValuesDoc);
    }

    // Display ValuesDocument.toString
    void
    displayProjectValuesXml() throws Exception
    {
        // Get the project document
        ProjectDocument projectDoc  = getProjectDocument();
        // Prints the project's XML, then its values for the type at _typeNumber, using the project
        // id and the literal "0" as the third argument.
        _os.println(projectDoc);
        Element elemType = (Element) projectDoc.getElementTypeList().get(_typeNumber);
        // Obtain the ValuesDocument for the selected element type
        ValuesDocument projValuesDoc =
            _spm.getProjectValuesDocument(
                projectDoc.getProjectId(), projectDoc.getElementTypeId(elemType), "0");
        // Same first-column sort as in displayProjectValuesInfo, so both forms list metrics in the
        // same order.
        projValuesDoc.sortByColumnId(
            projValuesDoc.getColumnId(
                (Element) projValuesDoc.getColumnList().get(0)), 0);
        _os.println(projValuesDoc);
    }
    
    // Display ValuesDocument.toString
    void
    displayScorecardValuesXml() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument scorecardDoc  = getScorecardDocument();
        // Same steps as displayProjectValuesInfo: scorecard XML, then the scorecard values
        // document sorted on its first column.
        _os.println(scorecardDoc);
        Element elemType = (Element) scorecardDoc.getElementTypeList().get(_typeNumber);
        // Obtain the ValuesDocument for the selected element type
        ValuesDocument scValuesDoc =
            _spm.getScorecardValuesDocument(
                scorecardDoc.getScorecardId(), scorecardDoc.getElementTypeId(elemType), "0");
        scValuesDoc.sortByColumnId(
            scValuesDoc.getColumnId(
                (Element) scValuesDoc.getColumnList().get(0)), 0);
        _os.println(scValuesDoc);
    }

    // Display the contents of a ValuesDocument
    void
    displayScorecardValuesInfo() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument scorecardDoc  = getScorecardDocument();
        // Text form of the scorecard values for the type at _typeNumber. Column output adds text
        // color, style and background color to the fields displayValues shows. Each metric's
        // values show the value itself, violation flags, threshold, formula, supporting document,
        // directive, formatting and the range and image extensions.
        Element elemType = (Element) scorecardDoc.getElementTypeList().get(_typeNumber);
        // Obtain the ValuesDocument for the selected element type
        ValuesDocument scorecardValueDoc =
            _spm.getScorecardValuesDocument(
                scorecardDoc.getScorecardId(), scorecardDoc.getElementTypeId(elemType), "0");

        Iterator iColumn = scorecardValueDoc.getColumnIterator();
        while ( iColumn.hasNext() ) {
            Element column = (Element) iColumn.next();
            _os.println(string(column));

            String str = scorecardValueDoc.getFormatType(column);
            if ( str.length() > 0 )
                _os.println("Column FormatType=" + str);
            str = scorecardValueDoc.getFormat(column);
            if ( str.length() > 0 )
                _os.println("Column Format=" + str);
            int n = scorecardValueDoc.getFormatWidth(column);
            if ( n >= 0 )
                _os.println("Column Format Width=" + n);
            n = scorecardValueDoc.getFormatDecimalWidth(column);
            if ( n >= 0 )
                _os.println("Column Format Decimal Width=" + n);
            boolean sizeColumn = scorecardValueDoc.getFormatSizeColumn(column);
            if ( sizeColumn )
                _os.println("Column Size Column=" + sizeColumn);
            str = scorecardValueDoc.getFormatAlignment(column);
            if ( str.length() > 0 )
                _os.println("Column Alignment=" + str);
            str = scorecardValueDoc.getFormatTextColor(column);
            if ( str.length() > 0 )
                _os.println("Text Color=" + str);
            str = scorecardValueDoc.getFormatStyle(column);
            if ( str.length() > 0 )
                _os.println("Format Style=" + str);
            str = scorecardValueDoc.getFormatBackgroundColor(column);
            if ( str.length() > 0 )
                _os.println("Format Background Color=" + str);
            _os.println();
        }

        Iterator iElem = scorecardValueDoc.getMetricIterator();
        TemplateDocument td = getTemplateDocument();
        while ( iElem.hasNext() ) {
            Element elem = (Element) iElem.next();
            _os.println("Metric: " +
                scorecardValueDoc.getMetricLabel(elem));
                
            Iterator iVal = scorecardValueDoc.getValueIterator(elem);
            while ( iVal.hasNext() ) {
                Element val = (Element) iVal.next();
                _os.println("\t" +
                    scorecardValueDoc.getValueColumnLabel(val));
                _os.println("\t\tvalue=" +
                    scorecardValueDoc.getValueValue(val));
                // The violation messages here have no tab indentation, and only the shared
                // threshold's operator and value are printed, not the user threshold's.
                if ( scorecardValueDoc.valueFailedToMeetThreshold(val) )
                    _os.println("threshold violated");
                if ( scorecardValueDoc.valueFailedToMeetUserThreshold(val) )
                    _os.println("user threshold violated");
                String str = scorecardValueDoc.getValueThresholdOperator(val);
                if ( str.length() > 0 ) {
                    _os.println("\t\tthresholdOperator=" + str);
                    _os.println("\t\tthreshold=" +
                        scorecardValueDoc.getValueThreshold(val));
                }
                _os.println("\t\tformula=" + 
                            scorecardValueDoc.getValueFormula(val));
                _os.println("\t\tsupportingdocument=" + 
                            scorecardValueDoc.getValueSupportingDocumentUrl(val));
                 _os.println("\t\tdirective=" + 
                            scorecardValueDoc.getValueDirective(val));
                 _os.println("\t\tdirective params=" + 
                            scorecardValueDoc.getValueDirectiveParams(val));
                str = scorecardValueDoc.getFormatType(val);
                if ( str.length() > 0 )
                    _os.println("\t\tFormatType=" + str);
                str = scorecardValueDoc.getFormat(val);
                if ( str.length() > 0 )
                    _os.println("\t\tFormat=" + str);
                int n = scorecardValueDoc.getFormatWidth(val);
                if ( n >= 0 )
                    _os.println("\t\tFormat Width=" + n);
                n = scorecardValueDoc.getFormatDecimalWidth(val);
                if ( n >= 0 )
                    _os.println("\t\tFormat Decimal Width=" + n);
                str = scorecardValueDoc.getFormatAlignment(val);
                if ( str.length() > 0 )
                    _os.println("\t\tAlignment=" + str);
                str = scorecardValueDoc.getFormatStyle(val);
                if ( str.length() > 0 )
                    _os.println("\t\tStyle=" + str);
                str = scorecardValueDoc.getFormatTextColor(val);
                if ( str.length() > 0 )
                    _os.println("\t\tTextColor=" + str);
                str = scorecardValueDoc.getFormatBackgroundColor(val);
                if ( str.length() > 0 )
                    _os.println("\t\tBackgroundColor=" + str);
                // extension values
                str = scorecardValueDoc.getValueRangeId(val);
                if ( str != null && str.length() > 0 )
                    _os.println("\t\trangeId=" + str);
                str = scorecardValueDoc.getValueImagePath(val);
                if ( str != null && str.length() > 0 )
                    _os.println("\t\timagePath=" + str);
            }
        }
    }

    // Only loads the scorecard document; diagram output is not produced
    void
    displayDiagramXml() throws Exception
    {
        // Get the scorecard document
        getScorecardDocument();
    }

    /**
     * For each element type of the selected template, prints its attributes with label, id,
     * description and the multiple and expand-detail flags. An attribute's referenced element type
     * is shown by label when the template can resolve the id. If the lookup throws, the raw id is
     * printed instead, so every attribute still gets its Element Type line.
     */
    void
    displayTypeInfo() throws Exception
    {
        TemplateDocument templateDocument = getTemplateDocument();

        Iterator iTypes = templateDocument.getElementTypeIterator();
        while ( iTypes.hasNext() ) {
            Element elementType = (Element) iTypes.next();

            _os.println("Element Type: " + 
               templateDocument.getElementTypeLabel(elementType));
            
            Iterator iAttribs = templateDocument.getAttributeIterator(elementType);
            while ( iAttribs.hasNext() ) {
                Element attribute = (Element) iAttribs.next();

                _os.println("\tAttribute: " + 
                   templateDocument.getAttributeLabel(attribute) + " (" +
                   templateDocument.getAttributeId(attribute) + ")");

                // The id may name no known type; the try block below absorbs the resulting
                // exception rather than ending the listing.
                String typeId = templateDocument.getAttributeTypeElementTypeId(attribute);
                try {
                    _os.println("\t\tElement Type: " + 
                       templateDocument.getElementTypeLabel(typeId));
                }
                catch ( Exception e ) {
                    _os.println("\t\tElement Type:" + typeId);
                }
                _os.println("\t\tDescription: " + 
                   templateDocument.getAttributeDescription(attribute));
                _os.println("\t\tIs Multiple: " + 
                   templateDocument.isAttributeMultiple(attribute));
                _os.println("\t\tExpand Detail: " + 
                   templateDocument.isAttributeExpandDetail(attribute));
            }
        }
    }

    /**
     * Prints only the types element of the selected template. If the template has no element with
     * that tag, a ScorecardException is raised with the message key and the tag name as its single
     * argument.
     */
    void
    displayTypeXml() throws Exception
    {
        TemplateDocument templateDocument = getTemplateDocument();
        Element types = templateDocument.findElementByTagName("types");

        if ( types == null )
            throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object [] { "types" });
            
        _os.println(types);
    }

    void
    displayDefinitionXml() throws Exception
    {
        // The definition type has no content and prints this marker word only.
        _os.println("unsupported");
    }

    /**
     * Sends FormatRequests for the values document of the type at _typeNumber in the selected
     * scorecard, using values taken from command-line options. With -auto it hands the document to
     * formatTestAuto and returns. Otherwise it sends a column-level request for the second column
     * and, when a metric exists, a metric-level request for the first value column of the first
     * metric, printing each response.
     */
    private void
    formatTest() throws Exception
    {
        String formatVal = _args.getValue("format");
        String formatTypeVal = _args.getValue("format");
        String alignmentVal = _args.getValue("alignment");
        // Widths come from getInt and reach formatSet as primitives, so they are always applied
        // and 0 is replaced only when -default is set.
        int intVal = _args.getInt("width");
        int decimalWidthVal = _args.getInt("decimalwidth");
        String sizeColumnVal = _args.getValue("sizecolumn");
        String styleVal = _args.getValue("style");
        String textColorVal = _args.getValue("textcolor");
        String bgColorVal = _args.getValue("bgcolor");


        // Get the scorecard document
        ScorecardDocument sdoc  = getScorecardDocument();

        // Get the values for the elements in this scorecard
        Element elemType = (Element) sdoc.getElementTypeList().get(_typeNumber);
        ValuesDocument vdoc = _spm.getScorecardValuesDocument(
            sdoc.getScorecardId(), sdoc.getElementTypeId(elemType), "0");

        if ( _args.isOptSet("auto") ) {
            formatTestAuto(vdoc);
            return;
        }
        
        FormatRequest request = null;
        Iterator iColumn = vdoc.getColumnIterator();
        if ( iColumn.hasNext() ) 
        {
            // Skip the first column and format the second one
            Element column = (Element) iColumn.next();
            // If this element type has only one column, this fails
            Element column3 = (Element) iColumn.next();
            String columnId = vdoc.getColumnId(column3);

            // The single-argument constructor takes just the column id; the metric step below uses
            // the two-argument form with element id and column id.
            request = new FormatRequest(columnId);
            formatSet(request, formatVal, formatTypeVal, alignmentVal, intVal, decimalWidthVal, sizeColumnVal, styleVal, textColorVal, bgColorVal);
            // The request is printed before it is sent, so its contents are visible even when
            // handleRequest fails.
            _os.println(request);

            SpmResponse response = _spm.handleRequest(request);
            _os.println(response);
        }
        Iterator iElem = vdoc.getMetricIterator();
        if ( iElem.hasNext() ) 
        {
            // Get the first metric and set a new format
            Element elem = (Element) iElem.next();

            String elementId = vdoc.getElementId(elem);
            _os.println("Metric: " +
                vdoc.getMetricLabel(elem));
            Iterator iVal = vdoc.getValueIterator(elem);
            if ( iVal.hasNext() ) 
            {
                // Get the first element instance column and set a new format
                Element column = (Element) iVal.next();
                String columnId = vdoc.getValueColumnId(column);

                request = new FormatRequest(elementId, columnId);
                formatSet(request, formatVal, formatTypeVal, alignmentVal, intVal, decimalWidthVal, sizeColumnVal, styleVal, textColorVal, bgColorVal);
    
                SpmResponse response = _spm.handleRequest(request);
                _os.println(response);
            }
        }
    }

    /**
     * Gives column i the format name SasFormat followed by i, so the third column gets SasFormat2.
     * Positions 0 to 5 each pass a different mix of null, empty and real values to formatSet;
     * later columns are sent as bare FormatRequests. Each column request is sent twice, with
     * column 0's request changed by a second formatSet call before its second send. The metric
     * loop does the same kind of variation on the first value column of each metric, sending once
     * per metric.
     */
    private void
    formatTestAuto(ValuesDocument vdoc) throws ScorecardException
    {
        String formatVal = "SasFormat";
        String formatTypeVal = "FormatType";
        String alignmentVal = "right";
        int intVal = 0;
        int decimalWidthVal = 0;
        String sizeColumnVal = null;
        String styleVal = "bold";
        String textColorVal = "green";
        String bgColorVal = "gray";


        FormatRequest request = null;
        Iterator iColumn = vdoc.getColumnIterator();
        for ( int i = 0; iColumn.hasNext(); i++ ) 
        {
            // Set a different format on each column
            Element column = (Element) iColumn.next();
            String formatName = formatVal + Integer.toString(i);

            String columnId = vdoc.getColumnId(column);
            request = new FormatRequest(columnId);
            if ( i == 0 ) {
                // Position 0 uses all real values and "false" for the size column, which formatSet
                // turns into setSizeColumn(false).
                formatSet(request, formatName, formatTypeVal, alignmentVal, 10, 2, "false", styleVal, textColorVal, bgColorVal);
            }
            else if ( i == 1 ) {
                // Empty strings: with -default, formatSet replaces the empty format type and
                // alignment and sets the size flag to false; style and colors are set to empty as
                // they are.
                formatSet(request, formatName, "", "", 10, 2, "", "", "", "");
            }
            else if ( i == 2 ) {
                // Nulls leave alignment and the size flag unset. Style and colors are still set to
                // null, because formatSet passes those three through without any check.
                formatSet(request, formatName, formatTypeVal, null, 10, 2, null, null, null, null);
            }
            else if ( i == 3 ) {
                formatSet(request, formatName, null, null, 10, 2, null, styleVal, textColorVal, bgColorVal);
            }
            else if ( i == 4 ) {
                formatSet(request, formatName, "", null, 10, 2, null, styleVal, textColorVal, bgColorVal);
            }
            else if ( i == 5 ) {
                formatSet(request, formatName, "", null, 10, 2, null, null, "", bgColorVal);
            }
            SpmResponse response = _spm.handleRequest(request);
            _os.println(response);
            // Clear the format of the first column again
            if ( i == 0 ) {
                // Passing null for both widths selects the Integer overload, which skips widths,
                // while the empty strings go through the -default rules in formatSet.
                formatSet(request, "", "", "", null, null, "", "", "", "");
            }
            response = _spm.handleRequest(request);
        }
        Iterator iElem = vdoc.getMetricIterator();
        // The counter advances for every metric, including metrics with no values, so the format
        // names follow metric positions rather than the number of requests sent.
        for ( int i = 0; iElem.hasNext(); i++ ) 
        {
            // Set a different format on each metric
            Element elem = (Element) iElem.next();

            String elementId = vdoc.getElementId(elem);
            _os.println("Metric: " +
                vdoc.getMetricLabel(elem));
            Iterator iVal = vdoc.getValueIterator(elem);
            if ( iVal.hasNext() )
            {
                // Get the first element instance column and set a new format
                Element column = (Element) iVal.next();
                String columnId = vdoc.getValueColumnId(column);
                String formatName = formatVal + Integer.toString(i);

                request = new FormatRequest(elementId, columnId);
                if ( i == 0 ) {
                    formatSet(request, formatName, formatTypeVal, alignmentVal, 10, 2, "true", styleVal, textColorVal, bgColorVal);
                }
                else if ( i == 1 ) {
                    formatSet(request, formatName, "", "", 10, 2, "", "", "", "");
                }
                else if ( i == 2 ) {
                    formatSet(request, formatName, formatTypeVal, null, 10, 2, null, null, null, null);
                }
                else if ( i == 3 ) {
                    formatSet(request, formatName, null, null, 10, 2, null, null, null, null);
                }
                else if ( i == 4 ) {
                    formatSet(request, formatName, "", null, 10, 2, null, null, null, null);
                }
                else if ( i == 5 ) {
                    formatSet(request, formatName, "", null, 10, 2, null, null, null, "");
                }
                SpmResponse response = _spm.handleRequest(request);
                _os.println(response);
            }
        }
    }

    /**
     * Boxes both widths and forwards to the Integer overload, so callers that pass primitives
     * always have width and decimal width applied.
     */
    private void
    formatSet(
        FormatRequest request,
        String formatVal,
        String formatTypeVal,
        String alignmentVal,
        int intVal,
        int decimalWidthVal,
        String sizeColumnVal,
        String styleVal,
        String textColorVal,
        String bgColorVal
    ) {
        formatSet(request, formatVal, formatTypeVal, alignmentVal, new Integer(intVal), new Integer(decimalWidthVal), sizeColumnVal, styleVal, textColorVal, bgColorVal);
    }

    /**
     * Copies each argument onto the request using the null and -default rules described in the
     * method. For example, with -default a width of 0 becomes 10 and a decimal width of 0 becomes
     * 3; without -default, 0 is set as 0. Style, text color and background color are set
     * unconditionally, so null or empty values reach the request unchanged.
     */
    private void
    formatSet(
        FormatRequest request,
        String formatVal,
        String formatTypeVal,
        String alignmentVal,
        Integer intVal,
        Integer decimalWidthVal,
        String sizeColumnVal,
        String styleVal,
        String textColorVal,
        String bgColorVal
    ) {
        // Null values are left unset. With -default, empty strings and
        // zero widths are replaced by default values.
        boolean bUseDefaults = false;
        if ( _args.isOptSet("default") )
            bUseDefaults = true;

        if ( formatVal != null ) {
            if ( formatVal.length() == 0 && bUseDefaults )
                request.setFormat("SASFormat123");
            else
                request.setFormat(formatVal);
        }
        if ( formatTypeVal != null ) {
            if ( formatTypeVal.length() == 0 && bUseDefaults )
                request.setFormatType("fooCurrency");
            else
                request.setFormatType(formatTypeVal);
        }
                
        if ( alignmentVal != null ) {
            if ( alignmentVal.length() == 0 && bUseDefaults )
                request.setAlignment("right");
            else
                request.setAlignment(alignmentVal);
        }
        if ( intVal != null ) {
            if ( intVal.intValue() == 0 && bUseDefaults )
                request.setWidth(10);
            else
                request.setWidth(intVal);
        }
        if ( decimalWidthVal != null ) {
            if ( decimalWidthVal.intValue() == 0 && bUseDefaults )
                request.setDecimalWidth(3);
            else
                request.setDecimalWidth(decimalWidthVal);
        }

        // Any non-null value other than a defaulted empty one or "false" sets sizeColumn to true.
        // The string "false" gives false.
        if ( sizeColumnVal != null ) {
            // The comparison ignores case, so "FALSE" gives false, while any other non-empty text
            // such as "no" gives true.
            if ( sizeColumnVal.length() == 0 && bUseDefaults )
                request.setSizeColumn(false);
            else
                request.setSizeColumn(!sizeColumnVal.equalsIgnoreCase("false"));
        }

        if ( alignmentVal != null ) {
            if ( alignmentVal.length() == 0 && bUseDefaults )
                request.setAlignment("right");
            else
                request.setAlignment(alignmentVal);

        }

        request.setStyle(styleVal);
        request.setTextColor(textColorVal);
        request.setBackgroundColor(bgColorVal);
    }


    /**
     * Sets or deletes a threshold on the first column of the selected scorecard's values document,
     * then on the first value column of its first metric, printing each request and response.
     * -threshold gives the value and -op an operator number. -personal targets the personal
     * threshold instead of the shared one, and -remove deletes instead of setting.
     */
    private void
    thresholdTest() throws Exception
    {
        double threshold = _args.getDouble("threshold");
        int op = _args.getInt("op");
        boolean personal = _args.isOptSet("personal");
        boolean remove = _args.isOptSet("remove");
        // Currently, always supply the scope as "0"
        String scope = "0";

        // The column request is created before the documents are fetched. If the values document
        // has no columns, it is never filled or sent.
        ColumnRequest request = new ColumnRequest();

        // Get the scorecard document
        ScorecardDocument sdoc  = getScorecardDocument();

        // Get the values for the elements in this scorecard
        Element elemType = (Element) sdoc.getElementTypeList().get(_typeNumber);
        ValuesDocument vdoc = _spm.getScorecardValuesDocument(
            sdoc.getScorecardId(), sdoc.getElementTypeId(elemType), "0");

        Iterator iColumn = vdoc.getColumnIterator();
        if ( iColumn.hasNext() ) 
        {
            // Get the first column and set the threshold
            Element column = (Element) iColumn.next();
            String scorecardId = vdoc.getScorecardId();
            String typeId = vdoc.getTypeId();
            String columnId = vdoc.getColumnId(column);

            // An op of 0 selects the set overloads without an operator argument; any other number
            // is passed through as given. The delete calls take neither op nor value, so both
            // sides of this branch delete the same way.
            if ( op == 0 ) {
                // No operation specified, so set the threshold without one
                if ( personal ) {
                    if ( remove ) { // Delete personal threshold (inherit)
                        request.deletePersonalThreshold(scorecardId, typeId, columnId, scope);
                    }
                    else {
                        request.setPersonalThreshold(scorecardId, typeId, columnId, scope, threshold);
                    }
                }
                else {
                    if ( remove ) { // Delete threshold (inherit)
                        request.deleteThreshold(scorecardId, typeId, columnId, scope);
                    }
                    else {
                        request.setThreshold(scorecardId, typeId, columnId, scope, threshold);
                    }
                }
            }
            else {
                if ( personal ) {
                    if ( remove ) { // Delete personal threshold (inherit)
                        request.deletePersonalThreshold(scorecardId, typeId, columnId, scope);
                    }
                    else {
                        request.setPersonalThreshold(scorecardId, typeId, columnId, scope, op, threshold);
                    }
                }
                else {
                    if ( remove ) { // Delete threshold (inherit)
                        request.deleteThreshold(scorecardId, typeId, columnId, scope);
                    }
                    else {
                        request.setThreshold(scorecardId, typeId, columnId, scope, op, threshold);
                    }
                }
            }
            _os.println(request);

            SpmResponse response = _spm.handleRequest(request);
            _os.println(response);
        }
        Iterator iElem = vdoc.getMetricIterator();
        // Element-level thresholds are keyed by element id and column id, with the literal "0" in
        // the position where the column request passes scope.
        ElementColumnRequest request2 = new ElementColumnRequest();
        if ( iElem.hasNext() ) 
        {
            // Get the first metric and set the threshold
            Element elem = (Element) iElem.next();

            String elementId = vdoc.getElementId(elem);
            _os.println("Metric: " +
                vdoc.getMetricLabel(elem));
            Iterator iVal = vdoc.getValueIterator(elem);
            if ( iVal.hasNext() ) 
            {
                // Get the first element instance column and set the threshold
                Element column = (Element) iVal.next();
                String columnId = vdoc.getValueColumnId(column);
                if ( op == 0 ) {
                    // No operation specified, so set the threshold without one
                    if ( personal ) {
                        if ( remove ) { // Delete personal threshold (inherit)
                            request2.deletePersonalThreshold(elementId, columnId, "0");
                        }
                        else {
                            request2.setPersonalThreshold(elementId, columnId, "0", threshold);
                        }
                    }
                    else {
                        if ( remove ) { // Delete threshold (inherit)
                            request2.deleteThreshold(elementId, columnId, "0");
                        }
                        else {
                            request2.setThreshold(elementId, columnId, "0", threshold);
                        }
                    }
                }
                else {
                    if ( personal ) {
                        if ( remove ) { // Delete personal threshold (inherit)
                            request2.deletePersonalThreshold(elementId, columnId, "0");
                        }
                        else {
                            request2.setPersonalThreshold(elementId, columnId, "0", op, threshold);
                        }
                    }
                    else {
                        if ( remove ) { // Delete threshold (inherit)
                            request2.deleteThreshold(elementId, columnId, "0");
                        }
                        else {
                            request2.setThreshold(elementId, columnId, "0", op, threshold);
                        }
                    }
                }
                _os.println(request2);
    
                SpmResponse response2 = _spm.handleRequest(request2);
                _os.println(response2);
            }
        }
    }

    /**
     * Sets a random threshold in the range from 0 up to but not including 100 on every column of
     * the selected template, for the selected scorecard and the type at _typeNumber. All of them
     * are gathered into one ColumnRequest that is sent once. Columns come from the template
     * document, while scorecard and type come from the scorecard document.
     */
    private void
    columnRequest() throws Exception
    {
        // Get the template and scorecard documents
        TemplateDocument tdoc  = getTemplateDocument();
        // getScorecardDocument repeats the template lookup done on the previous line, through
        // getProjectDocument.
        ScorecardDocument sdoc  = getScorecardDocument();

        // Get the values for the elements in this scorecard
        Element elemType = (Element) sdoc.getElementTypeList().get(_typeNumber);

        Iterator iColumn = tdoc.getColumnIterator();
        String scorecardId = sdoc.getScorecardId();
        String elementTypeId = sdoc.getElementTypeId(elemType);
        String attributeId;
        String scope = "0";
        
        ColumnRequest request = new ColumnRequest();
        double threshold;
        while ( iColumn.hasNext() ) {
            Element attribute = (Element) iColumn.next();
            attributeId = tdoc.getColumnId(attribute);
            // Set a random threshold for every template column

            threshold = Math.random() * 100.0;
            request.setThreshold(scorecardId, elementTypeId, attributeId, scope, threshold);
        }

        // The request is sent before its text is printed, so the printed request is what was
        // actually sent.
        SpmResponse response = _spm.handleRequest(request);
        _os.println(request.toString());
        _os.println(response);
    }

    /**
     * Builds one ElementColumnRequest that, for every metric and every column, sets a random
     * value, a fixed supporting-document address and a random threshold, each in [0, 100), and
     * then sends it once. With -project the values document comes from the selected project;
     * otherwise it comes from the selected scorecard. Both use the type at _typeNumber and "0" as
     * the third argument.
     */
    private void
    elementColumnRequest() throws Exception
    {
        ValuesDocument vdoc;

        if ( _project ) {
          // Get the project document
          ProjectDocument pdoc  = getProjectDocument();
          // Get the values for the elements in this project
          Element elemType = (Element) pdoc.getElementTypeList().get(_typeNumber);
          vdoc = _spm.getProjectValuesDocument(
              pdoc.getProjectId(), pdoc.getElementTypeId(elemType), "0");
        }
        else {
          // Get the scorecard document
          ScorecardDocument sdoc  = getScorecardDocument();
          // Get the values for the elements in this scorecard
          Element elemType = (Element) sdoc.getElementTypeList().get(_typeNumber);
          vdoc = _spm.getScorecardValuesDocument(
              sdoc.getScorecardId(), sdoc.getElementTypeId(elemType), "0");
        }

        Iterator iElem = vdoc.getMetricIterator();
        Iterator iColumn = vdoc.getColumnIterator();
        ElementColumnRequest request = new ElementColumnRequest();
        double doubleValue;
        while ( iElem.hasNext() ) {
            // For each element
            // set a new value, location, and threshold for each element/column
            Element elem = (Element) iElem.next();

            // An iterator is used up after one pass, so the columns are iterated afresh for each
            // metric; reusing the outer iterator would give columns only to the first metric.
            iColumn = vdoc.getColumnIterator();
            while ( iColumn.hasNext() ) {
                Element attribute = (Element) iColumn.next();
                doubleValue = Math.random() * 100.0;
                request.setValue(
                    vdoc.getMetricId(elem),
                    vdoc.getColumnId(attribute),
                    "0", doubleValue
                );
                request.setSupportingDocumentUrl(
                    vdoc.getMetricId(elem),
                    vdoc.getColumnId(attribute),
                    "0", "http://supporting-docs.example"
                );
                doubleValue = Math.random() * 100.0;
                request.setThreshold(
                    vdoc.getMetricId(elem),
                    vdoc.getColumnId(attribute),
                    "0", doubleValue
                );
            }
        }

        SpmResponse response = _spm.handleRequest(request);
        _os.println(request.toString());
        _os.println(response);
    }
    
	/**
	 * Uses one fixed id both to load a template and as the argument to getProjectListDocument, and
	 * takes the template's first element type. For every listed project, it prints each metric's
	 * per-column values and threshold violations from getProjectValuesDocument with "0" as the
	 * third argument. A ScorecardException prints a stack trace and ends the test; unchecked
	 * exceptions still propagate.
	 */
	public void
	kpiTest()
	{
		try {
			// Get the template document
			TemplateDocument tdoc = 
				 _spm.getTemplateDocument("bf30ad53-ac19-7ef8-01fe-e6fc09d5cdaf");

			// Create the project list document for kpi mode
			ProjectListDocument pld = 
				 _spm.getProjectListDocument("bf30ad53-ac19-7ef8-01fe-e6fc09d5cdaf");
			// Pick a Type of Element to view from the template
			String elementTypeId = 
				 tdoc.getElementTypeId((Element) tdoc.getElementTypeList().get(0));
			Iterator iProject = pld.getProjectIterator();
			String scorecardId = "0";
            String filterId = null;
			ValuesDocument vdoc;
			while ( iProject.hasNext() ) {
				Element project = (Element) iProject.next();
				_os.println("KPI Project: " +
					pld.getProjectLabel(project) + " (" +
					pld.getProjectId(project) + ")");
				vdoc = _spm.getProjectValuesDocument(
					pld.getProjectId(project),
					 elementTypeId, scorecardId);
				Iterator iElem = vdoc.getMetricIterator();
				while ( iElem.hasNext() ) {
					Element elem = (Element) iElem.next();
					_os.println("Metric: " +
						vdoc.getMetricLabel(elem));           
					Iterator iVal = vdoc.getValueIterator(elem);
					while ( iVal.hasNext() ) {
						Element val = (Element) iVal.next();
						_os.println("\t" +
							vdoc.getValueColumnLabel(val));
						_os.println("\t\tvalue=" +
							vdoc.getValueValue(val));
						if ( vdoc.valueFailedToMeetThreshold(val) )
							_os.println("\t\tthreshold violated");
					}
				}
			}
		}
		catch ( ScorecardException e ) {
			e.printStackTrace();
		}
	}

    /**
     * Reads the output target and every ordinal option into fields, then dispatches on -type. -xml
     * picks the toString form for types that offer both forms. A type that matches nothing,
     * including an empty one, prints usage. Because _os and the ordinals are set only here, every
     * example method depends on doit having run this prologue first.
     */
    void
    doit() throws Exception
    {
        _os = System.out;
        String out = _args.getValue("out");
        // An empty -out keeps System.out; otherwise the named file is created, or truncated if it
        // exists, and all output goes there.
        if ( out.length() > 0 ) {
            _os = new PrintStream(new FileOutputStream(out));
        }
        _templateNumber = _args.getInt("templatenum");
        _projectNumber = _args.getInt("projectnum");
        _formNumber = _args.getInt("formnum");
        _scorecardNumber = _args.getInt("scorecardnum");
        _typeNumber = _args.getInt("typenum");
        _diagramNumber = _args.getInt("diagramnum");
        _elementNumber = _args.getInt("elementnum");
        _diagramId = _args.getValue("diagramid");
        String type = _args.getValue("type");
        boolean xml = _args.isOptSet("xml");
        _project = _args.isOptSet("project");

        if ( type.equalsIgnoreCase("templatelist") ) {
            if ( xml )
                displayTemplateListXml();
            else
                displayTemplateListInfo();
        }
        else if ( type.equalsIgnoreCase("projectlist") ) {
            if ( xml )
                displayProjectListXml();
            else
                displayProjectListInfo();
        }
        else if ( type.equalsIgnoreCase("template") ) {
            if ( xml )
                displayTemplateXml();
            else
                displayTemplateInfo();
        }
        else if ( type.equalsIgnoreCase("types") ) {
            if ( xml )
                displayTypeXml();
            else
                displayTypeInfo();
        }
        else if ( type.equalsIgnoreCase("project") ) {
            if ( xml )
                displayProjectXml();
            else
                displayProjectInfo();
        }
        else if ( type.equalsIgnoreCase("scorecard") ) {
            if ( xml )
                displayScorecardXml();
            else
                displayScorecardInfo();
        }
        else if ( type.equalsIgnoreCase("values") ) {
            if ( xml )
                displayValuesXml();
            else
                displayValues();
        }
        else if ( type.equalsIgnoreCase("scorecardvalues") ) {
            if ( xml )
                displayScorecardValuesXml();
            else
                displayScorecardValuesInfo();
        }
        else if ( type.equalsIgnoreCase("projectvalues") ) {
            if ( xml )
                displayProjectValuesXml();
            else
                displayProjectValuesInfo();
        }
        else if ( type.equalsIgnoreCase("scorecardelement") ) {
            if ( xml )
                displayScorecardElementXml();
            else
                displayScorecardElementInfo();
        }
        else if ( type.equalsIgnoreCase("scorecarddetail") ) {
            if ( xml )
                displayScorecardDetailXml();
            else
                displayScorecardDetailInfo();
        }
        else if ( type.equalsIgnoreCase("definition") ) {
            displayDefinitionXml();
        }
        else if ( type.equalsIgnoreCase("scorecardtree") ) {
            displayScorecardTree();
        }
        else if ( type.equalsIgnoreCase("diagram") ) {
            displayDiagramXml();
        }
        else if ( type.equalsIgnoreCase("formattest") ) {
            formatTest();
        }
        else if ( type.equalsIgnoreCase("thresholdtest") ) {
            thresholdTest();
        }
        else if ( type.equalsIgnoreCase("elementcolumnrequest") ) {
            elementColumnRequest();
        }
        else if ( type.equalsIgnoreCase("columnrequest") ) {
            columnRequest();
        }
		else if ( type.equalsIgnoreCase("kpi") ) {
			kpiTest();
		}
        else if ( type.equalsIgnoreCase("formlist") ) {
            if ( xml )
                displayInputFormListXml();
            else
                displayInputFormListInfo();
        }
        else if ( type.equalsIgnoreCase("form") ) {
            if ( xml )
                displayInputFormXml();
            else
                displayInputFormInfo();
        }
        else if ( "formtest".equals(type)) {
            inputFormTest();
        }
        else if ( type.equalsIgnoreCase("attributevalues") ) {
            displayAttributeValues();
        }
        else if ( type.equalsIgnoreCase("jeptest") ) {
            // jeptest maps to jeptest2 with "project", which sends forced delete requests for
            // projects.
            jeptest2("project");
        }
        else if ( type.equalsIgnoreCase("userOverrideValuetest") ) {
            userOverrideValuetest();
        }
        else if ( type.equalsIgnoreCase("jwsScorecardTree") ) {
            jwsdisplayScorecardTree();
        }
        else {
            usage();
        }
    }

    /**
     * Resolves the project through the template and project ordinals directly, takes the form at
     * _formNumber from that project's input form list, and prints the form's settings, metric
     * columns, scorecards with their metrics, row and column layout, paging sizes and grouping
     * flag. A failure while resolving the project prints a stack trace and returns with no output.
     */
    private void
    displayInputFormInfo() throws ScorecardException
    {
        InputFormListDocument ifl = null;
        InputFormDocument ifd = null;
        String projectId;

        try {
            // Create the template list document
            TemplateListDocument tld = _spm.getTemplateListDocument();
            Element temp = (Element) tld.getTemplateList().get(_templateNumber);
            ProjectListDocument pld = _spm.getProjectListDocument(tld.getTemplateId(temp));
            Element proj = (Element) pld.getProjectList().get(_projectNumber);
            projectId = pld.getProjectId(proj);
        }
        catch ( Exception e ) {
            e.printStackTrace();
            return;
        }

        // From here on, outside the two guarded sections below, a ScorecardException propagates to
        // doit.
        ifl = _spm.getInputFormListDocument(projectId);
        Element form = (Element) ifl.getFormList().get(_formNumber);

        ifd = _spm.getInputFormDocument(ifl.getFormId(form));

        _os.println("SDEForm Name: " + ifd.getFormName());
        _os.println("SDEForm Id: " + ifd.getFormId());
        _os.println("Description: " + ifd.getFormDescription());
        _os.println("Modified Date: " + ifd.getLastModifiedDate());
        _os.println("OwnerId: " + ifd.getOwnerId());
        _os.println("Frequency: " + ifd.getFormFrequency());
        _os.println("Past Periods: " + ifd.getFormPastPeriod() + 
            " inBetween=" + ifd.hasInBetweenPastPeriod());
        _os.println("Future Periods: " + ifd.getFormFuturePeriod() +
            " inBetween=" + ifd.hasInBetweenFuturePeriod());

        _os.println("Metric Attributes:");
        // The column and scorecard sections each catch ScorecardException and print only its
        // message, so a failure in one still lets the later sections run.
        try {
            Iterator ix = ifd.getFormColumnList().iterator();
            while ( ix.hasNext() ) {
                Element cols = (Element) ix.next();
                _os.println("\t" + ifd.getColumnLabel(cols) + " (" + ifd.getColumnId(cols) + ")");
            }
        }
        catch ( ScorecardException e ) {
            _os.println(e.getMessage());
        }
        try {
            Iterator iy = ifd.getFormScorecardList().iterator();
            while ( iy.hasNext() ) {
                Element scorecard = (Element) iy.next();
                _os.println("Scorecard: " + ifd.getScorecardLabel(scorecard) +
                    " (" + ifd.getScorecardId(scorecard) + ")");
                // display the metrics for this scorecard
                Iterator iz = ifd.getMetricsForScorecard(scorecard).iterator();
                while ( iz.hasNext() ) {
                    Element metric = (Element) iz.next();
                    _os.println("\tMetric: " + ifd.getElementLabel(metric) + " ("+ifd.getElementId(metric) +")");
                }
            }
        }
        catch ( ScorecardException e ) {
            _os.println(e.getMessage());
        }
        _os.println("Form Layout:");
        // Row Layout
        Iterator iterRowLayout = ifd.getFormRowLayout().iterator();
        while ( iterRowLayout.hasNext() ) {
            Element layoutItem = (Element) iterRowLayout.next();
            String rowLayoutItem = ifd.getFormLayoutItem(layoutItem);
            // Each layout item prints with its level number, so nesting is shown as a number
            // rather than by indentation.
            int n = ifd.getFormLayoutLevel(layoutItem);
            _os.println("\trow: " + rowLayoutItem + " level=" + n);
        }
        // Column Layout
        Iterator iterColumnLayout = ifd.getFormColumnLayout().iterator();
        while ( iterColumnLayout.hasNext() ) {
            Element layoutItem = (Element) iterColumnLayout.next();
            String columnLayoutItem = ifd.getFormLayoutItem(layoutItem);
            int n = ifd.getFormLayoutLevel(layoutItem);
            _os.println("\tcol: " + columnLayoutItem + " level=" +  n);
        }
        
        // Form Paging
        _os.println("UsePaging= rows/page=" +
            ifd.getFormRowPagingSize() +
            " columns/page=" +
            ifd.getFormColumnPagingSize());
        // Form Sorting
        _os.println("Group Elements By Element Type=" +
            ifd.getFormGroupElementsByType());
    }
    
    /**
     * Same project and form resolution as displayInputFormInfo, but it prints a separator line and
     * the form document's toString. Failures while resolving the project or fetching the form
     * print a stack trace instead of propagating.
     */
    private void
    displayInputFormXml() throws ScorecardException
    {
        InputFormListDocument ifl = null;
        InputFormDocument ifd = null;
        String projectId;

        try {
            // Create the template list document
            TemplateListDocument tld = _spm.getTemplateListDocument();
            Element temp = (Element) tld.getTemplateList().get(_templateNumber);
            ProjectListDocument pld = _spm.getProjectListDocument(tld.getTemplateId(temp));
            Element proj = (Element) pld.getProjectList().get(_projectNumber);
            projectId = pld.getProjectId(proj);
        }
        catch ( Exception e ) {
            e.printStackTrace();
            return;
        }

        try {
          ifl = _spm.getInputFormListDocument(projectId);
          Element form = (Element) ifl.getFormList().get(_formNumber);
          ifd = _spm.getInputFormDocument(ifl.getFormId(form));

          _os.println("---------------------");
          _os.println(ifd);
        }
        catch ( ScorecardException e ) {
          e.printStackTrace();
        }
    }

    /**
     * Lists each project of the selected template, or of "*" when the selection throws, followed
     * by the name, frequency, last modified date and owner of each of its input forms. A
     * ScorecardException for one project prints its stack trace and moves on to the next project.
     */
    private void
    displayInputFormListInfo() throws Exception
    {
        // Create the template list document
        TemplateListDocument tld = _spm.getTemplateListDocument();
        ProjectListDocument projd;
        Element temp;
        try {
            temp = (Element) tld.getTemplateList().get(_templateNumber);
            projd = _spm.getProjectListDocument(tld.getTemplateId(temp));
        }
        catch ( Exception e ) {
            projd = _spm.getProjectListDocument("*");
        }

        // List the forms of each project
        Iterator iProject = projd.getProjectIterator();
        while ( iProject.hasNext() ) {
            Element proj = (Element) iProject.next();
            _os.println("Project: " + 
                projd.getProjectLabel(proj) + " (" + projd.getProjectId(proj) + ")");
            InputFormListDocument ifd = null;
            try {
                ifd = 
                    _spm.getInputFormListDocument(projd.getProjectId(proj));

                Iterator iFormIter = ifd.getFormIterator();
                while ( iFormIter.hasNext() ) {
                    Element form = (Element) iFormIter.next();
                    _os.println("Form Name: " + ifd.getFormName(form));
                    _os.println("Form Freq: " + ifd.getFormFrequency(form));
                    _os.println("Form Date: " + ifd.getFormLastModifiedDate(form));
                    _os.println("Form Owner: " + ifd.getFormOwner(form));
                }
            }
            catch ( ScorecardException e ) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Requests the input form list for "*". If that throws ScorecardException, the stack trace is
     * printed, ifd stays null, and println writes the text null.
     */
    private void
    displayInputFormListXml()
    {
        InputFormListDocument ifd = null;
        try {
            ifd = _spm.getInputFormListDocument("*");
        }
        catch ( ScorecardException e ) {
            e.printStackTrace();
        }
        _os.println(ifd);
    }
        

    /**
     * Prints the selected scorecard, then the detail document of element _elementNumber of type
     * _typeNumber. It then prints one line per value of each detail column, reading the column's
     * id and type directly from its DOM attributes.
     */
    private void
    displayAttributeValues() throws Exception
    {
        // Get the scorecard document
        ScorecardDocument sdoc  = getScorecardDocument();
        _os.println(sdoc);

        // Get the values for the elements in this scorecard
        Element elemType = (Element) sdoc.getElementTypeList().get(_typeNumber);
        List elemList = sdoc.getElementsOfTypeList(elemType);
        Element elem = (Element) elemList.get(_elementNumber);
        DetailDocument ddoc = _spm.getElementDetailDocument(sdoc.getElementId(elem));
        _os.println(ddoc);
        
        Iterator iterElementColumnValue;

        Iterator iColumn = ddoc.getColumnIterator();
        while ( iColumn.hasNext() ) {
            Element column = (Element) iColumn.next();
            String attributeId = column.getAttribute("id");
            String labelName = ddoc.getColumnLabel(column);
            iterElementColumnValue = ddoc.getElementColumnValueList(column).iterator();
            while ( iterElementColumnValue.hasNext() ) {
                Element elementColumnValue = (Element) iterElementColumnValue.next();
                String attributeType = column.getAttribute("type");
                String attributeValue = ddoc.getElementColumnValueLabel(elementColumnValue);
                String attributeElemInfo = "";
                // Only the exact lowercase type "instanceid" gets the referenced element id
                // appended in parentheses; any other type shows just its label value.
                if ( "instanceid".equals(attributeType) ) {
                    attributeElemInfo = "(" + ddoc.getElementColumnValueElementId(elementColumnValue) + ")";
                }
                _os.println("Attribute type:" + attributeType + attributeElemInfo + ", Value: " + attributeValue + " for Column Labeled: " + labelName + " with attribute id: " + attributeId);
            }
        }
    }

    /**
     * Sends forced delete requests. With x equal to "project": under -all every project listed for
     * "*" is deleted, and otherwise only the selected project. Any other x deletes the selected
     * scorecard. Each delete is a ProjectRequest or ScorecardRequest with setDelete and
     * setForce(true), and each response is printed.
     */
    private void 
    jeptest2(String x)
        throws Exception
    {
        Spm spm = Spm.getInstance((SessionContextInterface) null);

        if ( x.equals("project") ) {
            if ( _args.isOptSet("all") ) {
                ProjectListDocument listdoc = _spm.getProjectListDocument("*");
                Iterator iter = listdoc.getProjectIterator();
                while ( iter.hasNext() ) {
                    Element el = (Element) iter.next();
                    // The project document is loaded only to read its id back for the request.
                    ProjectDocument doc = _spm.getProjectDocument(listdoc.getProjectId(el));
                    ProjectRequest pr = new ProjectRequest();
                    pr.setProjectId(doc.getProjectId());
                    // This will delete the data
                    pr.setDelete();
                    // Force the delete
                    pr.setForce(true);
                    SpmResponse pdr = _spm.handleRequest(pr);
                    _os.println(pdr);
                }
            }
            else {
                // Get the project document
                ProjectDocument doc = getProjectDocument();
                ProjectRequest pr = new ProjectRequest();
                pr.setProjectId(doc.getProjectId());
                // This will delete the data
                pr.setDelete();
                // Force the delete
                pr.setForce(true);
                SpmResponse pdr = _spm.handleRequest(pr);
                _os.println(pdr);
            }
        }
        else {
            // Get the scorecard document
            ScorecardDocument doc = getScorecardDocument();
            ScorecardRequest pr = new ScorecardRequest();
            pr.setScorecardId(doc.getScorecardId());
            // This will delete the data
            pr.setDelete();
            // Force the delete
            pr.setForce(true);
            SpmResponse pdr = _spm.handleRequest(pr);
            _os.println(pdr);
        }
    }

    /**
     * Opens a second session and a delegate on it, marks one fixed metric column as a
     * user-override value, then loads a fixed scorecard's values document through the same
     * delegate and prints it. The request is printed before it is sent and the response after.
     */
    private void
    userOverrideValuetest() throws Exception
    {
        String sMetricId = "771f127f-6571-43c6-9617-3b4ab183f886";
        String sColumnId = "bf30ad33-ac19-7ef8-01fe-e6fc34901cd0";
        String sPeriodValue = "";
        String sValueColumnId = sColumnId;
        String sScope = "0"; 

        SessionContextInterface sciTemp =
          ServiceWrapper.createSessionContext("test-user", "<password>", "EXAMPLE-DOMAIN");

        ElementColumnRequest ecr = new ElementColumnRequest();
        ecr.setIsUserOverrideValue(sMetricId, sColumnId, sScope, true);
        _os.println(ecr);

        SpmBusinessDelegate spmbd = new SpmBusinessDelegate(sciTemp);
        SpmResponse resp = spmbd.handleRequest(ecr);
        _os.println(resp);

        String sScorecardID = "8d6e2303-0594-42d8-8259-d2c43be32f45";
        String sTypeID = "bf30ad53-ac19-7ef8-01fe-e6fcdf9321ab";
        ValuesDocument vdoc = spmbd.getScorecardValuesDocument(sScorecardID, sTypeID, "0");

        Element e = vdoc.getMetricById(sMetricId);

        String sFormat = "";
        String sFormatType = "";

        // The value element is located by metric id and then column id; the column id is the same
        // one the override request used.
        Element e1 = vdoc.getValueByColumnId(e, sValueColumnId);
        vdoc.getValueFormula(e1);
        vdoc.getIsUserOverrideValue(e1);
        _os.println(vdoc);
    }

    /**
     * Returns the id of the input form at position _formNumber in the DAO's iteration order, or of
     * the first form when _formNumber is not below the DAO's size. An empty DAO or an IOException
     * yields the empty string.
     */
    private String
    getInputFormId()
    {
        SpmDAO inputformDAO =
            Spm.getInstance((SessionContextInterface) null).
                getInputFormDAO();

        int index = 0;
        if ( _formNumber < inputformDAO.size() )
            index = _formNumber;
        try {
            // Return the id of the form at the selected position
            for ( Iterator ix = inputformDAO.iterator(); ix.hasNext(); ) {
                SpmDTO form = (SpmDTO) ix.next();
                // The post-decrement compares before subtracting, so index 2 matches on the third
                // form. A negative _formNumber passes the size check but never reaches zero, so
                // the loop ends and the empty string is returned.
                if ( index-- == 0 )
                    return form.getString("id");
            }
        }
        catch ( IOException e ) {
        }

        return "";
    }

    /**
     * Sends a delete SDERequest for the form chosen by getInputFormId. When that helper returns
     * the empty string, the request carries an empty form id.
     */
    private void
    deleteInputForm()
    {
        Spm.getInstance((SessionContextInterface) null);
        SDERequest sder = new SDERequest();
        sder.setDelete();
        String sInputFormId = getInputFormId();
        sder.setInputFormId(sInputFormId);
        _os.println(sder);
        SpmResponse sdr = _spm.handleRequest(sder);
        _os.println(sdr);
    }

    /**
     * Sends an update for the form chosen by getInputFormId, replacing name, description,
     * frequency and owner with fixed text. The layout is set with both flags false and 0 for both
     * numeric arguments.
     */
    private void
    updateInputForm()
    {
        boolean useDefault = false;
        int meet = 0;
        boolean approve = false;
        Spm.getInstance((SessionContextInterface) null);
        SDERequest sder = new SDERequest(getInputFormId());
        sder.setUpdate();
        sder.setName("Some New Form Name");
        sder.setDescription("Some New Form Description");
        sder.setFrequency("Daily");
        sder.setOwnerId("demo-owner");
        sder.setFormLayout(useDefault, meet, meet, approve);
        _os.println(sder);
        SpmResponse sdr = _spm.handleRequest(sder);
        _os.println(sdr);
    }

    
    /**
     * Builds an add SDERequest and sends it once, printing request and response. It uses a random
     * subset of the selected project's scorecards, a random subset of their element instances and
     * every column of the selected template. Users, layout, period, frequency and owner are fixed.
     */
    private void
    addInputForm() throws Exception
    {
        Spm.getInstance((SessionContextInterface) null);
        
        // demo a random selection of 1/2 of the scorecards
        ProjectDocument doc = getProjectDocument();
        Iterator iScorecard = doc.getScorecardList().iterator();
        List scorecardIds = new ArrayList();
        List metricIds = new ArrayList();
        
        Random rand = new Random();
        while ( iScorecard.hasNext() ) {
            Element scorecard = (Element) iScorecard.next();
            // nextBoolean skips each scorecard with probability one half, so the chosen set
            // usually differs from run to run and can be empty.
            if ( rand.nextBoolean() )
                continue;
                
            ScorecardDocument scdoc =
                _spm.getScorecardDocument(doc.getScorecardId(scorecard));
            String scorecardName = scdoc.getScorecardLabel();
            String scorecardId = scdoc.getScorecardId();
            scorecardIds.add(scorecardId);

            // Get all metricIds for this scorecard
            Iterator iElementType = scdoc.getElementTypeIterator();
            while ( iElementType.hasNext() ) {
                Element elementType = (Element) iElementType.next();
                // Here the type's DOM Element is passed to getElementsOfTypeIterator, whereas
                // displayProjectInfo passes a type id string.
                Iterator iElemInst = scdoc.getElementsOfTypeIterator(elementType);
                while ( iElemInst.hasNext() ) {
                    Element elemInst = (Element) iElemInst.next();
                    
                    // nextInt can be negative and Java's % keeps the dividend's sign, so the
                    // remainder lies in -3..3. Only 0 selects an instance, which happens for
                    // exactly a quarter of all int values.
                    if ( (rand.nextInt() % 4) == 0 )
                        metricIds.add(scdoc.getElementId(elemInst));
                }
            }
        }

        List attributeIds = new ArrayList();
        // Get the template document
        TemplateDocument tdoc = getTemplateDocument();
        Iterator iAttribute = tdoc.getColumnIterator();
        while ( iAttribute.hasNext() ) {
            Element attribute = (Element) iAttribute.next();
            String attributeStr = tdoc.getColumnId(attribute);
            attributeIds.add(attributeStr);
        }

        List list = new ArrayList();
        list.add("Scorecards");
        list.add("Elements");
        List list2 = new ArrayList();
        list2.add("Periods");
        list2.add("Metrics Attributes");

        boolean conform = true;
        boolean useMeeting = true;
        boolean individual = false;
        SDERequest sder = new SDERequest();
        sder.setAdd();
        sder.setScorecard(scorecardIds);
        sder.setMetric(metricIds);
        sder.setColumn(attributeIds);
        sder.setDescription("this is the SDE inputform description");
        sder.setName("SDE Input Form Test");
        sder.addUser("123-user1-456");
        sder.addUser("123-user2-789");
        sder.addUser("123-user3-012");
        sder.addUser("123-user4-345");
        // Two setFormLayout overloads are used: this one takes flags and two numbers, and the next
        // takes the row and column layout lists built above.
        sder.setFormLayout(conform, 20, 10, true);
        sder.setFormLayout(list, list2);
        sder.setFormPeriod(4, useMeeting, 2, individual);
        sder.setFrequency("Monthly");
        sder.setOwnerId("555-ownerid-555");
        _os.println(sder);
        SpmResponse sdr = _spm.handleRequest(sder);
        _os.println(sdr);
    }
    
    /**
     * Builds the same kind of request as addInputForm, then appends the literal ids
     * BAD_SCORECARD_ID, BAD_METRIC_ID and BAD_COLUMN_ID after the real ones. After sending, it
     * reads the form id from the response and prints the input form document it names.
     */
    private void
    addInputForm_test2() throws Exception
    {
        Spm.getInstance((SessionContextInterface) null);

        // demo a random selection of 1/2 of the scorecards
        ProjectDocument doc = getProjectDocument();
        Iterator iScorecard = doc.getScorecardList().iterator();
        List scorecardIds = new ArrayList();
        List metricIds = new ArrayList();

        Random rand = new Random();
        while ( iScorecard.hasNext() ) {
            Element scorecard = (Element) iScorecard.next();
            if ( rand.nextBoolean() )
                continue;

            ScorecardDocument scdoc =
                _spm.getScorecardDocument(doc.getScorecardId(scorecard));
            String scorecardName = scdoc.getScorecardLabel();
            String scorecardId = scdoc.getScorecardId();
            scorecardIds.add(scorecardId);

            // Get all metricIds for this scorecard
            Iterator iElementType = scdoc.getElementTypeIterator();
            while ( iElementType.hasNext() ) {
                Element elementType = (Element) iElementType.next();
                Iterator iElemInst = scdoc.getElementsOfTypeIterator(elementType);
                while ( iElemInst.hasNext() ) {
                    Element elemInst = (Element) iElemInst.next();

                    if ( (rand.nextInt() % 4) == 0 )
                        metricIds.add(scdoc.getElementId(elemInst));
                }
            }
        }

        List attributeIds = new ArrayList();
        // Get the template document
        TemplateDocument tdoc = getTemplateDocument();
        Iterator iAttribute = tdoc.getColumnIterator();
        while ( iAttribute.hasNext() ) {
            Element attribute = (Element) iAttribute.next();
            String attributeStr = tdoc.getColumnId(attribute);
            attributeIds.add(attributeStr);
        }

        List list = new ArrayList();
        list.add("Scorecards");
        list.add("Elements");
        List list2 = new ArrayList();
        list2.add("Periods");
        list2.add("Metrics Attributes");

        boolean conform = true;
        boolean useMeeting = true;
        boolean individual = false;

        SDERequest sder = new SDERequest();
        sder.setAdd();
        sder.setScorecard(scorecardIds);
        sder.addScorecard("BAD_SCORECARD_ID");
        sder.setMetric(metricIds);
        sder.addMetric("BAD_METRIC_ID");
        sder.setColumn(attributeIds);
        sder.addColumn("BAD_COLUMN_ID");
        sder.setDescription("SDE InputForm Test 2");
        sder.setName("SDE Input Form Test 2");
        sder.addUser("123-testuser1-456");
        sder.addUser("123-testuser2-789");
        sder.addUser("123-testuser3-012");
        sder.addUser("123-testuser4-345");
        sder.setFormLayout(conform, 20, 10, true);
        sder.setFormLayout(list, list2);
        sder.setFormPeriod(4, useMeeting, 2, individual);
        sder.setFrequency("Monthly");
        sder.setOwnerId("555-ownerid-555");

        _os.println(sder);
        SpmResponse sdr = _spm.handleRequest(sder);
        _os.println(sdr);
        
        String formid = sdr.getInputFormId();
        InputFormDocument inputform = _spm.getInputFormDocument(formid);
        _os.println(inputform);
    }
    
    /**
     * Chooses among the input form examples by option: -delete wins over -update, which wins over
     * -add combined with -test. Anything else, including no options, adds a form with
     * addInputForm.
     */
    private void
    inputFormTest() throws Exception
    {
        if ( _args.isOptSet("delete") )
            deleteInputForm();
        else if ( _args.isOptSet("update") )
            updateInputForm();
        else if ( _args.isOptSet("add") && _args.isOptSet("test") )
            addInputForm_test2();
        else
            addInputForm();
    }

    private void
    jeptest() throws Exception
    {
        // Set a threshold with an explicit operator on one element column
        String elemIdStr = "4c8ac7a0-faf5-41cc-8c73-6dc74eacce46"; 
        String columnIdStr = "34a0284b-182b-402a-99d0-2a373489526a";
        String sScope = "0";
        String op = "3";
        String value = "82.5";

        ElementColumnRequest ecr = new ElementColumnRequest();
        ecr.setThreshold(elemIdStr, columnIdStr, sScope, Integer.parseInt(op), Double.parseDouble(value));
        _os.println(ecr);

        SpmBusinessDelegate spm = new SpmBusinessDelegate(null);
        SpmResponse resp = spm.handleRequest(ecr);
        _os.println(resp);
    }

    /**
     * Constructs the example, which creates the session and loads the cache, and runs the selected
     * example. It then exits with status 0; an exception from either step propagates out of main
     * instead.
     */
    public static void
    main(String [] args) throws Exception
    {
        SpmExample t = new SpmExample(args);
        t.doit();

        System.exit(0);
    }

    /**
     * Prints to System.out, not _os, the string forms of the three kinds of attribute filters for
     * two fixed projects and the hierarchies of two fixed scorecards. The first exception stops
     * the sequence and has its stack trace printed.
     */
    public void
    testWS()
    {
        String projectId = "d6470598-32f2-44b3-9bf6-95e613e0299a";
        String projectId2 = "abc1f7f9-743c-40a0-ae11-21614d6ff807";
        String scorecardId = "8d6e2303-0594-42d8-8259-d2c43be32f45";
        String scorecardId2 = "304f29a5-1989-4df6-a830-3a5561cf78f9";

        try {
            String result =
                getAttributeFiltersForScorecardElementTypes(projectId);
            System.out.println(result);
            result =
                getAttributeFiltersForScorecardElementTypes(projectId2);
            System.out.println(result);
            result =
                getAttributeFiltersForProjectElementTypes(projectId);
            System.out.println(result);
            result =
                getAttributeFiltersForProjectElementTypes(projectId2);
            System.out.println(result);
            result =
                getAttributeFiltersForHierarchies(projectId);
            System.out.println(result);
            result =
                getAttributeFiltersForHierarchies(projectId2);
            System.out.println(result);

            result =
                getHierarchiesForScorecard(scorecardId);
            System.out.println(result);
            result =
                getHierarchiesForScorecard(scorecardId2);
            System.out.println(result);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String
    getAttributeFiltersForScorecardElementTypes(String projectId)
        throws Exception
    {
        // Each of the three attribute-filter helpers builds a ProjectOperation from the delegate's
        // entity key, loads the project by id and returns the toString of one filter collection.
        ProjectOperation op = new ProjectOperation(_spm.get_sciEntityKey());

        return op.getProjectForId(projectId).getAttributeFiltersForScorecardElementTypes().toString();
    }

    public String
    getAttributeFiltersForProjectElementTypes(String projectId)
        throws Exception
    {
        ProjectOperation op = new ProjectOperation(_spm.get_sciEntityKey());

        return op.getProjectForId(projectId).getAttributeFiltersForProjectElementTypes().toString();
    }

    public String
    getAttributeFiltersForHierarchies(String projectId)
        throws Exception
    {
        ProjectOperation op = new ProjectOperation(_spm.get_sciEntityKey());

        return op.getProjectForId(projectId).getAttributeFiltersForHierarchies().toString();
    }

    public String
    getHierarchiesForScorecard(String scorecardId)
        throws Exception
    {
        // Uses a broker keyed by the same entity key to list the scorecard's view hierarchies as
        // text.
        ViewHierarchyBroker hierarchyBroker =
            new ViewHierarchyBroker(_spm.get_sciEntityKey());

        return hierarchyBroker.getHierarchiesForScorecard(scorecardId).toString();
    }

    /**
     * Finds the element type of the element referenced by the first element-column row the DAO
     * iterates. It reads that row's elementid column, finds the element by it and returns its
     * elementtypeid. No rows or an IOException yields the empty string.
     */
    private String
    getElementTypeWithValues()
    {
        Spm spm = Spm.getInstance(_sci);

        SpmDAO elemcolDAO = spm.getElementcolumnDAO();
        SpmDAO elemDAO = spm.getElementDAO();

        try {
            Iterator ix = elemcolDAO.iterator();
            if ( ix.hasNext() ) {
                SpmDTO elemcol = (SpmDTO) ix.next();
                // only need the first element type with a value
                return elemDAO.find(elemcol.getString("elementid")).getString("elementtypeid");
            }
        }
        catch ( IOException e ) {
        }

        return "";
    }

    private List getElementIdList()
    {
        // Without the flag, every element id is returned, with no type filter.
        return getElementIdList(false);
    }

    // Returns the ids of all elements, or only those of the first element
    // type that has values
    private List getElementIdList(boolean values_only_for_one_type)
    {
        // Null means no filter; the flag replaces it with the type found by
        // getElementTypeWithValues.
        String elementTypeIdWithValues = null;

		if ( values_only_for_one_type )
        	elementTypeIdWithValues = getElementTypeWithValues();

        Vector v = new Vector();

        Spm spm = Spm.getInstance(_sci);

        try {
            SpmDAO elementDAO = spm.getElementDAO();

            for ( Iterator ix = elementDAO.iterator(); ix.hasNext(); ) {
                SpmDTO elem = (SpmDTO) ix.next();
                // With a filter, an element is kept only when its elementtypeid matches the
                // filter, ignoring case.
                if ( elementTypeIdWithValues != null &&
                     elem.
                     getString("elementtypeid").
                     compareToIgnoreCase(elementTypeIdWithValues) != 0 )
                    continue;

                v.add(elem.getString("id"));
            }
        }
        catch ( IOException e ) {
        }

        return v;
    }

    /**
     * Renders an element as its tag in angle brackets followed by tag=text pairs for its child
     * elements, separated by commas. For example, a column with children id and label gives
     * <column> id=c1,label=Sales. The counter i only suppresses the comma before the first pair.
     */
    public String string(Element elem)
    {
        List children = Dom.getChildren(elem, "*");
        Iterator ix = children.iterator();
        String str = "<" + elem.getTagName() + "> ";
        int i = 0;
        while ( ix.hasNext() ) {
            Element child = (Element) ix.next();
            if ( i > 0 )
                str += ",";
            str += child.getTagName() + "=" + Dom.getTextValue(child);
            i++;
        }

        return str;
    }
}
