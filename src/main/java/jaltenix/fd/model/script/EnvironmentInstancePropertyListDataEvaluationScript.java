package jaltenix.fd.model.script;

import jaltenix.fd.model.pojos.instance.Instances;

/**
 * Adds no behaviour of its own; it only passes the script and instances to the parent constructor.
 */
public class EnvironmentInstancePropertyListDataEvaluationScript
     extends ListDataEvaluationScript
{
    /**
     * (Constructor)
     * @param pScript - the script to execute
     * @param pInstances - Instances
     */
    public EnvironmentInstancePropertyListDataEvaluationScript(String pScript, Instances pInstances)
    {
        super(pScript, pInstances);
    }
}
