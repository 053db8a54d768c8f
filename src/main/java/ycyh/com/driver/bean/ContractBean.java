/*
 * Carries one vehicle lease contract: customer and emergency-contact identity, vehicle
 * identifiers, deposit, down payment and per-period amounts, and a set of dates held as long
 * timestamps. It does no checks and no date or money arithmetic. Each setter overwrites one field
 * and each getter returns it, with 0, 0.0 or null for anything never set. Related values such as
 * the contract dates and the days to maturity are stored independently, so keeping them consistent
 * is up to the caller.
 */
package ycyh.com.driver.bean;

/**
 * Id widths are mixed: quickContractId, customerId and salesmanId are int, while userId is long.
 */
public class ContractBean {

    //记录ID
    private int quickContractId;
    //合同类型
    private int quickContractType;
    //合同状态
    private int quickContractStatus;
    //身份证号
    private String idCard;
    //客户手机号码
    private String mobile;
    //客户地址
    private String address;
    //紧急联系人名字
    private String urgentName;
    //紧急联系人手机号码
    private String urgentMobile;
    //紧急联系人身份证号
    private String urgentIdCard;
    //车辆数量
    private int leaseNum;
    //车辆类别
    private String vehicleType;
    //品牌
    private String brand;
    /**
     *车架号码
     */
    private String frameNum;
    /**
     * 发动机号码
     */
    private String engineNum;
    /**
     * 车牌号码
     */
    private String licensePlateNum;
    /**
     * 保证金
     */
    private double ensureMoney;
    /**
     * 合同起始日期 (时间戳格式)
     */
    private long contractStateDate;
    /**
     * 合同结束日期 (时间戳格式)
     */
    private long contractEndDate;
    /**
     * 合同期数
     */
    private String contractStageNum;
    /**
     * 定金金额
     */
    private double downPaymentMoney;
    /**
     * 定金起始日期 (时间戳格式)
     */
    private long downPaymentStateDate;
    /**
     * 定金结束日期 (时间戳格式)
     */
    private long downPaymentEndDate;
    /**
     * 每期金额
     */
    private double eachIssueMoney;
    /**
     * 每期日期 (时间戳格式)
     */
    private long eachIssueDate;
    /**
     * 客户ID
     */
    private int customerId;
    /**
     * 用户ID
     */
    private long userId;
    /**
     * 添加日期 (时间戳格式)
     */
    private long addDate;

    /**
     * 操作时间 (时间戳格式)
     */
    private long operTime;
    /**
     * 业务员
     */
    private int salesmanId;
    /**
     *  续保提醒
     */
    private String messageRenew;
    /**
     * 逾期提醒
     */
    private String messageOverdue;
    /**
     * 合同账号
     */
    private String quickNum;
    /**
     * 到期天数
     */
    private int matureDay;

    /**
     * Reads as 0 when no id was set, which cannot be told apart from a real id of 0.
     */
    public int getQuickContractId() {
        return quickContractId;
    }

    public void setQuickContractId(int quickContractId) {
        this.quickContractId = quickContractId;
    }

    public int getQuickContractType() {
        return quickContractType;
    }

    public void setQuickContractType(int quickContractType) {
        this.quickContractType = quickContractType;
    }

    /**
     * Type and status are bare int codes with no range check in this class.
     */
    public int getQuickContractStatus() {
        return quickContractStatus;
    }

    public void setQuickContractStatus(int quickContractStatus) {
        this.quickContractStatus = quickContractStatus;
    }

    /**
     * Identity numbers, mobiles and address are stored as free text with no format or length
     * validation.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrgentName() {
        return urgentName;
    }

    public void setUrgentName(String urgentName) {
        this.urgentName = urgentName;
    }

    public String getUrgentMobile() {
        return urgentMobile;
    }

    public void setUrgentMobile(String urgentMobile) {
        this.urgentMobile = urgentMobile;
    }

    public String getUrgentIdCard() {
        return urgentIdCard;
    }

    public void setUrgentIdCard(String urgentIdCard) {
        this.urgentIdCard = urgentIdCard;
    }

    /**
     * leaseNum is an int count; zero or negative values are accepted unchanged.
     */
    public int getLeaseNum() {
        return leaseNum;
    }

