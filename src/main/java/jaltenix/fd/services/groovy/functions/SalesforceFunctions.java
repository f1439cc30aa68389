/*
 * Lets scripts pull files from a Salesforce account and commit them, registered under the key
 * "SALESFORCE". discoverFilesAndCommit can temporarily replace the user name on the shared
 * FlexContext user profile so that the commit runs as the given user. It restores that name in a
 * finally block even when the pull throws. An optional file type and file names are turned into a
 * type-to-names filter map for SalesforceAPI.
 */
package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model2.api.SalesforceAPI;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesforceFunctions extends BaseFunctions {

    private static final String CLZ_NAM = SalesforceFunctions.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public SalesforceFunctions(boolean isExecute, LogFunctions pLogFunctions) {
        super(isExecute, pLogFunctions);
    }

    public SalesforceFunctions(boolean isExecute) {
        super(isExecute);
    }

    @GroovyFunctionDef(desc = "Discover files from the account for a given project",
            params = {"projectId - The project to discover files for",
                    "branchId - The SCM branch Id to use when discovering",
                    "packageName - The package name (optional), if you wish to add discovered files to the package.",
                    "accountCode - The cloud account code for discovering files.",
                    "commitMessage - Commit message.",
                    "commitUser - User name for commit.",
                    "fileType - File/Object type. Optional. Discovers all files, if not provided.",
                    "fileName - File names with path. Can be multiple separated by ,. Optional. Discovers all files, if not provided."})
    public void discoverFilesAndCommit(Long pProjectId, Long pBranchId, String pPackageName, String pAccountCode, String pCommitMessage,
                                   String pCommitUser, String pFileType, String pFileName) throws FlexCheckedException {
        final String methodName = "discoverFilesAndCommit";
        LOG.logInfoEntering(methodName, new Object[]{pProjectId, pBranchId, pPackageName, pAccountCode, pCommitMessage,
                pCommitUser, pFileType, pFileName});
        // The current name is captured before the try block so the finally block can always put it
        // back.
        String currentUser = FlexContext.singleton().getUserProfile().getUserName();
        try {
            // An empty or missing commit user leaves the current user in place.
            if (FlexCommonUtils.isNotEmpty(pCommitUser))
                FlexContext.singleton().getUserProfile().setUserName(pCommitUser);
            // The map stays empty when no file type is given, and the empty map is passed on as
            // is.
            Map<String, List<String>> ObjectTypeMap = new HashMap<>();
            if (FlexCommonUtils.isNotEmpty(pFileType)) {
                ObjectTypeMap = new HashMap<>();
                // A file name without a file type is ignored. A file type without names maps to
                // "*".
                ObjectTypeMap.put(pFileType, FlexCommonUtils.toList(FlexCommonUtils.isNotEmpty(pFileName) ? pFileName : "*"));
            }
            new SalesforceAPI().pullFromSalesforceAndCommit(pProjectId, pBranchId, pPackageName, pAccountCode, ObjectTypeMap,
                    pCommitMessage);
        } finally {
            // Restores the user name on every exit path, so an exception does not leave the shared
            // profile pointing at the commit user.
            FlexContext.singleton().getUserProfile().setUserName(currentUser);
        }
        // This is reached only on success, because an exception skips it after the finally block
        // runs.
        LOG.logInfoExiting(methodName);
    }

    @Override
    public String getGroovyKey() {
        return "SALESFORCE";
    }

    @Override
    public void cleanup() {

    }
}
