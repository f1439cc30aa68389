/*
 * Builds links from these pages to pages of the Vue front end under /flexdeploy/next/#/. The
 * execution link fills both placeholders into a template and puts the server base URL from the
 * settings singleton in front of it. The topology link is returned as a relative path with no
 * base. Both methods log entry and exit at finest level.
 */
package jaltenix.fd.model.utils;

import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.ff.common.core.logging.FlexLogger;

public class FlexADFToVueNavigation
{
    private static final String CLZ_NAM = FlexADFToVueNavigation.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static final String PROJECT_ID = "##PROJECT_ID##";
    private static final String EXECUTION_ID = "##EXECUTION_ID##";
    /**
     * String.replace substitutes every occurrence of a placeholder. For example, ids "12" and
     * "345" yield /flexdeploy/next/#/projects/12/execution/345/summary.
     */
    private static final String VUE_PROJECT_EXECUTION_DETAILS = "/flexdeploy/next/#/projects/" + PROJECT_ID + "/execution/" + EXECUTION_ID + "/summary";
    private static final String VUE_TOPOLOGY_TEST_INSTANCES = "/flexdeploy/next/#/topology/integrations/test";

    private FlexADFToVueNavigation()
    {
    }

    /**
     * @return Something like https://someadfwebsite:PORT/flexdeploy/next/#/projects/PROJECT_ID/execution/EXECUTION_ID/summary
     */
    public static String getProjectExecutionDetails(String pProjectId, String pExecutionId)
    {
        String methodName = "getProjectExecutionDetails";
        LOG.logFinestEntering(methodName);
        // The path is appended right after the base URL with no separator added, and the path
        // begins with '/'.
        StringBuilder urlBuilder = new StringBuilder(FlexDeploySettings.singleton().getServerBaseURL(true));
        String vueExecutionDetailsPage = VUE_PROJECT_EXECUTION_DETAILS.replace(PROJECT_ID, pProjectId);
        vueExecutionDetailsPage = vueExecutionDetailsPage.replace(EXECUTION_ID, pExecutionId);
        urlBuilder.append(vueExecutionDetailsPage);

        String url = urlBuilder.toString();
        LOG.logFinestExiting(methodName, url);
        return url;
    }


    /**
     * @return The relative path /flexdeploy/next/#/topology/integrations/test
     */
    public static String getTopologyTestInstances()
    {
        String methodName = "getTopologyTestInstances";
        LOG.logFinestEntering(methodName);
        String url = VUE_TOPOLOGY_TEST_INSTANCES;
        LOG.logFinestExiting(methodName, url);
        return url;
    }
}
