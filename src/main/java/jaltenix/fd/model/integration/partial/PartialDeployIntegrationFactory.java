/*
 * Maps each project type to one integration instance, built once when the class loads and shared
 * by all callers. A lookup by enum returns the mapped instance, or the default instance when the
 * type has no entry. The string overload first parses the name into the enum, then does the same
 * lookup. getAllInstances exposes the mapped instances as a list filled at the end of the static
 * block.
 */
package jaltenix.fd.model.integration.partial;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.apex.OracleApexIntegration;
import jaltenix.fd.model.integration.partial.boomi.PartialBoomiIntegration;
import jaltenix.fd.model.integration.partial.cpq.OracleCPQIntegration;
import jaltenix.fd.model.integration.partial.db.OracleDatabaseIntegration;
import jaltenix.fd.model.integration.partial.ebs.EBSPartialDeployIntegration;
import jaltenix.fd.model.integration.partial.epm.PartialOracleEPMIntegration;
import jaltenix.fd.model.integration.partial.file.PartialFileIntegration;
import jaltenix.fd.model.integration.partial.fsm.OracleSaaSFSMIntegration;
import jaltenix.fd.model.integration.partial.jdbc.PartialJDBCIntegration;
import jaltenix.fd.model.integration.partial.mft.MftPartialDeployIntegration;
import jaltenix.fd.model.integration.partial.oac.OACIntegration;
import jaltenix.fd.model.integration.partial.oag.OracleAPIGatewayIntegration;
import jaltenix.fd.model.integration.partial.obiee.OBIEEIntegrationFactory;
import jaltenix.fd.model.integration.partial.occ.PartialOccIntegration;
import jaltenix.fd.model.integration.partial.oic.PartialOICIntegration;
import jaltenix.fd.model.integration.partial.osb.OSBPartialIntegration;
import jaltenix.fd.model.integration.partial.otbi.OTBIIntegration;
import jaltenix.fd.model.integration.partial.peoplesoft.PartialPeopleSoftIntegration;
import jaltenix.fd.model.integration.partial.salesforce.SalesForceIntegration;
import jaltenix.fd.model.integration.partial.sap.SAPPartialDeployIntegration;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PartialDeployIntegrationFactory
{
  /**
   * Serves as the fallback for unmapped types and is also the entry for GENERAL; GENERIC gets a
   * separate DefaultPartialDeployIntegration object, so those two entries are different
   * references.
   */
  private static final DefaultPartialDeployIntegration DEFAULT_INSTANCE = new DefaultPartialDeployIntegration();
  /**
   * EnumMap iterates in enum declaration order, not in the order of the puts below, and that order
   * carries into sAsList.
   */
  private static Map<ProjectTypeEnum, PartialDeployIntegration> sInstances=new EnumMap<>( ProjectTypeEnum.class );
  /**
   * Holds one entry per mapped project type, in enum order.
   */
  private static List<PartialDeployIntegration> sAsList = new ArrayList<PartialDeployIntegration>();

  static
  {
    sInstances.put( ProjectTypeEnum.ORACLE_DB, new OracleDatabaseIntegration());
    sInstances.put( ProjectTypeEnum.ORACLE_BI, OBIEEIntegrationFactory.getInstance( ProjectTypeEnum.ORACLE_BI) );
    sInstances.put( ProjectTypeEnum.ORACLE_BI_V2, OBIEEIntegrationFactory.getInstance( ProjectTypeEnum.ORACLE_BI_V2) );
    sInstances.put( ProjectTypeEnum.ORACLE_TBI, new OTBIIntegration());
    sInstances.put( ProjectTypeEnum.SALESFORCE, new SalesForceIntegration());
    sInstances.put( ProjectTypeEnum.EBS, new EBSPartialDeployIntegration());
    sInstances.put( ProjectTypeEnum.GENERAL, DEFAULT_INSTANCE);
    sInstances.put( ProjectTypeEnum.PARTIAL_JDBC, new PartialJDBCIntegration());
    sInstances.put( ProjectTypeEnum.PARTIAL_FILE, new PartialFileIntegration());

    sInstances.put( ProjectTypeEnum.GENERIC, new DefaultPartialDeployIntegration());
    sInstances.put( ProjectTypeEnum.MFT, new MftPartialDeployIntegration());
    sInstances.put( ProjectTypeEnum.ORACLE_APEX, new OracleApexIntegration());
    sInstances.put( ProjectTypeEnum.SAP, new SAPPartialDeployIntegration());
    sInstances.put( ProjectTypeEnum.OSB, new OSBPartialIntegration());
    sInstances.put( ProjectTypeEnum.ORACLE_CX_COMMERCE_CLASSIC, new PartialOccIntegration());
    sInstances.put( ProjectTypeEnum.ORACLE_SAAS_FSM, new OracleSaaSFSMIntegration());
    sInstances.put( ProjectTypeEnum.ORACLE_CPQ, new OracleCPQIntegration());
    sInstances.put( ProjectTypeEnum.ORACLE_INTEGRATION_CLOUD, new PartialOICIntegration());
    sInstances.put( ProjectTypeEnum.ORACLE_ANALYTICS_CLOUD, new OACIntegration());
    sInstances.put( ProjectTypeEnum.ORACLE_API_GATEWAY, new OracleAPIGatewayIntegration());
    sInstances.put( ProjectTypeEnum.BOOMI, new PartialBoomiIntegration());
    sInstances.put( ProjectTypeEnum.PEOPLESOFT, new PartialPeopleSoftIntegration());
    sInstances.put( ProjectTypeEnum.ORACLE_EPM, new PartialOracleEPMIntegration());

    // Must stay after every put, because the list is copied from the map once; an entry added
    // later would be returned by getInstance but never by getAllInstances.
    sAsList.addAll( sInstances.values());
  }

  private PartialDeployIntegrationFactory()
  {
  }

  public static PartialDeployIntegration getInstance( ProjectTypeEnum pProjectType )
  {
    // EnumMap.get returns null for a null key or an unmapped type, so both cases fall through to
    // DEFAULT_INSTANCE.
    PartialDeployIntegration instance = sInstances.get(pProjectType);

    if( instance == null )
      return DEFAULT_INSTANCE;

    return instance;
  }

  public static PartialDeployIntegration getInstance( String pProjectType )
  {
    ProjectTypeEnum projectType = null;
    // When isNotEmpty rejects the string, projectType stays null and the lookup yields the default
    // instance.
    if( FlexCommonUtils.isNotEmpty( pProjectType ))
      projectType = ProjectTypeEnum.valueOf( pProjectType );
    return getInstance( projectType );
  }


  public static List<PartialDeployIntegration> getAllInstances()
  {
    // Returns the same list object on every call, not a fresh copy.
    return sAsList;
  }


}
