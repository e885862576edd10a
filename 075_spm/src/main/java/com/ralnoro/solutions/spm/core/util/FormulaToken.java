package com.ralnoro.solutions.spm.core.util;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;

import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * A node in a parsed formula tree. The root is made with the no-argument constructor (_isFormula
 * true); every child is made with the four-argument constructor, parsed at once, and reports
 * errors both on itself and to the owning Formula.
 */
public class FormulaToken
{

	// Function types
	static public int NoFunction = 0;
	static public int Sum = 1;
	static public int Diff = 2;
	static public int Min = 3;
	static public int Max = 4;
	static public int Mean = 5;
	static public int And = 6;
	static public int Or = 7;
	static public int Not = 8;
	static public int Equals = 9;
	static public int Nequals = 10;
	static public int Lt = 11;
	static public int Lte = 12;
	static public int Gt = 13;
	static public int Gte = 14;
	static public int If = 15;
	static public int Rand = 16;
	static public int Mod = 17;
	static public int Index = 18;

	// This is set up to correspond with the types defined above
	// The final entry must always be null so it is easy to loop through
	// the strings and find the function type.
	static String[] _functions =
		{
			"",
			"sum",
			"diff",
			"min",
			"max",
			"mean",
			"and",
			"or",
			"not",
			"eq",
			"neq",
			"lt",
			"lte",
			"gt",
			"gte",
			"if",
			"rand",
			"mod",
			"index",
			null};

	/**
	 * Bit flags kept in _flags. Each must be a distinct single bit because they are combined with
	 * | and tested with &.
	 */
	private static final int Parens = 0x1;
	private static final int NaN = 0x2;
	private static final int Invalid = 0x4;
	private static final int UnaryPlus = 0x8;
	private static final int UnaryMinus = 0x10;
	private static final int Skip = 0x20;
	private static final int Preset = 0x40;
	private static final int IsFunction = 0x80;
	private static final int Percentage = 0x100;
	private static final int StringValue = 0x200;
	private static final int MissingValue = 0x4000;

	// Private attributes
	private String _string;
	private String _msg;
	private String _s;
	private Vector _tokens;
	private Vector _operators;
	protected Formula _formula;
	private double _value;
	private double _preset;
	private String _stringValue;
	private boolean _needToEvaluate;
	private boolean _isFormula;
	private int _type;
	protected int _flags;
	private int _precision;
	private int _depth;

	/**
	* FormulaToken constructors
	*/
	FormulaToken()
	{
		_formula = null;
		_tokens = null;
		_operators = null;
		_value = 0;
		_preset = 0;
		_needToEvaluate = false;
		_isFormula = true;
		_type = NoFunction;
		_flags = 0;
		_precision = 0;
		_depth = 0;
		_msg = "";
	}

	/**
	 * Builds and parses a child token. depth is one more than the parent's and is used only to
	 * indent output in header(). The IsFunction bit selects comma-splitting parseFunc instead of
	 * the expression parser.
	 */
	FormulaToken(Formula formula, String str, int flags, int depth)
	{
		_formula = formula;
		_tokens = null;
		_operators = null;
		_value = 0;
		_preset = 0;
		_needToEvaluate = false;
		_isFormula = false;
		_type = NoFunction;
		_flags = 0;
		_precision = 0;
		_depth = depth;
		_msg = "";
		if ((flags & IsFunction) != 0)
		{
			parseFunc(str, flags);
		}
		else
		{
			parse(str, flags);
		}
	}

	/**
	* Destructor
	*/
	public void finalize()
	{
		// Runs when the collector reclaims the token; cleanup() only drops references, so nothing
		// is released that the collector would not release anyway.
		cleanup();
	}

