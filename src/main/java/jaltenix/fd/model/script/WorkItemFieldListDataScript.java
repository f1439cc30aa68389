/*
 * Runs a script that supplies the choice values for a work-item list field and turns its result
 * into ListValueDataObject entries. The String constructor first strips redundant outer brackets
 * from the script text. getListValues binds the shared environment, runs the script and normalizes
 * a String, a list of Strings or a list of ListValueDataObject into one list.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.model2.pojo.common.ListValueDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.Script;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class WorkItemFieldListDataScript extends WorkItemFieldBaseScript {
    private static final String CLZ_NAM = WorkItemFieldListDataScript.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public WorkItemFieldListDataScript(String pString) {
        super(cleanScriptParam(pString));
    }

    /*
     * Strips redundant surrounding brackets while the script starts with "[[" and ends with "]]".
     */
    private static String cleanScriptParam(final String pScript) {
        String cleanedScript = pScript;
        // Example: "[[[a]]]" becomes "[[a]]", then "[a]", and the loop stops because "[a]" no
        // longer starts with "[["; one outer pair always remains.
        while (cleanedScript.startsWith("[[") && cleanedScript.endsWith("]]")) {
            //unfold [[ script one or many times
            cleanedScript = cleanedScript.substring(1, cleanedScript.length() - 1);
        }
        return cleanedScript;
    }

    public WorkItemFieldListDataScript(Script pScript) {
        super(pScript);
    }

    public List<ListValueDataObject> getListValues() {
        String methodName = "getListValues";
        LOG.logFinestEntering(methodName);

        List<ListValueDataObject> listValues = null;
        Object scriptResult = null;

        setupGroovyEnvironment();

        /*
         * Watch for return type of a script, it can be a String,
         * a List<ListValueDataObject> or a List<String>
         */
        scriptResult = super.eval();

        if (scriptResult instanceof String) {
            // A String result is turned into a list by FlexCommonUtils.toList, and each element
            // becomes one entry.
            listValues = FlexCommonUtils.toList((String) scriptResult).stream().map(value -> new ListValueDataObject(value))
                            .collect(Collectors.toList());
        } else if (scriptResult instanceof List<?> && FlexCommonUtils.isNotEmpty((List<?>) scriptResult)) {
            // Only the first element decides the branch. In the String branch every later element
            // is also cast to String, so a mixed list throws ClassCastException.
            Object object = ((List<?>) scriptResult).get(0);

            if (object instanceof String) {
                listValues = ((List<?>) scriptResult).stream().map(value -> new ListValueDataObject((String) value))
                                .collect(Collectors.toList());
            } else if (object instanceof ListValueDataObject) {
                // The script's own list is returned as is, not copied.
                listValues = ((List<ListValueDataObject>) scriptResult);
            }
        }

        LOG.logFinestExiting(methodName, listValues);
        // Null is returned for a null result, an empty list, a list whose first element is neither
        // kind, or any other result type.
        return listValues;
    }

    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
        List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();

        predefinedScriptVars.add(FORM_VAR);
        predefinedScriptVars.add(CURRENT_USER_VAR);

        predefinedScriptVars.add(REST_FUNCTION_VAR);
        predefinedScriptVars.add(FLEXDEPLOY_FUNCTION_VAR);
        predefinedScriptVars.add(EMAIL_FUNCTION_VAR);
        predefinedScriptVars.add(TOPOLOGY_FUNCTIONS_VAR);

        return predefinedScriptVars;
    }
}
