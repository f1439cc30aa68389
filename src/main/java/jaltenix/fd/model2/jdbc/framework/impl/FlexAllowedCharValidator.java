package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * This class represents a table row update validation.
 *
 * Validates that a given DB column value, if populating or being updated, will contain
 * only allowed characters defined.
 *
 */
public class FlexAllowedCharValidator<R extends FlexDBRow<?, R>> extends FlexRowValidator<R>{

    //Constants for values indicating a character type is allowed.
    private static final String ALLOWED_CHARACTERS_LETTERS = "LETTERS";
    private static final String ALLOWED_CHARACTERS_NUMBERS = "NUMBERS";
    private static final String ALLOWED_CHARACTERS_UNDERSCORE = "UNDERSCORE";
    private static final String ALLOWED_CHARACTERS_SPACE = "SPACE";
    private static final String ALLOWED_CHARACTERS_DOT = "DOT";
    private static final String ALLOWED_CHARACTERS_COLON= "COLON";
    private static final String ALLOWED_CHARACTERS_DASH= "DASH";
    private static final String ALLOWED_CHARACTERS_AT= "AT";
    private static final String ALLOWED_CHARACTERS_SQUAREBRACKETS= "SQUAREBRACKETS";
    private static final String ALLOWED_CHARACTERS_PARENTHESES= "PARENTHESES";

    //DB column definition for which val will occur.
    private FlexDBColumn mDBColumn;

    //Comma separated list of allowed character string as defined by the attribute's API.getAllowedCharacters property (e.g. "LETTERS, NUMBERS").
    //Used in error message.
    private String mAllowedCharsString;

    //List of allowed character strings as defined by the attribute's API.getAllowedCharacters property (e.g. "LETTERS", "NUMBERS").
    private List<String> mAllowedChars;

    /**
     * Constructs a new FlexAllowedCharValidator object using a table definition,
     * the attribute index, and the attribute's API.getAllowedCharacters property
     *
     */
    public FlexAllowedCharValidator(FlexDBTable<R> pDef, int pAttributeIndex, String pAllowedChars) {
        // pAttributeIndex indexes the table's column list, so it must be a valid position there; a
        // bad index fails here rather than at validation time.
        this.mDBColumn = (FlexDBColumn) pDef.getColumns().get(pAttributeIndex);
        this.mAllowedCharsString = pAllowedChars;
        // Uppercasing lets "letters, numbers" match the uppercase constants below; pAllowedChars
        // must not be null.
        this.mAllowedChars = FlexCommonUtils.toList(pAllowedChars.toUpperCase()); //Store allowed list as list of uppercase strings.
    }

    /**
     * Constructs a new FlexAllowedCharValidator object using a DB column
     * and the attribute's API.getAllowedCharacters property
     *
     */
    public FlexAllowedCharValidator(FlexDBColumn pDBColumn, String pAllowedChars) {
        this.mDBColumn = pDBColumn;
        this.mAllowedCharsString = pAllowedChars;
        // Unlike the table constructor, this one does not uppercase, so callers must pass the
        // names already in uppercase or they will never match.
        this.mAllowedChars = FlexCommonUtils.toList(pAllowedChars);
    }


    /*
     * (non-Javadoc)
     * @see jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator#validate(jaltenix.fd.model2.jdbc.framework.FlexDBRow)
     */
    @Override
    public void validate(R pRow) {
        // Only values that were set or changed on this row are checked, so unchanged existing data
        // is never rejected.
        if(pRow.isAttributeUpdated(mDBColumn.getAttributeIndex())) {
            Serializable value = (Serializable) pRow.getAttributeValue(mDBColumn.getAttributeIndex());
            // Non-string values and nulls pass without any check.
            if(value != null && value instanceof String) {
                String strValue = (String)value;

                // Each flag is true only for an exact, case-sensitive match of a list entry
                // against the constant.
                boolean lettersAllowed = mAllowedChars.contains(ALLOWED_CHARACTERS_LETTERS);
                boolean numbersAllowed = mAllowedChars.contains(ALLOWED_CHARACTERS_NUMBERS);
                boolean underscoreAllowed = mAllowedChars.contains(ALLOWED_CHARACTERS_UNDERSCORE);
                boolean spaceAllowed = mAllowedChars.contains(ALLOWED_CHARACTERS_SPACE);
                boolean dotAllowed = mAllowedChars.contains(ALLOWED_CHARACTERS_DOT);
                boolean colonAllowed = mAllowedChars.contains(ALLOWED_CHARACTERS_COLON);
                boolean dashAllowed = mAllowedChars.contains(ALLOWED_CHARACTERS_DASH);
                boolean atAllowed = mAllowedChars.contains(ALLOWED_CHARACTERS_AT);
                boolean squareBracketAllowed = mAllowedChars.contains(ALLOWED_CHARACTERS_SQUAREBRACKETS);
                boolean parenthesesAllowed = mAllowedChars.contains(ALLOWED_CHARACTERS_PARENTHESES);

                //Examine each character in the string.
                for(int i=0; i<strValue.length(); i++) {
                    char c = strValue.charAt(i);

                    //If not a char that is allowed by the API attributes allowed char property value then
                    //throw validation exception.
                    if((!lettersAllowed || (lettersAllowed && !FlexCommonUtils.isLetter(c)))
                            && (!numbersAllowed || (numbersAllowed && !FlexCommonUtils.isDigit(c)))
                            && (!underscoreAllowed || (underscoreAllowed && !FlexCommonUtils.isUnderscore(c)))
                            && (!spaceAllowed || (spaceAllowed && !FlexCommonUtils.isSpace(c)))
                            && (!dotAllowed || (dotAllowed && !FlexCommonUtils.isDot(c)))
                            && (!colonAllowed || (colonAllowed && !FlexCommonUtils.isColon(c)))
                            && (!dashAllowed || (dashAllowed && !FlexCommonUtils.isDash(c)))
                            && (!atAllowed || (atAllowed && !FlexCommonUtils.isAt(c)))
                            && (!squareBracketAllowed || (squareBracketAllowed && !FlexCommonUtils.isSquareBracket(c)))
                            && (!parenthesesAllowed || (parenthesesAllowed && !FlexCommonUtils.isParentheses(c))))  {
                        FlexDeployValidationException valEx = new FlexDeployValidationException("FDML-99502",
                                mDBColumn.getAttributeName(), mAllowedCharsString.replace(",", ", ").replace("  ", " "));
                        // The message is also attached as the attribute error so it can be shown
                        // against the failing attribute.
                        valEx.setErrorAttributeError(valEx.getMessage());
                        valEx.setErrorAttributeName(mDBColumn.getAttributeName());
                        throw valEx;
                    }
                }
            }
        }
    }
}
