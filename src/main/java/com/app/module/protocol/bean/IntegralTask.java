/*
 * Read-only points task with id, type, name and description, the integral points it is worth, and
 * whether it is finished; it has no setters.
 */
package com.app.module.protocol.bean;

/**
 * 积分任务。
 */
public class IntegralTask {
    private String id;
    private String type;
    private String name;
    private String description;
    private int integral;
    private boolean finished;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIntegral() {
        return integral;
    }

    public boolean isFinished() {
        return finished;
    }
}
