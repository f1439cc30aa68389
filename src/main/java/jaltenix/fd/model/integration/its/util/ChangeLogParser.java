package jaltenix.fd.model.integration.its.util;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extracts work item (ticket) numbers from change log messages.
 * <br/><br/>
 *
 * Basic algorithm: <br/>
 * 1. Build a regular expression from the pattern list of tokens
 * 2. Parse each of the 'messages' and extract the tokens that start with the pattern
 * <br/><br/>
 *
 * The expression has the form '(?<=[^\\w]|^)' + '((pattern1)[\\w-]+|(pattern2)[\\w-]+|(#)[\\w-]+)' + '\\b'<br/><br/>
 *
 * The prefix requires that a match is preceded by a non-word character or starts the text.<br/>
 * ((#)[\\w-]+) : This extra system pattern is always added and matches a hash: <b>#123</b> matches this pattern<br/><br/>
 *
 * Each of the patterns in the pattern list is collected and compiled into a single regular expression<br/>
 *   For example, project patterns could be [ERP-, #]<br/><br/>
 *
 * Each of the specified change log strings is then parsed for these patterns<br/>
 * If a match is found, it is extracted and added to the collection of matches<br/>
 *
 */
public class ChangeLogParser {
	
	/* Common facilities */
	private static final String CLZ_NAM = ChangeLogParser.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/* Additional statics */
	private static final String AUTO_MATCHING_CHAR = "#";
	
	/** 
	 * Build a single regular expression from all of the patterns 
	 * @param pTicketPatternList
	 * @return
	 */
	private String buildRegExpFromPattern(List<String> pTicketPatternList) {
		StringBuilder regExpBuilder = new StringBuilder();
		// The lookbehind keeps a match from starting mid-word, so "ABERP-1" does not yield "ERP-1"
		// while "fix ERP-1" and "ERP-1" at the start do.
		regExpBuilder.append("(?<=[^\\w]|^)");
		regExpBuilder.append("(");
		for (String part : pTicketPatternList) {
			// Empty patterns are skipped; an empty group followed by the suffix would match any
			// word.
			if (FlexCommonUtils.isNotEmpty(part)) {
				// Patterns are inserted as raw regex text, so characters such as '.' or '+' in a
				// configured pattern act as regex operators.
				appendPatternMatch(part, regExpBuilder);
				regExpBuilder.append("|");
			}
		}
		
		// The hash alternative is always added last, so each configured pattern is followed by '|'
		// and a null or empty pattern list still yields a valid expression.
		appendPatternMatch(AUTO_MATCHING_CHAR, regExpBuilder);
		regExpBuilder.append(")");
		// The trailing word boundary means a match such as "ERP-12-" drops the final hyphen,
		// because the greedy suffix backtracks to end after a word character.
		regExpBuilder.append("\\b");
		
		return regExpBuilder.toString();
	}
	
	/**
	 * Append out the partial regexp
	 * @param pattern
	 * @param builder
	 */
	private void appendPatternMatch(String pattern, StringBuilder builder) {
		builder.append("(");
		builder.append(pattern);
		builder.append(")");
		builder.append("[\\w-]+");
	}

	/**
	 * Parse the specified messages with the specified ticket patterns. 
	 * A leading '#' is stripped from each match.
	 * 
	 * @param pMessagesToParse
	 * @param pTicketPatternList
	 * @return the unique matches, or an empty list if there are no messages
	 */
	public Collection<String> parse(List<String> pMessagesToParse, List<String> pTicketPatternList) {
		
		final String methodName = "parse";
		
		// A null or empty message list returns an immutable empty list; the pattern list is not
		// consulted at all in that case.
		if (!FlexCommonUtils.isNotEmpty(pMessagesToParse)) {
			return Collections.emptyList();
		}
		
		LOG.logInfo(methodName, "Parsing {0} with patterns {1}", new Object[]{pMessagesToParse, pTicketPatternList});
		
		/* Make our regular expression */
		String regExp = buildRegExpFromPattern(pTicketPatternList);
		
		/* Get a compiled expression from the regular expression to play with */
		Pattern pattern = Pattern.compile(regExp);
		
		/* Collect unique entries */
		Set<String> workItemNumbers = new HashSet<String>();

		for (String message : pMessagesToParse) {
			Matcher matcher = pattern.matcher(message);
			while (matcher.find()) {
				// "#123" becomes "123" below, so "#123" and a configured pattern match that leaves
				// "123" collapse to one entry in the set.
				String ticketMatch = matcher.group().trim();
				/* if the matched string contains the prefix #, strip that off */
				if (ticketMatch != null && ticketMatch.startsWith(AUTO_MATCHING_CHAR)) {
					ticketMatch = ticketMatch.substring(1);
				}
				// The set removes duplicates across all messages; its iteration order is not the
				// order of appearance.
				workItemNumbers.add(ticketMatch);
			}
		}
		
		LOG.logInfo(methodName, "Parsed work items {0}", new Object[]{workItemNumbers});
		
		return workItemNumbers;
	}
	
	/**
	 * Instances are created only through getParser.
	 */
	private ChangeLogParser() {
		
	}
	
	/**
	 * Factory method
	 * @return
	 */
	public static ChangeLogParser getParser() {
		return new ChangeLogParser();
	}
}
