package com.bridatra.palabre.provider.base;

/**
 * Common interface of the models: every row has an id.
 */
public interface BaseModel {
    /**
     * Primary key.
     */
    long getId();
}
