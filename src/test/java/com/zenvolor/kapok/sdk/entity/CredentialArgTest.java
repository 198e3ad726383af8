/*
 * Checks the toString text of CredentialArg and SelectiveCredentialArg: each begins with its own
 * class name, shows the fields that were set, prints the proof through its own toString, and masks
 * keyHex as asterisks.
 */
package com.zenvolor.kapok.sdk.entity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CredentialArgTest {

    @Test
    public void toStringNamesItsOwnClassAndPrintsSetFields() {
        CredentialProof proof = new CredentialProof();
        CredentialArg arg = new CredentialArg();
        arg.setVcId("vc-1");
        arg.setProof(proof);
        arg.setKeyHex("0a1b");
        String text = arg.toString();
        assertTrue(text, text.startsWith("CredentialArg{vcId='vc-1'"));
        // The value "0a1b" must not appear; only "******" stands for the key.
        assertTrue(text, text.endsWith(", proof=" + proof + ", keyHex=******}"));

        SelectiveCredentialArg selective = new SelectiveCredentialArg();
        selective.setClaimHideJson("{}");
        selective.setProof(proof);
        text = selective.toString();
        assertTrue(text, text.startsWith("SelectiveCredentialArg{"));
        assertTrue(text, text.contains(", claimHideJson='{}'"));
        // The text ends right after the proof, with no keyHex part.
        assertTrue(text, text.endsWith(", proof=" + proof + "}"));
    }
}
