/*
 * Declares getters and setters for ten numbered string flex fields, so any implementing object can
 * be read and written field by field. ReadFlexFields picks which getter to call from the number at
 * the end of a metadata column name.
 */
package jaltenix.fd.model.pojos.flexfield;

public interface IFlexField {

    String getFlexField1();
    
    String getFlexField2();
    
    String getFlexField3();
    
    String getFlexField4();
    
    String getFlexField5();
    
    String getFlexField6();
    
    String getFlexField7();
    
    String getFlexField8();
    
    String getFlexField9();
    
    String getFlexField10();
    
    void setFlexField1(String pFlexField1);
    
    void setFlexField2(String pFlexField2);
    
    void setFlexField3(String pFlexField3);

    void setFlexField4(String pFlexField4);
    
    void setFlexField5(String pFlexField5);
    
    void setFlexField6(String pFlexField6);

    void setFlexField7(String pFlexField7);

    void setFlexField8(String pFlexField8);

    void setFlexField9(String pFlexField9);

    void setFlexField10(String pFlexField10);
}
