package com.ng.site.bean;

/**
 * Request body for saving a filled-in contract page under a redis key.
 */
public class ContractModel {

    private ContractContentModel json;
    private String redisKey;

    public ContractContentModel getJson() {
        return json;
    }

    public void setJson(ContractContentModel json) {
        this.json = json;
    }

    public String getRedisKey() {
        return redisKey;
    }

    public void setRedisKey(String redisKey) {
        this.redisKey = redisKey;
    }
}
