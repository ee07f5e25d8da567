/*
 * Holds one change of site, project or team. Each constructor fills a different subset of fields
 * and leaves the rest null, and there are no setters, so the values stay as constructed.
 */
package com.ng.site.bean;

/**
 * Event of a change of the current site name, project or attendance team; type tells which.
 */
public class SiteIdChangeModel {

    private String projectId;
    private String siteName;
    private String teamId;
    private String teamName;
    private int type;

    /**
     * Leaves projectId, teamId and teamName null.
     */
    public SiteIdChangeModel(String siteName, int type) {
        this.siteName = siteName;
        this.type = type;
    }

    /**
     * Argument order is (teamId, type, teamName), unlike (projectId, siteName, type) below;
     * passing two String arguments in the wrong order still compiles. projectId and siteName stay
     * null.
     */
    public SiteIdChangeModel(String teamId, int type, String teamName) {
        this.teamId = teamId;
        this.type = type;
        this.teamName = teamName;
    }

    /**
     * Leaves teamId and teamName null.
     */
    public SiteIdChangeModel(String projectId, String siteName, int type) {
        this.projectId = projectId;
        this.siteName = siteName;
        this.type = type;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getType() {
        return type;
    }
}
