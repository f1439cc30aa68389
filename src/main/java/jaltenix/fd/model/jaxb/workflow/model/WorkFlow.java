package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains definition of the tasks specified in workflow definition file.
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="Name"/&gt;
 *         &lt;element ref="Description"/&gt;
 *         &lt;element name="Inputs" type="Inputs"/&gt;
 *         &lt;element ref="Variables"/&gt;
 *         &lt;element ref="Steps"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "name", "description", "inputs", "variables", "steps" })
@XmlRootElement(name = "WorkFlow")
public class WorkFlow implements Serializable {

    // Serialized in the shared common namespace rather than this package's default namespace, so
    // the XML tag must match the common schema exactly.
    @XmlElement(name = "Name", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String name;
    // Also bound to the common namespace; changing it would stop existing documents from binding
    // to this field.
    @XmlElement(name = "Description", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String description;
    // Bound in the package's default namespace set in package-info.java. The required flag shapes
    // generated schemas; a missing element still unmarshals to null.
    @XmlElement(name = "Inputs", required = true)
    protected Inputs inputs;
    @XmlElement(name = "Variables", required = true)
    protected Variables variables;
    // May be null after unmarshalling; getFlatPluginOpsList treats a null Steps as an empty
    // workflow.
    @XmlElement(name = "Steps", required = true)
    protected Steps steps;

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
	return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
	this.name = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
	return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescription(String value) {
	this.description = value;
    }

    /**
     * Gets the list of the workflow inputs from the inputs defined the task.
     * 
     * @see Inputs Inputs will contain list of workflow parameters.
     * 
     */
    public Inputs getInputs() {
	return inputs;
    }

    /**
     * Sets the inputs list for workflow.
     * 
     * @param value
     *            allowed object is {@link Inputs }
     * 
     */
    public void setInputs(Inputs value) {
	this.inputs = value;
    }

    /**
     * Gets the workflow variables list.
     * 
     * @see Variables Variables will contain list of workflow internal variables
     *      used by workflow tasks.
     * 
     */
    public Variables getVariables() {
	return variables;
    }

    /**
     * Sets the workflow variables.
     * 
     * @param value
     *            allowed object is {@link Variables }
     * 
     */
    public void setVariables(Variables value) {
	this.variables = value;
    }

    /**
     * Gets the list of workflow steps.
     * 
     * @see Steps Steps will contain list of workflow steps.
     * 
     */

    public Steps getSteps() {
	return steps;
    }

    /**
     * Sets the steps for workflow.
     * 
     * @param value
     *            allowed object is {@link Steps }
     * 
     */
    public void setSteps(Steps value) {
	this.steps = value;
    }

    // Returns plugin steps in document order, depth first: a plugin inside an if body comes before
    // later top-level steps. Example: [plugin A, if{plugin B}, plugin C] yields [A, B, C]. A new
    // list is built on each call.
    public List<StepType> getFlatPluginOpsList() {
	return flattenPluginSteps(this.getSteps());
    }

    /**
     * Recursively collects the plugin invocation steps, including those nested
     * in if, else-if, else and while blocks.
     */
    private static List<StepType> flattenPluginSteps(Steps pSteps) {
	// A fresh list per level, so callers never share or mutate the model's own step lists.
	List<StepType> pluginSteps = new ArrayList<StepType>();

	// Empty or absent blocks, such as an if with no Steps element, contribute nothing instead of
	// failing.
	if (pSteps == null) {
	    return pluginSteps;
	}

	for (StepType stepType : pSteps.getStep()) {
	    // A step carrying a plugin invocation is taken as is; its other branches are not searched,
	    // so the checks must stay in this order.
	    if (stepType.getInvokePlugin() != null) {
		pluginSteps.add(stepType);
	    } else if (stepType.getIf() != null) {
		// Branches are collected whether or not their condition would hold, because this is a
		// static listing of every plugin the workflow could run.
		pluginSteps.addAll(flattenPluginSteps(stepType.getIf().getSteps()));
		// Else-if branches follow the if body and precede the else body, keeping the result in
		// document order.
		for (ElseIfType elseIf : stepType.getIf().getElseIf()) {
		    pluginSteps.addAll(flattenPluginSteps(elseIf.getSteps()));
		}
		if (stepType.getIf().getElse() != null) {
		    pluginSteps.addAll(flattenPluginSteps(stepType.getIf().getElse().getSteps()));
		}
	    } else if (stepType.getWhile() != null) {
		// A while body is listed once, however many times it might loop at run time.
		pluginSteps.addAll(flattenPluginSteps(stepType.getWhile().getSteps()));
	    }
	}

	return pluginSteps;
    }
}
