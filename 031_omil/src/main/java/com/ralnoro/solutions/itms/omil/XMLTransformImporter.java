/*
 * Turns the column lists of an imported transform document into table columns. A document is read
 * from a file or from the class path. Each add method then walks the element children of one list
 * node: it finds the input column in the source table, reserves the output name in the collection
 * it was given, creates the column through ITMSFactory and lays the XML attributes over the source
 * column's defaults. That collection is both accumulator and result, so callers pass the same one
 * through every list of a table; a repeated name clears it and returns it empty at once. Failed
 * lookups become skipped entries rather than errors.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Shared part of the XML importers of staging and aggregation transforms: reading the document,
 * attributes and column lists, and setting up the imported columns.
 */
public class XMLTransformImporter {

    protected List transformList = new ArrayList();
    protected List tableList = new ArrayList();
    /** Columns accepted for the table being imported, checked for repeated names. */
    protected Collection columnList = new ArrayList();

    /**
     * Reads the document at location: a file, else a resource on the class path.
     */
    public Document getDocument(String location)
            throws FileNotFoundException, IOException, SAXException, ParserConfigurationException {
        File file = new File(location);
        // An existing file wins over a class-path resource of the same name. The resource is
        // looked up through the class loader, so its name is relative to the class-path root.
        InputStream in = file.exists() ? new java.io.FileInputStream(file) : getClass().getClassLoader().getResourceAsStream(location);
        // getResourceAsStream gives null for a resource that does not exist, and that null is
        // turned into FileNotFoundException here.
        if (in == null)
            throw new FileNotFoundException(location);
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } finally {
            // The stream is closed whether parsing succeeds or throws.
            in.close();
        }
    }

    /** The attribute's value, or null when the attribute is absent. */
    public String getStringAttribute(NamedNodeMap attributes, String name) {
        // getAttributes returns null for nodes other than elements, so such nodes give null here
        // too. An attribute that is present but empty gives an empty string, not null.
        if (attributes == null)
            return null;
        Node n = attributes.getNamedItem(name);
        return n == null ? null : n.getNodeValue();
    }

    public Column findColumnByName(PhysicalTable table, String name) {
        if (table == null || name == null)
            return null;
        // A metadata error during lookup counts as not found, so the add methods skip that entry
        // instead of failing.
        try {
            return ITMSUtil.getColumnFromTable(table, name);
        } catch (MdException ex) {
            return null;
        }
    }

    public Column findColumnByName(AbstractAggregateTable table, String name) {
        try {
            return findColumnByName(table.getTable(), name);
        } catch (MdException ex) {
            return null;
        }
    }

    /** Copies type, length and formats of the source column. */
    public void setDefaultColAttrs(ITMSColumn col, Column scol) {
        // Without a source column, the target keeps whatever the factory gave it.
        if (scol == null)
            return;
        col.setSASColumnType(scol.getSASColumnType());
        col.setSASColumnLength(scol.getSASColumnLength());
        col.setSASFormat(scol.getSASFormat());
        col.setSASInformat(scol.getSASInformat());
    }

    /** Source column defaults first, then the output attributes given in the XML. */
    public void setStandardColAttrs(NamedNodeMap attrs, ITMSColumn col, Column scol) {
        setDefaultColAttrs(col, scol);
        String name = getStringAttribute(attrs, "outputColumnName");
        // The XML output name wins; otherwise the source column's name is used, and with neither
        // the name is left as it was. When a name is found, the metadata name and the column name
        // both get it.
        if (name == null && scol != null)
            name = scol.getSASColumnName();
        if (name != null) {
            col.setName(name);
            col.setSASColumnName(name);
        }
        String type = getStringAttribute(attrs, "outputColumnType");
        // Only the first letter is kept, upper-cased: CHARACTER gives C and numeric gives N. An
        // empty string is ignored.
        if (type != null && type.length() > 0)
            col.setSASColumnType(type.substring(0, 1).toUpperCase());
        String length = getStringAttribute(attrs, "outputColumnLength");
        if (length != null)
            col.setSASColumnLength(Integer.parseInt(length.trim()));
        String format = getStringAttribute(attrs, "format");
        // Format, informat and description are taken as given, empty values included.
        if (format != null)
            col.setSASFormat(format);
        String informat = getStringAttribute(attrs, "informat");
        if (informat != null)
            col.setSASInformat(informat);
        String desc = getStringAttribute(attrs, "description");
        if (desc != null)
            col.setDesc(desc);
    }

    private static boolean isColumnNode(Node n) {
        // Only element children count as columns; whitespace text and comments between them are
        // skipped.
        return n.getNodeType() == Node.ELEMENT_NODE;
    }

    /** True when the name is new to the column list; the list takes it. */
    private static boolean claim(Collection columnList, String name) {
        for (Iterator it = columnList.iterator(); it.hasNext();)
            if (name.equalsIgnoreCase(String.valueOf(it.next())))
                return false;
        return columnList.add(name.toUpperCase());
    }

    /**
     * Adds the class and ID columns of the list to the table. A repeated name empties the list,
     * which makes the caller drop the table.
     */
    public Collection addClassIdColumns(Node listNode, AbstractAggregateTable table, PhysicalTable srcTable, Collection columnList) {
        return addFromSource(listNode, table, srcTable, columnList);
    }

    /** Adds the simple columns of the list to the table, as addClassIdColumns does. */
    public Collection addColumns(Node listNode, AbstractAggregateTable table, PhysicalTable srcTable, Collection columnList) {
        return addFromSource(listNode, table, srcTable, columnList);
    }

    /**
     * Shared by addClassIdColumns and addColumns. It works on the columnList parameter, not on the
     * field of the same name.
     */
    private Collection addFromSource(Node listNode, AbstractAggregateTable table, PhysicalTable srcTable, Collection columnList) {
        NodeList nodes = listNode.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (!isColumnNode(n))
                continue;
            NamedNodeMap attrs = n.getAttributes();
            Column src = findColumnByName(srcTable, getStringAttribute(attrs, "inputColumnName"));
            // An entry whose input column is not found is skipped before its name is claimed, so
            // it reserves nothing.
            if (src == null)
                continue;
            String name = getStringAttribute(attrs, "outputColumnName");
            if (!claim(columnList, name == null ? src.getSASColumnName() : name)) {
                // Clearing drops every name claimed so far, those from earlier lists included, and
                // the empty collection tells the caller about the clash.
                columnList.clear();
                return columnList;
            }
            try {
                // A creation error is printed and the loop goes on, with the name still claimed. A
                // null column also keeps its claim but gets no attributes.
                ITMSColumn col = ITMSFactory.getInstance().createClassIdVariable(table, src);
                if (col != null)
                    setStandardColAttrs(attrs, col, src);
            } catch (MdException ex) {
                ex.printStackTrace();
            }
        }
        return columnList;
    }

    /**
     * Adds a statistic column for each child: the attribute statistic names the statistic class
     * (Sum, Mean, ...) of the input column.
     */
    public Collection addStatistics(Node listNode, SummaryTable table, PhysicalTable srcTable, Collection columnList) {
        NodeList nodes = listNode.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (!isColumnNode(n))
                continue;
            NamedNodeMap attrs = n.getAttributes();
            Column src = findColumnByName(srcTable, getStringAttribute(attrs, "inputColumnName"));
            String statistic = getStringAttribute(attrs, "statistic");
            if (src == null || statistic == null)
                continue;
            String name = getStringAttribute(attrs, "outputColumnName");
            // Without an output name, the column is claimed as statistic_source: a Sum of BUSY
            // claims Sum_BUSY, which is stored as SUM_BUSY.
            if (!claim(columnList, name == null ? statistic + "_" + src.getSASColumnName() : name)) {
                columnList.clear();
                return columnList;
            }
            try {
                // the statistic classes (Sum, Mean, ...) of this package are made for a table and its input column
                ITMSColumn col = (ITMSColumn) ITMSFactory.getInstance().newInstance(
                        getClass().getPackage().getName() + "." + statistic, table, src);
                // the statistic names and types itself; only attributes the XML gives override that
                setStandardColAttrs(attrs, col, null);
                // Here the column is added to the table explicitly; addFromSource instead hands
                // the table to createClassIdVariable.
                table.addColumn(col);
            } catch (MdException ex) {
                ex.printStackTrace();
            }
        }
        return columnList;
    }

    /** Adds a computed column for each child; its source columns are named in inputColumnList. */
    public Collection addComputedColumns(Node listNode, ITMSPhysicalTable table, PhysicalTable srcTable, Collection columnList) {
        NodeList nodes = listNode.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (!isColumnNode(n))
                continue;
            NamedNodeMap attrs = n.getAttributes();
            String name = getStringAttribute(attrs, "outputColumnName");
            // A computed column has no source to default its name from, so an element without
            // outputColumnName is skipped.
            if (name == null)
                continue;
            if (!claim(columnList, name)) {
                columnList.clear();
                return columnList;
            }
            try {
                ComputedColumn col = (ComputedColumn) ITMSFactory.getInstance().newInstance(ComputedColumn.class.getName());
                setStandardColAttrs(attrs, col, null);
                // The table is set on the column, rather than the column being added to the table.
                col.setTable(table);
                String sources = getStringAttribute(attrs, "inputColumnList");
                if (sources != null && srcTable != null) {
                    // Names are separated by any whitespace, and trimming first keeps a leading
                    // blank from producing an empty first name. "BUSY  TOTAL" gives two lookups;
                    // names not in the source table, and every name when there is no source table,
                    // link nothing.
                    String[] names = sources.trim().split("\\s+");
                    for (int j = 0; j < names.length; j++) {
                        Column src = findColumnByName(srcTable, names[j]);
                        if (src != null)
                            col.addSourceColumn(src);
                    }
                }
            } catch (MdException ex) {
                ex.printStackTrace();
            }
        }
        return columnList;
    }
}
