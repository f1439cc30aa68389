/*
 * Checks the workflow-type helpers on Project.ProjectWFTypeEnum and the classification that
 * ProjectClassificationEnum.getInstance picks. The helpers are tried with exact names, wrong-case
 * names, nulls, and both the String and enum overloads. The combined helpers are checked against
 * every enum constant, so a newly added type is covered without changing the test.
 */
package jaltenix.fd.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaltenix.fd.core.Project.ProjectWFTypeEnum;
import jaltenix.fd.core.enums.ProjectClassificationEnum;

import org.junit.jupiter.api.Test;

/**
 * Workflow type tests on stored names and enum values, and the derived project classification.
 */
public class ProjectWFTypeEnumTest {

	@Test
	public void helpersMatchStoredNamesExactlyAndTreatNullAsNoMatch() {
		assertTrue(ProjectWFTypeEnum.isBuildProjectWFType("BUILD"));
		assertFalse(ProjectWFTypeEnum.isBuildProjectWFType("build"));
		// The explicit casts pick the String or the enum overload; a bare null would be ambiguous
		// between the two and would not compile.
		assertFalse(ProjectWFTypeEnum.isBuildProjectWFType((String) null));
		assertFalse(ProjectWFTypeEnum.isDeployProjectWFType((ProjectWFTypeEnum) null));
		assertTrue(ProjectWFTypeEnum.isPreDeployProjectWFType("PREDEPLOY"));
		assertTrue(ProjectWFTypeEnum.isTestProjectWFType(ProjectWFTypeEnum.TEST));
		// A longer name that starts with a type name must not match, so the String helper has to
		// compare whole names.
		assertFalse(ProjectWFTypeEnum.isTestProjectWFType("TEST_DEFINITION"));
		assertTrue(ProjectWFTypeEnum.isUtilityProjectWFType("UTILITY"));
		assertEquals(ProjectWFTypeEnum.SYNCSTATE, ProjectWFTypeEnum.valueOf("SYNCSTATE"));
	}

	@Test
	public void combinedHelpersCoverExactlyTheirTwoTypes() {
		for (ProjectWFTypeEnum type : ProjectWFTypeEnum.values()) {
			// The expected value is worked out from the constant itself, and the constant's name
			// is the failure message, so a failure shows which type disagrees.
			assertEquals(type == ProjectWFTypeEnum.DEPLOY || type == ProjectWFTypeEnum.UTILITY,
					ProjectWFTypeEnum.isDeployOrUtilityProjectWFType(type), type.name());
			assertEquals(type == ProjectWFTypeEnum.BUILD || type == ProjectWFTypeEnum.UTILITY,
					ProjectWFTypeEnum.isBuildOrUtilityProjectWFType(type), type.name());
			// This helper gets the name string, so the String overload is the one tested; the null
			// check after the loop covers that overload's no-match case.
			assertEquals(type == ProjectWFTypeEnum.DEPLOY || type == ProjectWFTypeEnum.PREDEPLOY,
					ProjectWFTypeEnum.isDeployOrPreDeployProjectWFType(type.name()), type.name());
		}
		assertFalse(ProjectWFTypeEnum.isDeployOrPreDeployProjectWFType(null));
	}

	@Test
	public void classificationPrefersContainerThenPackageThenUtility() {
		// The asserted results give this precedence: a true third argument yields Container even
		// when the first is true; a true first argument alone yields PackageBased; only with both
		// false does UTILITY give Utility, and a null type gives Standard.
		assertEquals(ProjectClassificationEnum.Container, ProjectClassificationEnum.getInstance(true, "UTILITY", true));
		assertEquals(ProjectClassificationEnum.PackageBased, ProjectClassificationEnum.getInstance(true, "UTILITY", false));
		assertEquals(ProjectClassificationEnum.Utility, ProjectClassificationEnum.getInstance(false, "UTILITY", false));
		assertEquals(ProjectClassificationEnum.Standard, ProjectClassificationEnum.getInstance(false, null, false));
	}
}
