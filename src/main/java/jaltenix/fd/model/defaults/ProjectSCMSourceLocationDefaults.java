package jaltenix.fd.model.defaults;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.def.SCMSourceAttributeDefinition;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Class ProjectSCMSourceLocationDefaults.
 */
public class ProjectSCMSourceLocationDefaults extends FlexDeploy2Defaults {
	/** class name. */
	private static final String CLZ_NAM = ProjectSCMSourceLocationDefaults.class.getName();

	/** The LOG. */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/** The SCM type. */
	private SCMTypeEnum mSCMType;
	
	/** The SCM source definition. */
	private SCMSourceDefinition mSCMSourceDefinition;
	
	/**
	 * A evaluated variables.
	 **/
	private List<String> mEvaluatedVariables = new ArrayList<String>();
	
	/**
	 * Instantiates a new SCM Setup default.
	 *
	 * @param pSCMType the SCM type
	 * @param pSCMSourceDefinition the SCM source definition
	 */
	public ProjectSCMSourceLocationDefaults(SCMTypeEnum pSCMType,
			SCMSourceDefinition pSCMSourceDefinition) {
		mSCMType = pSCMType;
		mSCMSourceDefinition = pSCMSourceDefinition;
		LOG.logFinest("<init>", "creating {0}", new Object[] { this });
	}

	/**
	 * Gets the property file name.
	 *
	 * @return the propertyFileName
	 */
	@Override
	public String getPropertyFileName() {
		// The name follows the SCM type's string form, e.g. "ProjectSVNSetupDefaults" for SVN, so
		// renaming an enum constant changes which property file is read.
		return "Project" + mSCMType + "SetupDefaults";
	}

	/** 
	 * There are no additional variables.
	 * 
	 * @return the additional variables
	 */
	@Override
	public List<String> getAdditionalVariables() {
		return Collections.emptyList();
	}

	/** 
	 * Gets the evaluated variables.
	 * 
	 * @return the list of evaluated variables
	 */
	@Override
	public List<String> getEvaluatedVariables() {
		String methodName = "getEvaluatedVariables";
		// Built lazily once; the non-empty list is then reused, so later changes to the source
		// definition are not picked up.
		if (mEvaluatedVariables.isEmpty()) {
			LOG.logFine(methodName, "Building evaluated variables list for {0}", new Object[] {this});
			// The instance code attribute always comes first, followed by the additional
			// attributes in definition order.
			mEvaluatedVariables.add(mSCMSourceDefinition.getInstanceCodeAttributeDef().getJavaBeanAttribute().getAttributeName());
			for (SCMSourceAttributeDefinition attDef : mSCMSourceDefinition.getAdditionalAttributeDefs()) {
				mEvaluatedVariables.add(attDef.getJavaBeanAttribute().getAttributeName());
			}
			LOG.logFine(methodName, "Evaluated variables list is {0}", new Object[] {mEvaluatedVariables});
		}
		// Returns the live cached list, so callers that modify it change what every later call
		// returns.
		return mEvaluatedVariables;
	}
}