	/**
	* Parse the string passed in to check its syntax.  Tokens that need
	* further evaluation will be grouped together as a FormulaToken object
	* and placed in an array of FormulaToken objects.  Literals and parenthetical
	* expressions (ie. nested tokens) will be parsed as well.
	* @param str        String to be parsed
	* @param flags      Defines token features
	*/
	void parse(String str, int flags)
	{
		// Parses one expression level. Invalid input marks this token and _formula invalid and
		// returns early, leaving _tokens null; _formula must be non-null on every error path.
		String delim;
		char c;
		String operators;
		boolean isCompound;
		int parenLevel, bracketLevel;
		int numBrackets, numOperators;
		boolean haveParens, noDigits;

		// Initialize everything for this token
		cleanup();
		// cleanup() clears _flags, so the caller's flags are restored only after it.
		_flags = flags;

		_value = 0;
		_string = str;
		// An empty string leaves the token with no tokens and value 0; calculate() then returns 0.
		if (_string.length() == 0)
		{
			return;
		}

		_msg = "";
		// Get rid of any white space from the string
		_string = _string.trim();
		if ((_flags & IsFunction) != 0)
		{
			// A comma counts as an operator only inside a function argument list, so in a plain
			// expression it is not a compound marker.
			operators = "*/+-,><=|&!%";
		}
		else
		{
			operators = "*/+-><=|&!%";
		}

		_needToEvaluate = false;
		isCompound = false;
		noDigits = true;
		numBrackets = 0;
		numOperators = 0;
		haveParens = false;
		parenLevel = 0;
		bracketLevel = 0;

		// First pass over the string to check for
		// basic syntax errors.  Don't let expressions in
		// between the brackets as it mess up the parsing.
		for (int i = 0, len = _string.length(); i < len; i++)
		{
			c = _string.charAt(i);

			if (c == '[')
			{
				bracketLevel++;
			}
			else
			if (c == ']')
			{
				// A ']' with bracketLevel 0 has no matching '['; the whole formula is rejected at
				// once.
				if (bracketLevel == 0)
				{
					// We found a closing bracket with no matching opening bracket.
					setInvalid();
					_formula.setInvalid();
					_value = 0;
					_preset = 0;
					return;
				}
				numBrackets++;
				bracketLevel--;
			}
			else
			if (bracketLevel > 0)
			{
				// We're inside a brackets set so don't do the
				// other checks yet.  If we are calling this
				// recursively, these checks will be done by that
				// invocation of parse()
				continue;
			}

			// Characters inside [...] never reach here, so operators inside a field reference such
			// as [a-b] neither count as operators nor make the token compound.
			if (operators.indexOf(c) != -1)
			{
				numOperators++;
				isCompound = true;
			}

			if (Character.isDigit(c))
			{
				noDigits = false;
			}

			if (c == '(')
			{
				haveParens = true;
				isCompound = true;

				// We found an opening paren.  This is good
				// so far.
				parenLevel++;
			}
			else
			if (c == ')')
			{
				// We found a closing paren.
				isCompound = true;
				// parenLevel may go negative here, for example ")(" ; only the final total is
				// checked, so such strings pass this pass while balanced overall.
				parenLevel--;
			}

		}

		// Looks good so far.
		// Check we don't have brackets with no operators although
		// we do allow brackets ONLY.

		if (!haveParens)
		{
			// No parens, no brackets and no digits, e.g. "abc", is rejected as missing operands.
			if (numBrackets == 0)
			if (noDigits)
			{
				_msg = ResourceMgr.getResourceString(
					EnumCoreModule.UTIL,
					Locale.getDefault(),
					"missingOperands.txt");
				setInvalid();
				_formula.setInvalid();
				_value = 0;
				return;
			}
		}
		if (!haveParens)
		{
			// One bracket group plus digits but no operator, e.g. "[x]5", lacks an operator.
			// Otherwise a lone bracket group, or any unbracketed string with no brackets, sets
			// _needToEvaluate; later steps rely on isCompound and the string shape to tell these
			// apart.
			if (numBrackets == 1)
			if (!noDigits && (numOperators == 0))
			{
				_msg = ResourceMgr.getResourceString(
					EnumCoreModule.UTIL,
					Locale.getDefault(),
					"missingOperators.txt");
				setInvalid();
				_formula.setInvalid();
				_value = 0;
				return;
			}
			else
			{
				// May have some data in there but that is OK.
				_needToEvaluate = true;
			}
			// Two or more bracket groups need an operator between them, e.g. "[a][b]" is rejected.
			if (numBrackets > 1)
			if (numOperators == 0)
			{
				_msg = ResourceMgr.getResourceString(
					EnumCoreModule.UTIL,
					Locale.getDefault(),
					"missingOperators.txt");
				setInvalid();
				_formula.setInvalid();
				_value = 0;
				return;
			}
		}

		// Check for mismatched parens
		if (parenLevel != 0)
		{
			_msg = ResourceMgr.getResourceString(
				EnumCoreModule.UTIL,
				Locale.getDefault(),
				"mismatchParens.txt");
			setInvalid();
			_formula.setInvalid();
			_value = 0;
			return;
		}

		// If there are no operators and no parens, then the string must
		// be either a number or a field reference.
		// Check the string now.
		if (!isCompound)
		{
			// Don't parse the token.  If there is a problem
			// with the token, it will be caught at evaluation time.
			if (_needToEvaluate)
			{
				// Put the contents of the braces on the token list
				if (_string.length() <= 2)
				{
					// Nothing but brackets was found
					setInvalid();
					_msg = MessageFormat.format(ResourceMgr.getResourceString(
							EnumCoreModule.UTIL,
							Locale.getDefault(),
							"emptyToken.txt"), _string);
					_formula.setInvalid();
					_value = 0;
					_preset = 0;
					return;
				}

				// The token is not a straight number.  Now check if it is valid.
				String openBracket = "[";
				String closeBracket = "]";
				// Strips one leading and one trailing character, e.g. "[Sales]" gives "Sales".
				String braceStr = _string.substring(openBracket.length(), _string.length() - closeBracket.length());
				_formula.checkToken(braceStr);
			}
			else
			if ((_flags & StringValue) != 0)
			{
				// Don't check the string value
				_precision = 0;
			}
			else
			{
				// A non-compound, non-string operand that is not a number is rejected here.
				if (!Utility.isFloat(_string))
				{
					setInvalid();
					_formula.setInvalid();
					_value = 0;
					_preset = 0;
					return;
				}
				else
				{
					// The token is a straight decimal value.
					// Now convert it to a double value.
					double[] value = new double[1];
					int[] precision = new int[1];
					// parseFloat returns through one-element arrays: value[0] is the number and
					// precision[0] its digit count. The formula keeps only the largest precision
					// seen, because unary is false.
					Utility.parseFloat(_string, value, precision);
					_value = value[0];
					_precision = precision[0];
					_formula.setPrecision(_precision, false);
					// A '%' in the literal sets Percentage, so calculate() divides by 100, e.g.
					// "50%" gives 0.5.
					if (_string.indexOf('%') != -1)
					{
						_flags |= Percentage;
					}
				}
			}
			return;
		}

		// Ok, assemble the result of our parenthesis
		_tokens = new Vector();
		_operators = new Vector();

		// Now start building the token list.
		if ((_flags & IsFunction) != 0)
		{
			// The two delimiter sets hold the same characters, so a comma inside a function body
			// is not a delimiter here; parseFunc splits on commas before this is reached.
			delim = "*/|&+-(),'=<>!%";
		}
		else
		{
			delim = "*/|&+-()\'=<>!%";
		}
		Tokenizer tok = new Tokenizer(str, delim);
		String s;
		FormulaToken ft = null;
		int pendingSign = 0;
		boolean needMoreTokens = false;

		// We don't want to skip over empty fields
		tok.skipMultiples(false);

		// Extensions to Tokenizer
		tok.setAggregators("[", "]");
		tok.includeAggregators(true);

		while ((s = tok.getString()) != null)
		{
			char delimiter = tok.getLastDelimiter();
			String o, t;

			// Trim white space
			t = s.trim();
			o = "";

			if (operators.indexOf(delimiter) != -1)
			{
				o += delimiter;
				// Two-character comparisons "<=", ">=" and "!=" are taken by peeking one character
				// and consuming it only when it is '='.
				if (delimiter == '<' || delimiter == '>' || delimiter == '!')
				{
					delimiter = tok.peek();
					if (delimiter == '=')
					{
						o += delimiter;
						tok.seek(1);
					}
				}
			}

			// There shouldn't normally be more than one, but check
			// for redundant signs and multiplication and division
			if (t.length() == 0 && needMoreTokens == false)
			{
				if (o.equals("+"))
				{
					if (pendingSign == UnaryMinus)
					{
						pendingSign = UnaryMinus;
					}
					else
					{
						pendingSign = UnaryPlus;
					}
					continue;
				}
				if (o.equals("-"))
				{
					if (pendingSign == UnaryMinus)
					{
						pendingSign = UnaryPlus;
					}
					else
					{
						pendingSign = UnaryMinus;
					}
					continue;
				}

				// An empty operand before '*' or '/', e.g. "**" or a leading "/", is unsupported.
				// ft is the previous operand; if no operand came first, this token is marked instead.
				if (ft == null && (o.equals("*") || o.equals("/")))
				{
					ft = this;
				}
				if (o.equals("*"))
				{
					ft._msg = MessageFormat.format(ResourceMgr.getResourceString(
							EnumCoreModule.UTIL,
							Locale.getDefault(),
							"consecutiveTokenUnsupported.txt"), "*");
					ft.setInvalid();
					_formula.setInvalid();
					ft._value = 0;
					return;
				}
				if (o.equals("/"))
				{
					ft._msg = MessageFormat.format(ResourceMgr.getResourceString(
							EnumCoreModule.UTIL,
							Locale.getDefault(),
							"consecutiveTokenUnsupported.txt"), "/");
					ft.setInvalid();
					_formula.setInvalid();
					ft._value = 0;
					return;
				}
			}

			// Each operator is stored at the index of the operand before it, so operator i joins
			// token i and token i+1. Code elsewhere relies on this pairing.
			if (o.length() > 0)
			{
				// There is more than one token at this level.
				// Store the operator.
				String newOp = new String(o);
				_operators.addElement(newOp);

				if (t.length() > 0)
				{
					// We just found an operand followed by an operator.
					// Note that we loop thru the Tokenizer and we never
					// get more than one token at a time.
					flags = 0;
					if (pendingSign == UnaryPlus)
					{
						flags |= UnaryPlus;
					}
					else
					if (pendingSign == UnaryMinus)
					{
						flags |= UnaryMinus;
					}
					ft = new FormulaToken(_formula, t, flags, _depth + 1);

					// Check whether the token did not need additional
					// evaluation AND is not a number.  Then set the
					// token invalid
					if (!ft._needToEvaluate)
					if (!Utility.isFloat(t))
					{
						ft._msg = MessageFormat.format(ResourceMgr.getResourceString(
								EnumCoreModule.UTIL,
								Locale.getDefault(),
								"tokenUnsupported.txt"), t);
						ft.setInvalid();
						_formula.setInvalid();
						ft._value = 0;
					}
					_tokens.addElement(ft);
				}
				needMoreTokens = false;
			}
			else
			if (delimiter == '(')
			{
				// We just found a parenthetical expression
				needMoreTokens = true;
				StringBuffer contentsBetweenParens = new StringBuffer();
				// getMatching fills the buffer with the text up to the matching ')', so nested
				// parens stay inside the child.
				tok.getMatching(contentsBetweenParens, '(', ')');
				if (contentsBetweenParens.length() > 0)
				{
					flags = Parens;
					int newType = NoFunction;
					if (pendingSign == UnaryPlus)
					{
						flags |= UnaryPlus;
					}
					else
					if (pendingSign == UnaryMinus)
					{
						flags |= UnaryMinus;
					}
					int i;
					// The text before "(" is matched, ignoring case, against the function names,
					// starting at 1 to skip the empty NoFunction entry; the null at the end stops
					// the loop.
					for (i = 1; _functions[i] != null; i++)
					{
						if (t.equalsIgnoreCase(_functions[i]))
						{
							flags |= IsFunction;
							newType = i;
							break;
						}
					}

					ft =
						new FormulaToken(_formula, contentsBetweenParens.toString(), flags, _depth + 1);

					// Check the number of operands
					if (newType == Not)
					{
						if (ft._tokens == null || ft._tokens.size() != 1)
						{
							ft._msg =
								MessageFormat.format(
									ResourceMgr.getResourceString(EnumCoreModule.UTIL, Locale.getDefault(), "func1OpMissing.txt"),
									_functions[i]);
							ft.setInvalid();
							_formula.setInvalid();
							_value = 0;
						}
					}
					else if (newType == Diff
						|| newType == Equals
						|| newType == Nequals
						|| newType == Lt
						|| newType == Lte
						|| newType == Gt
						|| newType == Gte
						|| newType == Mod)
					{
						if (ft._tokens == null || ft._tokens.size() != 2)
						{
							ft._msg =
								MessageFormat.format(
									ResourceMgr.getResourceString(EnumCoreModule.UTIL, Locale.getDefault(), "func2OpsMissing.txt"),
									_functions[i]);
							ft.setInvalid();
							_formula.setInvalid();
							_value = 0;
						}
					}
					else if (newType == If)
					{
						if (ft._tokens == null || ft._tokens.size() != 3)
						{
							ft._msg =
								ResourceMgr.getResourceString(
									EnumCoreModule.UTIL,
									Locale.getDefault(),
									"funcBadIf.txt");
							ft.setInvalid();
							_formula.setInvalid();
							_value = 0;
						}
					}

					// The type is set after the checks, so newType, not ft._type, drives them.
					ft._type = newType;
					_tokens.addElement(ft);

					// If there is a token preceding the parens,
					// we must be dealing with a function.
					if (t.length() > 0)
					if (newType == NoFunction)
					{
						// Function not supported
						ft._msg =
							MessageFormat.format(
								ResourceMgr.getResourceString(EnumCoreModule.UTIL, Locale.getDefault(), "funcUnsupported.txt"),
								t,
								contentsBetweenParens);
						ft.setInvalid();
						_formula.setInvalid();
						_value = 0;
					}
				}
			}
			else
			if (delimiter == '\'')
			{
				// We just found a string constant
				needMoreTokens = false;
				StringBuffer stringConstant = new StringBuffer();
				// The text between quotes becomes a StringValue child, which skips numeric checks
				// and keeps the raw text in _stringValue.
				tok.getMatching(stringConstant, '\'', '\'');
				if (stringConstant.length() > 0)
				{
					flags = StringValue;
					if (pendingSign == UnaryPlus)
					{
						flags |= UnaryPlus;
					}
					else
					if (pendingSign == UnaryMinus)
					{
						flags |= UnaryMinus;
					}
					ft = new FormulaToken(_formula, stringConstant.toString(), flags, _depth + 1);
					ft._stringValue = stringConstant.toString();
					_tokens.addElement(ft);
				}
			}
			else if (t.length() > 0)
			{
				// We have found a token that is not followed by
				// an operator.
				flags = 0;
				if (pendingSign == UnaryPlus)
				{
					flags |= UnaryPlus;
				}
				else if (pendingSign == UnaryMinus)
				{
					flags |= UnaryMinus;
				}
				_tokens.addElement(
					new FormulaToken(_formula, t, flags, _depth + 1));
				needMoreTokens = false;
			}

			// A sign applies only to the operand that directly follows it.
			pendingSign = 0;
		} // While there are more tokens
	}

