/*
 * Builds a cash-flow report from a report template and saves it to the user's reports folder. It
 * reads the template, points its first data source at the task's table, and adds each
 * cross-classification variable as a data item. Each template data definition also gets that item
 * on its page axis. For each variable, in order, it builds a data definition, a check-box prompt
 * and a visual section in the template's vertical container. It then wires interactions from the
 * scenario prompt to the new prompt, from the prompt to both graphs, and from the previous prompt
 * to this one. The application context must be set before generation, because the template is
 * loaded through it.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.bicommon.shared.repository.SASReportFlags;
import com.ralnoro.bicommon.shared.repository.SASReportMetadata;
import com.ralnoro.bicommon.shared.repository.SASReportUtils;
import com.ralnoro.bireport.models.ReportElement;
import com.ralnoro.bireport.models.SASReport;
import com.ralnoro.bireport.models.Style;
import com.ralnoro.bireport.models.VisualElements;
import com.ralnoro.bireport.models.data.live.AbstractQuery;
import com.ralnoro.bireport.models.data.live.AppliedFilters;
import com.ralnoro.bireport.models.data.live.Axes;
import com.ralnoro.bireport.models.data.live.Axis;
import com.ralnoro.bireport.models.data.live.DataDefinition;
import com.ralnoro.bireport.models.data.live.DataDefinitions;
import com.ralnoro.bireport.models.data.live.DataItem;
import com.ralnoro.bireport.models.data.live.DataSource;
import com.ralnoro.bireport.models.data.live.DetailFilters;
import com.ralnoro.bireport.models.data.live.InMemoryResource;
import com.ralnoro.bireport.models.data.live.RelationalFilterItem;
import com.ralnoro.bireport.models.data.live.RelationalQuery;
import com.ralnoro.bireport.models.data.live.definition.BusinessItems;
import com.ralnoro.bireport.models.data.live.definition.BusinessItemsContentInterface;
import com.ralnoro.bireport.models.data.live.definition.RelationalDataItem;
import com.ralnoro.bireport.models.graph.Graph;
import com.ralnoro.bireport.models.interaction.Interaction;
import com.ralnoro.bireport.models.layout.ContainedElement;
import com.ralnoro.bireport.models.layout.Container;
import com.ralnoro.bireport.models.layout.Length;
import com.ralnoro.bireport.models.layout.Visual;
import com.ralnoro.bireport.models.names.UniqueNameFactory;
import com.ralnoro.bireport.models.names.UniqueNameUtils;
import com.ralnoro.bireport.models.prompts.PromptDefinition;
import com.ralnoro.bireport.models.prompts.visual.CheckBoxList;
import com.ralnoro.bireport.models.prompts.visual.Prompt;
import com.ralnoro.bireport.models.text.Span;
import com.ralnoro.bireport.models.text.StringData;
import com.ralnoro.bireport.models.text.Title;
import com.ralnoro.bireport.models.xml.XML;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.io.Resource;

/**
 * Uses _template and _vaReportManager from the base class; the named template elements below are
 * looked up by unique name during generation.
 */
@SuppressWarnings("unchecked")
public class CashflowReportGenerator extends BaseVaReportGenerator implements ApplicationContextAware {

    // The name of the vertical container that contains all dynamically built sections
    private final String VERT_CONTAINER_NAME = "vi836117520";

    // Inflow graph unique name in the template file
    private final String INFLOW_GRAPH_NAME = "ve16";

    // Outflow graph unique name in the template file
    private final String OUTFLOW_GRAPH_NAME = "ve18";

    // The inflow/outflow promt bar unique name in the template file. The one that has the inflow/outflow scenario values
    private final String INFLOW_OUTFLOW_SCENARIO_BAR_PROMPT = "ve20";

    // The unique name of the inflow outflow scenario prompt definition in the template file
    private final String INFLOW_OUTFLOW_SCENARIO_PROMPT_DEF = "bi98";

    // A reference to the applications context which is required in order to get the report template resource for
    // streaming into the XML parser
    private ApplicationContext _applicationContext;

