/*
 * Carries the arguments for a selective-disclosure credential request. It has the same shape as
 * CredentialArg but uses claimHideJson instead of claimJson, vpName instead of name, and has no
 * key field. Access goes through unchecked getters and setters.
 */
package com.zenvolor.kapok.sdk.entity;

/**
 * 选择性披露凭证参数
 */
public class SelectiveCredentialArg {

    /**
     * VC身份凭证ID，不可重复
     */
    private String vcId;

    /**
     * VP ID，不可重复
     */
    private String vpId;

    /**
     * 用户信息身份声明字段
     */
    private String claimHideJson;

    /**
     * 有效期
     */
    private String expirationDate;

    /**
     * 素数的索引
     */
    private String primeNumberIdx;

    /**
     * 颁发时间
     */
    private String issuanceDate;

    /**
     * 颁发方身份DID
     */
    private String issuerDid;

    /**
     * 持有方身份DID
     */
    private String holderDid;

    /**
     * VC类型 如果 ProofSuiteTypes =Merkle，不能为空
     */
    private String type;

    /**
     * VP名称
     */
    private String vpName;

    /**
     * 凭证证明
     */
    private CredentialProof proof;

    /**
     * vpName is left out.
     */
    @Override
    public String toString() {
        // Every field except vpName is printed. No value is masked, so claimHideJson and the proof
        // appear in full wherever this object is logged.
        return "SelectiveCredentialArg{" +
            "vcId='" + vcId + '\'' +
            ", vpId='" + vpId + '\'' +
            ", claimHideJson='" + claimHideJson + '\'' +
            ", expirationDate='" + expirationDate + '\'' +
            ", primeNumberIdx='" + primeNumberIdx + '\'' +
            ", issuanceDate='" + issuanceDate + '\'' +
            ", issuerDid='" + issuerDid + '\'' +
            ", holderDid='" + holderDid + '\'' +
            ", type='" + type + '\'' +
            ", proof=" + proof +
            '}';
    }

    public String getVcId() {
        return vcId;
    }

    /**
     * The doc comment says vcId must be unique, but the setter accepts duplicates.
     */
    public void setVcId(String vcId) {
        this.vcId = vcId;
    }

    public String getVpId() {
        return vpId;
    }

    public void setVpId(String vpId) {
        this.vpId = vpId;
    }

    public String getClaimHideJson() {
        return claimHideJson;
    }

    /**
     * Stores whatever string is given and does not parse or check it as JSON.
     */
    public void setClaimHideJson(String claimHideJson) {
        this.claimHideJson = claimHideJson;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getIssuerDid() {
        return issuerDid;
    }

    public void setIssuerDid(String issuerDid) {
        this.issuerDid = issuerDid;
    }

    public String getHolderDid() {
        return holderDid;
    }

    public void setHolderDid(String holderDid) {
        this.holderDid = holderDid;
    }

    public String getType() {
        return type;
    }

    /**
     * The doc says type is required for the Merkle proof suite, but the setter does not check
     * this.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * vpName can be read and written normally even though toString leaves it out.
     */
    public String getVpName() {
        return vpName;
    }

    public void setVpName(String vpName) {
        this.vpName = vpName;
    }

    public CredentialProof getProof() {
        return proof;
    }

    public void setProof(CredentialProof proof) {
        this.proof = proof;
    }

    public String getIssuanceDate() {
        return issuanceDate;
    }

    public void setIssuanceDate(String issuanceDate) {
        this.issuanceDate = issuanceDate;
    }

    public String getPrimeNumberIdx() {
        return primeNumberIdx;
    }

    public void setPrimeNumberIdx(String primeNumberIdx) {
        this.primeNumberIdx = primeNumberIdx;
    }

}