	/**
	 * This function declaration takes a string and parses it based on function delimeters such as ,
	 * breaks the string up into a bunch of tokens
	 * @param str    a request represented as a string.
	 * @param flags  Defines the token settings (@see FormulaToken.UnaryPlus, ...)
	 */
	void parseFunc(String str, int flags)
	{
		int parenLevel;
		char c;
		String token = "";

		// Initialize everything for this token
		cleanup();

		_flags = flags;

		_value = 0;
		_string = str;
		if (_string.length() == 0)
		{
			return;
		}
		_msg = "";

		// Get rid of any white space from the string
		_string = _string.trim();

		// Ok, assemble the result of our parameters
		_tokens = new Vector();
		_operators = new Vector();

		parenLevel = 0;
		for (int i = 0, len = _string.length(); i < len; i++)
		{
			c = _string.charAt(i);
			if (c == '(')
			{
				parenLevel++;
				token += c;

			}
			else
			if (c == ')')
			{
				parenLevel--;
				token += c;

			}
			else
			if (parenLevel == 0 && c == ',')
			{
				// Empty arguments, as in "a,,b", are dropped rather than kept as zero.
				if (token.length() > 0)
				{
					_tokens.addElement(new FormulaToken(_formula, token, 0, _depth + 1));
					// Always true after the add above; one "," is stored per argument that is
					// followed by a comma, so operators stay one fewer than tokens.
					if (_tokens.size() > 0)
					{
						String comma = new String(",");
						_operators.addElement(comma);
					}
					token = "";
				}
				continue;
			}
			else
			{
				token += c;
			}
		}
		if (token.length() > 0)
		{
			_tokens.addElement(new FormulaToken(_formula, token, 0, _depth + 1));
		}
	}

