package com.ralnoro.solutions.spm.core.persistence.domain.range;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.domain.Grade;
import com.ralnoro.solutions.spm.core.persistence.domain.Label;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.SpmImage;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForProject;

import java.util.Iterator;
import java.util.Locale;

/**
 * An enhanced interval
 * 
 */
public class Interval extends LabeledEntity implements Comparable
{


    /**
     * For printing, representation of &ge;
     */
    private static String GREATER_EQUAL = ">=";

    /**
     * For printing, representation of >
     */
    private static String GREATER_THAN = ">";

    /**
     * For printing, representation of &le;
     */
    private static String LESS_EQUAL = "<=";

    /**
     * For printing, representation of &lt;
     */
    private static String LESS_THAN = "<";

    public static double BOUND_LOWER;

    public static double BOUND_MISSING;

    public static double BOUND_NAN = 1.7976931348623158E307;

    /**
     * ID of the {@see Range} which contains this interval.
     */
    private String rangeId;

    /**
     * Path to image for this interval.
     */
    private String imagePath;

    /**
     * Type representation.
     */
    private String type;

    /**
     * Bound value.
     */
    private double bound;

    /**
     * Normalized value.
     */
    private double value;

    /**
     * Foreground color as HTML color code.
     */
    private String fgColor;

    /**
     * Background color as HTML color code.
     */
    private String bgColor;

    /**
     * True if inclusive of the bound.
     */
    private boolean inclusive;
	       
    /**
     * Id of Grade to which this Interval is related.
     */
    private String gradeId;
    
    /**
     * Used when loading the data from the db so the {@see Grade} can be set by the 
     * caller.  
     */
    private Grade _grade;
    
    /**
     * The id of the {@see Formula} to which this interval belongs. If there 
     * is no associated Formula this value is null.
     */
    private String formulaId;

    // Special bounds are ordered lower < missing < nan
    static
    {
        // Keeps the special bounds in the order lower < missing < nan, with lower the negative of
        // nan. For example, nan is about 1.8E307, missing is about 1.8E306 and lower is about
        // -1.8E307. In ascending sort the low interval comes first and the missing and nan
        // intervals come last.
        BOUND_MISSING = 1.7976931348623156E306;
        BOUND_LOWER = -BOUND_NAN;
        // These checks only run when assertions are enabled.
        assert BOUND_NAN > BOUND_MISSING;
        assert BOUND_MISSING > BOUND_LOWER;
        assert BOUND_NAN > 0.0;
        assert BOUND_MISSING > 0.0;
        assert BOUND_LOWER < 0.0;
    }
    
    /**
     * Constructor
     */
    public Interval()
    {
        setType("B");
    }
   
    public Interval(String type)
    {
    		// Special types also get their fixed bound and a default name. Any other type code
    		// only sets the type.
    		setSpecialType(type);
    }

    /**
     * Constructor
     * @param bound the boundary of the interval 
     */
    public Interval(double bound)
    {
    		this(bound, "");
    }

    public Interval(double bound, String name)
    {
    		this(bound, name, false);
    }
    
    public Interval(double bound, String name, boolean inclusive) throws IntervalBoundOutOfBounds
    {
    		// Sets the type to "B" first, so an interval built from a bound is always an ordinary
    		// bounded interval.
    		this();
        this.bound = bound;        
        this._grade = new Grade();
        this.inclusive=inclusive;
        setName(name);    
    }
    
    public int compareTo(Object obj)
    {
        Interval i = (Interval)obj;
        // Two special intervals of the same type compare equal whatever their bounds, so a sorted
        // set holds at most one interval of each special type. Bound intervals of type "B" are
        // ordered by their bound.
        if(type.equals(i.type) && !type.equals("B"))
        	return 0;
        else
        	return Double.compare(getBound(), ((Interval)obj).getBound());
    }

