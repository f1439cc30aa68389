/*
 * Gives each workflow execution status its own icon name and color, with every constant overriding
 * the two abstract getters.
 */
package jaltenix.fd.model.enums;

public enum WorkflowExecutionStatus {
	/**
	 * Failure and Aborted return the same icon and the same color, so the two cannot be told apart
	 * by these values.
	 */
	Failure {
		@Override
		public String getIcon() {
			return "Fail_24x24";
		}

		@Override
		public String getColor() {
			return "Red";
		}
	},
	Success {
		@Override
		public String getIcon() {
			return "Successful_24x24";
		}

		@Override
		public String getColor() {
			return "#3caf85";
		}
	},
	Aborted {
		@Override
		public String getIcon() {
			return "Fail_24x24";
		}

		@Override
		public String getColor() {
			return "Red";
		}
	},
	Running {
		@Override
		public String getIcon() {
			return "Running";
		}

		@Override
		public String getColor() {
			return "#0068b3";
		}
	},
	Queued {
		@Override
		public String getIcon() {
			return "Scheduled_24x24";
		}

		@Override
		public String getColor() {
			return "#E66A39";
		}
	};

	public abstract String getIcon();

	/**
	 * Colors are returned in two forms: a color name ("Red") or a hex code such as "#3caf85".
	 * Callers must accept both forms.
	 */
	public abstract String getColor();
}
