package jaltenix.fd.model2.plugin.pojos;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * This class encapsulates all of the user-facing items used for
 * configuring an FD plugin.
 */
public class PluginOperationPojo extends BasePOJO {


        /**
         * The name of the plugin operation.
         */
        private String mName;

        /**
         * The description of the plugin operation.
         */
        private String mDescription;

        /**
         * The property keys accepted by the plugin operation.
         */
        private List<String> mPropertyKeys;

        /**
         * The input keys of the plugin operation.
         */
        private List<String> mInputKeys;

        /**
         * The output keys of the plugin operation.
         */
        private List<String> mOutputKeys;

        /**
         * The specification that identifies the resource that represents the implementation
         * of the plugin that selects for a list of resource.
         */
        private String mEndpointSpecificationSelection;

        /**
         * The specification that identifies the resource that represents the implementation
         * of the plugin that executes the operation.
         */
        private String mEndpointSpecificationExecution;

        /**
         * Identifies the types of artifacts that this operation produces.
         */
        private String mProducesArtifacts;

        /**
         * Identifies the types of artifacts that this operation consumes.
         */
        private String mConsumesArtifacts;

        /**
         * Setters store the argument as given, with no check; null and empty strings are kept as
         * they are.
         */
        public void setName(String pName) {
            mName = pName;
        }

        public String getName() {
            return mName;
        }

        public void setDescription(String pDescription) {
            mDescription = pDescription;
        }

        /**
         * Marked nullable in the GraphQL schema, so a plugin operation may omit its description;
         * the name getter carries no such mark.
         */
        @GraphQueryFieldMeta(nullable=true)
        public String getDescription() {
            return mDescription;
        }

        /**
         * The list reference is stored as given, not copied, so later changes the caller makes to
         * that list show through this object.
         */
        public void setPropertyKeys(List<String> pPropertyKeys) {
            mPropertyKeys = pPropertyKeys;
        }

        /**
         * Nullable in the schema; an operation with no property keys may return null here rather
         * than an empty list.
         */
        @GraphQueryFieldMeta(nullable=true)
        public List<String> getPropertyKeys() {
            return mPropertyKeys;
        }

        public void setInputKeys(List<String> pInputKeys) {
            mInputKeys = pInputKeys;
        }

        /**
         * Nullable in the schema like the property keys; callers must handle null as well as an
         * empty list.
         */
        @GraphQueryFieldMeta(nullable=true)
        public List<String> getInputKeys() {
            return mInputKeys;
        }

        public void setOutputKeys(List<String> pOutputKeys) {
            mOutputKeys = pOutputKeys;
        }

        /**
         * Nullable in the schema; null and an empty list may both reach clients, so treat them the
         * same.
         */
        @GraphQueryFieldMeta(nullable=true)
        public List<String> getOutputKeys() {
            return mOutputKeys;
        }

        public void setEndpointSpecificationSelection(String pEndpointSpecificationSelection) {
            mEndpointSpecificationSelection = pEndpointSpecificationSelection;
        }

        public String getEndpointSpecificationSelection() {
            return mEndpointSpecificationSelection;
        }

        public void setEndpointSpecificationExecution(String pEndpointSpecificationExecution) {
            mEndpointSpecificationExecution = pEndpointSpecificationExecution;
        }

        public String getEndpointSpecificationExecution() {
            return mEndpointSpecificationExecution;
        }

        /**
         * Artifact types are held as one string rather than a list; any splitting of several types
         * is left to the caller.
         */
        public void setProducesArtifacts(String pProducesArtifacts) {
            this.mProducesArtifacts = pProducesArtifacts;
        }

        public String getProducesArtifacts() {
            return mProducesArtifacts;
        }

        public void setConsumesArtifacts(String pConsumesArtifacts) {
            this.mConsumesArtifacts = pConsumesArtifacts;
        }

        public String getConsumesArtifacts() {
            return mConsumesArtifacts;
        }
}
