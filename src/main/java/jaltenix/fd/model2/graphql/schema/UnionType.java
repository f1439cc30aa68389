/*
 * Registers named Java classes as GraphQL object types and assembles them into one GraphQL union.
 * addType records each class, and the object type SchemaUtils builds for it, under the same name.
 * getUnionType builds the union from those object types on its first call and caches it, so
 * setName and every addType call must come before that call.
 */
package jaltenix.fd.model2.graphql.schema;

import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLUnionType;
import graphql.schema.TypeResolver;

import java.util.HashMap;
import java.util.Map;

public class UnionType {
    private String mName;
    private Map<String, Class<? extends Object>> mTypes = new HashMap<>();
    private Map<String, GraphQLObjectType> mRegisteredTypes = new HashMap<>();
    private TypeResolver mTypeResolver;
    private GraphQLUnionType mUnionType;

    public void setTypeResolver(TypeResolver pTypeResolver) {
        mTypeResolver = pTypeResolver;
    }

    public TypeResolver getTypeResolver() {
        return mTypeResolver;
    }

    public void setName(String pName) {
        this.mName = pName;
    }

    public String getName() {
        return mName;
    }

    public void addType(String pName, Class<? extends Object> pClass) {
        mTypes.put(pName, pClass);

        GraphQLObjectType type = SchemaUtils.registerOutputObject(pName, null, pClass, null);
        mRegisteredTypes.put(pName, type);
    }

    public GraphQLUnionType getUnionType() {
        if (mUnionType == null) {
            GraphQLUnionType.Builder builder = GraphQLUnionType.newUnionType();

            builder.name(getName());

            // Iterates a HashMap, so possible types are added in hash order rather than in the
            // order addType was called.
            for (Map.Entry<String, GraphQLObjectType> entry : mRegisteredTypes.entrySet()) {
                builder.possibleType(entry.getValue());
            }

            mUnionType = builder.build();
        }

        return mUnionType;
    }

    public Map<String, Class<? extends Object>> getClassTypes() {
        return mTypes;
    }

    /**
     * Returns null for any name never passed to addType.
     */
    public GraphQLObjectType getType(String pName) {
        return mRegisteredTypes.get(pName);
    }
}
