package jaltenix.fd.model.integration.scm;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.ccucm.CCUCMSCM2Integration;
import jaltenix.fd.model.integration.scm.cvs.CVSSCM2Integration;
import jaltenix.fd.model.integration.scm.file.FILESCM2Integration;
import jaltenix.fd.model.integration.scm.git.GITSCM2Integration;
import jaltenix.fd.model.integration.scm.oic.OICSCM2Integration;
import jaltenix.fd.model.integration.scm.perforce.PERFSCM2Integration;
import jaltenix.fd.model.integration.scm.pvcs.PVCSSCM2Integration;
import jaltenix.fd.model.integration.scm.surround.SurroundSCM2Integration;
import jaltenix.fd.model.integration.scm.svn.SVNSCM2Integration;
import jaltenix.fd.model.integration.scm.tfvc.TFVCSCM2Integration;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the loading and retrieval of SCM integration implementations.
 */
public class SCM2IntegrationFactory {
	// C L A S S  A T T R I B U T E S
	private static final DefaultSCM2Integration DEFAULT_INSTANCE = new DefaultSCM2Integration();
	/**
	 * EnumMap keeps the values in enum declaration order, which fixes the order of the list built
	 * below.
	 */
	private static Map<SCMTypeEnum, SCM2Integration> sInstances = new EnumMap<SCMTypeEnum, SCM2Integration>(SCMTypeEnum.class);
	private static List<SCM2Integration> sAsList = new ArrayList<SCM2Integration>();
	static {
		sInstances.put(SCMTypeEnum.SVN, new SVNSCM2Integration());
		sInstances.put(SCMTypeEnum.GIT, new GITSCM2Integration());
		sInstances.put(SCMTypeEnum.TFVC, new TFVCSCM2Integration());
		sInstances.put(SCMTypeEnum.CVS, new CVSSCM2Integration());
		sInstances.put(SCMTypeEnum.PERF, new PERFSCM2Integration());
		sInstances.put(SCMTypeEnum.CCUCM, new CCUCMSCM2Integration());
		sInstances.put(SCMTypeEnum.PVCS, new PVCSSCM2Integration());
		sInstances.put(SCMTypeEnum.FILE, new FILESCM2Integration());
		sInstances.put(SCMTypeEnum.OIC, new OICSCM2Integration());
		sInstances.put(SCMTypeEnum.SURROUND, new SurroundSCM2Integration());
		// NONE maps to the same shared default instance that getInstance returns for unknown
		// types.
		sInstances.put(SCMTypeEnum.NONE, DEFAULT_INSTANCE);
		
		// A snapshot taken once; the list and the map hold the same instances.
		sAsList.addAll(sInstances.values());
	}
	
	//
	// C O N S T R U C T O R S
	//
	
	/**
	 * Constructor
	 */
	private SCM2IntegrationFactory() {	
	}
	
	//
	// P U B L I C   S T A T I C   M E T H O D S
	//

	/**
	 * Returns an instance of the given SCM integration.
	 * @param pSCMType SCM Type enum code.
	 * @return An instance of the given SCM integration.
	 */
	public static SCM2Integration getInstance(SCMTypeEnum pSCMType) {
		SCM2Integration instance = sInstances.get(pSCMType);
		// A null or unregistered type falls back to the default no-op integration instead of
		// returning null.
		if ( instance == null ) {
			instance = DEFAULT_INSTANCE;
		}
		return instance;
	}

	/**
	 * Returns an instance of the given SCM integration.
	 * @param pSCMType SCM Type enum code.
	 * @return An instance of the given SCM integration.
	 */
	public static SCM2Integration getInstance(String pSCMType) {
		SCMTypeEnum scmType = null;
		if (FlexCommonUtils.isNotEmpty(pSCMType)) {
			// valueOf throws IllegalArgumentException for a name with no enum constant; only null
			// or an empty value falls back to the default.
			scmType = SCMTypeEnum.valueOf(pSCMType);
		}
		return getInstance(scmType);
	}

	/**
	 * Returns a list of all available SCM2Integration instances
	 * @return list of SCM2Integration implementations
	 */
	public static List<SCM2Integration> getAllInstances() {
		// Returns the shared list itself, so any change a caller makes affects every later caller.
		return sAsList;
	}
		
}
