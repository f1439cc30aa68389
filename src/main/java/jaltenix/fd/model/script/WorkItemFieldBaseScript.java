/*
 * Shared setup for the work-item field scripts: setupGroovyEnvironment adds the email, FlexDeploy,
 * REST and topology function variables, then binds the stored form and current user as script
 * inputs. Callers must set the form and user first, because the setup reads both fields at the
 * moment it runs.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.model2.pojo.common.CurrentUser;

import groovy.lang.Script;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public abstract class WorkItemFieldBaseScript extends ExecuteScript {
    private Map<String, Serializable> mForm;
    private CurrentUser mCurrentUser;

    public WorkItemFieldBaseScript(Script pScript) {
        super(pScript);
    }

    public WorkItemFieldBaseScript(String pString) {
        super(pString);
    }

    protected void setupGroovyEnvironment() {
        addEmailFunctionsVariable();
        addFlexDeployFunctionsVariable();
        addRestFunctionsVariable();
        addTopologyFunctionsVariable();
        setupFormVariables();
        setupUserVariables();
    }

    private void setupFormVariables() {
        setInput(FORM_VAR.getName(), mForm);
    }

    private void setupUserVariables() {
        setInput(CURRENT_USER_VAR.getName(), mCurrentUser);
    }

    public void setCurrentUser(CurrentUser pCurrentUser) {
        mCurrentUser = pCurrentUser;
    }

    public void setForm(Map<String, Serializable> pForm) {
        // Wraps the map in a read-only view, so script code cannot change the form through it.
        // pForm must not be null, because unmodifiableMap rejects null.
        mForm = Collections.unmodifiableMap(pForm);
    }
}
