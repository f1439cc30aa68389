/*
 * Batch-loads attachment records by numeric id. It plugs into the shared base loader, which calls
 * getIN once per batch and puts each result back into the slot of its key.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.AttachmentAPI;
import jaltenix.fd.model2.pojo.AttachmentDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class AttachmentMetaDataLoader extends FlexGraphQLDataLoader<AttachmentDataObject, Long> {

    public static final String LOADER_KEY = "attachmentMeta";

    @Override
    public String getKey() {
        return LOADER_KEY;
    }

    @Override
    protected List<AttachmentDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new AttachmentAPI().getAttachmentsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(AttachmentDataObject pItem) {
        // Must equal the id passed to getIN, or the base loader logs the row as unrequested and
        // leaves that key's slot empty.
        return pItem.getAttachmentId();
    }
}
