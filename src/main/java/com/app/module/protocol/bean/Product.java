/*
 * Read-only points-mall product with an id, name, description and an integral points figure;
 * ProductListP delivers these.
 */
package com.app.module.protocol.bean;

/**
 * 积分商城商品。
 */
public class Product {
    private String id;
    private String name;
    private String description;
    private int integral;

    public String getId() {
        return id;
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
}
