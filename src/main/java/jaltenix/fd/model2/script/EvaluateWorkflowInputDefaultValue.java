/*
 * Works out the initial value of one workflow input definition. If the definition marks its
 * initial value as an expression, that text runs as a script that can read application, project,
 * project type and classification. Otherwise the stored text is converted by the definition's own
 * type.
 */
package jaltenix.fd.model2.script;

import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.model.script.WorkflowInputInitialValueEvaluationScript;
import jaltenix.fd.model2.pojo.WorkflowInputDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;

/**
 * Utility class to evaluate a Workflow input defaults and return the output.
 */
public class EvaluateWorkflowInputDefaultValue {
	private static final String CLZ_NAM = EvaluateWorkflowInputDefaultValue.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private WorkflowInputDefDataObject mWorkflowInputDef;
	
	public EvaluateWorkflowInputDefaultValue( WorkflowInputDefDataObject pWfInpuDef ) {
		mWorkflowInputDef = pWfInpuDef;
	}
	
	public Serializable evaluateDefaultValue(String pApplicationName, String pProjectName, String pProjectType, ProjectClassificationEnum pClassification) {
		String methodName = "evaluateDefaultValue";
		LOG.logFinestEntering(methodName);
		Serializable returnValue = null;
		// The flag is a Boolean that may be null; the null check comes before the unboxing
		// comparison, and null counts as "not an expression".
		if(mWorkflowInputDef.getInitialValueExpression() != null  && 
				mWorkflowInputDef.getInitialValueExpression() == true) {
			WorkflowInputInitialValueEvaluationScript script = new WorkflowInputInitialValueEvaluationScript(mWorkflowInputDef.getInitialValue());
			script.setApplicationName(pApplicationName);
			script.setProjectName(pProjectName);
			script.setProjectType(pProjectType);
			script.setProjectClassification(pClassification);
			Object result = script.eval();
			if(result != null) {
				// A null script result leaves returnValue null; any other result must be
				// Serializable for the cast to succeed.
				returnValue = (Serializable) result;
			}
		} else {
			// The declared type's fromString turns the stored literal text into a typed value,
			// with no script evaluation.
			returnValue = mWorkflowInputDef.getType().fromString(mWorkflowInputDef.getInitialValue());
		}
		LOG.logFinestExiting(methodName, returnValue);
		return returnValue;
	}
}
