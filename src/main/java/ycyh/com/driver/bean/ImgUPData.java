/*
 * Carries a file URL string, a boolean flag and a plate number string together; the flag starts as
 * false, so an instance whose setter was never called reads false.
 */
package ycyh.com.driver.bean;

public class ImgUPData {
    private String fileUrl;
    private boolean verifyFlag;
    private String plateNum;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public boolean getVerifyFlag() {
        return verifyFlag;
    }

    public void setVerifyFlag(boolean verifyFlag) {
        this.verifyFlag = verifyFlag;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }
}
