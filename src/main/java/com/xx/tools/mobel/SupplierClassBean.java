/*
 * Reply carrying a list of supplier categories, each an id, a name and an image string exposed
 * through getters only.
 */
package com.xx.tools.mobel;

import java.util.List;

/**
 * 供应商分类
 */
public class SupplierClassBean extends BaseModel {
    /**
     * Stays null if nothing sets it, so callers must check it before iterating.
     */
    private List<SupplierClass> data;

    public List<SupplierClass> getData() {
        return data;
    }

    public static class SupplierClass {
        private int categoryId;
        private String categoryName;
        private String image;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getImage() {
            return image;
        }
    }
}
