/*
 * Statuses of a stage, with separate values for the gate phase (RUNNING_GATES, GATES_COMPLETE,
 * GATES_FAILED), the step phase (RUNNING_STEPS) and end results. Each gives a display name, an
 * icon key and a colour; the base methods at the bottom supply DEFAULT_ICON and "Black" where a
 * constant does not override them. There is no completion flag here.
 */
package jaltenix.fd.model.enums.release;

public enum StageExecutionStatus {

    RUNNING_GATES {
        public String getIcon() {
            return "Running";
        }

        public String getName() {
            return "Running Gates";
        }

        public String getColor() {
            return "#0068b3";
        }
    },

	/**
	 * Uses the same icon as SUCCESSFUL but keeps the default "Black" colour, so the two are told
	 * apart by colour and name.
	 */
	GATES_COMPLETE {
		public String getIcon() {
			return "Successful_24x24";
		}

		public String getName() {
			return "Gates Complete";
		}
	},

    /**
     * Same icon and colour as FAILED; only the name separates gate failure from stage failure.
     */
    GATES_FAILED {
        public String getIcon() {
            return "Fail_24x24";
        }

        public String getName() {
            return "Gates Failed";
        }

        public String getColor() {
            return "Red";
        }
    },

    RUNNING_STEPS {
        public String getIcon() {
            return "Running";
        }

        public String getName() {
            return "Running Steps";
        }

        public String getColor() {
            return "#0068b3";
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

	SKIPPED {
		public String getIcon() {
			return "Skipped_24x24";
		}

		public String getName() {
			return "Skipped";
		}
	},

	OUT_OF_DATE {
		public String getIcon() {
			return "OutOfDate_24x24";
		}

		public String getName() {
			return "Out of Date";
		}
	};

	public static final String DEFAULT_ICON = "Scheduled_24x24";

	abstract public String getName();
	
	/**
	 * Every constant here overrides getIcon, so DEFAULT_ICON is returned only for a constant added
	 * without its own.
	 */
	public String getIcon() {
		return DEFAULT_ICON;
	}
	
	public String getColor() {
		return "Black";
	}
}
