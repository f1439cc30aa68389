/*
 * Outcomes of submitting a workflow request, each giving a display name, an icon key, a colour and
 * an optional override message. The base methods at the bottom return null for icon and message
 * and "Black" for colour, so callers must handle null. Several constants share a name, icon and
 * colour and differ only in their override message.
 */
package jaltenix.fd.model.enums.release;

public enum WorkflowRequestSubmitStatus {

    SUBMITFAILED {
        public String getName() {
            return "Submit Failed";
        }

        public String getIcon() {
            return "Fail_24x24";
        }

        public String getColor() {
            return "Red";
        }
    },

    SUBMITTED {
        public String getName() {
            return "Submitted";
        }

        public String getIcon() {
            return "Successful_24x24";
        }

        public String getColor() {
            return "#3caf85";
        }
    },

	/**
	 * This and USER_SKIPPED, NOINST_SKIPPED and NOPREDEPLOYWF_SKIPPED all show "Skipped" with the
	 * same icon and "orange" colour; only getOverrideMessage tells them apart.
	 */
	SKIPPED { 
		public String getName() {
			return "Skipped";
		}

		public String getIcon() {
			return "Skipped_24x24";
		}
		
		public String getColor() {
			return "orange";
		}
		
		public String getOverrideMessage() {
			return "No Changes Detected";
		}
	},

    /**
     * Named "Success" rather than after the constant; its override message carries "Force
     * Deployed".
     */
    FORCE_DEPLOYED {
        public String getName() {
            return "Success";
        }

        public String getIcon() {
            return "Successful_24x24";
        }

        public String getColor() {
            return "#3caf85";
        }

        public String getOverrideMessage() {
            return "Force Deployed";
        }
    },

    USER_FORCED { 
		public String getName() {
			return "User Force Deployed";
		}

		public String getIcon() {
			return "Successful_24x24";
		}
		
		public String getColor() {
			return "#3caf85";
		}
		
		public String getOverrideMessage() {
			return "User Force Deployed";
		}
	},

    USER_SKIPPED { 
		public String getName() {
			return "Skipped";
		}

		public String getIcon() {
			return "Skipped_24x24";
		}
		
		public String getColor() {
			return "orange";
		}
		
		public String getOverrideMessage() {
			return "User Skipped";
		}
	},

    NOINST_SKIPPED { 
		public String getName() {
			return "Skipped";
		}

		public String getIcon() {
			return "Skipped_24x24";
		}
		
		public String getColor() {
			return "orange";
		}
		
		public String getOverrideMessage() {
			return "No Instances Mapped";
		}
	},

    NOPREDEPLOYWF_SKIPPED { 
		public String getName() {
			return "Skipped";
		}

		public String getIcon() {
			return "Skipped_24x24";
		}
		
		public String getColor() {
			return "orange";
		}
		
		public String getOverrideMessage() {
			return "No Predeploy Workflow";
		}
	},
    /**
     * Overrides only the name, so its icon and override message are null and its colour is
     * "Black".
     */
    PENDING {
        public String getName() {
            return "Pending";
        }
    };
	
	abstract public String getName();
	
	public String getIcon() {
		return null;
	}
	
	public String getColor() {
		return "Black";
	}
	
	/**
	 * Null for SUBMITFAILED, SUBMITTED and PENDING; all other constants return their own text.
	 */
	public String getOverrideMessage() {
		return null;
	}
}