	/**
	 * Tests whether the value lies between this interval's lower bound and the start of
	 * nextInterval. nextInterval must not be null.
	 */
	public boolean containsBoundedBy(double valueInQuestion, Interval nextInterval) 
	{
		boolean ans=false;
		
		if (inBounds(valueInQuestion) == true)
		{
			double upperBound = nextInterval.getBound();
			// The next interval's inclusive flag decides the top edge. If the next interval claims
			// its own bound, that value is excluded here. For example, with this interval
			// non-inclusive at 0 and the next one inclusive at 10, 10 is not contained here but 5
			// is.
			if (nextInterval.isInclusive())
			{
				if (valueInQuestion < upperBound)
					ans = true;
			}
			else
			{
				if (valueInQuestion <= upperBound)
					ans = true;
			}
			
		}
		
		return ans;
	}

	public String getGradeString()
	{
		return getGrade().getLabelText();
	}

	public String getGradeString(String cultureId)
	{
		return getGrade().getLabelText(cultureId);
	}
	
	public String getGradeStringForCulture(String cultureId)
	{
		return getGradeString(cultureId);
	}

	public double getBound() {
		return bound;
	}
	
    protected String getLowerBoundInfoString()
    {
		if(isSpecialInterval()){
			return "";
		}
		
        String ans=SpmMessages.getString("Interval.LOWER_BOUND_EQUALS.txt")+getBound();
        if(isInclusive())
        {
        	ans+=SpmMessages.getString("Interval.INCLUSIVE.txt");
        }
        else
        {
        
        	ans+=SpmMessages.getString("Interval.NOT_INCLUSIVE.txt");
        }
        return ans;
    }
    	
	protected IntervalRelation getLowerRelation()
	{
		if(isMissingInterval())
    	{
			return new SpecialIntervalRelation(SpmMessages.getString("MissingInterval.MISSING_LABEL.txt"));
    	}
		if(isNanInterval())
    	{
			return new SpecialIntervalRelation(SpmMessages.getString("NanInterval.NOT_A_NUMBER_LABEL.txt"));
    	}
        // The lower-bound interval has no lower edge to print.
        if(isLowerBoundInterval())
		{
			return null;
		}
	    IntervalRelation ans;
		if(isInclusive())
		{
			ans=new IntervalRelation(GREATER_EQUAL,getBound());
		}
		else
		{
			ans=new IntervalRelation(GREATER_THAN,getBound());
		}
		return ans;
	}

	public double getValue() {
		return value;
	}

