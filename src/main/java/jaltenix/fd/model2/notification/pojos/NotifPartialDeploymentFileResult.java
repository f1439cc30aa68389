/*
 * Adds a settable file state to the file record of NotifProjectVersionFile, whose constructor
 * receives all six arguments unchanged and in the same order.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;

public class NotifPartialDeploymentFileResult extends NotifProjectVersionFile {

    private static final long serialVersionUID = 5579945755250231446L;

    /**
     * Stays null until setFileState is called. It is the only field declared here that can change
     * after construction, and getFileState returns the reference exactly as set.
     */
    private NotifFileState mFileState;

    public NotifPartialDeploymentFileResult(String pObjectPath, Integer pSequenceNumber, String pObjectTypeDisplayName,
            String pSubComponentType, String pSubComponentName, String pDestructive) {
        super(pObjectPath, pSequenceNumber, pObjectTypeDisplayName, pSubComponentType, pSubComponentName, pDestructive);
    }

    @SuggestionMethodMeta(internalPublic = true, description = "Set the environment state of the file.", params = {"fileState"})
    public void setFileState(NotifFileState pFileState) {
        this.mFileState = pFileState;
    }

    @SuggestionMethodMeta(description = "Returns the deployed endpoint and status of the file", params = {})
    public NotifFileState getFileState() {
        return mFileState;
    }
}
