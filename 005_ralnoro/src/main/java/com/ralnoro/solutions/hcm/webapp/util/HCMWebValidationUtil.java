package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmAllTableOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;

import java.util.Iterator;
import java.util.List;

/**
 * Validation helpers for the web layer.
 */
public class HCMWebValidationUtil {

    private HCMWebValidationUtil() {
    }

    /**
     * <p> Checks whether the string is null or contains only whitespace.
     *
     * @param description the string to check
     * @return boolean true if the string is null or blank
     */
    public static boolean isBlank(String description) {
        // The string is trimmed first, so a string of only spaces counts as blank.
        if(description == null || description.trim().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * <p> Checks whether an employee profile with the given name already exists (case-insensitive).
     *
     * @param profileName Имя профиля
     * @throws HCMCoreException at getEmployeeProfiles()
     * @return boolean true if a profile with that name exists
     */
    public static boolean isDuplicateEmployeeProfile(String profileName) throws HCMCoreException {
        List<EmployeeProfile> employeeProfileList = AdminCustomizeBroker.getEmployeeProfiles();

        EmployeeProfile employeeProfile = null;
        boolean isDuplicate = false;
        for(int i = 0; i < employeeProfileList.size(); i++) {
            employeeProfile = employeeProfileList.get(i);
            // The names are compared ignoring case, so "Sales" matches "SALES". A stored profile
            // name must not be null.
            if(employeeProfile.getProfileName().equalsIgnoreCase(profileName)) {
                isDuplicate = true;
                break;
            }
        }
        return isDuplicate;
    }

    /**
     * <p> Метод для определения, если сопоставление для данной иерархии и таблицы существует
     *
     * @param hierarchyMapping
     * @throws HCMCoreException in AdminDataBroker.getHirarchiesMappingsDetails
     * @return True, если сопоставление существует.
     */
    public static boolean isMappingExists(HierarchyMapping hierarchyMapping) throws HCMCoreException {
        boolean duplicateMapping = false;
        List<HierarchyMapping> hierarchyList = AdminDataBroker.getHirarchiesMappingsDetails(hierarchyMapping.getHierarchyCode());
        HierarchyMapping hierarchyMappings = null;

        /**
         * Проверка для каждого HierarchyMapping в hierarchyList, совпадает ли имя таблицы
         * с переданным hierarchyMapping
         */
        for(int i = 0; i < hierarchyList.size(); i++) {
            hierarchyMappings = hierarchyList.get(i);
            // The table name is compared exactly and is case-sensitive, unlike
            // isTableAlreadyExists. Only mappings of the same hierarchy code are searched.
            if(hierarchyMappings.getInfoTableName().equals(hierarchyMapping.getInfoTableName())) {
                duplicateMapping = true;
                break;
            }
        }
        return duplicateMapping;
    }

    /**
     * <p> Checks whether the table already exists, unless it is going to be replaced.
     *
     * @param tableName        table name to check
     * @param replaceTableFlag 1 if the existing table is to be replaced; false is returned then
     * @throws HCMCoreException in HcmAllTableOperation.getTableLists
     * @see #isTableAlreadyExists(String)
     * @return boolean true if the table exists and is not being replaced
     */
    public static boolean isTableAlreadyExists(String tableName, int replaceTableFlag) throws HCMCoreException {
        // A flag of 1 returns without any database lookup; any other value falls through to the
        // existence check.
        if(replaceTableFlag == 1) {
            return false;
        }
        return isTableAlreadyExists(tableName);
    }

    /**
     * <p> Checks whether a table with the given name (case-insensitive) is already registered.
     *
     * @param tableName table name to check
     * @throws HCMCoreException at HcmAllTableOperation.getTableLists()
     * @return boolean true if the table exists
     */
    public static boolean isTableAlreadyExists(String tableName) throws HCMCoreException {
        List<HcmMetaTable> tableList = new HcmAllTableOperation().getTableLists();
        HcmMetaTable hcmMetaTable = null;

        for(int i = 0; i < tableList.size(); i++) {
            hcmMetaTable = tableList.get(i);
            // Both names are upper-cased with the default locale, so the comparison ignores case;
            // tableName must not be null.
            if(hcmMetaTable.getHcmTableName().toUpperCase().equals(tableName.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p> Checks whether the name contains a space after its first character.
     *
     * @param tableName name entered by the user
     * @return boolean true if a space is found at a position greater than 0
     */
    public static boolean isNameContainsBlank(String tableName) {
        // A position greater than 0 means a leading space is not counted: " ab" gives false and "a
        // b" gives true. A null name gives false.
        if(tableName != null && tableName.indexOf(' ') > 0) {
            return true;
        }
        return false;
    }

    /**
     * <p> Проверка, если текст содержит символы кроме букв, цифр, пробелов и
     * символов '_', '.', '-', '\'', '\\', '+', '/', '&', '%', '(', ')', ':'
     *
     * @param text указанный пользователем текст для проверки
     * @return boolean, если true текст содержит недопустимые символы
     */
    public static boolean isContainsInvalidCharacterWithooutDotHyphen(String text) {
        // The text is trimmed before checking, so leading and trailing spaces never fail the
        // check. An empty or all-space text counts as valid and gives false. A null text throws a
        // NullPointerException.
        boolean validation = isAlphanumericWithUnderScoreSpaceDotHyphenSlashQuote(text.trim());
        return !validation;
    }

    /**
     * <p> Checks whether the text contains characters other than letters, digits, whitespace and '_'.
     *
     * @param text
     * @return boolean true if an invalid character is found
     */
    public static boolean isContainsInvalidCharacter(String text) {
        boolean validation = isAlphanumericWithSpaceAndUnderScore(text.trim());
        return !validation;
    }

    /**
     * <p> Checks whether the text contains characters other than letters and digits.
     *
     * @param text указанный пользователем текст для проверки
     * @return boolean true if a non-alphanumeric character is found
     */
    public static boolean isContainsNonAlphaNumericCharacter(String text) {
        boolean validation = isAlphanumeric(text.trim());
        return !validation;
    }

    /**
     * <p> Checks whether the text consists only of letters, digits, whitespace and '_'.
     *
     * @param text text to check
     * @return boolean true if all characters are allowed
     */
    public static boolean isAlphanumericWithSpaceAndUnderScore(String text) {
        // allowed starts as true, so an empty text is accepted.
        boolean allowed = true;
        int i = 0;
        /**
         * Преобразование строки в char массив
         */
        char[] text_ch = text.toCharArray();
        for(char ch : text_ch) {
            // i moves in step with ch, so the code point is read at the same position as the
            // character being compared.
            int checkCharacter = Character.codePointAt(text_ch, i++);
            allowed = Character.isLetterOrDigit(checkCharacter) || Character.isWhitespace(checkCharacter) || ch == '_';
            if(!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * <p> Checks whether the text consists only of letters, digits and '_'.
     *
     * @param text text to check
     * @return boolean true if all characters are allowed
     */
    public static boolean isAlphanumericWithUnderScore(String text) {
        boolean allowed = true;
        int i = 0;
        /**
         * Преобразование строки в char массив
         */
        char[] text_ch = text.toCharArray();
        for(char ch : text_ch) {
            int checkCharacter = Character.codePointAt(text_ch, i++);
            allowed = Character.isLetterOrDigit(checkCharacter) || ch == '_';
            if(!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * <p> Checks whether the text consists only of letters and digits.
     *
     * @param text Текст символы которого должны быть проверены
     * @return boolean true if the text is alphanumeric, otherwise false
     */
    public static boolean isAlphanumeric(String text) {
        boolean allowed = true;
        /**
         * Преобразование строки в char массив
         */
        char[] text_charArray = text.toCharArray();
        // The loop never runs for an empty text, so "" counts as alphanumeric.
        for(int i = 0; i < text_charArray.length; i++) {
            int characterCodePoint = Character.codePointAt(text_charArray, i);
            allowed = Character.isLetterOrDigit(characterCodePoint);
            if(!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * <p> Checks whether the text consists only of letters, digits, whitespace, '_', '.' and '-'.
     *
     * @param text text to check
     * @return boolean true if all characters are allowed
     */
    public static boolean isAlphanumericWithUnderScoreSpaceDotHyphen(String text) {
        boolean allowed = true;
        int i = 0;
        /**
         * Преобразование строки в char
         */
        char[] text_ch = text.toCharArray();
        for(char ch : text_ch) {
            int checkCharacter = Character.codePointAt(text_ch, i++);
            allowed = Character.isLetterOrDigit(checkCharacter) || Character.isWhitespace(checkCharacter) || ch == '_' || ch == '.' || ch == '-';
            if(!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * Checks whether the text consists only of letters, digits, whitespace and the characters
     * '_', '.', '-', '\'', '\\', '+', '/', '&', '%', '(', ')', ':'.
     *
     * @param text text to check
     * @return boolean true if all characters are allowed
     */
    public static boolean isAlphanumericWithUnderScoreSpaceDotHyphenSlashQuote(String text) {
        boolean allowed = true;
        int i = 0;
        /**
         * Преобразование строки в char
         */
        char[] text_ch = text.toCharArray();
        for(char ch : text_ch) {
            int checkCharacter = Character.codePointAt(text_ch, i++);
            allowed = Character.isLetterOrDigit(checkCharacter) || Character.isWhitespace(checkCharacter) || ch == '_' || ch == '.' || ch == '-' || ch == '\'' || ch == '\\' || ch == '+' || ch == '/' || ch == '&'
                    || ch == '%' || ch == '(' || ch == ')' || ch == ':';
            if(!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * Checks whether the text consists only of letters, digits, whitespace, '_', '.', '-' and ','.
     *
     * @param text
     * @return boolean true if all characters are allowed
     */
    public static boolean isAlphanumericWithUnderScoreSpaceDotHyphenComma(String text) {
        boolean allowed = true;
        int i = 0;
        /**
         * Преобразование строки в char
         */
        char[] text_ch = text.toCharArray();
        for(char ch : text_ch) {
            int checkCharacter = Character.codePointAt(text_ch, i++);
            allowed = Character.isLetterOrDigit(checkCharacter) || Character.isWhitespace(checkCharacter) || ch == '_' || ch == '.' || ch == '-' || ch == ',';
            if(!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * <p> Checks whether the text consists only of letters, digits, whitespace, '_', '.', '-' and ','.
     *
     * @param text text to check
     * @return boolean true if all characters are allowed, otherwise false
     */
    public static boolean isAlphanumericAndSomeSpecialCharacters(String text) {
        boolean allowed = true;
        int i = 0;
        /**
         * Преобразование строки в char массив
         */
        char[] text_ch = text.toCharArray();
        for(char ch : text_ch) {
            int checkCharacter = Character.codePointAt(text_ch, i++);
            allowed = Character.isLetterOrDigit(checkCharacter) || Character.isWhitespace(checkCharacter) || ch == '_' || ch == '.' || ch == '-' || ch == ',';
            if(!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * <p> Checks whether the text consists only of digits.
     *
     * @param text строка, символы которой подлежат проверке
     * @return boolean true if every character is a digit
     */
    public static boolean isDigit(String text) {
        // As with the other checks, an empty text returns true, so "" passes as digits.
        boolean allowed = true;
        char[] text_charArray = text.toCharArray();
        for(int i = 0; i < text_charArray.length; i++) {
            int characterCodePoint = Character.codePointAt(text_charArray, i);
            allowed = Character.isDigit(characterCodePoint);
            if(!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * <p> Removes all characters that are not letters or digits.
     *
     * @param text переданная строка
     * @return String the text with only its letters and digits
     */
    public static String removeNonAlphaNumericCharacters(String text) {
        StringBuilder resultSb = new StringBuilder();
        StringBuilder sb = new StringBuilder(text);
        for(int i = 0; i < sb.length(); i++) {
            // Each UTF-16 char is tested on its own, not each code point.
            if(Character.isLetterOrDigit(sb.charAt(i))) {
                resultSb.append(sb.charAt(i));
            }
        }
        return resultSb.toString();
    }

    /**
     * <p> Checks whether the text contains at least one letter.
     *
     * @param text text to check
     * @return boolean true if a letter is found
     */
    public static boolean isContainsCharacter(String text) {
        // letterFound starts as false, so an empty text gives false.
        boolean letterFound = false;
        /**
         * Преобразование строки в char 
         */
        char[] text_ch = text.toCharArray();
        for(int i = 0; i < text_ch.length; i++) {
            int checkCharacter = Character.codePointAt(text_ch, i);
            letterFound = Character.isLetter(checkCharacter);
            if(letterFound) {
                break;
            }
        }
        return letterFound;
    }

    /**
     * <p> Checks whether the entered symbol is not yet in the given list.
     *
     * @param hierarchySymbol symbol to check
     * @param hierarchySymbolList symbols already in use
     *
     * @return true if the symbol is not in the list
     */
    public static boolean isSearchSymbolUnique(String hierarchySymbol, List<String> hierarchySymbolList) {
        // List.contains uses equals, so the check is case-sensitive: "A" and "a" count as
        // different symbols.
        if(hierarchySymbolList.contains(hierarchySymbol)) {
            return false;
        }
        return true;
    }

    /**
     * <p> Checks whether the text consists only of letters, digits, '_', '/' and '.'.
     *
     * @param text text to check
     *
     * @return boolean true if all characters are allowed, otherwise false
     */
    public static boolean isAlphanumericWithUnderScoreForwardSlashDot(String text) {
        boolean allowed = true;
        int i = 0;

        /**
         * Преобразование строки в char
         */
        char[] text_ch = text.toCharArray();
        for(char ch : text_ch) {
            int checkCharacter = Character.codePointAt(text_ch, i++);
            allowed = Character.isLetterOrDigit(checkCharacter) || ch == '_' || ch == '/' || ch == '.';
            if(!allowed) {
                break;
            }
        }
        return allowed;
    }

    /**
     * <p> Checks whether the entered format fits the selected data type.
     * CHAR requires a format starting with '$' that is not a numeric format;
     * NUM and CURRENCY require a format not starting with '$' that is not a character format.
     *
     * @param selectedDataType selected data type
     * @param enteredFormat format entered by the user
     * @param charFormats known character format names
     * @param numFormats known numeric format names
     * @return boolean true if the format is valid for the data type, otherwise false
     */
    public static boolean checkFormats(String selectedDataType, String enteredFormat, List<String> charFormats, List<String> numFormats) {
        boolean success = true;
        // The character class removes digits, '$', '.', spaces and '|' characters. For example,
        // "$CHAR10." becomes "CHAR", and "COMMA10.2" becomes "COMMA". The result is then compared
        // with the known format names ignoring case.
        String enteredFormatWithoutNumbers = enteredFormat.replaceAll("[\\d || \\$ || \\.]", "");
        // A data type other than CHAR, NUM or CURRENCY always returns true.
        if(selectedDataType.equalsIgnoreCase("CHAR")) {
            // For CHAR the format must start with '$'. A '$' format whose base name is also a
            // numeric format name is rejected.
            if(enteredFormat.startsWith("$")) {
                for(String numFormat : numFormats) {
                    if(enteredFormatWithoutNumbers.equalsIgnoreCase(numFormat)) {
                        success = false;
                        break;
                    }
                }
            } else {
                success = false;
            }
        } else if(selectedDataType.equalsIgnoreCase("NUM") || selectedDataType.equalsIgnoreCase("CURRENCY")) {
            if(!enteredFormat.startsWith("$")) {
                for(String charFormat : charFormats) {

                    if(enteredFormatWithoutNumbers.equalsIgnoreCase(charFormat)) {
                        success = false;
                        break;
                    }
                }
            } else {
                success = false;
            }
        }

        return success;
    }
}
