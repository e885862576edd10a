/*
 * Turns a folder of Doxygen XML output into a JSON array of task nodes, and converts task-node
 * lists to and from JSON. parseDoxygenXml reads index.xml with IndexFileHandler. At the end of
 * each file-kind compound, that handler parses the compound's own XML file right away with
 * NodeFileHandler. NodeFileHandler takes a TaskNode's type and name from the file name and its
 * package and path from the location element. Its input and output tables, folders and
 * substitutions come from directed parameternames. Each node is appended to one shared list, which
 * Jackson then serializes. The federated area ID is read from the parser when each node handler is
 * built, so setFaId must come before parsing.
 */
package com.ralnoro.solutions.risk.irm.server.shell.api;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.shell.utils.NormalizedTableSubstitution;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellNormalizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DoxygenXmlParser {
    private static final Logger logger = LogManager.getLogger(DoxygenXmlParser.class);

    /**
     * @return a parser; each call gives a new one, as a parse keeps its state in the parser
     */
    public static DoxygenXmlParser getInstance() {
        return new DoxygenXmlParser();
    }

    /**
     * Option descriptions, shared by constructGnuOptions and printUsage so the option definitions
     * and the help text use the same words.
     */
    private static final String DESC_HELP = "print usage";
    private static final String DESC_SOURCE = "source Doxygen XML file path of task node";
    private static final String DESC_FA_ID = "federated area ID";

    /**
     * Short and long name pairs for each option; printUsage prints them as "-s, --source" and so
     * on.
     */
    private static final char SHORT_OPT_HELP = 'h';
    private static final String LONG_OPT_HELP = "help";

    private static final char SHORT_OPT_SOURCE = 's';
    private static final String LONG_OPT_SOURCE = "source";

    private static final char SHORT_OPT_FA_ID = 'f';
    private static final String LONG_OPT_FA_ID = "fa-id";

    /**
     * Federated area ID stamped on every TaskNode; "z" stays in place when setFaId is never
     * called. Each NodeFileHandler reads it when it is built, so a change in the middle of a parse
     * affects only node files parsed afterwards.
     */
    private String faId = "z";

    public String getFaId() {
        return faId;
    }

    public void setFaId(String faId) {
        this.faId = faId;
    }

    /**
     * Serializes the list with a fresh ObjectMapper. Any Jackson failure is logged and rethrown as
     * IllegalTaskNodeException carrying only the message, so the original cause is not attached.
     */
    public static String generateJsonFromTaskNodeArray(ArrayList<TaskNode> taskNodeArray) {
        ObjectMapper mapper = new ObjectMapper();
        String jsonString = null;
        // the inclusion of jackson will be set to none default
        mapper.setSerializationInclusion(JsonInclude.Include.NON_DEFAULT);
        try {
            jsonString = mapper.writeValueAsString(taskNodeArray);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new IllegalTaskNodeException(e.getMessage());
        }
        return jsonString;
    }

    /**
     * Inverse of generateJsonFromTaskNodeArray; JSON that is malformed or does not map onto
     * TaskNode is logged and turned into IllegalTaskNodeException.
     */
    public static ArrayList<TaskNode> generateTaskNodeArrayFromJsonString(String jsonString) {
        ArrayList<TaskNode> taskNodeArrayList;
        ObjectMapper mapper = new ObjectMapper();
        // The anonymous TypeReference subclass below keeps the generic element type at runtime, so
        // Jackson builds TaskNode objects instead of generic maps.
        try {
            // convert JSON string to task node list
            taskNodeArrayList = mapper.readValue(jsonString, new TypeReference<ArrayList<TaskNode>>() {
            });
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new IllegalTaskNodeException(e.getMessage());
        }
        return taskNodeArrayList;
    }

    /**
     * doxygenXMLPath is the folder holding index.xml and the per-compound XML files, joined with
     * "/". When retTaskNodeList is non-null the new nodes are appended to it, so the caller sees
     * the filled list and existing entries also appear in the returned JSON. Every failure ends as
     * IllegalTaskNodeException with the original message.
     */
    public String parseDoxygenXml(String doxygenXMLPath, ArrayList<TaskNode> retTaskNodeList) {
        try {
            File indexFile = new File(doxygenXMLPath + "/index.xml");
            // This exception is caught below and rewrapped, so callers see a missing index.xml as
            // IllegalTaskNodeException.
            if (!indexFile.exists()) {
                throw new RuntimeException("File " + doxygenXMLPath + "/index.xml doesn't exist!");
            }

            SAXParserFactory factory = SAXParserFactory.newInstance();
            //disable external entities for SAXParse
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // With disallow-doctype-decl set, an index.xml that carries a DOCTYPE declaration
            // makes the parse fail instead of being read.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            SAXParser saxParser = factory.newSAXParser();
            // Replacing null here changes only the local parameter; the caller's reference stays
            // null and the JSON is the only result.
            if (retTaskNodeList == null) {
                retTaskNodeList = new ArrayList<TaskNode>();
            }
            // The handler appends into this same list, so getTaskNodeArray below returns
            // retTaskNodeList itself.
            IndexFileHandler indexFileHandler = new IndexFileHandler(doxygenXMLPath, retTaskNodeList);
            try (InputStream inputStream = new FileInputStream(indexFile);
                    Reader reader = new InputStreamReader(inputStream, "UTF-8")) {
                // Decoding is fixed to UTF-8 by the Reader; because a character stream is
                // supplied, the encoding set on the source only records the same value.
                InputSource is = new InputSource(reader);
                is.setEncoding("UTF-8");
                saxParser.parse(is, indexFileHandler);
            }
            return DoxygenXmlParser.generateJsonFromTaskNodeArray(indexFileHandler.getTaskNodeArray());
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new IllegalTaskNodeException(e.getMessage());
        }
    }

    /**
     * Convenience form that starts from an empty list and returns only the JSON.
     */
    public String generateJsonApiFromXML(String doxygenXmlPath) {
        return parseDoxygenXml(doxygenXmlPath, null);
    }

    /**
     * SAX handler for index.xml. It keeps a stack of open tags and remembers the refid of the
     * current compound when its kind is file. It also captures the compound's own name child, and
     * on the compound's end tag parses <refid>.xml at once, appending the resulting node to the
     * shared list.
     */
    private class IndexFileHandler extends DefaultHandler {
        private ArrayList<TaskNode> taskNodeArray;
        private String doxygenXMLPath;
        /**
         * refID comes from the latest compound start tag, and bRefID records whether that compound
         * qualified: a non-empty refid and kind file in any letter case. bRefID and nodeFileName
         * are reset at each compound end tag; refID is overwritten at the next compound start.
         */
        private String refID;
        private boolean bRefID;
        private String nodeFileName;
        private static final String TAG_COMPOUND = "compound";
        private static final String TAG_NAME = "name";
        private static final String ATTRIBUTE_REFID = "refid";
        private static final String ATTRIBUTE_KIND = "kind";
        private static final String ATTRIBUTE_KIND_FILE = "file";
        /**
         * The tag stack is seeded with "" by startDocument, so peeking after the root closes
         * yields "" rather than failing on an empty stack.
         */
        private final Stack<String> tagsStack = new Stack<String>();
        private final StringBuilder tempVal = new StringBuilder();

        public IndexFileHandler(String doxygenXMLPath, ArrayList<TaskNode> taskNodeArray) {
            this.taskNodeArray = taskNodeArray;
            this.doxygenXMLPath = doxygenXMLPath;
        }

        public ArrayList<TaskNode> getTaskNodeArray() {
            return taskNodeArray;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            pushTag(qName);
            // The text buffer restarts at every start tag, so it holds only the characters after
            // the most recent opening element.
            tempVal.setLength(0);

            if (TAG_COMPOUND.equalsIgnoreCase(qName)) {
                refID = attributes.getValue(ATTRIBUTE_REFID);
                String kind = attributes.getValue(ATTRIBUTE_KIND);
                // Compounds of any other kind leave bRefID false and are skipped at their end tag.
                if (refID != null && !refID.equals("") && kind != null && kind.equalsIgnoreCase(ATTRIBUTE_KIND_FILE)) {
                    bRefID = true;
                }
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // The closing tag must match the top of the stack; otherwise parsing stops with
            // IllegalTaskNodeException.
            String tag = peekTag();
            if (!qName.equals(tag)) {
                throw new IllegalTaskNodeException("Illegal doxygen XML tags.");
            }
            popTag();
            // After the pop, parentTag is the element enclosing the one just closed.
            String parentTag = peekTag();
            if (TAG_COMPOUND.equalsIgnoreCase(qName)) {
                // Both a file-kind compound and a name child are needed: nodeFileName supplies the
                // type and node name, and refID the XML file to read.
                if (bRefID && nodeFileName != null) {
                    try {
                        // The node file is parsed synchronously inside this callback, so nodes are
                        // appended in the order their compounds appear in index.xml.
                        File nodeXMLFile = new File(doxygenXMLPath + "/" + refID + ".xml");
                        SAXParserFactory factory = SAXParserFactory.newInstance();
                        //disable external entities for SAXParse
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                        SAXParser saxParser = factory.newSAXParser();
                        // The constructor rejects a file name without exactly one dot-separated
                        // extension of sas, java or py, and that aborts the whole index parse.
                        NodeFileHandler nodeFileHandler = new NodeFileHandler(nodeFileName);
                        try (InputStream inputStream = new FileInputStream(nodeXMLFile);
                                Reader reader = new InputStreamReader(inputStream, "UTF-8")) {
                            InputSource is = new InputSource(reader);
                            is.setEncoding("UTF-8");
                            saxParser.parse(is, nodeFileHandler);
                        }
                        TaskNode taskNode = nodeFileHandler.getTaskNode();
                        if (taskNode != null) {
                            taskNodeArray.add(taskNode);
                        }
                    } catch (Exception e) {
                        // Any failure in a node file, including a missing <refid>.xml, is logged
                        // with its stack trace and rethrown, which stops the index parse;
                        // parseDoxygenXml then wraps it again with the same message.
                        logger.error(e.getMessage());
                        e.printStackTrace();
                        throw new IllegalTaskNodeException(e.getMessage());
                    }
                }
                bRefID = false;
                nodeFileName = null;
            } else if (TAG_NAME.equals(qName) && TAG_COMPOUND.equals(parentTag)) {
                // Only a name directly under compound counts (the tag match is case-sensitive
                // here); names inside member elements have member as parent and are ignored.
                nodeFileName = tempVal.toString().trim();
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // SAX may deliver one text run in several calls, so chunks are appended rather than
            // assigned.
            tempVal.append(ch, start, length);
        }

        @Override
        public void startDocument() {
            pushTag("");
        }

        private void pushTag(String tag) {
            tagsStack.push(tag);
        }

        private String popTag() {
            return tagsStack.pop();
        }

        private String peekTag() {
            return tagsStack.peek();
        }

        /**
         * SAX handler for one compound's XML file that fills a single TaskNode. The constructor
         * sets the type and name, and location gives the package and path. Each directed
         * parametername adds a table, folder or substitution. A briefdescription para sets the
         * description, and a ref with a valid on-delete callback value adds one more substitution.
         */
        private class NodeFileHandler extends DefaultHandler {

            private static final String DOXYGEN_JAVA_PACKAGE_SEPARATOR = "::";
            private static final String JAVA_PACKAGE_SEPARATOR = "\\.";
            private static final String TAGE_INNER_NAMESPACE = "innernamespace";
            private static final String SUBSTITUTION_ASSIGN_SYMBOL = "=";
            private static final String PREFIX_SUBSTITUTION = "%";
            /**
             * These are regex patterns for String.split, so the dot is escaped to match a literal
             * period.
             */
            private static final String FILE_EXTENSION_SEPARATOR = "\\.";
            private static final String FILE_EXTENSION_JAVA = "java";
            private static final String FILE_EXTENSION_SAS = "sas";
            private static final String FILE_EXTENSION_PYTHON = "py";
            private static final String ATTRIBUTE_DIRECTION_OUT = "out";
            private static final String ATTRIBUTE_DIRECTION_IN = "in";
            private static final String ATTRIBUTE_DIRECTION = "direction";
            private static final String TAG_PARAMETERNAME = "parametername";
            private static final String TAG_COMPOUNDDEF = "compounddef";
            private static final String TAG_LOCATION = "location";
            private static final String ATTRIBUTE_FILE = "file";

            private static final String TAG_BRIEF_DESC = "briefdescription";
            private static final String TAG_PARA = "para";

            private static final String TAG_REF = "ref";
            private static final String ATTRIBUTE_REF_ID = "refid";


            private final Stack<String> tagsStack = new Stack<String>();
            private final StringBuilder tempVal = new StringBuilder();

            /**
             * Created in the constructor and never reassigned, so getTaskNode returns it even when
             * the file adds nothing.
             */
            private TaskNode taskNode;
            private String nodeFileName;
            /**
             * Holds the direction attribute of the open parametername. bDirection is set only for
             * in or out in any case, and bParameter for every parametername; all of them are reset
             * at its end tag.
             */
            private String directionAttribute;
            private boolean bDirection;
            private String parameterValue;

            private boolean bParameter = false;

            /**
             * Set when a ref start tag has a non-empty refid, and cleared at that ref's end tag.
             */
            private boolean isValidRef = false;

            public NodeFileHandler(String nodeFileName) {
                taskNode = new TaskNode();
                // getFaId reads the enclosing parser's current faId, fixing it for this node.
                taskNode.setFederatedAreaId(getFaId());
                this.nodeFileName = nodeFileName;
                parameterValue = null;
                // Split on a literal dot: "load.sas" gives ["load","sas"], so node name load and
                // type sas. "a.b.sas" gives three parts and "load" one, and both are rejected.
                // Extensions are compared case-sensitively, so "load.SAS" is rejected too.
                String fileNameSplit[] = this.nodeFileName.split(FILE_EXTENSION_SEPARATOR);
                if (fileNameSplit.length != 2) {
                    throw new IllegalTaskNodeException("Illegal node file name \"" + nodeFileName + "\" is found.");
                } else if (fileNameSplit[1].equals(FILE_EXTENSION_SAS)) {
                    taskNode.setNodeType("sas");
                    taskNode.setNodeName(fileNameSplit[0]);
                } else if (fileNameSplit[1].equals(FILE_EXTENSION_JAVA)) {
                    taskNode.setNodeType("java");
                    taskNode.setNodeName(fileNameSplit[0]);
                } else if (fileNameSplit[1].equals(FILE_EXTENSION_PYTHON)) {
                    taskNode.setNodeType("python");
                    taskNode.setNodeName(fileNameSplit[0]);
                } else {
                    throw new IllegalTaskNodeException("Illegal node file name \"" + nodeFileName
                            + "\" is found. Only support *.sas and *.java file extension!");
                }
            }

            public TaskNode getTaskNode() {
                return taskNode;
            }

            /**
             * Appends to the node's input or output table list, creating and attaching the list on
             * first use. Names go through ShellNormalizer.getNormalizedTableName, and duplicates
             * are not filtered.
             */
            private void insertToTableArray(boolean isInput, String tableName) {
                ArrayList<String> tableArray = null;
                if (isInput) {
                    tableArray = taskNode.getInputTableArray();
                } else {
                    tableArray = taskNode.getOutputTableArray();
                }
                if (null == tableArray) {
                    tableArray = new ArrayList<String>();
                    if (isInput) {
                        taskNode.setInputTableArray(tableArray);
                    } else {
                        taskNode.setOutputTableArray(tableArray);
                    }
                }

                tableArray.add(ShellNormalizer.getNormalizedTableName(tableName));
            }

            /**
             * Same lazy creation as insertToTableArray, but folder names are only lowercased, e.g.
             * "Data/In" becomes "data/in".
             */
            private void insertToFolderArray(boolean isInput, String folderName) {
                ArrayList<String> folderArray = null;
                if (isInput) {
                    folderArray = taskNode.getInputFolderArray();
                } else {
                    folderArray = taskNode.getOutputFolderArray();
                }
                if (null == folderArray) {
                    folderArray = new ArrayList<String>();
                    if (isInput) {
                        taskNode.setInputFolderArray(folderArray);
                    } else {
                        taskNode.setOutputFolderArray(folderArray);
                    }
                }
                folderArray.add(folderName.toLowerCase());
            }

            /**
             * Token and value lists are parallel: both are created together when the token list is
             * absent, and each call adds one entry to each. Index i of the values therefore
             * belongs to index i of the tokens.
             */
            private void insertToSubstitutionArray(String tableToken, String tableValue) {
                ArrayList<String> tokenArray = taskNode.getSubstitutionTokenArray();
                ArrayList<String> valueArray = taskNode.getSubstitutionValueArray();
                if (tokenArray == null) {
                    tokenArray = new ArrayList<String>();
                    valueArray = new ArrayList<String>();
                    taskNode.setSubstitutionTokenArray(tokenArray);
                    taskNode.setSubstitutionValueArray(valueArray);
                }
                // ShellNormalizer normalizes the pair together, so token and value are stored in
                // the form it returns rather than as written.
                NormalizedTableSubstitution normalizedSub = ShellNormalizer.getNormalizedSubstitution(tableToken, tableValue); 
                tokenArray.add(normalizedSub.getNormalizedToken());
                valueArray.add(normalizedSub.getNormalizedValue());
            }

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                // parentTag is read before the push, so it is the element enclosing qName.
                String parentTag = peekTag();
                pushTag(qName);
                tempVal.setLength(0);

                if (qName.equalsIgnoreCase(TAG_PARAMETERNAME)) {
                    // A parametername without a direction, or with any other value, keeps
                    // bDirection false and is ignored at its end tag.
                    directionAttribute = attributes.getValue(ATTRIBUTE_DIRECTION);
                    if (directionAttribute != null) {
                        if (directionAttribute.equalsIgnoreCase(ATTRIBUTE_DIRECTION_IN) ||
                                directionAttribute.equalsIgnoreCase(ATTRIBUTE_DIRECTION_OUT)) {
                            bDirection = true;
                        }
                    }
                    bParameter = true;
                }

                // Only a location that is a direct child of compounddef sets the package and path.
                if (TAG_COMPOUNDDEF.equalsIgnoreCase(parentTag)) {
                    if (TAG_LOCATION.equalsIgnoreCase(qName)) {
                        String fileLocation = attributes.getValue(ATTRIBUTE_FILE);
                        if (fileLocation != null) {
                            // The path is split on "/" and scanned from the end, so the last
                            // "nodes" or "ucnodes" segment is the marker; the match is
                            // case-sensitive.
                            String locationArray[] = fileLocation.split("/");
                            boolean hasNodesSubFolder = false;
                            int indexOfNodes = locationArray.length - 1;
                            for (; indexOfNodes >= 0; --indexOfNodes) {
                                if (locationArray[indexOfNodes].equals("nodes") || locationArray[indexOfNodes].equals("ucnodes")) {
                                    hasNodesSubFolder = true;
                                    break;
                                }
                            }
                            // With no marker, paths of three or more segments fail here. Shorter
                            // ones reach the next check with indexOfNodes at -1 and fail there, so
                            // every accepted path contains the marker.
                            if (!hasNodesSubFolder && locationArray.length >= 3) {
                                throw new IllegalTaskNodeException(
                                        "Illegal folder structure in task node files. Expecting task node files under \"nodes\" or \"ucnodes\" sub folder.");
                            }
                            StringBuffer nodePackage = new StringBuffer();
                            // The marker needs a folder before it to start the package:
                            // "sas/nodes/x.sas" is accepted, but "nodes/x.sas" is not.
                            if (indexOfNodes - 1 < 0) {
                                throw new IllegalTaskNodeException(
                                        "Illegal folder structure in task node files. Expecting task node folder \"nodes\" or \"ucnodes\" under language name.");
                            }
                            // The package runs from the segment before the marker up to the file's
                            // folder. For "sas/nodes/risk/load.sas" the segments are sas, nodes,
                            // risk and load.sas with the marker at index 1, so the package is
                            // "sas/nodes/risk".
                            nodePackage.append(locationArray[indexOfNodes - 1]);
                            for (int i = indexOfNodes; i < locationArray.length - 1; ++i) {
                                nodePackage.append("/").append(locationArray[i]);
                            }

                            StringBuffer nodePath = new StringBuffer();
                            // The marker must not be the last segment, since the path starts after
                            // it.
                            if ((indexOfNodes + 1) == locationArray.length) {
                                throw new IllegalTaskNodeException(
                                        "Illegal folder structure in task node files. Expecting task node files under \"nodes\" or \"ucnodes\"sub folder.");
                            }
                            // The path runs from just after the marker to the end, including the
                            // file name; the example above gives "risk/load.sas".
                            nodePath.append(locationArray[indexOfNodes + 1]);
                            for (int i = indexOfNodes + 2; i < locationArray.length; ++i) {
                                nodePath.append("/").append(locationArray[i]);
                            }
                            taskNode.setNodePackage(nodePackage.toString());
                            taskNode.setNodePath(nodePath.toString());
                            // a 'sas' node whose package starts with 'cas' becomes a 'cas' node
                            if("sas".equals(taskNode.getNodeType()) && nodePackage.toString().startsWith("cas")) {
                                taskNode.setNodeType("cas");
                            }
                        }
                    }
                }

                /*
                 * process start of ref ID.  This is to process the validation for the
                 * on delete callback scriptlet trigger.
                 */
                if (qName.equalsIgnoreCase(TAG_REF)) {
                    // Any ref with a non-empty refid is flagged, wherever it sits in the file, not
                    // only inside parameter lists.
                    String refid = attributes.getValue(ATTRIBUTE_REF_ID);

                    // the ref text itself is checked in endElement
                    if (!(StringUtils.isEmpty(refid))) {
                        isValidRef = true;
                    }
                }
            }

            @Override
            public void endElement(String uri, String localName, String qName) throws SAXException {
                // Same tag-matching rule as the index handler: a mismatched closing tag stops the
                // parse.
                String tag = peekTag();
                if (!qName.equals(tag)) {
                    throw new IllegalTaskNodeException("Illegal doxygen XML tags.");
                }
                popTag();
                String parentTag = peekTag();

                // A para directly inside briefdescription sets the description; a later such para
                // overwrites an earlier one.
                if (parentTag.equalsIgnoreCase(TAG_BRIEF_DESC) && tag.equalsIgnoreCase(TAG_PARA)) {
                    taskNode.setNodeDescriptiong(tempVal.toString().trim());
                }

                if (qName.equalsIgnoreCase(TAG_PARAMETERNAME)) {
                    // Both flags are needed: bParameter marks an open parametername, and
                    // bDirection marks an in or out direction.
                    if (bDirection && bParameter) {
                        parameterValue = tempVal.toString().trim();

                        // Throw illegal exception for the empty string
                        // doxygen XML entry
                        if (parameterValue == null || parameterValue.equals("")) {
                            throw new IllegalTaskNodeException("Empty string is found in task node \"" + nodeFileName
                                    + "\" input/output parameter.");
                        }

                        // process collection
                        if (ShellNormalizer.isCollection(parameterValue)) {
                            // Collections go to the folder list. Direction "in" in any case picks
                            // input; anything else, which bDirection limits to out, picks output.
                            insertToFolderArray(directionAttribute.equalsIgnoreCase(ATTRIBUTE_DIRECTION_IN), parameterValue);
                        }
                        // process substitution
                        else if (parameterValue.startsWith(PREFIX_SUBSTITUTION)) {
                            // With "=", the text must split into exactly a token and a value:
                            // "%t=lib.tab" gives ["%t","lib.tab"]. "%t=" gives one part, because
                            // split drops the trailing empty string, and "%a=b=c" gives three, so
                            // both throw.
                            if (-1 != parameterValue.indexOf(SUBSTITUTION_ASSIGN_SYMBOL)) {
                                String[] parameterValueSplit = parameterValue.split(SUBSTITUTION_ASSIGN_SYMBOL);
                                if (parameterValueSplit.length != 2) {
                                    throw new RuntimeException("Found empty token value in substitution " + parameterValue + " in task node " + nodeFileName);
                                }
                                // The pair is recorded; then the token, not the value, is listed
                                // as a folder when the value is a collection, and as a table
                                // otherwise.
                                insertToSubstitutionArray(parameterValueSplit[0], parameterValueSplit[1]);
                                if (ShellNormalizer.isCollection(parameterValueSplit[1])) {
                                    insertToFolderArray(directionAttribute.equalsIgnoreCase(ATTRIBUTE_DIRECTION_IN), parameterValueSplit[0]);
                                } else {
                                    // process table value in substitution group
                                    insertToTableArray(directionAttribute.equalsIgnoreCase(ATTRIBUTE_DIRECTION_IN), parameterValueSplit[0]);
                                }
                            }
                            // substitution token without an assigned value
                            else {
                                // A bare token such as "%t" is recorded with an empty value and
                                // listed as a table under its own name.
                                insertToSubstitutionArray(parameterValue, "");
                                insertToTableArray(directionAttribute.equalsIgnoreCase(ATTRIBUTE_DIRECTION_IN), parameterValue);
                            }
                        } else {
                            // process table value in the other case
                            insertToTableArray(directionAttribute.equalsIgnoreCase(ATTRIBUTE_DIRECTION_IN), parameterValue);
                        }
                    }
                    // Reset after every parametername, used or not, so one parameter's direction
                    // cannot carry into the next.
                    bDirection = false;
                    directionAttribute = null;
                    bParameter = false;
                    parameterValue = null;
                }

                /*
                 * process end of ref ID.  This is the portion of the tag that processes
                 * the value that will be used for the ref ID.
                 */
                if (qName.equalsIgnoreCase(TAG_REF) && isValidRef) {
                    // tempVal holds the ref's own text here, since it restarted at the ref's start
                    // tag.
                    String refStringValue = tempVal.toString().trim();

                    if (ShellNormalizer.isValidOnDeleteCallBackValue(refStringValue)) {
                        // A valid value is stored under the fixed token
                        // %irm_on_delete_call_back_task, and that token is also added to the input
                        // tables; each valid ref adds another pair of entries.
                        insertToSubstitutionArray("%irm_on_delete_call_back_task", refStringValue);
                        insertToTableArray(true, "%irm_on_delete_call_back_task");
                    }

                    // Cleared whether or not the value was valid, so the next ref is judged on its
                    // own refid.
                    isValidRef = false;
                }
            }

            @Override
            public void characters(char[] ch, int start, int length) throws SAXException {
                tempVal.append(ch, start, length);
            }

            @Override
            public void startDocument() {
                // Seeds the stack with "", so the root element's parentTag is "" and peek never
                // hits an empty stack.
                pushTag("");
            }

            private void pushTag(String tag) {
                tagsStack.push(tag);
            }

            private String popTag() {
                return tagsStack.pop();
            }

            private String peekTag() {
                return tagsStack.peek();
            }
        }
    }

    /**
     * Builds three options: source (required, with an argument), fa-id (optional, with an
     * argument) and help (optional, no argument). OptionBuilder keeps its settings in static state
     * that create consumes and resets. Each option's calls must therefore come right before its
     * own create, and concurrent callers would mix their settings.
     */
    protected static Options constructGnuOptions() {
        // create the option source
        OptionBuilder.isRequired(true);
        OptionBuilder.hasArg(true);
        OptionBuilder.withLongOpt(LONG_OPT_SOURCE);
        OptionBuilder.withDescription(DESC_SOURCE);
        Option sourceOption = OptionBuilder.create(SHORT_OPT_SOURCE);

        // create the option FA Id
        OptionBuilder.isRequired(false);
        OptionBuilder.hasArg(true);
        OptionBuilder.withLongOpt(LONG_OPT_FA_ID);
        OptionBuilder.withDescription(DESC_FA_ID);
        Option faIdOption = OptionBuilder.create(SHORT_OPT_FA_ID);

        // create the option help
        OptionBuilder.isRequired(false);
        OptionBuilder.hasArg(false);
        OptionBuilder.withLongOpt(LONG_OPT_HELP);
        OptionBuilder.withDescription(DESC_HELP);
        Option helpOption = OptionBuilder.create(SHORT_OPT_HELP);

        Options gnuOptions = new Options();
        gnuOptions.addOption(sourceOption).addOption(faIdOption).addOption(helpOption);
        return gnuOptions;
    }

    /**
     * Prints one line per option from the same constants used to build the options.
     */
    protected static void printUsage() {
        System.out.println("Usage:\n");
        System.out.println("-" + SHORT_OPT_SOURCE + ", --" + LONG_OPT_SOURCE + "\t\t" + DESC_SOURCE);
        System.out.println("-" + SHORT_OPT_FA_ID + ", --" + LONG_OPT_FA_ID + " \t\t" + DESC_FA_ID);
        System.out.println("-" + SHORT_OPT_HELP + ", --" + LONG_OPT_HELP + "  \t\t" + DESC_HELP);
        System.out.println("\n\nNote: source and dest are required options.");
    }
}