	/**
	* Calculate and return the value of the FormulaToken object.
	* Works its way through the token list and calculates the nested tokens.
	*/
	public double calculate()
	{
		FormulaToken ft;
		double val, savedValue;
		FormulaToken savedToken;
		FormulaToken token1, token2, token3, token4, token5;
		double value1, value2, value3;
		Vector tokens;
		int i;
		boolean treatAsLogical = false;
		boolean logicalvalue = false;
		boolean found = false;
		int num = 0;
		double extremeValue = 0.0;
		double result = 0.0;

		boolean saved_nan = false;
		boolean saved_missing_value = false;

		if (_isFormula)
		{
			_flags &= (~MissingValue);

			// Clear the calculation flags of every token
			tokens = new Vector();
			// getTokens lists every node in the tree, including the root, so all cached state is
			// cleared before any evaluation.
			getTokens(tokens);

			for (Enumeration enumeration = tokens.elements(); enumeration.hasMoreElements();)
			{
				ft = (FormulaToken) enumeration.nextElement();
				ft._flags &= ~(Preset | Skip | NaN | MissingValue);
				ft._preset = 0.0;
			}
		}
		else
		{
			if (_formula != null)
			{
				// Records whether the formula was already NaN or missing before this token ran. An
				// If uses this to undo flags its condition set.
				saved_nan = _formula.isNaN();
				saved_missing_value = _formula.isMissingValue();
			}

		}

		// Logical functions yield 1.0 or 0.0; 'and' starts out true
		if (_type >= And && _type <= Gte)
		{
			treatAsLogical = true;
			if (_type == And)
			{
				logicalvalue = true;
			}
		}

		if (_tokens == null)
		{
			if ((_flags & Preset) == 0)
			{
				// Evaluate the string.
				// We must be dealing with a string containing
				// a single token.
				if (_needToEvaluate)
				{
					// Call the controller to get the required
					// metric (field or sum of fields).
					if (_string.length() <= 2)
					{
						_value = 0;
					}
					else
					{
						String openBracket = "[";
						String closeBracket = "]";
						String braceStr = _string.substring(openBracket.length(), _string.length() - closeBracket.length());
						_flags &= (~MissingValue);
						// The formula resolves the bracket contents. It may set MissingValue on
						// this token, which was cleared just before.
						val = _formula.evaluate(braceStr, _type, _stringValue, this);
						_value = val;
					}
					if ((_flags & UnaryMinus) != 0)
					{
						_value = -_value;
					}
					return _value;
				}
				else
				{
					// We must be dealing with a numeric value (of some sort).
					// We have already checked this.
					val = _value;

					// Percentage literals are stored as written, so "25%" is kept as 25 and
					// returned as 0.25.
					if ((_flags & Percentage) != 0)
					{
						val /= 100;
					}

					if ((_flags & UnaryMinus) != 0)
					{
						return -val;
					}
					return val;
				}
			}
			else
			{
				// A preset value already includes its sign; only the percentage scaling is applied
				// here.
				savedValue = _preset;
				if ((_flags & Percentage) != 0)
				{
					savedValue /= 100;
				}
				return savedValue;
			}
		}
		else
		{
			if ((_flags & Preset) != 0)
			{
				// We've already been calculated
				savedValue = _preset;

				if ((_flags & Percentage) != 0)
				{
					savedValue /= 100;
				}

				return savedValue;
			}
			else
			{
				// Go through the chain and precalculate the
				// parenthetical tokens.
				for (i = 0; i < _tokens.size(); i++)
				{
					ft = (FormulaToken) _tokens.elementAt(i);
					if ((ft._flags & Parens) != 0)
					{
						// We will always calculate this token
						ft._preset = ft.calculate();
						ft._flags |= Preset;
					}
				}

				// Now find the first '*' or '/'.
				// loop over so we can handle consecutive '/' tokens
				// ie: a / b / c * d

				for (i = 0; i < _tokens.size();)
				{
					ft = (FormulaToken) _tokens.elementAt(i);

					String o;

					if (i < _operators.size())
					{
						o = (String) _operators.elementAt(i);
					}
					else
					{
						o = "*";
					}

					if (o.equals("*") || o.equals("/"))
					{
						// We just found a '*' or '/'
						ft._preset = ft.calculate();
						ft._flags |= Preset;
						for (i++; i < _tokens.size();)
						{
							token2 = (FormulaToken) _tokens.elementAt(i);

							value1 = token2.calculate();

							if (o.equals("*"))
							{
								ft._preset *= value1;
								token2._flags |= Skip;
							}

							else
							if (o.equals("/"))
							{
								token2._flags |= Skip;
								// A missing divisor makes the whole expression missing, not zero.
								if ((token2._flags & MissingValue) != 0)
								{
									_flags |= MissingValue;
									return 0;
								}
								else
								{
									// Division by zero marks this token and the formula NaN and
									// returns 0.
									if (value1 == 0)
									{
										setNaN();
										return 0;
									}
									else
									{
										ft._preset /= value1;
									}
								}
							}
							else
							{
								break;
							}

							if (i < _operators.size())
							{
								o = (String) _operators.elementAt(i);
							}
							else
							{
								o = "*";
							}
							i++;
						}
						continue;
					}
					i++;
				}

				// Now handle the remaining operators, the functions and
				// the logical operations.
				val = 0.0;
				savedValue = 0.0;
				value1 = 0.0;
				value2 = 0.0;
				value3 = 0.0;
				num = 0;

				token1 = null;
				token2 = null;
				token3 = null;
				savedToken = null;

				if (_type == Min)
				{
					extremeValue = Double.MAX_VALUE;
				}
				else if (_type == Max)
				{
					extremeValue = -Double.MAX_VALUE;
				}

				// These functions stay missing until a value is found
				if (_type == Sum || _type == Min || _type == Max || _type == Mean)
				{
					_flags |= MissingValue;
				}

				for (i = 0; i < _tokens.size(); i++)
				{
					ft = (FormulaToken) _tokens.elementAt(i);
					if ((ft._flags & Skip) == 0)
					{

						val = ft.calculate();

						// If keeps its first three arguments for the branch choice below; it does
						// not bail out on NaN, so the condition can be handled separately.
						if (_type == If)
						{
							if (token1 == null)
							{
								token1 = ft;
								value1 = val;
							}
							else if (token2 == null)
							{
								token2 = ft;
								value2 = val;
							}
							else if (token3 == null)
							{
								token3 = ft;
								value3 = val;
							}
						}
						else
						{
							// Check for NaN
							if ((ft._flags & NaN) != 0)
							{
								_flags |= NaN;
								return 0;
							}
						}

						if ((ft._flags & MissingValue) != 0)
						{
							// In a plain expression or diff, any missing operand makes the result
							// missing. Other functions ignore missing arguments.
							if (_type == NoFunction)
							{
								_flags |= MissingValue;
								return 0;
							}
							else if (_type == Diff)
							{
								_flags |= MissingValue;
								return 0;
							}
						}
						else
						{
							if ((_flags & MissingValue) != 0)
							{
								if (_type == Sum || _type == Min || _type == Max || _type == Mean)
								{
									_flags &= (~MissingValue);
								}
							}

							// The first present operand seeds the running value. Later operands
							// fold into it by the operator before them, and the result is written
							// back to the seed's _preset.
							if (savedToken == null)
							{
								savedValue = val;
								savedToken = ft;
								savedToken._flags |= Preset;
								savedToken._preset = savedValue;
								if (_type == Mean)
								{
									num = 1;
								}
								else if (_type == And)
								{
									if (savedValue == 0)
									{
										logicalvalue = false;
									}
								}
								else if (_type == Or)
								{
									if (savedValue != 0)
									{
										logicalvalue = true;
									}
								}
								else if (_type == Not)
								{
									if (savedValue == 0)
									{
										logicalvalue = true;
									}
								}
							}
							else
							{
								String o;

								if (i - 1 < _operators.size())
								{
									o = (String) _operators.elementAt(i - 1);
								}
								else
								{
									o = "*";
								}

								// For a comparison or logical operator this pass only starts a new
								// running value, leaving the pair for the later comparison, & and
								// | passes. The right-hand operand stays un-skipped for them.
								if (o.charAt(0) == '>'
									|| o.charAt(0) == '<'
									|| o.charAt(0) == '|'
									|| (o.charAt(0) == '!')
									|| o.charAt(0) == '&'
									|| (o.charAt(0) == '='))
								{
									savedToken = ft;
									savedToken._flags |= Preset;
									savedToken._preset = val;
									savedValue = val;
									continue;
								}

								ft._flags |= Skip;

								if (o.equals(","))
								{
									if (_type == Sum)
									{
										savedValue += val;
									}
									else if (_type == Diff)
									{
										savedValue -= val;
									}
									else if (_type == Rand)
									{
										// Math.random() is in [0,1), so the remainder leaves it
										// unchanged unless the cast divisor is 0; with a divisor
										// of 0, double % gives NaN.
										savedValue += Math.random() % (int) (savedValue - val);
									}
									else if (_type == Min)
									{
										// Min and Max compare the previous value before replacing
										// it, so the last argument is only checked after the loop.
										if (savedValue < extremeValue)
										{
											extremeValue = savedValue;
										}
										savedValue = val;
									}
									else if (_type == Max)
									{
										if (savedValue > extremeValue)
										{
											extremeValue = savedValue;
										}
										savedValue = val;
									}
									else if (_type == Mean)
									{
										savedValue += val;
										num++;
									}
									else if (_type == And)
									{
										if (val == 0)
										{
											logicalvalue = false;
										}
									}
									else if (_type == Or)
									{
										if (val != 0)
										{
											logicalvalue = true;
										}
									}
									else if (_type == Equals)
									{
										if (savedValue == val)
										{
											logicalvalue = true;
										}
									}
									else if (_type == Nequals)
									{
										if (savedValue != val)
										{
											logicalvalue = true;
										}
									}
									else if (_type == Lt)
									{
										if (savedValue < val)
										{
											logicalvalue = true;
										}
									}
									else if (_type == Lte)
									{
										if (savedValue <= val)
										{
											logicalvalue = true;
										}
									}
									else if (_type == Gt)
									{
										if (savedValue > val)
										{
											logicalvalue = true;
										}
									}
									else if (_type == Gte)
									{
										if (savedValue >= val)
										{
											logicalvalue = true;
										}
									}
									else if (_type == Mod)
									{
										if ((int) val == 0)
										{
											setNaN();
											return 0;
										}
										savedValue = (int) savedValue % (int) val;
									}
									else if (_type == Index)
									{
										// Index compares the position of the argument in the list
										// with the first argument. Since position 0 is the index
										// itself, "index(2,a,b)" returns b.
										if (i == savedValue)
										{
											// We found the token at the index
											found = true;
											result = val;
											break;

										}
									}
									else
									{
										// Any unsupported functions
										// get treated just like sum
										savedValue += val;
									}
								}
								else if (o.equals("+"))
								{
									savedValue += val;
								}
								else if (o.equals("-"))
								{
									savedValue -= val;
								}
								else if (o.equals("*"))
								{
									// '*' runs were already folded into the seed, so here the
									// multiplied token just takes its own cached value.
									savedValue = val;
								}
								else if (o.equals("/"))
								{
									if (val == 0)
									{
										_flags |= NaN;
										return 0;
									}
									savedValue /= val;
								}
								else if (o.equals("%"))
								{
									int divisor = (int) val;
									if (divisor == 0)
									{
										_flags |= NaN;
										return 0;
									}
									// Modulo works on truncated integers, e.g. 7.9 % 2.5 gives 7 %
									// 2 = 1.
									savedValue = (int) savedValue % divisor;
								}

								// Store the new value in the saved data
								savedToken._preset = savedValue;
							}
						}

					}
				}

				// Check if normal Type
				if (_type == NoFunction)
				{
					// Comparisons
					for (i = 0, token3 = null; i < _tokens.size(); i++)
					{
						ft = (FormulaToken) _tokens.elementAt(i);
						if ((ft._flags & Skip) == 0)
						{
							val = ft.calculate();

							if (token3 == null)
							{
								token3 = ft;
								savedValue = val;
							}
							else
							{
								String o5;
								if (i - 1 < _operators.size())
								{
									o5 = (String) _operators.elementAt(i - 1);
								}
								else
								{
									o5 = "*";
								}
								// At & or | the left side is finished, so a new comparison run
								// starts at this operand.
								if (o5.charAt(0) == '|' || o5.charAt(0) == '&')
								{
									// Logical
									token3 = ft;
									savedValue = val;
									continue;
								}

								if (o5.charAt(0) == '>'
									|| o5.charAt(0) == '<'
									|| o5.charAt(0) == '!'
									|| (o5.charAt(0) == '='))
								{
									ft._flags |= Skip;
									if (o5.equals(">"))
									{
										if (savedValue > val)
										{
											savedValue = 1.0;
										}
										else
										{
											savedValue = 0.0;
										}
									}
									else if (o5.equals(">="))
									{
										if (savedValue >= val)
										{
											savedValue = 1.0;
										}
										else
										{
											savedValue = 0.0;
										}
									}
									else if (o5.equals("<"))
									{
										if (savedValue < val)
										{
											savedValue = 1.0;
										}
										else
										{
											savedValue = 0.0;
										}
									}
									else if (o5.equals("<="))
									{
										if (savedValue <= val)
										{
											savedValue = 1.0;
										}
										else
										{
											savedValue = 0.0;
										}
									}
									else if (o5.equals("="))
									{
										if (savedValue == val)
										{
											savedValue = 1.0;
										}
										else
										{
											savedValue = 0.0;
										}
									}
									else if (o5.equals("!="))
									{
										if (savedValue != val)
										{
											savedValue = 1.0;
										}
										else
										{
											savedValue = 0.0;
										}
									}

									// The 1.0 or 0.0 result is stored on the left operand, so the
									// & and | passes read it from there.
									token3._preset = savedValue;
								}
							}

						}
					}

					// Logical And (&) has higher priority so look for it now.
					for (i = 0, token4 = null; i < _tokens.size(); i++)
					{
						ft = (FormulaToken) _tokens.elementAt(i);
						if ((ft._flags & Skip) == 0)
						{
							val = ft.calculate();

							if (token4 == null)
							{
								token4 = ft;
								savedValue = val;
							}
							else
							{
								String o2;
								if (i - 1 < _operators.size())
								{
									o2 = (String) _operators.elementAt(i - 1);
								}
								else
								{
									o2 = "*";
								}
								if (o2.charAt(0) == '&')
								{
									// Logical
									ft._flags |= Skip;
									// Uses the cached _preset of both sides, not val, so it
									// depends on earlier passes having stored results there.
									if (token4._preset != 0 && ft._preset != 0)
									{
										savedValue = 1.0;
									}
									else
									{
										savedValue = 0.0;
									}
									token4._preset = savedValue;
								}
							}

						}
					}

					// Logical OR (|)
					for (i = 0, token5 = null; i < _tokens.size(); i++)
					{
						ft = (FormulaToken) _tokens.elementAt(i);
						if ((ft._flags & Skip) == 0)
						{
							val = ft.calculate();

							if (token5 == null)
							{
								token5 = ft;
								savedValue = val;
							}
							else
							{
								String o3;
								if (i - 1 < _operators.size())
								{
									o3 = (String) _operators.elementAt(i - 1);
								}
								else
								{
									o3 = "*";
								}
								if (o3.charAt(0) == '|')
								{
									// Logical
									ft._flags |= Skip;
									if (token5._preset == 0 && ft._preset == 0)
									{
										savedValue = 0.0;
									}
									else
									{
										savedValue = 1.0;
									}
									token5._preset = savedValue;
								}
							}

						}
					}

				}
			}
		}

		// Combine the partial results according to the function type
		if (treatAsLogical == true)
		{
			if (logicalvalue)
			{
				result = 1.0;
			}
			else
			{
				result = 0.0;
			}
		}
		else if (_type == If)
		{
			if (token1 == null)
			{
				return 0.0;
			}
			else
			{
				if (_formula != null)
				{
					// The token1 'If' condition is to be evaluated seperately, reset NaN and missing value attribute
					if (saved_nan == false)
					{
						_formula._flags &= (~NaN);
					}

					if (saved_missing_value == false)
					{
						_formula._flags &= (~MissingValue);
					}
				}

				if (token1.isNaN())
				{
					token1.setNaN();
					result = 0;
				}
				else if (token1.isMissingValue())
				{
					token1.setMissingValue();
					result = 0;
				}
				else if (value1 != 0.0)
				{
					if (token2 == null)
					{
						result = 0.0;
					}
					else
					{
						if (token2.isMissingValue())
						{
							token2.setMissingValue();
							result = 0.0;
						}
						else if (token2.isNaN())
						{
							token2.setNaN();
							result = 0.0;
						}
						else
						{
							result = value2;
						}
					}
				}
				else
				{
					if (token3 == null)
					{
						result = 0.0;
					}
					else
					{
						if (token3.isMissingValue())
						{
							token3.setMissingValue();
							result = 0.0;
						}
						else if (token3.isNaN())
						{
							token3.setNaN();
							result = 0.0;
						}
						else
						{
							result = value3;
						}
					}
				}
			}
		}
		else
			if (_type == Index)
		{
			if (found == false)
			{
				setMissingValue();
			}
		}
		else
			if (_type == Min)
		{
			// Checks the last argument, which the loop compared only when another argument
			// followed. With no arguments the extreme stays at ±MAX_VALUE and the result stays 0.
			if (savedValue < extremeValue)
			{
				extremeValue = savedValue;
			}

			if (extremeValue != Double.MAX_VALUE)
			{
				result = extremeValue;
			}
		}
		else if (_type == Max)
		{
			if (savedValue > extremeValue)
			{
				extremeValue = savedValue;
			}
			if (extremeValue != -Double.MAX_VALUE)
			{
				result = extremeValue;
			}
		}
		else if (_type == Mean)
		{
			// Calculate the average
			if (num != 0)
			{
				result = savedValue / num;
			}
		}
		else
		{
			result = savedValue;
		}

		// A leading minus on a compound token or function applies to its final result.
		if ((_flags & UnaryMinus) != 0)
		{
			return -result;
		}
		return result;
	}

