/*
 * Masks secret values in text lines. The constructor splits each secret on spaces, drops the
 * listed common words, and compiles one literal pattern per word. mask then replaces each
 * pattern's matches with asterisks, in list order.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecureTextMasker
{
	private List<Pattern> mPatterns;
	
	private static final String MASK = "*****";
	private static final List<String> COMMON_SECURE_VALUES = Arrays.asList(
			"apps", "operation", "plugin",
			"mule", "weblogic", "jaltenix",
			"tomcat", "jboss", "1", "2", "/");
	
	public SecureTextMasker(List<String> pSecureValues)
	{	
		List<Pattern> patterns = new ArrayList<Pattern>();
		
		for (String secretValue : pSecureValues)
		{
			if (FlexCommonUtils.isNotEmpty(secretValue))
			{
				List<String> parts = FlexCommonUtils.splitBySpace(secretValue);
				for (String secret : parts)
				{
					if (FlexCommonUtils.isNotEmpty(secret) && !COMMON_SECURE_VALUES.contains(secret))
					{
						// Words under five characters match only as whole words, so "abc" is
						// masked on its own but not inside "abcdef".
						boolean isShortWord = secret.length() < 5;
						
						// Quoting makes regex characters in the secret match literally.
						secret = Pattern.quote(secret);
						
						// avoid bad substitution for common words
						if (isShortWord)
						{
							secret = "\\b" + secret + "\\b";
						}
						
						patterns.add(Pattern.compile(secret));
					}
				}
			}
		}
		mPatterns = patterns;
	}
	
	public String mask(String pLine)
	{
		String line = pLine;
		try
		{
			if (FlexCommonUtils.isNotEmpty(line) && FlexCommonUtils.isNotEmpty(mPatterns))
			{
				for (Pattern pattern : mPatterns)
				{
					Matcher matcher = pattern.matcher(line);
					line = matcher.replaceAll(MASK);
				}
			}
		}
		catch (Exception e)
		{
			// Any failure returns a fixed placeholder instead of the unmasked line.
			line = "?????";
		}
		
		return line;
	}
}
