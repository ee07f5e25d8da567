/*
 * Pairs a contractor id with a company name in one object. Both are set in the constructor and can
 * be changed later through setters.
 */
package com.ng.site.bean;

public class TeamMessageModel {
    private String contractorId;
    private String corpName;

    /**
     * Stores both arguments as given, null included, with no checks.
     */
    public TeamMessageModel(String contractorId, String corpName) {
        this.contractorId = contractorId;
        this.corpName = corpName;
    }

    public String getContractorId() {
        return contractorId;
    }

    public void setContractorId(String contractorId) {
        this.contractorId = contractorId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }
}