    @Override
    public void generateVaReport(RiskSession s, ReportTask t) throws Exception {
        // Three lookups feed everything below: the cross-classification variable names, the task's
        // registry entry and the remaining columns of that entry's va_table. The manager returns
        // those remaining columns from the variable list and the table name.
        List<String> ccVars = getCrossClassificationVariables(s, t);
        Map<String, Object> report = getReportRegistryEntryForTaskId(s, t.getId());
        List<String> fixedCols = _vaReportManager.getNonCrossClassColumns(s, ccVars, report.get("va_table").toString());

        // Order matters only for interaction order: each section adds its inflow interaction
        // before its outflow one.
        List<String> graphs = new ArrayList<String>();
        graphs.add(INFLOW_GRAPH_NAME);
        graphs.add(OUTFLOW_GRAPH_NAME);

        UserContextInterface uci = FoundationHelper.getUserContext(s);
        SessionContextInterface sessionContext = uci.getSessionContext();

        // Throws a NullPointerException if setApplicationContext has not run first.
        Resource resource = _applicationContext.getResource(_template);
        ReportElement reportElement = XML.readReport(resource.getInputStream());
        SASReport sasReport = (SASReport) reportElement;
        // Seeding the factory with the template's next index makes new names continue after those
        // the template already uses.
        UniqueNameFactory unf = UniqueNameFactory.getInstance(sasReport.getNextUniqueNameIndex());
        // Only the first data source of the template is rewired and extended; any others are left
        // as they are.
        DataSource ds = sasReport.getDataSource(0);

        String report_name = report.get("va_table").toString();
        String newSourcePath = uci.getAuthServer().getHomeFolder(null, UserFolderType.MYFOLDER, null).getPathUrl()
                .toString();
        // String.replace changes every "(Folder)" in the home path. For example, "…/My
        // Folder(Folder)" with table CF becomes "…/My Folder/Risk Management For
        // Banking/Reports/CF(Table)".
        newSourcePath = newSourcePath.replace("(Folder)", "/Risk Management For Banking/Reports/" + report_name
                + "(Table)");

        InMemoryResource inMemory = ds.getInMemoryResource();
        inMemory.setResourceName(newSourcePath);
        ds.setLabel(report_name);
        inMemory.setLabel(report_name);

        // Each variable becomes a new data item in the data source's business item folder, tied to
        // its column only by external reference.
        for (String ccvar : ccVars) {
            DataItem cc = new DataItem();
            unf.setName(cc);
            cc.setExternalReference(ccvar);
            ds.getBusinessItemFolder().add(cc);
        }

        // LinkedHashMap keeps the variable order, which fixes both the section order and the
        // prompt chaining below.
        Map<String, DataItem> ccvarDataItems = new LinkedHashMap<String, DataItem>();
        for (String ccvar : ccVars) {
            ccvarDataItems.put(ccvar, getDataItemByXref(ds, ccvar));
        }

        // Entries may be null when no data item matches; the section loop skips null fixed items.
        Map<String, DataItem> fixedDataItems = new LinkedHashMap<String, DataItem>();
        for (String fixed : fixedCols) {
            fixedDataItems.put(fixed, getDataItemByXref(ds, fixed));
        }

        DataDefinitions dds = sasReport.getDataDefinitions();
        List<DataDefinition> datadefs = dds.getDataDefinitionList();

        // Every template data definition gets a relational item for every variable. That item goes
        // on each page axis of the definition's first relational query, or of its first
        // multidimensional query if there is no relational one.
        for (DataDefinition dd : datadefs) {
            for (DataItem ccvarDI : ccvarDataItems.values()) {
                RelationalDataItem rdi = new RelationalDataItem();
                rdi.setBaseObject(ccvarDI);
                rdi.setBase(ccvarDI.getName());
                unf.setName(rdi);
                dd.getBusinessItems().add(rdi);

                Object relationalQuery = dd.getRelationalQuery(0);
                if (relationalQuery == null) {
                    relationalQuery = dd.getMultidimensionalQuery(0);
                }
                if (relationalQuery != null) {
                    List<Axis> axes = ((AbstractQuery) relationalQuery).getAxes().getAxisList();

                    for (Axis axis : axes) {
                        if (axis.getType().equalsIgnoreCase("page")) {
                            axis.add(rdi);
                        }
                    }
                }
            }
        }

        // Distinct value counts per variable, used only to size each section.
        Map<String, Integer> ccVarDistinctValueCountMap = getCrossClassificationDistinctValueCount(s, t, ccVars);

        // Sections are inserted from the top of the container until a variable sorts after the
        // CURRENCY group; from then on, sections go to the end.
        int insertViPosition = 0;
        // Set from the SCENARIO_NM fixed item of each section. If no fixed column has that
        // reference, it stays null and the scenario interaction below throws.
        RelationalDataItem scenarioRDI = null;
        // These three values carry the previous section's prompt forward so that each prompt can
        // filter the next one.
        String prevRDIName = null;
        String prevPromptName = null;
        String prevDIName = null;

        for (DataItem di : ccvarDataItems.values()) {
            RelationalDataItem currentRDI = null;

            // Each variable gets its own relational data definition over the same data source.
            DataDefinition dd = new DataDefinition();
            dd.setDataSourceObject(ds);
            unf.setName(dd);
            dd.setType("relational");
            BusinessItems businessItems = new BusinessItems();

            // Every section copies all fixed columns and all variables as its own relational
            // items; only names generated in this section refer to them.
            for (DataItem fixedDI : fixedDataItems.values()) {
                if (fixedDI != null) {
                    RelationalDataItem currentFixedRDI = new RelationalDataItem();
                    currentFixedRDI.setBaseObject(fixedDI);
                    currentFixedRDI.setBase(fixedDI.getName());
                    unf.setName(currentFixedRDI);
                    businessItems.add(currentFixedRDI);
                    if (fixedDI.getExternalReference().equals("SCENARIO_NM")) {
                        scenarioRDI = currentFixedRDI;
                    }
                }
            }

            for (DataItem item : ccvarDataItems.values()) {
                if (item != null) {
                    RelationalDataItem rdi = new RelationalDataItem();
                    rdi.setBaseObject(item);
                    rdi.setBase(item.getName());
                    unf.setName(rdi);
                    businessItems.add(rdi);
                    // The copy whose base item is the loop's variable becomes the section's
                    // current item. Its name comes from this section's factory call.
                    if (item.getName().equals(di.getName())) {
                        currentRDI = rdi;
                    }
                }
            }

            // For example, for current item bi300 the expression is
            // "and(in(${bi300,binned},ALL),notMissing(${bi300}))".
            String notMissingExp = "and(in(${" + currentRDI.getName() + ",binned},ALL),notMissing(${"
                    + currentRDI.getName() + "}))";
            RelationalFilterItem notMissingFilter = new RelationalFilterItem(notMissingExp);
            unf.setName(notMissingFilter);
            businessItems.add(notMissingFilter);
            dd.setBusinessItems(businessItems);
            RelationalQuery rq = new RelationalQuery();

            // The column axis holds only the current variable. The page axis, built next, holds
            // every other relational item of this section, matched by base name.
            Axis axis = new Axis();
            axis.setType("column");
            axis.add(currentRDI);

            Axes axes = new Axes();
            axes.add(axis);

            Axis pageAxis = new Axis();
            pageAxis.setType("page");
            List<BusinessItemsContentInterface> bics = businessItems.getBusinessItemsContentList();

            for (BusinessItemsContentInterface bic : bics) {
                if (bic instanceof RelationalDataItem) {
                    RelationalDataItem bicrdi = (RelationalDataItem) bic;
                    if (!bicrdi.getBase().equals(di.getName())) {
                        pageAxis.add(bicrdi);
                    }
                }
            }

            axes.add(pageAxis);
            rq.setAxes(axes);

            AppliedFilters appliedFilters = new AppliedFilters();
            DetailFilters detailFilters = new DetailFilters();
            // The same filter object sits both in the business items and in the query's detail
            // filters.
            detailFilters.add(notMissingFilter);
            appliedFilters.setDetailFilters(detailFilters);
            rq.setAppliedFilters(appliedFilters);

            dd.add(rq);
            sasReport.getDataDefinitions().add(dd);

            // Values and labels both come from the current item, unformatted, so the check boxes
            // show raw values.
            PromptDefinition promptDefinition = new PromptDefinition();
            promptDefinition.setDataObject(dd);
            promptDefinition.setValueFormatted(false);
            promptDefinition.setValueItemObject(currentRDI);
            promptDefinition.setValueItem(currentRDI.getName());
            promptDefinition.setLabelItemObject(currentRDI);
            promptDefinition.setLabelItem(currentRDI.getName());
            unf.setName(promptDefinition);
            sasReport.getPromptDefinitions().add(promptDefinition);

            Prompt prompt = new Prompt();
            unf.setName(prompt);

            CheckBoxList cbList = new CheckBoxList();
            prompt.setPromptVisual(cbList);

            Title title = new Title();

            // The prompt title is the variable's column reference, not the generated item name.
            StringData titleText = new StringData(((DataItem) currentRDI.getBaseObject()).getExternalReference());
            Span span = new Span();
            span.add(titleText);
            title.add(span);
            prompt.setTitle(title);

            Style titleStyle = new Style();
            titleStyle.setStyleName("titleStyle");
            title.addStyle(titleStyle);

            prompt.setDefinitionObject(promptDefinition);
            prompt.setDefinitionReference(promptDefinition.getName());
            prompt.setLabel(currentRDI.getName());

            VisualElements visualElements = sasReport.getVisualElements();
            visualElements.add(prompt);
            sasReport.setVisualElements(visualElements);

            ReportElement myre = UniqueNameUtils.findElementByName(sasReport, VERT_CONTAINER_NAME);
            Container container = (Container) myre;

            String varName = di.getExternalReference();
            Visual v = new Visual();

            // Sections are sized by how many distinct values the variable has.
            String heightText = getSectionHeight(ccVarDistinctValueCountMap, varName);

            v.setHeight(new Length(heightText));
            v.setReference(prompt.getName());
            unf.setName(v);
            v.setReferenceObject(prompt);

            List<ContainedElement> containedList = container.getContainedElementList();

            // Example: the container starts with 3 elements. The first two early-group variables
            // go to positions 0 and 1. A later-group variable then resets the position to the list
            // size, 5, and later sections follow at 6, 7 and so on.
            if (getVarOrderGroup(varName).compareTo(getVarOrderGroup("CURRENCY")) > 0) {
                insertViPosition = containedList.size();
            }

            containedList.add(insertViPosition++, v);

            // Links the template's scenario prompt to this prompt through this section's scenario
            // column.
            Interaction interaction = createInteraction(INFLOW_OUTFLOW_SCENARIO_PROMPT_DEF,
                    INFLOW_OUTFLOW_SCENARIO_BAR_PROMPT, scenarioRDI.getName(), prompt.getName(), true);
            sasReport.getInteractions().add(interaction);

            // For each graph, col is the name of the graph item based on this variable. When
            // several items match, the last one wins; when none matches, col stays null.
            for (String graphName : graphs) {
                ReportElement re = UniqueNameUtils.findElementByName(sasReport, graphName);
                Graph graph = (Graph) re;

                DataDefinition graphDD = graph.getDataDefinition();
                BusinessItems bis = graphDD.getBusinessItems();
                bics = bis.getBusinessItemsContentList();
                String col = null;
                for (BusinessItemsContentInterface bic : bics) {
                    if (bic instanceof RelationalDataItem) {
                        RelationalDataItem bicrdi = (RelationalDataItem) bic;
                        if (bicrdi.getBase().equals(di.getName())) {
                            col = bicrdi.getName();
                        }
                    }
                }

                interaction = createInteraction(currentRDI.getName(), prompt.getName(), col, graphName, false);
                sasReport.getInteractions().add(interaction);
            }

            // The column is looked up among this section's items by the previous variable's base
            // name, so the earlier prompt filters this one.
            if (prevPromptName != null) {
                String prevCol = null;
                for (BusinessItemsContentInterface bic : businessItems.getBusinessItemsContentList()) {
                    if (bic instanceof RelationalDataItem
                            && ((RelationalDataItem) bic).getBase().equals(prevDIName)) {
                        prevCol = ((RelationalDataItem) bic).getName();
                    }
                }
                interaction = createInteraction(prevRDIName, prevPromptName, prevCol, prompt.getName(),
                        false);
                sasReport.getInteractions().add(interaction);
            }

            prevPromptName = prompt.getName();
            prevRDIName = currentRDI.getName();
            prevDIName = di.getName();
        }

        SASReportMetadata meta = new SASReportMetadata();
        meta.setModifiedBy(s.getUser().getDisplayName());
        meta.setDescription(report_name);
        meta.setName(report_name);

        SASReportFlags reportFlags = new SASReportFlags();
        // Overwrite is set so that regenerating a report replaces the one saved earlier under the
        // same name.
        reportFlags.setOverwrite(true);

        String sbip = uci.getAuthServer().getHomeFolder(null, UserFolderType.MYFOLDER, null).getPathUrl().toString();
        // For example, "…/My Folder(Folder)" becomes "…/My Folder/Risk Management For
        // Banking/Reports(Folder)", the folder that holds the table path set above.
        sbip = sbip.replace("(Folder)", "/Risk Management For Banking/Reports(Folder)");

        SASReportUtils.saveSASReport(sasReport, meta, sbip, reportFlags, sessionContext);
    }

    /**
     * Sizes a section by value count: 3 values give "20%", 5 give "30%", and 8 or more, or a
     * variable missing from the map, give "40%".
     */
    private String getSectionHeight( Map<String, Integer> ccVarDistinctValueCountMap, String varName ) {
        String text = "40%";

        Integer valueCount = ccVarDistinctValueCountMap.get(varName);
        if (valueCount != null) {
            if (valueCount < 4) {
                text = "20%";
            }
            else if (valueCount < 8) {
                text = "30%";
            }
        }
        return text;
    }

    /**
     * Sets the application context so that we have access to other Spring managed beans.
     */
    public void setApplicationContext( ApplicationContext applicationContext ) throws BeansException {
        _applicationContext = applicationContext;
    }
}
