/*
 * Four security actions, each returning its display label from getLabel; the abstract declaration
 * makes every added constant define one.
 */
package jaltenix.fd.model.enums.release;

/**
 * Security Actions for the Pipelines workflow
 *
 */

public enum PipelineSecurityActionType {
	STAGE_EXECUTION {
		public String getLabel() {
			return "Manage Stage Execution";
		}
	},
	GATE_EXECUTION {
		public String getLabel() {
			return "Manage Gate Execution";
		}
	},
	STEP_EXECUTION {
		public String getLabel() {
			return "Manage Step Execution";
		}
	},
	UPLOAD_EXECUTION_INFO {
		public String getLabel() {
			return "Upload Execution Info";
		}
	};
	
    abstract public String getLabel();

}
