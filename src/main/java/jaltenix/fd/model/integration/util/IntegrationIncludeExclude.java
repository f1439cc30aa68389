/*
 * Decides whether a project object path passes optional include and exclude filters. The
 * constructor builds each filter once, as a list of matchers, from a "##"-separated string.
 * isMatch then reads both lists. A path must hit at least one include matcher when includes exist,
 * and it must hit no exclude matcher.
 */
package jaltenix.fd.model.integration.util;

import jaltenix.fd.model.integration.scm.SCMFileMatcher;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntegrationIncludeExclude {
	
	private static final String CLZ_NAM = IntegrationIncludeExclude.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private List<SCMFileMatcher>	mIncludes;
	private List<SCMFileMatcher>	mExcludes;
	
	
	/**
	 * Each value must be a String or absent. An absent or empty value leaves that list null, so it
	 * filters nothing.
	 */
	public IntegrationIncludeExclude(Map<String, Serializable> pProperties) {
		this((String)pProperties.get("FD_PARTIAL_FILE_INCLUDES"), (String)pProperties.get("FD_PARTIAL_FILE_EXCLUDES"));
	}

	public IntegrationIncludeExclude(String pIncludes, String pExcludes) {
		if (FlexCommonUtils.isNotEmpty(pIncludes)) {
			// Java's split drops trailing empty pieces, so "a##b##" yields two matchers, not
			// three.
			String[] parts = pIncludes.split("##");
			mIncludes = new ArrayList<>();
			for (String part : parts) {
				mIncludes.add(new SCMFileMatcher(part));
			}
		}
		if (FlexCommonUtils.isNotEmpty(pExcludes)) {
			String[] parts = pExcludes.split("##");
			mExcludes = new ArrayList<>();
			for (String part : parts) {
				mExcludes.add(new SCMFileMatcher(part));
			}
		}
	}

	public boolean isMatch(String pProjectObjectPath) {
		final String methodName = "isMatch";
		LOG.logFinestEntering(methodName, pProjectObjectPath);
		
		// With no includes every path starts as a match. Excludes are checked only for paths still
		// matching, so an exclude wins over an include.
		boolean match = true;
		if (FlexCommonUtils.isNotEmpty(mIncludes)) {
			LOG.logFinest(methodName, "Processing includes");
			
			match = false;
			for (SCMFileMatcher m : mIncludes) {
				if (m.isMatch(pProjectObjectPath)) { 
					match = true;
					break;
				}
			}
		}
		if (match) {
			if (FlexCommonUtils.isNotEmpty(mExcludes)) {
				LOG.logFinest(methodName, "Processing excludes");
				match = true;
				for (SCMFileMatcher m : mExcludes) {
					if (m.isMatch(pProjectObjectPath)) { 
						match = false;
						break;
					}
				}
			}
		}
		
		LOG.logFinestExiting(methodName, match);
		return match;
	}
}