	/**
	* Initialize everything so there is no garbage in this object.
	*/
	void cleanup()
	{
		if (_isFormula)
		{
			_precision = 2;
		}
		else
		{
			_precision = 0;
		}
		if (_tokens != null)
		{
			for (Enumeration enumeration = _tokens.elements();
				enumeration.hasMoreElements();
				)
			{
				FormulaToken t = (FormulaToken) enumeration.nextElement();
				t = null;
			}
			_tokens = null;
		}
		if (_operators != null)
		{
			for (Enumeration enumeration = _operators.elements();
				enumeration.hasMoreElements();
				)
			{
				String s = (String) enumeration.nextElement();
				s = null;
			}
			_operators = null;
		}
		_string = "";
		_value = 0;
		_preset = 0;
		_needToEvaluate = false;
		_type = NoFunction;
		_flags = 0;
	}

	/**
	* Get the string that was used at the original parse for this object.
	* Parentheses and sign will be added as needed.
	* @return   The string for the object
	*/
	String getString()
	{
		_s = "";
		if ((_flags & UnaryMinus) != 0)
		{
			_s += "-";
		}
		else
		if ((_flags & UnaryPlus) != 0)
		{
			_s += "+";
		}
		if ((_flags & Parens) != 0)
		{
			_s += "(";
		}
		_s += _string;
		if ((_flags & Parens) != 0)
		{
			_s += ")";
		}
		return _s;
	}

