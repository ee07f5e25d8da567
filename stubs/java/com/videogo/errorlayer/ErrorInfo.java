// Stand-in for the EZVIZ Open SDK (not served by a registry): the error a player reports to its handler.
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String moduleCode;
    public String description;

    public ErrorInfo(int errorCode, String moduleCode, String description) {
        this.errorCode = errorCode;
        this.moduleCode = moduleCode;
        this.description = description;
    }
}
