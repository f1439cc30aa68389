/*
 * Maps an Oracle BI project type to a fresh integration instance: the original kind or the V2
 * kind. Any other value, including null, raises FlexInvalidArgumentException.
 */
package jaltenix.fd.model.integration.partial.obiee;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.obiee.v2.OBIEEV2Integration;
import jaltenix.ff.common.core.exceptions.FlexInvalidArgumentException;

/**
 * Factory that creates an instance of the appropriate class based on the given project type.
 *
 */
public abstract class OBIEEIntegrationFactory {
	
	/**
	 * The private constructor, together with abstract, keeps this a static-only holder.
	 */
	private OBIEEIntegrationFactory () {
	}
	
	public static OBIEEBaseIntegration getInstance(ProjectTypeEnum pProjectType) {
		OBIEEBaseIntegration obieeIntg = null;
		if (ProjectTypeEnum.ORACLE_BI.equals(pProjectType)) {
			obieeIntg = new OBIEEIntegration();
		} else if (ProjectTypeEnum.ORACLE_BI_V2.equals(pProjectType)) {
			obieeIntg = new OBIEEV2Integration();
		} else {
			// A null project type matches neither branch and ends up here as well.
			throw new FlexInvalidArgumentException("Invalid project type [" + pProjectType + "]. Valid types are [" + ProjectTypeEnum.ORACLE_BI + ", " + ProjectTypeEnum.ORACLE_BI_V2 + "]. ");
		}
		return obieeIntg;
	}

}
