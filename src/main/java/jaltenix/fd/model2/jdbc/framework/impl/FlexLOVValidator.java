/*
 * Rejects a changed string attribute whose value is not among a set of allowed codes. The
 * constructor that was used decides where the codes come from: a fixed list copied when the
 * validator is built, the constant names of an enum class, or a ListOfValuesService lookup by
 * filter and list name. The lookup form can also be narrowed by the value of a parent column in
 * the same row. validate checks only when the attribute was updated and holds a non-empty string;
 * any other value passes.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.services.ListOfValuesService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlexLOVValidator<R extends FlexDBRow<?, R>> extends FlexRowValidator<R> {

    private FlexDBColumn mDBColumn;

    private List<String> mLOV;

    private Class<? extends Enum> mEnumClazz;

    private String mFilterName;

    private String mListName;

    private String mFilterByListName;

    private FlexDBColumn mParentDBColumn;

    /**
     * Copies the given list, so later adds or removes on the caller's list do not change what is
     * allowed.
     */
    public FlexLOVValidator(FlexDBTable<R> pDef, int pAttributeIndex, List<String> pListData) {
        this.mDBColumn = pDef.getColumns().get(pAttributeIndex);
        this.mLOV = new ArrayList<String>();
        this.mLOV.addAll(pListData);
    }

    public FlexLOVValidator(FlexDBTable<R> pDef, int pAttributeIndex, Class<? extends Enum> pEnumClazz) {
        this.mDBColumn = pDef.getColumns().get(pAttributeIndex);
        this.mEnumClazz = pEnumClazz;
    }

    public FlexLOVValidator(FlexDBTable<R> pDef, int pAttributeIndex, String pFilterName, String pListName) {
        this.mDBColumn = pDef.getColumns().get(pAttributeIndex);
        mFilterName = pFilterName;
        mListName = pListName;
    }

    /**
     * Resolves both the checked column and the parent column here. The parent's value is read from
     * the row at each validate call and passed to the lookup as the filter code.
     */
    public <R extends FlexDBRow<?, R>> FlexLOVValidator(FlexDBTable<R> pDef, int pAttributeIndex, String pFilterName, String pListName,
            String pFilterByListName, int pParentAttributeIndex) {
        this.mDBColumn = pDef.getColumns().get(pAttributeIndex);
        mFilterName = pFilterName;
        mListName = pListName;
        mFilterByListName = pFilterByListName;
        this.mParentDBColumn = pDef.getColumns().get(pParentAttributeIndex);
    }

    @Override
    public void validate(FlexDBRow pRow) {
        if (pRow.isAttributeUpdated(this.mDBColumn.getAttributeIndex())) {
            Serializable value = pRow.getAttributeValue(this.mDBColumn.getAttributeIndex());
            if (value != null && value instanceof String) {
                String strValue = (String) value;
                if (FlexCommonUtils.isNotEmpty(strValue)) {
                    List<String> listCodes = new ArrayList<String>();
                    // Sources are tried in a fixed order: fixed list, then enum, then service
                    // lookup. The service is queried again on every validate call whose value is
                    // non-empty.
                    if (mLOV != null) {
                        listCodes = mLOV;
                    } else if (mEnumClazz != null) {
                        Enum[] vals = mEnumClazz.getEnumConstants();
                        for (Enum val : vals) {
                            listCodes.add(val.name());
                        }
                    } else {
                        ListOfValuesService service = new ListOfValuesService();
                        List<ListDataPOJO> data = null;
                        if (this.mParentDBColumn == null) {
                            data = service.findListOfValues(this.mFilterName, this.mListName);
                        } else {
                            // The parent value is cast to String, so the parent column must hold a
                            // string or null.
                            String filterByCode = (String) pRow.getAttributeValue(this.mParentDBColumn.getAttributeIndex());
                            data = service.findListOfValues(this.mFilterName, this.mListName, this.mFilterByListName, filterByCode);
                        }
                        for (ListDataPOJO listItem : data) {
                            listCodes.add(listItem.getListCode());
                        }
                    }
                    // Matching is exact and case-sensitive through List.contains. For example,
                    // with enum constants A and B, the value "a" fails. The exception carries the
                    // attribute name and the full list of allowed codes, and its message is also
                    // stored as the attribute error.
                    if (!listCodes.contains(strValue)) {
                        FlexDeployValidationException valEx = new FlexDeployValidationException("FDML-99503", this.mDBColumn.getAttributeName(),
                                listCodes);
                        valEx.setErrorAttributeError(valEx.getMessage());
                        valEx.setErrorAttributeName(this.mDBColumn.getAttributeName());
                        throw valEx;
                    }
                }
            }
        }
    }

}
