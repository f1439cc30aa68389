/*
 * Package file that also carries the SCM log of the commit that produced it; NotifProjectVersion
 * creates it from a query row and attaches the log right after construction.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;

public class NotifProjectVersionFile extends NotifPackageFile
{

    private static final long serialVersionUID = 4259418470860846308L;

    /**
     * Stays null until setScmLog is called.
     */
    private NotifScmLog mScmLog ;

    public NotifProjectVersionFile ( String pObjectPath,
                                     Integer pSequenceNumber,
                                     String pObjectTypeDisplayName,
                                     String pSubComponentType,
                                     String pSubComponentName,
                                     String pDestructive )
    {
        super ( pObjectPath, pSequenceNumber, pObjectTypeDisplayName, pSubComponentType, pSubComponentName, pDestructive );
    }

    /**
     * Marked internalPublic; the code that builds the file calls it, not the template.
     */
    @SuggestionMethodMeta( description = "Set the scm details of the file.", internalPublic = true, params = {} )
    public void setScmLog ( NotifScmLog pFileScmLog )
    {
        mScmLog = pFileScmLog;
    }

    @SuggestionMethodMeta( description = "Returns the scm details of the file", params = {} )
    public NotifScmLog getScmLog ()
    {
        return mScmLog;
    }

}
