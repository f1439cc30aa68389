/*
 * Wraps a work item's details so GraphQL can resolve an extra tags field. The copying constructor
 * fills this object's bean properties from an existing WorkItemDetails. getTags looks up one tag
 * per label through the request's "tagByKey" data loader, and toString gives a one-line summary
 * for logs.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.integration.its.api.WorkItemDetails;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.logging.FlexLogger;

import graphql.schema.DataFetchingEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.apache.commons.beanutils.BeanUtils;
import org.dataloader.DataLoader;

public class WorkItemDetailsExtended
    extends WorkItemDetails
{
    /** Class hierarchy name. */
    private static final String CLZ_NAM = WorkItemDetailsExtended.class.getName();

    /**
     * Logger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );

    public WorkItemDetailsExtended()
    {
        super();
    }

    public WorkItemDetailsExtended( WorkItemDetails pDetails )
    {
        super();
        try
        {
            // Copies each readable property of the source onto the matching writable property of
            // this object.
            BeanUtils.copyProperties( this, pDetails );
        }
        catch( InvocationTargetException | IllegalAccessException e )
        {
            // The exception is logged and not rethrown, so the object may be left only partly
            // filled.
            LOG.logSevere( "copyProperties",
                "Failed copying WorkItemDetails",
                e );
        }
    }

    /**
     * Load the tags matching this work item's labels.
     *
     * @param pBatchLoaderEnvironment The GraphQL environment that contains a tagByKey data loader.
     *
     * @return List of TagDataObjects for the work item's labels.
     */
    @GraphQueryFieldMeta( listItemNullable = true )
    public CompletableFuture<List<TagDataObject>> getTags( final DataFetchingEnvironment pBatchLoaderEnvironment )
    {
        // The loader must be registered under exactly this name in the request's data loader
        // registry.
        final DataLoader<String, TagDataObject> loader = pBatchLoaderEnvironment.getDataLoader( "tagByKey" );
        // The labels are the keys. The environment goes in as key context, and the future
        // completes only when the loader dispatches its batch.
        return loader.loadMany( this.getLabels(),
            Arrays.asList( pBatchLoaderEnvironment ) );
    }

    @Override
    public String toString()
    {
        // Prints an empty assignee instead of failing when no assignee is set.
        return this.getClass().getName() + " (id=" + getId()
                + ", key=" + getKey()
                + ", title=" + getTitle()
                + ", status=" + getStatus()
                + ", assignee=" + ( getAssignee() != null ? getAssignee().getEmail() : "" )
                + ")";
    }
}
