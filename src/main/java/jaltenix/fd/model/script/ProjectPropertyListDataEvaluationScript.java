/*
 * Adds no behaviour of its own: passes the script text and instances straight to
 * ListDataEvaluationScript.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.model.pojos.instance.Instances;

public class ProjectPropertyListDataEvaluationScript extends ListDataEvaluationScript {

    public ProjectPropertyListDataEvaluationScript(String pScript, Instances pInstances) {
        super(pScript, pInstances);
    }

}
