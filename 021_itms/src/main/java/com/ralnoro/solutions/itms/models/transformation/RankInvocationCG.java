package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.models.data.SASCodeHelper;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.data.SummaryTableCG;

import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Generates the SQL view, proc rank call and format statements for a group of rank columns that
 * share one by list and one set of options taken from the first rank.
 */
public class RankInvocationCG
{
    private static CodegenResource CR = CodegenResource
	    .getInstance(RankInvocationCG.class);

    // the parent codegen component
    private SummaryTableCG _tableCG = null;

    // the summary table
    private SummaryTable _table = null;

    // the rank columns that will be processed by this codegen
    private List _ranks = null;

    // the name of the temporary resulting dataset that holds the outcome of the
    // call to proc rank
    private String _resultDataset = null;

    // the intermediate View the summary table that's needed for rank input
    private String _inputSQLView = null;

    // the tablecg will be the parent that invokes this rank codegen
    public RankInvocationCG(SummaryTableCG tableCG, List ranks)
    {
	_tableCG = tableCG;
	_table = _tableCG.getTable();
	_ranks = ranks;

	if (_ranks != null && _ranks.size() > 0)
	{
	    // Both generated names are derived from the first rank, so each group gets its own view
	    // and output dataset. With a null or empty list both stay null.
	    _resultDataset = "RANK_"
		    + CodegenUtils.getSASNameFormOfID((RankColumn) _ranks
			    .get(0));
	    _inputSQLView = "_RANKInput_"
		    + CodegenUtils.getSASNameFormOfID((RankColumn) _ranks
			    .get(0));
	}
    }

    // construct without a parent table codegen
    public RankInvocationCG(List ranks)
    {
	// This constructor leaves the table unset, so only supports can be used on it; the code
	// generating methods need the table.
	_tableCG = null;
	_ranks = ranks;
    }

    // the name of the intermediate proc rank output dataset
    public String getRankOutputName()
    {
	return _resultDataset;
    }

    // the name of the intermediate sql view used as proc rank input
    public String getRankInputName()
    {
	return _inputSQLView;
    }

    /**
     * Requires a non-empty rank list; the first rank decides the by list, the completed period
     * filter and the ranking direction for all ranks in the group.
     */
    public ICodeSegment getGeneratedCode(ICodeSegment code)
    {
	// the summary table that will be used as input to proc rank
	String inpDataset = _table.getStatisticsTableName();

	// a list of the columns that will be used by this proc rank
	String inKeep = code.makeColumnList(getInputKeepList(), true, "  ",
		false, ", ", " ", false, "  ", false);
	String outKeep = code.makeColumnList(getOutputKeepList(), true, "  ",
		false, " ", " ", false, "  ", false);

	List classList = _table.getOrderedClassColumns();
	String outByList = code.makeColumnList(classList, true, "  ", false,
		" ", " ", false, "  ", false);

	// the by clause default is empty
	String byList = " ";
	String SQLByList = " ";

	// all ranks associated with this codegen will have the same byList
	// if the user is defining one at all.
	RankColumn firstRank = (RankColumn) _ranks.get(0);
	if (!firstRank.isRankAllOverData())
	{
	    // grab the byList for this set of ranks
	    Map byMap = firstRank.getRankByList();

	    // The key set text such as "[A, B]" becomes " A   B " for BY, with commas removed, and "
	    // A, B " for ORDER BY, where the commas are kept.
	    byList = "BY " + byMap.keySet().toString().replace('[', ' ')
		    .replace(']', ' ').replace(',', ' ');
	    SQLByList = "ORDER BY "
		    + byMap.keySet().toString().replace('[', ' ').replace(
			    ']', ' ');
	}

	// generate that intermediate View
	String whereClause = "";
	if (firstRank.isRankOnlyCompletedPeriod())
	{
	    // Only rows marked as completed days are ranked when the rank is limited to completed
	    // periods.
	    whereClause = "WHERE CompletedDay eq 'Y' ";
	}
	code.addSourceCode(CR.formatString("RankSQLViewCG.Proc", new String[] {
		_inputSQLView, inKeep, _table.getStatisticsTableName(),
		whereClause, SQLByList }));

	// go to macro private finish when the sql view cannot be created
	code.addSourceCode(SASCodeHelper.generateGotoMacroLabelOnTest(
		"itmsrc", "gt", 4, "privateFinish"));
	String rankType = "";
	// Any rank type other than "Descending", ignoring case, leaves the option empty, which ranks
	// in ascending order.
	if (firstRank.getRankType().equalsIgnoreCase("Descending"))
	{
	    rankType = "Descending";
	}

	String varList = code.makeColumnList(getVarList(), true, "  ", false,
		" ", " ", false, "  ", false);
	String ranksList = code.makeColumnList(_ranks, true, "  ", false, " ",
		" ", false, "  ", false);

	String substitutions[] =
	{ rankType, _inputSQLView, _resultDataset, outKeep, byList, varList,
		ranksList, outByList };
	code.addSourceCode(CR.formatString("RankInvocationCG.Proc",
		substitutions));

	return code;
    }

    /**
     * The list of columns that will be used as input into proc rank.
     * 
     * @return a List which contains the rankedColumns and the class columns.
     */
    private List getInputKeepList()
    {
	// we keep the ranked columns, be they unique or no
	List l = getVarList();
	// the class columns are always included
	l.addAll(_table.getAllClassColumns());

	return l;
    }

    /**
     * retrieve all columns to be added to the proc rank var statement
     * 
     * @return a List which contains all columns that require ranking.
     */
    private List getVarList()
    {
	List l = new Vector();
	// go through each rank ask it for the ranked column
	for (int i = 0; i < _ranks.size(); i++)
	{
	    RankColumn rc = (RankColumn) _ranks.get(i);
	    l.add(rc.getRankedColumn());
	}

	return l;
    }

    /**
     * The list of columns that will be kept by proc rank
     * 
     * @return a List which contains the rank columns and the class columns.
     */
    private List getOutputKeepList()
    {
	List l = new Vector();
	// add all rank columns
	l.addAll(_ranks);
	// the class columns are always included
	l.addAll(_table.getAllClassColumns());

	return l;
    }

    /**
     * does this rank get supported by this RankCG?.
     * 
     * @param r
     *            a rank to compare against.
     * @return a boolean which will be true if this CG supports the rank.
     */
    public boolean supports(RankColumn r)
    {
	// default is false
	boolean result = false;

	// go through all ranks and try and find a match
	for (int i = 0; i < _ranks.size() && !result; i++)
	{
	    RankColumn rc = (RankColumn) _ranks.get(i);
	    // Ranks are matched by ID ignoring case; the loop stops at the first match.
	    result = rc.getID().equalsIgnoreCase(r.getID());
	}

	return result;
    }

    // pre-format all the columns that apply to this rank codegen
    public ICodeSegment getFormatCode(ICodeSegment code)
    {
	// go through all the rank columns that apply to this codegen
	for (int i = 0; i < _ranks.size(); i++)
	{
	    RankColumn rank = (RankColumn) _ranks.get(i);

	    // addin the format statement for this rank
	    code.addSourceCode(CR.formatString("RankInvocationCG.Format",
		    new String[] { rank.getColumnName(false),
			    rank.getRankedColumn().getColumnName(false),
			    CodegenUtils.getSASNameFormOfID(rank) }));
	}

	return code;
    }
}
