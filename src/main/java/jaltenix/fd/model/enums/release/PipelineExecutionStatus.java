/*
 * Statuses of a pipeline execution, each giving a display name, an icon key and a colour, with
 * shared fallbacks at the bottom. It follows the same styling pattern as ExecutionUnitStatus but
 * has no completion flag.
 */
package jaltenix.fd.model.enums.release;

public enum PipelineExecutionStatus {
	RUNNING {
		public String getIcon() {
			return "Running";
		}

		public String getName() {
			return "Running";
		} 
		
		public String getColor() {
			return "#0068b3";
		}
	},

	SUCCESSFUL { 
		public String getIcon() {
			return "Successful_24x24";
		}

		public String getName() {
			return "Successful";
		} 
		
		public String getColor() {
			return "#3caf85";
		}
	},
	ABORTED { 
		public String getIcon() {
			return "Abort_24x24";
		}

		public String getName() {
			return "Aborted";
		} 
		
		public String getColor() {
			return "Red";
		}
	},
	FAILED { 
		public String getIcon() {
			return "Fail_24x24";
		}

		public String getName() {
			return "Failed";
		} 
		
		public String getColor() {
			return "Red";
		}
	},
	PENDING { 
		public String getIcon() {
			return "Alert_24x24";
		}

		public String getName() {
			return "Pending";
		} 
	},

	/**
	 * Sets only a name, so it is the one constant here that gets DEFAULT_ICON; its colour is
	 * "Black".
	 */
	SKIPPED { 
		public String getName() {
			return "Skipped";
		} 
	},

	SCHEDULED { 
		public String getName() {
			return "Scheduled";
		}

		public String getIcon() {
			return "Scheduled_24x24";
		} 
	},

	OUT_OF_DATE {
		
		public String getName() {
			return "Out of Date";
		}

		public String getIcon() {
			return "OutOfDate_24x24";
		}
	};
	
	/**
	 * Differs from SCHEDULED's own icon "Scheduled_24x24" and from the default in
	 * ExecutionUnitStatus.
	 */
	public static final String DEFAULT_ICON = "PipelineScheduled";

	abstract public String getName();
	
	public String getIcon() {
		return DEFAULT_ICON;
	}
	
	public String getColor() {
		return "Black";
	}
}