	public String getRangeId() {
		return rangeId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Sets the type of the interval and sets the interval name to the 
	 * appropriate default name for a special interval.
	 * 
	 * @param type The type of the interval.
	 */
	public void setSpecialType(String type)
	{
		setType(type);
    	if( isMissingInterval())
    	{
    		setBound(BOUND_MISSING);
    		setName(RB.get("Interval.MissingValue.Name.txt"));
    	}
    	else if ( isNanInterval() )
    	{
    		setBound(BOUND_NAN);
    		setName(RB.get("Interval.UnresolvedValue.Name.txt"));
    	}
    	else if( isLowerBoundInterval())
    	{
    		setBound(BOUND_LOWER);
    		setName(RB.get("Interval.LowerBoundValue.Name.txt"));
    	}
	}
        
    /**
     * Sets the interval name to newName.
     * 
     * @param newName The new name.
     */
    public void setName(String newName)
    {
    	super.setName(newName);
    }
	
	protected IntervalRelation getUpperRelation() {
		if(isMissingInterval() || isNanInterval())
		{
			return null;
		}
        IntervalRelation ans;
		if(isInclusive())
		{
			// The symbols are reversed on purpose. An inclusive interval owns its bound, so the
			// interval before it stops strictly below that bound.
			ans= new IntervalRelation(LESS_THAN,getBound());
		}
		else
		{
			ans= new IntervalRelation(LESS_EQUAL,getBound());
		}
		return ans;
	}

	private boolean inBounds(double valueInQuestion)
	{
		boolean ans=false;
		if(isInclusive())
		{
			ans=(valueInQuestion>=getBound());
		}
		else
		{
			ans=(valueInQuestion>getBound());
		}		
		return ans;
	}

	public boolean isInclusive() {
		return inclusive;
	}

	public void setGradeForCulture(String gradeString, String cultureId)
	{
        setGradeString(gradeString, cultureId);
	}

    public void setGradeString(String gradeString, String cultureId)
    {
        getGrade().addLabel(cultureId, gradeString);
    }

    public void setGradeString(String gradeString)
    {
        getGrade().setDefaultLabelText(gradeString);
    }

	public void setInclusive(boolean inclusive) {
		this.inclusive = inclusive;
	}

	public void setBound(double bound) {
		this.bound = bound;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public void setRangeId(String rangeId) {
		this.rangeId = rangeId;
	}
	
	public String toString()
	{
		String ans="Interval( named: "+getName()+" ) "+getLowerBoundInfoString()+" Foreground = "+getFgColor() +" Background = "+ getBgColor();
		return ans;
	}


    /**
     * Gets the grade.
     * @return Grade
     */
    public Grade getGrade()
    {
    		// The grade is created on first use, so the grade getters and setters never hit null.
    		if(null==_grade)
    		{
    			_grade=new Grade();
    		}
    		return _grade;
    }

    public void setGrade(Grade grade) {
		_grade = grade;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getFgColor() {
		return fgColor;
	}

	public void setFgColor(String fgColor) {
		this.fgColor = fgColor;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
    
	public SpmImage getImage()
	{
		return new SpmImage(getImagePath());
	}
	
	/**
	 * After creating a copy of an Interval, this method can be called 
	 * to clear the id and make it like a new instance. This is done so that the
	 * DB knows that this is a copy, and not a previously persisted Interval
	 * w/ similar properties.
	 */
	public void clearId()
	{
		// Clearing the id and the stored flag makes a copied interval get saved as a new row.
		setId(null);
		setStoredInDb(false);
	}

	public void setDefaultCulture(String defaultCulture)
	{
		getGrade().setDefaultCultureId(defaultCulture);
		super.setDefaultCulture(defaultCulture);
	}

	public void invalidateLabels()
	{
		super.invalidateLabels();
		Grade cd=getGrade();
		for (Iterator grades = cd.getLabels().iterator(); grades.hasNext();)
		{
			Label label = (Label) grades.next();
			label.setStoredInDb(false);
		}
	}

	public String getGradeId() {
		return gradeId;
	}

	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}

	public String getFormulaId() {
		return formulaId;
	}

	public void setFormulaId(String formulaId) {
		this.formulaId = formulaId;
	}

	public boolean isMissingInterval()
	{
		if(type!=null){
			return this.type.equals("M");
		}
		return false;
	}

	public boolean isNanInterval()
	{
		if(type!=null){
			return this.type.equals("N");
		}
		return false;
	}
	
	public boolean isLowerBoundInterval()
	{
		if(type!=null){
			return this.type.equals("L");
		}
		return false;
	}
	
	public boolean isSpecialInterval()
	{
		// A null type counts as not special, but compareTo would throw on a null type.
		if(type!=null){
			return !this.type.equals("B");
		}
		return false;
	}
	
	
	public String getName(Locale locale)
	{
		// Only the missing and nan types have a localized name here; every other type returns an
		// empty string.
		String name="";
		if(this.isMissingInterval())
		{
			name = RB.get("Interval.MissingValue.Name.txt", locale);			
		}
		else if(this.isNanInterval())
		{
			name =  RB.get("Interval.UnresolvedValue.Name.txt", locale);
		}
		
		return name;
	}
    
    public void accept(XmlGeneratorForProject project)
    {
        project.visit(this);
    }
}
