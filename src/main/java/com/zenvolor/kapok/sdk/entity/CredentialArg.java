/*
 * Carries the arguments for a credential request: IDs, claim text, dates, DIDs, type, proof and a
 * key. Access goes through getters and setters with no checks. toString prints every field except
 * name and masks keyHex.
 */
package com.zenvolor.kapok.sdk.entity;

/**
 * There is no constructor, so every field starts as null until it is set, and any getter may
 * return null.
 */
public class CredentialArg {

    /**
     * VC身份凭证ID，不可重复
     */
    private String vcId;

    /**
     * VP ID，不可重复
     */
    private String vpId;

    /**
     * 用户信息身份声明明文字段
     */
    private String claimJson;

    /**
     * 有效期
     */
    private String expirationDate;

    /**
     * 素数的索引
     */
    private String primeNumberIdx;

    /**
     * 颁发方身份DID
     */
    private String issuerDid;

    /**
     * 颁发时间
     */
    private String issuanceDate;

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
    private String name;

    /**
     * 凭证证明
     */
    private CredentialProof proof;

    /**
     * Has no doc comment. Unlike every other field, toString prints it masked.
     */
    private String keyHex;

    /**
     * A null keyHex prints as null and any other value as "******", so a log shows whether a key
     * was set without showing it. name does not appear at all.
     */
    @Override
    public String toString() {
        // proof is printed through its own toString, and a null proof prints as "null".
        return "CredentialArg{" +
            "vcId='" + vcId + '\'' +
            ", vpId='" + vpId + '\'' +
            ", claimJson='" + claimJson + '\'' +
            ", expirationDate='" + expirationDate + '\'' +
            ", primeNumberIdx='" + primeNumberIdx + '\'' +
            ", issuanceDate='" + issuanceDate + '\'' +
            ", issuerDid='" + issuerDid + '\'' +
            ", holderDid='" + holderDid + '\'' +
            ", type='" + type + '\'' +
            ", proof=" + proof +
            ", keyHex=" + (keyHex == null ? null : "******") +
            '}';
    }

    public String getVpId() {
        return vpId;
    }

    /**
     * The doc comment says the ID must be unique, but nothing here checks it.
     */
    public void setVpId(String vpId) {
        this.vpId = vpId;
    }

    public String getVcId() {
        return vcId;
    }

    /**
     * Uniqueness of vcId is not checked here either.
     */
    public void setVcId(String vcId) {
        this.vcId = vcId;
    }

    public String getClaimJson() {
        return claimJson;
    }

    public void setClaimJson(String claimJson) {
        this.claimJson = claimJson;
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
     * The doc says type is required for the Merkle proof suite, but the setter accepts null or any
     * value.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * The getter returns the raw value, since the masking exists only in toString.
     */
    public String getKeyHex() {
        return keyHex;
    }

    public void setKeyHex(String keyHex) {
        this.keyHex = keyHex;
    }

    public String getPrimeNumberIdx() {
        return primeNumberIdx;
    }

    public void setPrimeNumberIdx(String primeNumberIdx) {
        this.primeNumberIdx = primeNumberIdx;
    }

}
