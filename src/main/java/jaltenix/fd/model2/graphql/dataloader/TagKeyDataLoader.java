/*
 * Batch-loads tags by their string key. The base loader matches results back to requested keys by
 * exact tag key equality.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.TagAPI;
import jaltenix.fd.model2.pojo.TagDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class TagKeyDataLoader extends FlexGraphQLDataLoader<TagDataObject, String>{

    public static final String LOADER_KEY = "tagByKey";
     @Override
     public String getKey() {
         return LOADER_KEY;
     }

    @Override
    protected List<TagDataObject> getIN(List<String> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new TagAPI().getTagsINFromKeys(pKeys);
    }

    @Override
    public String getPrimaryKey(TagDataObject pItem) {
        // Must equal the requested key string exactly, since ignore-case is off.
        return pItem.getTagKey();
    }

}
