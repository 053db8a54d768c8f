package ycyh.com.driver.bean;

/**
 * A server setting (celebrate/getVariable): one value as text.
 */
public class VariableBean {

    private String variable;

    public String getVariable() {
        return variable;
    }
}
