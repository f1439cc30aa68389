/*
 * Kinds of execution unit, named as stage steps or gates, each giving a display label and two
 * flags for whether a unit of that kind may be skipped or replayed. Both flags default to true in
 * the base methods at the bottom. Constants that override them set both to the same value: false
 * for the manual, scheduled, approval and external approval kinds, true for notification and the
 * two custom script kinds.
 */
package jaltenix.fd.model.enums.release;

public enum ExecutionUnitTypes {
	STAGE_DEPLOY_STEP {
		public String getName() {
			return "Deploy";
		}
	},

	STAGE_DEPLOY_ALL_STEP {
		public String getName() {
			return "Deploy All";
		}
	},

	STAGE_APPLY_DEPLOYMENT_STEP { 
		public String getName() {
			return "Apply Deployment Strategy";
		}
	},

	STAGE_TEST_STEP { 
		public String getName() {
			return "Test";
		}
	},

	STAGE_TEST_ALL_STEP { 
		public String getName() {
			return "Test All";
		}
	},

	STAGE_EXECUTE_ALL_STEP { 
		public String getName() {
			return "Execute All";
		}
	},

	STAGE_UTILITY_WF_STEP { 
		public String getName() {
			return "Utility WF";
		}
	},

	/**
	 * These overrides return the same true as the defaults, so they only change behaviour if the
	 * defaults change.
	 */
	STAGE_NOTIFICATION_STEP { 
		public String getName() {
			return "Notification";
		}
	
		@Override
		public boolean canSkip() {
			return true;
		}
	
		@Override
		public boolean canReplay() {
			return true;
		}
	
	},
	STAGE_GROUP_STEP { 
		public String getName() {
			return "Group";
		}
	},

	STAGE_WAIT_STEP { 
		public String getName() {
			return "Wait";
		}
	},

	/**
	 * Neither skippable nor replayable, like the scheduled, approval and external approval kinds.
	 */
	STAGE_MANUAL_STEP {
		public String getName() {
			return "Manual";
		}
	
		@Override
		public boolean canSkip() {
			return false;
		}
	
		@Override
		public boolean canReplay() {
			return false;
		}
	},

	STAGE_SCHEDULED_STEP { 
		public String getName() {
			return "Scheduled";
		}

		@Override
		public boolean canSkip() {
			return false;
		}

		@Override
		public boolean canReplay() {
			return false;
		}
	},

	STAGE_EXEC_ALL_UTILITY_STEP { 
		public String getName() {
			return "Execute All Utility";
		}
	},

	STAGE_CUSTOM_SCRIPT_STEP { 
		public String getName() {
			return "Custom Step";
		}
	
		@Override
		public boolean canSkip() {
			return true;
		}
	
		@Override
		public boolean canReplay() {
			return true;
		}
	
	},

	STAGE_PRE_DEPLOY_STEP { 
		public String getName() {
			return "Pre-deploy";
		}
	},
	
	STAGE_PRE_DEPLOY_ALL_STEP { 
		public String getName() {
			return "Pre-deploy All";
		}
	},

	/**
	 * Shares the label "Test" with STAGE_TEST_STEP, so a label does not identify a single
	 * constant; STAGE_SCHEDULED_STEP and STAGE_SCHEDULED_GATE likewise share "Scheduled".
	 */
	STAGE_TEST_GATE { 
		public String getName() {
			return "Test";
		}
	},

	STAGE_APPROVAL_GATE {
		public String getName() {
			return "Approval";
		}
	
		@Override
		public boolean canSkip() {
			return false;
		}
	
		@Override
		public boolean canReplay() {
			return false;
		}
	},

	STAGE_EXT_APPROVAL_GATE {
		public String getName() {
			return "External Approval";
		}
	
		@Override
		public boolean canSkip() {
			return false;
		}
	
		@Override
		public boolean canReplay() {
			return false;
		}
	},

	STAGE_SCHEDULED_GATE { 
		public String getName() {
			return "Scheduled";
		}

		@Override
		public boolean canSkip() {
			return false;
		}

		@Override
		public boolean canReplay() {
			return false;
		}
	},

	STAGE_CUSTOM_SCRIPT_GATE { 
		public String getName() {
			return "Custom Gate";
		}

		@Override
		public boolean canSkip() {
			return true;
		}

		@Override
		public boolean canReplay() {
			return true;
		}

	};

	abstract public String getName();
	
	/**
	 * Defaults used by every constant without its own override, such as STAGE_DEPLOY_STEP, which
	 * is thus both skippable and replayable.
	 */
	public boolean canSkip() { return true; }
	
	public boolean canReplay() { return true; }
}
