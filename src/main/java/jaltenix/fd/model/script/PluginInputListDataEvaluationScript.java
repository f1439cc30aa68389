/*
 * Adds nothing to ListDataEvaluationScript; it cleans and evaluates the script in exactly the same
 * way.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.model.pojos.instance.Instances;

public class PluginInputListDataEvaluationScript extends ListDataEvaluationScript {

    public PluginInputListDataEvaluationScript(String pScript, Instances pInstances) {
        super(pScript, pInstances);
    }
    
}