	/**
	* Get the equivalent string for this object.  This string will include
	* parentheses and signs as necessary.  If new leaf-nodes have been added
	* since the last parse() then those strings will be expanded.
	* @return   The string for the object.
	*/
	public String str()
	{
		_s = "";
		if ((_flags & UnaryMinus) != 0)
		{
			_s += "-";
		}
		else
		if ((_flags & UnaryPlus) != 0)
		{
			_s += "+";
		}
		if ((_flags & Parens) != 0)
		{
			_s += "(";
		}
		if (_tokens != null)
		{
			for (int i = 0; i < _tokens.size(); i++)
			{
				FormulaToken t = (FormulaToken) _tokens.elementAt(i);
				if (i != 0)
				{
					String o;
					if (i - 1 < _operators.size())
					{
						o = (String) _operators.elementAt(i - 1);
					}
					else
					{
						o = "*";
					}
					_s += " ";
					_s += o;
					_s += " ";
				}
				if (t._type != NoFunction)
				{
					_s += _functions[t._type];
				}
				_s += t.str();
			}
		}
		else if (_needToEvaluate)
		{
			_s += "[";
			if (_string.length() > 2)
			{
				String openBracket = "[";
				String closeBracket = "]";
				String braceStr = _string.substring(openBracket.length(), _string.length() - closeBracket.length());
				_s += _formula.interpretToken(braceStr);
			}
			_s += "]";
		}
		else if ((_flags & StringValue) != 0)
		{
			_s += "'";
			_s += _stringValue;

			_s += "'";
		}
		else
		{
			_s += _string;
		}
		if ((_flags & Parens) != 0)
		{
			_s += ")";
		}
		return _s;
	}

