/*
 * Statuses of an execution unit, each giving a display name, an icon key, a colour and whether it
 * counts as completed. Constants override only what differs from the shared methods at the bottom,
 * which return DEFAULT_ICON, "Black" and true.
 */
package jaltenix.fd.model.enums.release;

public enum ExecutionUnitStatus {
	PENDING_APPROVAL {
		public String getIcon() {
			return "Alert_24x24";
		}

		public String getName() {
			return "Pending Approval";
		}

        // The four constants from PENDING_APPROVAL through RUNNING return false here; every other
        // constant inherits true from the base isCompleted.
        public boolean isCompleted() {
            return false;
        }
    },
	PENDING_REVIEW {
		public String getIcon() {
			return "Alert_24x24";
		}

		public String getName() {
			return "Pending Review";
		}

        public boolean isCompleted() {
            return false;
        }
    },
	SCHEDULED {
		public String getName() {
			return "Scheduled";
		}

		public String getIcon() {
			return "Scheduled_24x24";
		}

        public boolean isCompleted() {
            return false;
        }
    },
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

        @Override
        public boolean isCompleted() {
            return false;
        }
    },

	REJECTED {
		public String getIcon() {
			return "Rejected_24x24";
		}

		public String getName() {
			return "Rejected";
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
	
	/**
	 * Its name "Skipped" is not the constant name, and its colour falls back to "Black".
	 */
	PRECOND_SKIPPED {
		public String getName() {
			return "Skipped";
		}

		public String getIcon() {
			return "Skipped_24x24";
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
	 * Equals SCHEDULED's own icon; every constant here overrides getIcon, so this value is reached
	 * only by a constant added without one.
	 */
	public static final String DEFAULT_ICON = "Scheduled_24x24";

	abstract public String getName();
	
	public String getIcon() {
		return DEFAULT_ICON;
	}
	
	/**
	 * Only RUNNING, SUCCESSFUL, ABORTED and FAILED override this; colours mix hex strings and
	 * names such as "Red", so callers must accept both forms.
	 */
	public String getColor() {
		return "Black";
	}

	public boolean isCompleted() {
	    return true;
    }
}
