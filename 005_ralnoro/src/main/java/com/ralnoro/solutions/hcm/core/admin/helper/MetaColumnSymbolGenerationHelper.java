/*
 * Assigns each meta column a short uppercase symbol that is not yet in symbolsList, keyed by the
 * column's HcmColumnName. generateMetaColumnSymbols pulls names and labels into two parallel
 * lists, splits each label into whitespace tokens under its column name, then picks a symbol per
 * column from those tokens. Candidates depend on the token count: one-token labels use letters of
 * that word, two-token labels mix the two words, and longer labels use the first three tokens.
 * Each chosen symbol is appended to symbolsList before the next column is handled, so later
 * columns, and later calls on the same instance, avoid it.
 */
package com.ralnoro.solutions.hcm.core.admin.helper;

import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.util.HCMCoreValidationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class MetaColumnSymbolGenerationHelper {

	/**
	 * Symbols already taken. Every call on this instance shares it and generateSymbolsMapList
	 * grows it, so it accumulates across calls unless replaced. Lookups compare against the
	 * uppercased candidate, so an entry only blocks a candidate when it is stored in uppercase.
	 */
	private List<String> symbolsList = new ArrayList<String>();

	/**
	 * @return the symbolsList
	 */
	public List<String> getSymbolsList() {
		return symbolsList;
	}

	/**
	 * @param symbolsList
	 *            the symbolsList to set
	 */
	public void setSymbolsList(List<String> symbolsList) {
		// Keeps the given list itself, not a copy, so generated symbols are added to the caller's
		// list. That list must allow add; a fixed-size list from Arrays.asList would throw
		// UnsupportedOperationException.
		this.symbolsList = symbolsList;
	}

	/**
	 * This method generates Symbols for the Meta Columns
	 * @param hcmMetaColumnList
	 * @return
	 */
	public Map<String, String> generateMetaColumnSymbols(final List<HcmMetaColumn> hcmMetaColumnList) {
		// Both lists are built in the same input order, so index i in each refers to the same
		// column; getTokenizeColumnLableMapList relies on that pairing.
		List<String> columnLableList = getColumnLabelList(hcmMetaColumnList);
		List<String> columnNameList = getColumnNameList(hcmMetaColumnList);
		Map<String, List<String>> columnNameMap = getTokenizeColumnLableMapList(columnNameList, columnLableList);
		// Result keys are column names and values are the chosen uppercase symbols.
		return generateSymbolsMapList(columnNameMap);
	}

	/**
	 * This method generates Symbols for the Meta Columns
	 * @param hcmMetaColumnList
	 * @return
	 */
	public Map<String, String> generateMetaColumnSymbols(final List<HcmMetaColumn> hcmMetaColumnList,
			final List<String> symbolList) {
		// Replaces rather than merges the taken-symbol list, then runs the normal generation so
		// the given symbols are avoided and the new ones are appended to them.
		setSymbolsList(symbolList);
		return generateMetaColumnSymbols(hcmMetaColumnList);
	}

	/**
	 * This method returns the list of Install Column Names
	 * @param hcmMetaColumnList
	 * @return
	 */
	private static List<String> getColumnNameList(final List<HcmMetaColumn> hcmMetaColumnList) {
		List<String> columnNameList = new ArrayList<String>();
		for (HcmMetaColumn hcmMetaColumn : hcmMetaColumnList) {
			columnNameList.add(hcmMetaColumn.getHcmColumnName());
		}
		return columnNameList;
	}

	/**
	 * This method returns the list of Install Column Labels
	 * @param hcmMetaColumnList
	 * @return
	 */
	private static List<String> getColumnLabelList(final List<HcmMetaColumn> hcmMetaColumnList) {
		List<String> columnLabelList = new ArrayList<String>();
		for (HcmMetaColumn hcmMetaColumn : hcmMetaColumnList) {
			columnLabelList.add(hcmMetaColumn.getColumnLabel());
		}
		return columnLabelList;
	}

	/**
	 * This method generates the symbol and map it with the corresponding column
	 * name
	 * @param columnNameMap
	 * @return
	 */
	private Map<String, String> generateSymbolsMapList(final Map<String, List<String>> columnNameMap) {
		Map<String, String> symbolsMap = new HashMap<String, String>();
		// Iteration follows HashMap order, not input order, so when two columns compete for the
		// same candidate, which one gets it depends on that order.
		for (Map.Entry<String, List<String>> entry : columnNameMap.entrySet()) {
            String symbol = generateSysmbol(entry.getValue());
			// Recording the symbol before the next entry keeps symbols distinct within one run;
			// "###" is recorded too, so several columns can share it.
			this.symbolsList.add(symbol);
			symbolsMap.put(entry.getKey(), symbol);
		}
		return symbolsMap;
	}

	/**
	 * This method generates a unique symbol for the given Column. If no unique
	 * symbol can be found, "###" is returned.
	 * @param tokenizeColumnLabel
	 * @return
	 */
	private String generateSysmbol(final List<String> tokenizeColumnLabel) {
		String symbol = null;
		int totalWords = tokenizeColumnLabel.size();
		// totalWords is never 0 here: a blank or null label was stored as a single empty token,
		// which reaches this branch and, being shorter than 2 characters, gets a numbered symbol
		// such as "1".
		if (totalWords < 2) {// if columnLabel is of 1 word or null
            String firstWord = HCMCoreValidationUtil.removeNonAlphaNumericCharacters(tokenizeColumnLabel.get(0));
			// Example: label "A" tries "A1", then "A2" if that is taken; that loop always returns
			// a symbol, so the checks below are only reached for words of 2 or more characters.
			if (firstWord.length() < 2) {
				symbol = generateSymbolForOneCharacaterWord(firstWord);
			}
			if (symbol == null) {
				// Example: "Grade" tries "GR", "GA", "GD", "GE", each the first letter plus one
				// later letter, before falling back to three-letter forms.
				symbol = generateSymbolForOneWordTwoCharacter(firstWord);
			}
			if (symbol == null) {
				symbol = generateSymbolForOneWordThreeCharacter(firstWord);
			}
		} else if (totalWords == 2) {// if columnLabel is of 2 words
            String firstWord = HCMCoreValidationUtil.removeNonAlphaNumericCharacters(tokenizeColumnLabel.get(0));
            String secondWord = HCMCoreValidationUtil.removeNonAlphaNumericCharacters(tokenizeColumnLabel.get(1));
			// Example: "Hire Date" tries "HD", "HA", "HT", "HE", pairing the first letter of the
			// first word with each letter of the second.
			symbol = generateSymbolForTwoWordTwoCharacter(firstWord, secondWord);
			// The three-letter builder reads firstWord.charAt(0) without a guard, so an empty
			// first word skips it and ends in "###".
			if (symbol == null && !firstWord.isEmpty()) {
				symbol = generateSymbolForTwoWordThreeCharacter(firstWord, secondWord);
			}
		} else {
            // Tokens after the third are ignored.
            String firstWord = HCMCoreValidationUtil.removeNonAlphaNumericCharacters(tokenizeColumnLabel.get(0));
            String secondWord = HCMCoreValidationUtil.removeNonAlphaNumericCharacters(tokenizeColumnLabel.get(1));
            String thirdWord = HCMCoreValidationUtil.removeNonAlphaNumericCharacters(tokenizeColumnLabel.get(2));
            symbol = generateSymbolForThreeWordThreeCharacter(firstWord, secondWord, thirdWord);
		}
		if (symbol == null) {
			// The fallback is not checked against symbolsList.
			symbol = "###";
		}
		return symbol;
	}

	/**
	 * This method generates symbol for one character word by appending a number
	 * @param firstWord
	 * @return
	 */
	private String generateSymbolForOneCharacaterWord(final String firstWord) {
		String symbol = null;
		int i = 1;
		// No upper bound: the counter rises until an unused name appears, which always happens
		// because symbolsList is finite.
		while (true) {
			StringBuilder sb = new StringBuilder();
			sb.append(firstWord);
			sb.append(i);
			if (!isSymbolsAlreadyPresent(sb.toString())) {
				// Only the returned symbol is uppercased; the lookup already compared the
				// uppercase form.
				symbol = sb.toString().toUpperCase();
				break;
			}
			i++;
		}
		return symbol;
	}

	/**
	 * This method generates symbol for three word and for 3 letter length
	 * @param firstWord
	 * @param secondWord
	 * @param thirdWord
	 * @return
	 */
	private String generateSymbolForThreeWordThreeCharacter(final String firstWord, final String secondWord,
			final String thirdWord) {
		String symbol = null;
		// Candidates are the first letter of the first word, a letter of the second word and a
		// letter of the third word; on a clash the third letter is removed and the next one tried.
		// The isEmpty test stops the loop before charAt(0) can run on an empty first word.
		for (int i = 0; !firstWord.isEmpty() && i < secondWord.length(); i++) {
			StringBuilder sb = new StringBuilder();
			sb.append(firstWord.charAt(0));
			sb.append(secondWord.charAt(i));
			for (int j = 0; j < thirdWord.length(); j++) {
				sb.append(thirdWord.charAt(j));
				if (!isSymbolsAlreadyPresent(sb.toString())) {
					symbol = sb.toString().toUpperCase();
					break;
				} else {
					sb.deleteCharAt(2);
				}
			}
		}

		return symbol;
	}

	/**
	 * This method generates symbol for two word and for 3 letter length
	 * @param firstWord
	 * @param secondWord
	 * @return
	 */
	private String generateSymbolForTwoWordThreeCharacter(final String firstWord, final String secondWord) {
		String symbol = null;
		// First pass: the first letter of the first word, a letter of the second word, and a later
		// letter of the second word, e.g. "Hire Date" gives "HDA", "HDT".
		for (int currentIndex = 0; currentIndex < secondWord.length(); currentIndex++) {
			StringBuilder sb = new StringBuilder();
			sb.append(firstWord.charAt(0));
			sb.append(secondWord.charAt(currentIndex));
			for (int innerCurrentIndex = currentIndex + 1; innerCurrentIndex < secondWord.length(); innerCurrentIndex++) {
				sb.append(secondWord.charAt(innerCurrentIndex));
				if (!isSymbolsAlreadyPresent(sb.toString())) {
					symbol = sb.toString().toUpperCase();
					break;
				} else {
					sb.deleteCharAt(2);
				}
			}
		}
		if (symbol == null) {
			// Second pass, reached only if the first found nothing: the first letter of the first
			// word, a later letter of the first word and the first letter of the second word, e.g.
			// "HID", "HRD"; both added letters are removed on a clash.
			for (int currentIndex = 0; currentIndex < secondWord.length(); currentIndex++) {
				StringBuilder sb = new StringBuilder();
				sb.append(firstWord.charAt(0));
				for (int innerCurrentIndex = currentIndex + 1; innerCurrentIndex < firstWord.length(); innerCurrentIndex++) {
					sb.append(firstWord.charAt(innerCurrentIndex));
					sb.append(secondWord.charAt(0));
					if (!isSymbolsAlreadyPresent(sb.toString())) {
						symbol = sb.toString().toUpperCase();
						break;
					} else {
						sb.deleteCharAt(2);
						sb.deleteCharAt(1);
					}
				}
			}
		}
		return symbol;
	}

	/**
	 * This method generates symbol for two word and for 2 letter length
	 * @param firstWord
	 * @param secondWord
	 * @return
	 */
	private String generateSymbolForTwoWordTwoCharacter(final String firstWord, final String secondWord) {
		String symbol = null;
		for (int currentIndex = 0; !firstWord.isEmpty() && currentIndex < secondWord.length(); currentIndex++) {
			StringBuilder sb = new StringBuilder();
			sb.append(firstWord.charAt(0));
			sb.append(secondWord.charAt(currentIndex));
			if (!isSymbolsAlreadyPresent(sb.toString())) {
				symbol = sb.toString().toUpperCase();
				break;
			}
		}
		return symbol;
	}

	/**
	 * This method generates the symbol for one word and for 3 letter length
	 * @param firstWord
	 * @return
	 */
	private String generateSymbolForOneWordThreeCharacter(final String firstWord) {
		String symbol = null;
		// Starts at index 1 so the first letter is never reused as the second; candidates keep
		// letter order, e.g. "Grade" gives "GRA", "GRD", "GRE", then "GAD".
		for (int currentIndex = 1; currentIndex < firstWord.length(); currentIndex++) {
			StringBuilder sb = new StringBuilder();
			sb.append(firstWord.charAt(0));
			sb.append(firstWord.charAt(currentIndex));
			for (int innerCurrentIndex = currentIndex + 1; innerCurrentIndex < firstWord.length(); innerCurrentIndex++) {
				sb.append(firstWord.charAt(innerCurrentIndex));
				if (!isSymbolsAlreadyPresent(sb.toString())) {
					symbol = sb.toString().toUpperCase();
					break;
				} else {
					sb.deleteCharAt(2);
				}
			}
		}
		return symbol;
	}

	/**
	 * This method generates the symbol for one word and for 2 letter length
	 * @param firstWord
	 * @return
	 */
	private String generateSymbolForOneWordTwoCharacter(final String firstWord) {
		String symbol = null;
		// The loop does not run for a one-character word, so null is returned in that case.
		for (int currentIndex = 1; currentIndex < firstWord.length(); currentIndex++) {
			StringBuilder sb = new StringBuilder();
			sb.append(firstWord.charAt(0));
			sb.append(firstWord.charAt(currentIndex));
			if (!isSymbolsAlreadyPresent(sb.toString())) {
				symbol = sb.toString().toUpperCase();
				break;
			}
		}
		return symbol;
	}

	/**
	 * This method checks if the symbol already exists or not
	 * @param symbol
	 * @return
	 */
	private boolean isSymbolsAlreadyPresent(final String symbol) {
		// Case is folded only on the candidate side; stored entries are compared as they are.
		return symbolsList.contains(symbol.toUpperCase());
	}

	/**
	 * This method tokenize the columnLableList
	 * @param columnNameList
	 * @param columnLableList
	 * @return
	 */
	private static Map<String, List<String>> getTokenizeColumnLableMapList(final List<String> columnNameList,
			final List<String> columnLableList) {
		Map<String, List<String>> tokenizeColumnLabelMap = new HashMap<String, List<String>>();
		int i = 0;
		for (String columnLabel : columnLableList) {
			// Assumes columnNameList is at least as long as the label list; both come from the
			// same columns here.
			String columnName = columnNameList.get(i++);
			List<String> tokenizeColumnLabelList;
			// Blank or null labels become one empty token, so generateSysmbol always has index 0
			// to read.
			if (columnLabel == null || columnLabel.trim().isEmpty()) {
				tokenizeColumnLabelList = new ArrayList<String>();
				tokenizeColumnLabelList.add("");
			} else {
				// StringTokenizer with default delimiters splits on spaces, tabs, newlines,
				// carriage returns and form feeds, and yields no empty tokens.
				StringTokenizer st = new StringTokenizer(columnLabel);
				tokenizeColumnLabelList = getTokenizeColumnLabelList(st);
			}
			// Keyed by column name, so a repeated name overwrites the earlier entry and yields one
			// symbol for both.
			tokenizeColumnLabelMap.put(columnName, tokenizeColumnLabelList);
		}
		return tokenizeColumnLabelMap;
	}

	/**
	 * This method returns List<String> from the StringTokenizer
	 * @param st
	 * @return
	 */
	private static List<String> getTokenizeColumnLabelList(final StringTokenizer st) {
		List<String> list = new ArrayList<String>();
		while (st.hasMoreTokens()) {
			list.add(st.nextToken());
		}
		return list;
	}
}