	public String getMsg()
	{
		return _msg;
	}

	/**
	* Check if this token is NaN (Not a Number)
	* @return    true if this token is NaN, false otherwise
	*/
	boolean isNaN()
	{
		if ((_flags & NaN) != 0)
		{
			return true;
		}
		return false;
	}

	/**
	* Set this token to be NaN
	*/
	void setNaN()
	{
		_value = 0;
		_preset = 0;
		_flags |= NaN;
		if (_isFormula == false)
		{
			if (_formula != null)
			{
				_formula.setNaN();
			}
		}
	}

	/**
	* Check if this token is valid
	* @return    true if this token is valid, false otherwise
	*/
	public boolean isValid()
	{
		if ((_flags & Invalid) != 0)
		{
			return false;
		}
		return true;
	}

	/**
	* Set this token to be invalid
	*/
	void setInvalid()
	{
		_flags |= Invalid;
	}

	/**
	* Get the precision of the token.
	* @return    The precision (0, 1, 2, ...)
	*/
	int getPrecision()
	{
		return _precision;
	}

	/**
	* Set the precision of the token.
	* @param precision    The new precision (0, 1, 2, ...)
	* @param unary        If true, the precision is set even if it is lower
	*/
	void setPrecision(int precision, boolean unary)
	{
		if (precision > _precision || unary)
		{
			_precision = precision;
		}
	}

