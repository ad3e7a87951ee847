package com.bridatra.palabre.provider.sourcecategory;

import com.bridatra.palabre.provider.base.BaseModel;

/**
 * Link between a source and a category.
 */
public interface SourceCategoryModel extends BaseModel {

    /**
     * Get the {@code source_id} value.
     * Cannot be {@code null}.
     */
    long getSourceId();

    /**
     * Get the {@code category_id} value.
     * Cannot be {@code null}.
     */
    long getCategoryId();
}
