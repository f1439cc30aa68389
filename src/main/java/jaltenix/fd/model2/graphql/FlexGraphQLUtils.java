package jaltenix.fd.model2.graphql;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.ExecutionResult;
import graphql.GraphQLException;
import graphql.language.Field;
import graphql.language.Selection;
import graphql.language.SelectionSet;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Helpers for checking results and flattening query selections.
 */
public class FlexGraphQLUtils {

	/**
	 * A leaf field of a selection set with its name (alias if given), its full
	 * path and whether it has an alias
	 *
	 */
	public static class FlatField {
		private String mName;
		private String mPath;
		private Boolean mHasAlias;
		
		FlatField() {
			
		}
		
		public void setName(String pName) {
			mName = pName;
		}
		
		public String getName() {
			return mName;
		}
		
		public void setPath(String pPath) {
			mPath = pPath;
		}
		
		public String getPath() {
			return mPath;
		}
		
		public void setHasAlias(Boolean pHasAlias) {
			mHasAlias = pHasAlias;
		}
		
		public Boolean hasAlias() {
			return mHasAlias;
		}
	}
	
	/**
	 * Throws if the given result contains errors, joining all error messages
	 *
	 * @param pResult
	 * @throws GraphQLException
	 */
	public static void validateGraphqlResponse(ExecutionResult pResult) throws GraphQLException {
		// Every error message is joined into one exception. For example, errors "a" and "b" give
		// the message "[a --- b]".
		if (FlexCommonUtils.isNotEmpty(pResult.getErrors())) {
			String messages = pResult.getErrors().stream().map(error -> error.getMessage()).collect(Collectors.joining(" --- ", "[", "]"));
			throw new GraphQLException(messages);
		}
	}
	
	/**
	 * Returns the dot separated paths of all leaf fields of the selection set
	 *
	 * @param s selection set of the operation field from graphql query
	 * @param pPrefix
	 * @return
	 */
	public static List<String> flattenSelection(SelectionSet s, String pPrefix) {
		return flattenSelectionWithAlias(s, pPrefix)
				.stream()
				.map(f -> f.getPath())
				.collect(Collectors.toList());
		
	}
	
	/**
	 * Returns all leaf fields of the selection set. The alias (if it exists) is
	 * used instead of the field name to construct the field path.
	 *
	 * @param s
	 * @param pPrefix
	 * @return
	 */
	public static List<FlatField> flattenSelectionWithAlias(SelectionSet s, String pPrefix) {
		List<FlatField> fields = new ArrayList<>();
        List<Selection> selections = s.getSelections();
        // Only Field selections are read; fragment spreads and inline fragments are skipped, so
        // their fields never show up in the result.
        for (Selection sel : selections) {
            if (sel instanceof Field) {
                Field f = (Field) sel;
                // For example, "x: id" under prefix "user" gives the path "user.x". A null prefix
                // leaves just the name.
                String name = f.getAlias() != null ? f.getAlias(): f.getName();
                String path = pPrefix != null ? String.format("%s.%s", pPrefix, name) : name;
                
                /*
                 * Fields with a sub-selection are expanded, only leaf fields are collected
                 */
                if (f.getSelectionSet() != null) {
                	fields.addAll(flattenSelectionWithAlias(f.getSelectionSet(), path));
                }                   
                else {
                	FlatField flatField = new FlatField();
                	flatField.setPath(path);
                	flatField.setName(name);
                	flatField.setHasAlias(f.getAlias() != null);
                	fields.add(flatField);
                }
            }
        }
        return fields;
	}
}