    public void setLeaseNum(int leaseNum) {
        this.leaseNum = leaseNum;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getFrameNum() {
        return frameNum;
    }

    public void setFrameNum(String frameNum) {
        this.frameNum = frameNum;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public String getLicensePlateNum() {
        return licensePlateNum;
    }

    public void setLicensePlateNum(String licensePlateNum) {
        this.licensePlateNum = licensePlateNum;
    }

    /**
     * ensureMoney, downPaymentMoney and eachIssueMoney are doubles, so decimal amounts such as 0.1
     * are held in binary floating point and sums can show small rounding errors.
     */
    public double getEnsureMoney() {
        return ensureMoney;
    }

    public void setEnsureMoney(double ensureMoney) {
        this.ensureMoney = ensureMoney;
    }

    /**
     * contractStateDate and contractEndDate are independent longs; nothing here checks that the
     * end comes after the start.
     */
    public long getContractStateDate() {
        return contractStateDate;
    }

    public void setContractStateDate(long contractStateDate) {
        this.contractStateDate = contractStateDate;
    }

    public long getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(long contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    /**
     * Unlike the other counts, contractStageNum is a String, so it must be parsed before it can be
     * multiplied by eachIssueMoney or used in any other arithmetic.
     */
    public String getContractStageNum() {
        return contractStageNum;
    }

    public void setContractStageNum(String contractStageNum) {
        this.contractStageNum = contractStageNum;
    }

    public double getDownPaymentMoney() {
        return downPaymentMoney;
    }

    public void setDownPaymentMoney(double downPaymentMoney) {
        this.downPaymentMoney = downPaymentMoney;
    }

    public long getDownPaymentStateDate() {
        return downPaymentStateDate;
    }

    public void setDownPaymentStateDate(long downPaymentStateDate) {
        this.downPaymentStateDate = downPaymentStateDate;
    }

    public long getDownPaymentEndDate() {
        return downPaymentEndDate;
    }

    public void setDownPaymentEndDate(long downPaymentEndDate) {
        this.downPaymentEndDate = downPaymentEndDate;
    }

    public double getEachIssueMoney() {
        return eachIssueMoney;
    }

    public void setEachIssueMoney(double eachIssueMoney) {
        this.eachIssueMoney = eachIssueMoney;
    }

    /**
     * eachIssueDate is a single timestamp, not a list with one date per period.
     */
    public long getEachIssueDate() {
        return eachIssueDate;
    }

    public void setEachIssueDate(long eachIssueDate) {
        this.eachIssueDate = eachIssueDate;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getAddDate() {
        return addDate;
    }

    public void setAddDate(long addDate) {
        this.addDate = addDate;
    }

    public long getOperTime() {
        return operTime;
    }

    public void setOperTime(long operTime) {
        this.operTime = operTime;
    }

    public int getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(int salesmanId) {
        this.salesmanId = salesmanId;
    }

    /**
     * Both reminder values are plain Strings; this class neither schedules nor sends anything.
     */
    public String getMessageRenew() {
        return messageRenew;
    }

    public void setMessageRenew(String messageRenew) {
        this.messageRenew = messageRenew;
    }

    public String getMessageOverdue() {
        return messageOverdue;
    }

    public void setMessageOverdue(String messageOverdue) {
        this.messageOverdue = messageOverdue;
    }

    public String getQuickNum() {
        return quickNum;
    }

    public void setQuickNum(String quickNum) {
        this.quickNum = quickNum;
    }

    /**
     * matureDay is stored, not derived from contractEndDate, so it can disagree with the dates
     * unless the caller keeps the two in step.
     */
    public int getMatureDay() {
        return matureDay;
    }

    public void setMatureDay(int matureDay) {
        this.matureDay = matureDay;
    }
}