	/**
	 * Print the heading information of the token to System.out
	 * @return print stream used
	 */
	PrintStream header()
	{
		for (int i = 0; i < _depth; i++)
		{
			System.out.print("  ");
		}
		System.out.print(str() + ": ");
		return System.out;
	}

	/**
	 * Print the heading information of the token
	 * @param os    The print stream to print to
	 * @return print stream used
	 */
	PrintStream header(PrintStream os)
	{
		for (int i = 0; i < _depth; i++)
		{
			os.print("  ");
		}
		os.print(str() + ": ");
		return os;
	}

	/**
	 * Get a list of all the tokens within this formula.
	 * @param v     A vector of FormulaToken objects.
	 */
	void getTokens(Vector v)
	{
		if (_isFormula)
		{
			v.clear();
		}
		if (_tokens != null)
		{
			for (int i = 0; i < _tokens.size(); i++)
			{
				FormulaToken tok = (FormulaToken) _tokens.elementAt(i);
				tok.getTokens(v);
			}
		}
		v.addElement(this);
	}

	/**
	 * Get a list of the strings for all the tokens within this formula.
	 * @param v     A vector of strings.
	 */
	void getTokenStrings(Vector v)
	{
		if (_isFormula)
		{
			v.clear();
		}
		if (_tokens != null)
		{
			for (int i = 0; i < _tokens.size(); i++)
			{
				FormulaToken tok = (FormulaToken) _tokens.elementAt(i);
				tok.getTokenStrings(v);
			}
		}
		v.addElement(getString());
	}

	/**
	 * Get a list of all the invalid tokens within this formula.
	 * @param v     A vector of FormulaToken objects.
	 */
	void getInvalidTokens(Vector v)
	{
		if (_isFormula)
		{
			v.clear();
		}
		if (_tokens != null)
		{
			for (int i = 0; i < _tokens.size(); i++)
			{
				FormulaToken tok = (FormulaToken) _tokens.elementAt(i);
				tok.getInvalidTokens(v);
			}
		}
		if (!isValid())
		{
			v.addElement(this);
		}
	}

	/**
	 * Get a list of the messages or strings for the invalid tokens.
	 * @param v     A vector of strings.
	 */
	void getInvalidTokenStrings(Vector v)
	{
		if (_isFormula)
		{
			v.clear();
		}
		if (_tokens != null)
		{
			for (int i = 0; i < _tokens.size(); i++)
			{
				FormulaToken tok = (FormulaToken) _tokens.elementAt(i);
				tok.getInvalidTokenStrings(v);
			}
		}
		if (!isValid())
		{
			if (_msg.length() > 0)
			{
				v.addElement(_msg);
			}
			else
			{
				v.addElement(getString());
			}
		}
	}

	/**
	 * Get a list of the strings for all the leaf nodes which need to be
	 * evaluated.  These are the tokens which have a '[' and ']'.
	 * @param v     A vector of strings
	 */
	void getEvaluationTokens(Vector v)
	{
		if (_isFormula)
		{
			v.clear();
		}
		if (_tokens != null)
		{
			for (int i = 0; i < _tokens.size(); i++)
			{
				FormulaToken tok = (FormulaToken) _tokens.elementAt(i);
				tok.getEvaluationTokens(v);
			}
		}
		else
		{
			if (_needToEvaluate)
			{
				if (_string.length() < 2)
				{
					v.addElement(_string);
				}
				else
				{
					v.addElement(_string.substring(1, _string.length() - 1));
				}
			}
		}
	}

	// Mark this token as a missing value
	public void setMissingValue()
	{
		_flags |= MissingValue;

		// Propagate to the owning formula
		if (_isFormula == false)
		{
			if (_formula != null)
			{
				_formula.setMissingValue();
			}
		}
	}

	public boolean isMissingValue()
	{
		if ((_flags & MissingValue) != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * A child returns its own function type. The root returns the type of its first child, so a
	 * formula like "sum(...)" reports Sum.
	 */
	public int getType()
	{
		if (_isFormula == false)
		{
			return _type;
		}
		FormulaToken token;
		if (_tokens == null || _tokens.size() == 0)
		{
			return NoFunction;
		}
		try
		{
			token = (FormulaToken) _tokens.firstElement();
		}
		catch (Exception e)
		{
			return NoFunction;
		}
		return token._type;
	}

}
