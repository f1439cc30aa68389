/*
 * Six action kinds, each defining its own display label in a constant body that implements
 * getName.
 */
package jaltenix.fd.model.enums.release;

public enum ActionTypeEnum {

    ABORTED {
        public String getName() {
            return "Aborted";
        }
    },

    APPROVED {
        public String getName() {
            return "Approved";
        }
    },

    /**
     * Its label, "Continued", does not follow from the constant name.
     */
    CONT_ON_ERROR {
        public String getName() {
            return "Continued";
        }
    },

    REJECTED {
        public String getName() {
            return "Rejected";
        }
    },

    REPLAYED {
        public String getName() {
            return "Replayed";
        }
    },

    SKIPPED {
        public String getName() {
            return "Skipped";
        }
    };

    /**
     * Abstract, so a constant added without a getName body fails to compile.
     */
    abstract public String getName();
}
