package com.zenvolor.kapok.sdk.entity;

/**
 * 凭证证明
 */
public class CredentialProof {
}
