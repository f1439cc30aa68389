/*
 * Wraps a list of InstanceDetails and produces sorted lists of instance codes, filtered by group
 * (the account type) and optionally by subgroup (the provider name). Every named getter delegates
 * to the three-argument getCodes with a fixed group and provider, so filtering, sorting and the
 * optional leading blank entry are decided in one place. Only active instances are listed, and
 * each call recomputes from the list's current contents.
 */
package jaltenix.fd.model.pojos.instance;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.AccountTypeEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Instances extends BasePOJO
{
    private static final long serialVersionUID = 4559664589421480378L;
    /**
     * getInstances returns this same list, so callers fill or change the collection through it and
     * later code lookups see those changes.
     */
    private List<InstanceDetails> mInstances = new ArrayList<>();

    public List<InstanceDetails> getInstances()
    {
        return mInstances;
    }

    public List<String> getCodes( String pType )
    {
        return getCodes( pType, null );
    }

    public List<String> getCodes( String pType, String pProviderName )
    {
        return getCodes( pType, pProviderName, true );
    }

    /**
     * Two modes: with a type and a provider, an active instance must match both group and subgroup
     * and its bare code is kept; with only a type, each active instance in that group is kept as
     * "subgroup - code" so different providers stay apart. If the type or the list fails the
     * isNotEmpty check, the result holds only the optional blank. Example: active (CLOUD, AWS,
     * "prod") and (CLOUD, Azure, "dev") give getCloudAccountCodes() = ["", "AWS - prod", "Azure -
     * dev"] and getAwsAccountCodes() = ["", "prod"].
     */
    public List<String> getCodes( String pType, String pProviderName, boolean pAddBlankCode )
    {
        List<String> instanceCodes = new ArrayList<>();
        if ( FlexCommonUtils.isNotEmpty( pType ) && FlexCommonUtils.isNotEmpty( pProviderName ) && FlexCommonUtils.isNotEmpty( mInstances ) )
        {
            for ( InstanceDetails instance : mInstances )
            {
                if ( instance.isActive() && pType.equals( instance.getGroup() ) && pProviderName.equals(
                        instance.getSubGroup() ) )
                {
                    instanceCodes.add( instance.getCode() );
                }
            }
        }
        else if ( FlexCommonUtils.isNotEmpty( pType ) && FlexCommonUtils.isNotEmpty( mInstances ) )
        {
            for ( InstanceDetails instance : mInstances )
            {
                if ( instance.isActive() && pType.equals( instance.getGroup() ) )
                {
                    instanceCodes.add( String.format( "%s - %s", instance.getSubGroup(), instance.getCode() ) );
                }
            }
        }
        // Natural String order, so "Zeta" sorts before "alpha"; sorting before the blank is added
        // keeps the blank entry at index zero.
        Collections.sort( instanceCodes );
        List<String> returnCodes = new ArrayList<>();
        if ( pAddBlankCode )
        {
            returnCodes.add( "" );
        }
        returnCodes.addAll( instanceCodes );
        return returnCodes;
    }

    public List<String> getAwsAccountCodes()
    {
        // AccountTypeEnum.CLOUD.name() is the constant's declared name, "CLOUD", so stored groups
        // must match that text exactly.
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "AWS" );
    }

    public List<String> getAzureAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "Azure" );
    }

    public List<String> getGCPAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "GCP" );
    }

    public List<String> getCommonCloudSvcProviderAccountCodes()
    {
        List<String> cloudCodes = new ArrayList<>();
        // Each provider list brings its own leading blank, so the result holds three empty
        // strings, one before each provider's codes, ordered Azure, AWS, GCP rather than sorted as
        // a whole.
        cloudCodes.addAll( getAzureAccountCodes() );
        cloudCodes.addAll( getAwsAccountCodes() );
        cloudCodes.addAll( getGCPAccountCodes() );
        return cloudCodes;
    }

    public List<String> getOciAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "OCI" );
    }

    public List<String> getOccAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "OCC" );
    }

    public List<String> getOpenShiftAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "OpenShift" );
    }

    public List<String> getOicAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "OIC" );
    }

    public List<String> getOvbAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "OVB" );
    }

    public List<String> getOapAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "OracleAPI" );
    }

    public List<String> getBoomiAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "DellBoomi" );
    }

    public List<String> getCloudAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name() );
    }

    public List<String> getGitInstanceCodes()
    {
        return getCodes( "SCM",
                FlexDeployModelConstants.INSTANCE_SUBGROUP_GIT );
    }

    public List<String> getScmInstanceCodes( String pScmType )
    {
        // An SCM type that fails the isNotEmpty check falls to the group-only branch, listing
        // every active SCM instance as "subgroup - code".
        return getCodes( "SCM",
                pScmType );
    }

    public List<String> getApigeeAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "Apigee" );
    }

    public List<String> getMicrosoftTeamsAccountCodes()
    {
        return getCodes( AccountTypeEnum.MESSAGING.name(),
                "MicrosoftTeams" );
    }

    public List<String> getSlackAccountCodes()
    {
        return getCodes( AccountTypeEnum.MESSAGING.name(),
                "Slack" );
    }

    public List<String> getK8sAccountCodes()
    {
        return getCodes( AccountTypeEnum.CONTAINERS.name(),
                "KubernetesAPI" );
    }

    public List<String> getDockerAccountCodes()
    {
        // Passes false, so this list has no blank first entry; the Salesforce, FSM, EPM and CPQ
        // getters below do the same.
        return getCodes( AccountTypeEnum.CONTAINERS.name(),
                "DockerAPI", false );
    }

    public List<String> getDockerRegistryAccountCodes()
    {
        return getCodes( AccountTypeEnum.CONTAINERS.name(),
                "DockerRegistry" );
    }

    public List<String> getJenkinsAccountCodes()
    {
        return getCodes( AccountTypeEnum.CISERVER.name(),
                "Jenkins" );
    }

    public List<String> getArtifactoryAccountCodes()
    {
        return getCodes( AccountTypeEnum.ARTIFACTREPO.name(),
                "Artifactory" );
    }

    public List<String> getNexusAccountCodes()
    {
        return getCodes( AccountTypeEnum.ARTIFACTREPO.name(),
                "Nexus" );
    }

    public List<String> getSonarQubeAccountCodes()
    {
        return getCodes( AccountTypeEnum.SCANTOOL.name(),
                "SonarQube" );
    }

    public List<String> getCheckmarxAccountCodes()
    {
        return getCodes( AccountTypeEnum.SCANTOOL.name(),
                "Checkmarx" );
    }

    public List<String> getAcunetixAccountCodes()
    {
        return getCodes( AccountTypeEnum.SCANTOOL.name(),
                "Acunetix" );
    }

    public List<String> getSFAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "Salesforce", false );
    }

    public List<String> getFSMAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "OracleFSM", false );
    }

    public List<String> getEPMAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "OracleEPM", false );
    }

    public List<String> getCPQAccountCodes()
    {
        return getCodes( AccountTypeEnum.CLOUD.name(),
                "OracleCPQ", false );
    }

    public List<String> getAccountCodesByAccountTypeAndProviderName( String pAccountType,
            String pProviderName )
    {
        // Never adds a blank entry; a provider name failing the isNotEmpty check still falls back
        // to the "subgroup - code" listing for the whole type.
        return getCodes( pAccountType, pProviderName, false );
    }

}
